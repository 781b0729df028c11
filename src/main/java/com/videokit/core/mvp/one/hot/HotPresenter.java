package com.videokit.core.mvp.one.hot;

import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.model.VideoListResponse;
import com.videokit.core.mvp.VideoListPresenter;

import java.util.List;

public class HotPresenter extends VideoListPresenter {
    public HotView view;

    public HotPresenter(HotView view) {
        this.view = view;
    }

    @Override
    public void onLoaded(List<VideoListResponse> videos) {
        view.onHotVideosLoaded(videos);
    }

    @Override
    public void onFailed(NetWordResult result) {
        view.onHotVideosFailed(result.msg);
    }
}
