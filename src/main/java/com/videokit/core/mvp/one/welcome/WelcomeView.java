/*
 * Receives a WelcomePresenter's outcome: the parsed video page, or only the failure message text.
 */
package com.videokit.core.mvp.one.welcome;

import com.miriria.base_self_innovate.model.VideoListResponse;

import java.util.List;

public interface WelcomeView {
    void onWelcomeVideosLoaded(List<VideoListResponse> videos);

    void onWelcomeVideosFailed(String message);
}
