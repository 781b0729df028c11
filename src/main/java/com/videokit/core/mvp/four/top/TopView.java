/*
 * Receives a TopPresenter's outcome: the parsed video page, or the failed backend result with its
 * message text.
 */
package com.videokit.core.mvp.four.top;

import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.model.VideoListResponse;

import java.util.List;

public interface TopView {
    void onTopVideosLoaded(List<VideoListResponse> videos);

    void onTopVideosFailed(NetWordResult result, String message);
}
