/*
 * Connects the jigsaw screen's two tagged views to its click handler. The constructor maps 8
 * slots, keeps the two tagged views and hands five id views up; setClickHandler and invalidateAll
 * set dirty bits and request a rebind, and executeBindings consumes the bits and attaches one
 * shared listener to both views.
 */
package com.ja.eoito.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ja.eoito.R;
import com.ja.eoito.activity.JigsawActivity;

/**
 * Binding of activity_jigsaw: every tagged view (slots 1 to 2) gets one click listener that
 * forwards to the clickHandler; the views with ids follow in slots 3 to 7.
 */
public class ActivityJigsawBindingImpl extends ActivityJigsawBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_view, 3);
        sViewsWithIds.put(R.id.image_view, 4);
        sViewsWithIds.put(R.id.frame_view, 5);
        sViewsWithIds.put(R.id.loading_view, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
    }
    // views
    @NonNull public final android.widget.LinearLayout mboundView0;
    @NonNull public final View mboundView1;
    @NonNull public final View mboundView2;
    // variables
    public OnClickListenerImpl mClickHandlerOnClickListener;

    public ActivityJigsawBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: root 0, tagged views 1 and 2, id views 3 to 7; null means no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    public ActivityJigsawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields; slot 7 must hold a RecyclerView and slot 5 an ImageView, or the
        // casts throw.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag the mapper matched before setRootTag stores this binding on the
        // root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView2 = (View) bindings[2];
        setRootTag(root);
        // Runs after the field initializer, so flag 0x2 replaces the all-ones start value and the
        // first binding pass is sure to run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 1, clickHandler, is accepted; any other id returns false, and an object that is
        // not a JigsawClickListener throws ClassCastException.
        if (1 == variableId) {
            setClickHandler((JigsawActivity.JigsawClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClickHandler(@Nullable JigsawActivity.JigsawClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset happen under the lock so a bit set concurrently by a setter is not
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener listener = null;
        // Runs when either the handler bit 0x1 or the invalidate bit 0x2 is set; for 0x2 alone,
        // 0x2 & 0x3 = 2.
        if ((dirtyFlags & 0x3L) != 0) {
            if (mClickHandler != null) {
                // The wrapper is built once and its value replaced, so both views keep the same
                // listener object across handler changes.
                listener = (mClickHandlerOnClickListener == null ? (mClickHandlerOnClickListener = new OnClickListenerImpl()) : mClickHandlerOnClickListener).setValue(mClickHandler);
            }
            this.mboundView1.setOnClickListener(listener);
            this.mboundView2.setOnClickListener(listener);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        public JigsawActivity.JigsawClickListener value;
        public OnClickListenerImpl setValue(JigsawActivity.JigsawClickListener value) {
            this.value = value;
            // A null handler yields a null listener, which strips the click listeners from both
            // views.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }

    // dirty flags: 0x1 the handler, 0x2 invalidateAll
    public long mDirtyFlags = 0xffffffffffffffffL;
}
