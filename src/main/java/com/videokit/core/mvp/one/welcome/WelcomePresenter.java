package com.videokit.core.mvp.one.welcome;

import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.model.VideoListResponse;
import com.videokit.core.mvp.VideoListPresenter;

import java.util.List;

public class WelcomePresenter extends VideoListPresenter {
    public WelcomeView view;

    public WelcomePresenter(WelcomeView view) {
        this.view = view;
    }

    @Override
    public void onLoaded(List<VideoListResponse> videos) {
        view.onWelcomeVideosLoaded(videos);
    }

    @Override
    public void onFailed(NetWordResult result) {
        view.onWelcomeVideosFailed(result.msg);
    }
}
