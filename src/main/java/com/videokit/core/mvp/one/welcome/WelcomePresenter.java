/*
 * Adapts a WelcomeView to VideoListPresenter; on failure the view gets only the result's msg.
 */
package com.videokit.core.mvp.one.welcome;

import com.videokit.core.mvp.VideoListPresenter;

public class WelcomePresenter extends VideoListPresenter {

    public WelcomePresenter(WelcomeView view) {
        super(view::onWelcomeVideosLoaded, result -> view.onWelcomeVideosFailed(result.msg));
    }
}
