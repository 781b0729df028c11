/*
 * Receives a ChoicePresenter's outcome: the parsed video page, or the failed backend result with
 * its message text.
 */
package com.videokit.core.mvp.four.choice;

import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.model.VideoListResponse;

import java.util.List;

public interface ChoiceView {
    void onChoiceVideosLoaded(List<VideoListResponse> videos);

    void onChoiceVideosFailed(NetWordResult result, String message);
}
