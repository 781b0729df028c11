package com.videokit.core.mvp;

import com.miriria.base_self_innovate.base_network.Backend;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.model.VideoListResponse;

import common.base.core.util.JsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The one way the video presenters fetch: a page of the catalogue from the backend, handed to
 * onLoaded or onFailed on the main thread.
 */
public abstract class VideoListPresenter {

    public void loadVideos(int pageSize, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", String.valueOf(pageSize));
        params.put("page", String.valueOf(page));
        Backend.post("videos", params, new Backend.Callback() {
            @Override
            public void onResult(NetWordResult result) {
                if (result.isSuccess()) {
                    onLoaded(JsonUtil.toList(String.valueOf(result.data), VideoListResponse.class));
                } else {
                    onFailed(result);
                }
            }
        });
    }

    public abstract void onLoaded(List<VideoListResponse> videos);

    public abstract void onFailed(NetWordResult result);
}
