/*
 * Adapts a TopView to VideoListPresenter; failures pass both the result and its msg.
 */
package com.videokit.core.mvp.four.top;

import com.videokit.core.mvp.VideoListPresenter;

public class TopPresenter extends VideoListPresenter {

    public TopPresenter(TopView view) {
        super(view::onTopVideosLoaded, result -> view.onTopVideosFailed(result, result.msg));
    }
}
