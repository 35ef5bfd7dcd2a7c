/*
 * Stand-in for MultiType-FilePicker (com.vincent.filepicker), which no registry serves here: one
 * folder and the media files found in it. Only the members this project calls.
 */
package com.vincent.filepicker.filter.entity;

import java.util.ArrayList;
import java.util.List;

public class Directory<T extends BaseFile> {
    private String name;
    private String path;
    private final List<T> files = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public List<T> getFiles() {
        return files;
    }

    public void addFile(T file) {
        files.add(file);
    }
}
