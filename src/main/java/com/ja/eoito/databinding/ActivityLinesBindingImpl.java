/*
 * Attaches the lines screen's handler to its fifteen tagged views. The constructor maps 22 slots,
 * keeps the tagged views and passes six id views up; setHandler and invalidateAll set dirty bits
 * and request a rebind, and executeBindings consumes them and installs one shared listener, or
 * null when no handler is set.
 */
package com.ja.eoito.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ja.eoito.R;
import com.ja.eoito.activity.LinesActivity;

/**
 * Binding of activity_lines: every tagged view (slots 1 to 15) gets one click listener that
 * forwards to the handler; the views with ids follow in slots 16 to 21.
 */
public class ActivityLinesBindingImpl extends ActivityLinesBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_canvas, 16);
        sViewsWithIds.put(R.id.iv_image, 17);
        sViewsWithIds.put(R.id.rv_lines, 18);
        sViewsWithIds.put(R.id.input_panel, 19);
        sViewsWithIds.put(R.id.tv_preview, 20);
        sViewsWithIds.put(R.id.et_input, 21);
    }
    // views
    @NonNull public final android.widget.LinearLayout mboundView0;
    @NonNull public final View mboundView1;
    @NonNull public final View mboundView2;
    @NonNull public final View mboundView3;
    @NonNull public final View mboundView4;
    @NonNull public final View mboundView5;
    @NonNull public final View mboundView6;
    @NonNull public final View mboundView7;
    @NonNull public final View mboundView8;
    @NonNull public final View mboundView9;
    @NonNull public final View mboundView10;
    @NonNull public final View mboundView11;
    @NonNull public final View mboundView12;
    @NonNull public final View mboundView13;
    @NonNull public final View mboundView14;
    @NonNull public final View mboundView15;
    // variables
    public OnClickListenerImpl mHandlerOnClickListener;

    public ActivityLinesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: root 0, tagged views 1 to 15, id views 16 to 21; null means no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    public ActivityLinesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields; slot 18 must be a RecyclerView and slot 21 an EditText, else the
        // casts throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.EditText) bindings[21]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag the mapper checked, before setRootTag puts this binding on the
        // root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView2 = (View) bindings[2];
        this.mboundView3 = (View) bindings[3];
        this.mboundView4 = (View) bindings[4];
        this.mboundView5 = (View) bindings[5];
        this.mboundView6 = (View) bindings[6];
        this.mboundView7 = (View) bindings[7];
        this.mboundView8 = (View) bindings[8];
        this.mboundView9 = (View) bindings[9];
        this.mboundView10 = (View) bindings[10];
        this.mboundView11 = (View) bindings[11];
        this.mboundView12 = (View) bindings[12];
        this.mboundView13 = (View) bindings[13];
        this.mboundView14 = (View) bindings[14];
        this.mboundView15 = (View) bindings[15];
        setRootTag(root);
        // Last step: sets flag 0x2 over the field's all-ones start value so the first pass
        // installs listeners even without a handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment discards a pending 0x1 bit; 0x2 alone already passes the 0x3 check,
            // and mHandler is read directly there.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The id here is 2, handler; passing 1 returns false, so setting clickHandler on this
        // layout is refused.
        if (2 == variableId) {
            setHandler((LinesActivity.LinesClickHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setHandler(@Nullable LinesActivity.LinesClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports property 2 before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags under the lock means a bit set by a setter after this
        // point survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener listener = null;
        // Example: setHandler(h) then executeBindings gives flags 0x1, and 0x1 & 0x3 = 1, so all
        // fifteen views get the wrapper around h.
        if ((dirtyFlags & 0x3L) != 0) {
            if (mHandler != null) {
                // The wrapper is reused, so views keep one listener object and reach the newest
                // handler after setValue.
                listener = (mHandlerOnClickListener == null ? (mHandlerOnClickListener = new OnClickListenerImpl()) : mHandlerOnClickListener).setValue(mHandler);
            }
            // With no handler, listener is null and each of the fifteen views loses its click
            // listener.
            this.mboundView1.setOnClickListener(listener);
            this.mboundView2.setOnClickListener(listener);
            this.mboundView3.setOnClickListener(listener);
            this.mboundView4.setOnClickListener(listener);
            this.mboundView5.setOnClickListener(listener);
            this.mboundView6.setOnClickListener(listener);
            this.mboundView7.setOnClickListener(listener);
            this.mboundView8.setOnClickListener(listener);
            this.mboundView9.setOnClickListener(listener);
            this.mboundView10.setOnClickListener(listener);
            this.mboundView11.setOnClickListener(listener);
            this.mboundView12.setOnClickListener(listener);
            this.mboundView13.setOnClickListener(listener);
            this.mboundView14.setOnClickListener(listener);
            this.mboundView15.setOnClickListener(listener);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        public LinesActivity.LinesClickHandler value;
        public OnClickListenerImpl setValue(LinesActivity.LinesClickHandler value) {
            this.value = value;
            // Handing back null for a null handler means executeBindings never installs this
            // wrapper with a null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // The clicked view is passed through unchanged to the handler.
            this.value.onClick(arg0);
        }
    }

    // dirty flags: 0x1 the handler, 0x2 invalidateAll
    public long mDirtyFlags = 0xffffffffffffffffL;
}
