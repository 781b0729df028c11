/*
 * Adapts a PopularView to VideoListPresenter; failures pass both the result and its msg.
 */
package com.videokit.core.mvp.four.popular;

import com.videokit.core.mvp.VideoListPresenter;

public class PopularPresenter extends VideoListPresenter {

    public PopularPresenter(PopularView view) {
        super(view::onPopularVideosLoaded, result -> view.onPopularVideosFailed(result, result.msg));
    }
}
