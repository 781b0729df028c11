/*
 * Builds the my-work binding from the inflated layout and keeps the back view's click listener in
 * step with the handler. setHandler and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the object lock and, if either
 * bit is set, installs a listener that forwards to the current handler. One OnClickListenerImpl is
 * created the first time it is needed and reused after that.
 */
package com.ja.eoito.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ja.eoito.R;
import com.ja.eoito.activity.MyWorkActivity;

/**
 * Binding of activity_my_work: the back view (slot 1) gets the click listener that
 * forwards to the handler; the views with ids follow in slots 2 to 3.
 */
public class ActivityMyWorkBindingImpl extends ActivityMyWorkBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 hold the root and the back view, which is why the views found by id start
        // at slot 2.
        sViewsWithIds.put(R.id.rv_works, 2);
        sViewsWithIds.put(R.id.empty_view, 3);
    }
    // views
    @NonNull public final android.widget.LinearLayout mboundView0;
    @NonNull public final View mboundView1;
    // variables
    public OnClickListenerImpl mHandlerOnClickListener;

    public ActivityMyWorkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array: the root, the back view and the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    public ActivityMyWorkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        setRootTag(root);
        // Queues the first pass, so the listener state is applied even before any handler is set.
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
        // Id 2 is the handler variable; any other id returns false and changes nothing.
        if (2 == variableId) {
            setHandler((MyWorkActivity.MyWorkClickHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setHandler(@Nullable MyWorkActivity.MyWorkClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        synchronized(this) {
            // Reading and zeroing the flags together means a setHandler that arrives during this
            // pass sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener listener = null;
        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is 2, so the listener
        // is applied, as null if no handler is set yet.
        if ((dirtyFlags & 0x3L) != 0) {
            if (mHandler != null) {
                listener = (mHandlerOnClickListener == null ? (mHandlerOnClickListener = new OnClickListenerImpl()) : mHandlerOnClickListener).setValue(mHandler);
            }
            this.mboundView1.setOnClickListener(listener);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        public MyWorkActivity.MyWorkClickHandler value;
        public OnClickListenerImpl setValue(MyWorkActivity.MyWorkClickHandler value) {
            this.value = value;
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
