package com.videokit.core.mvp.one.newest;

import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.model.VideoListResponse;
import com.videokit.core.mvp.VideoListPresenter;

import java.util.List;

public class NewPresenter extends VideoListPresenter {
    public NewView view;

    public NewPresenter(NewView view) {
        this.view = view;
    }

    @Override
    public void onLoaded(List<VideoListResponse> videos) {
        view.onNewVideosLoaded(videos);
    }

    @Override
    public void onFailed(NetWordResult result) {
        view.onNewVideosFailed(result.msg);
    }
}
