package com.videokit.core.mvp.five;

import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.model.VideoListResponse;
import com.videokit.core.mvp.VideoListPresenter;

import java.util.List;

public class VideoFivePresenter extends VideoListPresenter {
    public VideoFiveView view;

    public VideoFivePresenter(VideoFiveView view) {
        this.view = view;
    }

    @Override
    public void onLoaded(List<VideoListResponse> videos) {
        view.onVideosLoaded(videos);
    }

    @Override
    public void onFailed(NetWordResult result) {
        view.onVideosFailed(result, result.msg);
    }
}
