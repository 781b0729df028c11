/*
 * Receives a PopularPresenter's outcome: the parsed video page, or the failed backend result
 * together with its message text.
 */
package com.videokit.core.mvp.four.popular;

import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.model.VideoListResponse;

import java.util.List;

public interface PopularView {
    void onPopularVideosLoaded(List<VideoListResponse> videos);

    void onPopularVideosFailed(NetWordResult result, String message);
}
