/*
 * Receives a VideoFivePresenter's outcome: the parsed video page, or the failed backend result
 * with its message text.
 */
package com.videokit.core.mvp.five;

import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.model.VideoListResponse;

import java.util.List;

public interface VideoFiveView {
    void onVideosLoaded(List<VideoListResponse> videos);

    void onVideosFailed(NetWordResult result, String message);
}
