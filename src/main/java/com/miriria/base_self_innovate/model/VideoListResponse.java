/*
 * Holds one entry's nested VideoVo. Its three strings are plain fields that the getters return
 * unchanged, and any field left unset is null.
 */
package com.miriria.base_self_innovate.model;

/**
 * One entry of the backend's video list: {"videoVo":{"title","videoUrl","imageUrl"}}.
 */
public class VideoListResponse {
    public VideoVo videoVo;

    public VideoVo getVideoVo() {
        return videoVo;
    }

    public static class VideoVo {
        public String title;
        public String videoUrl;
        public String imageUrl;

        public String getTitle() {
            return title;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
