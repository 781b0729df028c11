package com.vd.video.adapter;

import com.miriria.base_self_innovate.model.VideoListResponse;

import java.util.List;

/**
 * The choice list: cover and title, as VideoOneAdapter.
 */
public class VideoFourChoiceAdapter extends VideoOneAdapter {

    public VideoFourChoiceAdapter(int layoutResId, List<VideoListResponse> data) {
        super(layoutResId, data);
    }
}
