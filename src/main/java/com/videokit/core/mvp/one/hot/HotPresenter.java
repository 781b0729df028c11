/*
 * Adapts a HotView to VideoListPresenter; on failure the view gets only the result's msg.
 */
package com.videokit.core.mvp.one.hot;

import com.videokit.core.mvp.VideoListPresenter;

public class HotPresenter extends VideoListPresenter {

    public HotPresenter(HotView view) {
        super(view::onHotVideosLoaded, result -> view.onHotVideosFailed(result.msg));
    }
}
