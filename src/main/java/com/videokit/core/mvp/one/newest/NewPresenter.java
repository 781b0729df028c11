/*
 * Adapts a NewView to VideoListPresenter; on failure the view gets only the result's msg.
 */
package com.videokit.core.mvp.one.newest;

import com.videokit.core.mvp.VideoListPresenter;

public class NewPresenter extends VideoListPresenter {

    public NewPresenter(NewView view) {
        super(view::onNewVideosLoaded, result -> view.onNewVideosFailed(result.msg));
    }
}
