/*
 * Connects the image-edit layout to its presenter. The constructor maps the layout into a
 * three-slot array, gives slots 1 and 2 to the base class as editImage and editTitle, and keeps
 * slot 0 as the root. setPresenter sets a dirty bit and requests a rebind. executeBindings then
 * attaches one shared ClickHandler, which forwards taps to the presenter, to both views.
 */
package com.miriria.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miriria.tool.activity.EditImgActivity;

public class ActivityEditImgBindingImpl extends ActivityEditImgBinding  {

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

    public ActivityEditImgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityEditImgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.editImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.editTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with just bit 0x2, so the first
        // executeBindings runs the listener step even if no presenter has been set.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the presenter's variable id is accepted. Any other id returns false, so the caller
        // knows the variable is not part of this layout.
        if (2 == variableId) {
            setPresenter((EditImgActivity.ImgClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable EditImgActivity.ImgClickHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Example: after construction the flags are 0x2. Here they become 0x3, and the next
            // executeBindings sees 0x3 & 0x3 != 0 and attaches the listener.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are read and zeroed under the lock. A setPresenter that runs after this point
            // raises a fresh bit and gets its own pass.
            mDirtyFlags = 0;
        }
        com.miriria.tool.activity.EditImgActivity.ImgClickHandler presenter = mPresenter;
        android.view.View.OnClickListener presenterEditImgAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null presenter the listener stays null, so both views lose their click
                // handler.
                if (presenter != null) {
                    // The ClickHandler is created on first use and then reused; setValue only
                    // swaps the presenter it forwards to.
                    presenterEditImgAndroidViewViewOnClickListener = (((mPresenterClickHandler == null) ? (mPresenterClickHandler = new ClickHandler()) : mPresenterClickHandler)).setValue(presenter);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.editImage.setOnClickListener(presenterEditImgAndroidViewViewOnClickListener);
            this.editTitle.setOnClickListener(presenterEditImgAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    public static class ClickHandler implements android.view.View.OnClickListener{
        public com.miriria.tool.activity.EditImgActivity.ImgClickHandler value;
        public ClickHandler setValue(com.miriria.tool.activity.EditImgActivity.ImgClickHandler value) {
            this.value = value;
            // Returning null for a null presenter lets the caller clear the views' listener rather
            // than attach a handler with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view); 
        }
    }
}
