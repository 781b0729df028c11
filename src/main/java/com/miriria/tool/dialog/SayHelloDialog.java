/*
 * A FrameLayout that inflates the say_hello layout into itself and lets ButterKnife fill its two
 * TextView fields.
 */
package com.miriria.tool.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fmoduleu.video.R;

/**
 * 打招呼
 */
public class SayHelloDialog extends FrameLayout {

    @BindView(R.id.dismissTv)
    public TextView dismissTv;
    @BindView(R.id.sendTv)
    public TextView sendTv;

    public SayHelloDialog(@NonNull Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.say_hello, this);
        // Must follow inflate, because binding looks up the two ids in the inflated view.
        ButterKnife.bind(this, view);
    }
}
