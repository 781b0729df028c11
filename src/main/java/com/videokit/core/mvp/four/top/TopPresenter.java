package com.videokit.core.mvp.four.top;

import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.model.VideoListResponse;
import com.videokit.core.mvp.VideoListPresenter;

import java.util.List;

public class TopPresenter extends VideoListPresenter {
    public TopView view;

    public TopPresenter(TopView view) {
        this.view = view;
    }

    @Override
    public void onLoaded(List<VideoListResponse> videos) {
        view.onTopVideosLoaded(videos);
    }

    @Override
    public void onFailed(NetWordResult result) {
        view.onTopVideosFailed(result, result.msg);
    }
}
