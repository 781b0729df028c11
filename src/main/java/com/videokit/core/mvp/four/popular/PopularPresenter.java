package com.videokit.core.mvp.four.popular;

import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.model.VideoListResponse;
import com.videokit.core.mvp.VideoListPresenter;

import java.util.List;

public class PopularPresenter extends VideoListPresenter {
    public PopularView view;

    public PopularPresenter(PopularView view) {
        this.view = view;
    }

    @Override
    public void onLoaded(List<VideoListResponse> videos) {
        view.onPopularVideosLoaded(videos);
    }

    @Override
    public void onFailed(NetWordResult result) {
        view.onPopularVideosFailed(result, result.msg);
    }
}
