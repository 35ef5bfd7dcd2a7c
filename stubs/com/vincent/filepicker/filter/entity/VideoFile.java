/*
 * Stand-in for MultiType-FilePicker (com.vincent.filepicker), which no registry serves here: a
 * video file with its duration in milliseconds. Only the members this project calls.
 */
package com.vincent.filepicker.filter.entity;

public class VideoFile extends BaseFile {
    private long duration;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
