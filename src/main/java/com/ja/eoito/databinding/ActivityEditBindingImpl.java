/*
 * Wires the edit screen's views to its click handler. Construction maps the layout into 26 slots,
 * keeps the seventeen tagged views and passes the eight id views up; setClickHandler or
 * invalidateAll then set a dirty bit and ask for a rebind, and executeBindings clears the bits and
 * attaches one shared listener to all seventeen tagged views, or clears their listeners when the
 * handler is null.
 */
package com.ja.eoito.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ja.eoito.R;
import com.ja.eoito.activity.EditActivity;

/**
 * Binding of activity_edit: every tagged view (slots 1 to 17) gets one click listener that
 * forwards to the clickHandler; the views with ids follow in slots 18 to 25.
 */
public class ActivityEditBindingImpl extends ActivityEditBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_view, 18);
        sViewsWithIds.put(R.id.image_view, 19);
        sViewsWithIds.put(R.id.text_view, 20);
        sViewsWithIds.put(R.id.loading_view, 21);
        sViewsWithIds.put(R.id.input_panel, 22);
        sViewsWithIds.put(R.id.edit_text, 23);
        sViewsWithIds.put(R.id.color_panel, 24);
        sViewsWithIds.put(R.id.align_panel, 25);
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
    @NonNull public final View mboundView16;
    @NonNull public final View mboundView17;
    // variables
    public OnClickListenerImpl mClickHandlerOnClickListener;

    public ActivityEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the slot count: root 0, tagged views 1 to 17, id views 18 to 25; null means no
        // included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }
    public ActivityEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, matching onFieldChange, which reacts to none; a view of another type
        // in slots 18 to 25 makes its cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ProgressBar) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.EditText) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag, already matched by the mapper, is cleared before setRootTag
        // stores this binding on the root.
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
        this.mboundView16 = (View) bindings[16];
        this.mboundView17 = (View) bindings[17];
        setRootTag(root);
        // Called last, after the field initializer's all-ones value, so the first executeBindings
        // sees flag 0x2 and installs or clears listeners even if no handler is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment drops a pending 0x1 bit; 0x2 alone still passes the 0x3 test in
            // executeBindings, and the handler is read from its field there anyway.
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
        // 1 is the clickHandler id; a wrong object type throws ClassCastException, and any other
        // id returns false so callers can tell the variable is not on this layout.
        if (1 == variableId) {
            setClickHandler((EditActivity.EditClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClickHandler(@Nullable EditActivity.EditClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property 1 is reported before the rebind is scheduled, so observers of the binding hear
        // of the change before the views update.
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
        // Flags are read and zeroed under the lock, so a bit a setter sets after this point is
        // kept for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener listener = null;
        // Example: after setClickHandler only, flags are 0x1 and 0x1 & 0x3 = 1, so the block runs;
        // with no bits set it is skipped and the views keep their listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            if (mClickHandler != null) {
                // One OnClickListenerImpl is created on first need and reused, so views already
                // holding it forward to the new handler once setValue swaps it in.
                listener = (mClickHandlerOnClickListener == null ? (mClickHandlerOnClickListener = new OnClickListenerImpl()) : mClickHandlerOnClickListener).setValue(mClickHandler);
            }
            // A null handler leaves listener null, which removes the click listener from each of
            // the seventeen views.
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
            this.mboundView16.setOnClickListener(listener);
            this.mboundView17.setOnClickListener(listener);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        public EditActivity.EditClickListener value;
        public OnClickListenerImpl setValue(EditActivity.EditClickListener value) {
            this.value = value;
            // Returning null for a null handler means executeBindings never installs this wrapper
            // with a null value.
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
