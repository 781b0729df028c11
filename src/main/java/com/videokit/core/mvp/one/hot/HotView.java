/*
 * Receives a HotPresenter's outcome: the parsed video page, or only the failure message.
 */
package com.videokit.core.mvp.one.hot;

import com.miriria.base_self_innovate.model.VideoListResponse;

import java.util.List;

public interface HotView {
    void onHotVideosLoaded(List<VideoListResponse> videos);

    void onHotVideosFailed(String message);
}
