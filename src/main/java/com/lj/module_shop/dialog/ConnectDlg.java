/*
 * Shows a dialog with the given title and content; tapping copy closes it and passes the content
 * to the caller's callback. The three values are fixed at construction and are read only once the
 * dialog is created.
 */
package com.lj.module_shop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fmoduleu.video.R;

/**
 * Contact dialog: a title, the contact text and a copy button that hands the text to the callback.
 */
public class ConnectDlg extends Dialog {
    public final String title;
    public final String content;
    public final CopyCallback copyCallback;

    public ConnectDlg(Context context, String title, String content, CopyCallback copyCallback) {
        super(context);
        this.title = title;
        this.content = content;
        this.copyCallback = copyCallback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, or the findViewById lookups below find nothing.
        setContentView(R.layout.dlg_connect);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        findViewById(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing before calling back means the dialog is already closing when the
                // callback acts on the text.
                dismiss();
                copyCallback.onCopy(content);
            }
        });
    }

    public interface CopyCallback {
        void onCopy(String text);
    }
}
