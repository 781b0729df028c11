/*
 * Adapts a VideoFiveView to VideoListPresenter; failures pass both the result and its msg.
 */
package com.videokit.core.mvp.five;

import com.videokit.core.mvp.VideoListPresenter;

public class VideoFivePresenter extends VideoListPresenter {

    public VideoFivePresenter(VideoFiveView view) {
        super(view::onVideosLoaded, result -> view.onVideosFailed(result, result.msg));
    }
}
