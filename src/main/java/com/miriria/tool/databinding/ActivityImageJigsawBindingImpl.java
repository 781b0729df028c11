/*
 * Wires the jigsaw layout to its presenter. The constructor maps three slots, keeps slot 0 as the
 * root and passes slots 1 and 2 to the base class as jigsawImage and actionText. It then marks
 * everything dirty. Setting the presenter sets bit 0x1 and schedules a rebind. executeBindings
 * clears the bits under the object's lock, then gives both views the same ClickHandler, or null
 * when there is no presenter.
 */
package com.miriria.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miriria.tool.activity.ImageJigsawActivity;

public class ActivityImageJigsawBindingImpl extends ActivityImageJigsawBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    public ClickHandler mPresenterClickHandler;

    public ActivityImageJigsawBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and the two views, all filled from the layout's tags since no id
        // table is used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityImageJigsawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Each mapped view's tag is cleared once it sits in its slot.
        this.jigsawImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // Sets the dirty bits to 0x2 so the first pass sets the click listeners even with no
        // presenter.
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
            // Any bit left from invalidateAll or setPresenter means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the presenter's id is accepted; others return false and nothing changes.
        if (8 == variableId) {
            setPresenter((ImageJigsawActivity.ImageJigsawClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable ImageJigsawActivity.ImageJigsawClickHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The bit is set before the rebind request, so the pass it schedules sees the new
        // presenter. Listeners of the bindable property are told through the same id.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying then zeroing under one lock keeps a bit set by another thread during the
            // pass from being lost.
            mDirtyFlags = 0;
        }
        com.miriria.tool.activity.ImageJigsawActivity.ImageJigsawClickHandler presenter = mPresenter;
        android.view.View.OnClickListener presenterSubmitAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (presenter != null) {
                    // A null presenter leaves the listener null, so the two views end up with no
                    // click handler.
                    presenterSubmitAndroidViewViewOnClickListener = (((mPresenterClickHandler == null) ? (mPresenterClickHandler = new ClickHandler()) : mPresenterClickHandler)).setValue(presenter);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.jigsawImage.setOnClickListener(presenterSubmitAndroidViewViewOnClickListener);
            this.actionText.setOnClickListener(presenterSubmitAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    public static class ClickHandler implements android.view.View.OnClickListener{
        public com.miriria.tool.activity.ImageJigsawActivity.ImageJigsawClickHandler value;
        public ClickHandler setValue(com.miriria.tool.activity.ImageJigsawActivity.ImageJigsawClickHandler value) {
            this.value = value;
            // Null in gives null out, so a null presenter never becomes a live listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view); 
        }
    }
}
