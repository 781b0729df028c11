/*
 * A plain View that only stores whether it is chosen. setChosen neither redraws nor changes
 * anything else, so the view's look is left to its callers. The binding attaches the screen's
 * click handler to seven of these.
 */
package com.miriria.yy_image_editor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class PenColorView extends View {

    public boolean chosen = false;

    public PenColorView(Context context) {
        this(context, null);
    }

    public PenColorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PenColorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean getChosen() {
        return this.chosen;
    }

    public void setChosen(boolean chosen) {
        this.chosen = chosen;
    }
}
