/*
 * Serializable holder pairing a video URL with its title, both set once in the constructor.
 */
package com.raltebex.up;

import java.io.Serializable;

class Video implements Serializable{
    private String videoUrl;
    private String videoTitle;

    Video(String videoUrl, String videoTitle) {
        this.videoUrl = videoUrl;
        this.videoTitle = videoTitle;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
