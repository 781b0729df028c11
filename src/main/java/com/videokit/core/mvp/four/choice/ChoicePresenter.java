package com.videokit.core.mvp.four.choice;

import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.model.VideoListResponse;
import com.videokit.core.mvp.VideoListPresenter;

import java.util.List;

public class ChoicePresenter extends VideoListPresenter {
    public ChoiceView view;

    public ChoicePresenter(ChoiceView view) {
        this.view = view;
    }

    @Override
    public void onLoaded(List<VideoListResponse> videos) {
        view.onChoiceVideosLoaded(videos);
    }

    @Override
    public void onFailed(NetWordResult result) {
        view.onChoiceVideosFailed(result, result.msg);
    }
}
