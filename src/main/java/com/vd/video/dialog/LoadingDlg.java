/*
 * A loading dialog that shows the app_dialog_loading layout, ignores taps outside it, and allows
 * back-key cancelling only when constructed with cancelable true.
 */
package com.vd.video.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.vd.video.R;

public class LoadingDlg extends Dialog{
    public boolean cancelable;

    public LoadingDlg(Context context, int theme, boolean cancelable) {
        super(context,theme);
        this.cancelable=cancelable;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_dialog_loading);
        setCanceledOnTouchOutside(false);
        setCancelable(cancelable);
    }
}
