/*
 * Receives a NewPresenter's outcome: the parsed video page, or only the failure message.
 */
package com.videokit.core.mvp.one.newest;

import com.miriria.base_self_innovate.model.VideoListResponse;

import java.util.List;

public interface NewView {
    void onNewVideosLoaded(List<VideoListResponse> videos);

    void onNewVideosFailed(String message);
}
