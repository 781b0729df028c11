/*
 * Fetches one page of video entries from the backend "videos" call, sending pageSize and page as
 * text parameters, and hands the outcome to one of two callbacks fixed at construction: the parsed
 * list to loaded, the whole result to failed. The view-specific presenters only adapt their views
 * to these two callbacks.
 */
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
 * loaded or failed on the main thread.
 */
public class VideoListPresenter {
    public Loaded loaded;
    public Failed failed;

    public VideoListPresenter(Loaded loaded, Failed failed) {
        this.loaded = loaded;
        this.failed = failed;
    }

    public void loadVideos(int pageSize, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", String.valueOf(pageSize));
        params.put("page", String.valueOf(page));
        Backend.post("videos", params, new Backend.Callback() {
            @Override
            public void onResult(NetWordResult result) {
                if (result.isSuccess()) {
                    // data is turned into text and parsed as a JSON list of VideoListResponse;
                    // empty text gives an empty list, not null.
                    loaded.onLoaded(JsonUtil.toList(String.valueOf(result.data), VideoListResponse.class));
                } else {
                    failed.onFailed(result);
                }
            }
        });
    }

    public interface Loaded {
        void onLoaded(List<VideoListResponse> videos);
    }

    public interface Failed {
        void onFailed(NetWordResult result);
    }
}
