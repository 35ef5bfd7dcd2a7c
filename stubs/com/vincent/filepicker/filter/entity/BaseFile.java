/*
 * Stand-in for MultiType-FilePicker (com.vincent.filepicker), which no registry serves here: one
 * media file found by FileFilter. Only the members this project calls.
 */
package com.vincent.filepicker.filter.entity;

public class BaseFile {
    private String name;
    private String path;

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
}
