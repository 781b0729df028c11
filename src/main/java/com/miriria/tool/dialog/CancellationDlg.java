/*
 * Shows a modal confirmation dialog with a title, a message, close and cancel buttons, and a
 * confirm button. onCreate sets the layout and window attributes, then wires the buttons in
 * initUI. Every button dismisses the dialog, and only confirm also calls the ConfirmCallback
 * passed to the constructor.
 */
package com.miriria.tool.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fmoduleu.video.R;

public class CancellationDlg extends Dialog {
    public final String title;
    public final String message;
    /**
     * Supplied at construction and read back through getConfirmCallback when confirm is tapped.
     */
    public ConfirmCallback confirmCallback;

    public CancellationDlg(@NonNull Context context,String title,String message,ConfirmCallback confirmCallback) {
        super(context);
        this.confirmCallback=confirmCallback;
        this.title=title;
        this.message=message;
    }

    public static ConfirmCallback getConfirmCallback(CancellationDlg dlg) {
        return dlg.confirmCallback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_cancellation);
        // Back presses and outside touches do not close the dialog, so the three buttons are the
        // only way out.
        setCancelable(false);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.trans);
        WindowManager.LayoutParams winParams = window.getAttributes();
        winParams.alpha = 1.0f;
        // The window spans the full screen width, is as tall as its content and is centered.
        winParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        winParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        winParams.gravity = Gravity.CENTER;
        window.setAttributes(winParams);
        initUI();
    }

    /**
     * Must run after setContentView in onCreate, because findViewById searches the inflated
     * dlg_cancellation layout.
     */
    private void initUI() {
        ((TextView)(findViewById(R.id.tv_title))).setText(title);
        ((TextView)(findViewById(R.id.tv_content))).setText(message);
        findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                getConfirmCallback(CancellationDlg.this).onConfirm();
            }
        });
    }


    public interface ConfirmCallback{
        void onConfirm();
    }

}
