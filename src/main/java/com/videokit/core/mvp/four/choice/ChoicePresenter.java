/*
 * Adapts a ChoiceView to VideoListPresenter; failures pass both the result and its msg.
 */
package com.videokit.core.mvp.four.choice;

import com.videokit.core.mvp.VideoListPresenter;

public class ChoicePresenter extends VideoListPresenter {

    public ChoicePresenter(ChoiceView view) {
        super(view::onChoiceVideosLoaded, result -> view.onChoiceVideosFailed(result, result.msg));
    }
}
