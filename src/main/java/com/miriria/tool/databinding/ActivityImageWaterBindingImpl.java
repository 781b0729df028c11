/*
 * Wires the watermark layout to its presenter. The constructor maps three slots, keeps slot 0 as
 * the root, hands slots 1 and 2 to the base class as waterImage and actionText, and marks
 * everything dirty. setPresenter sets bit 0x1 and asks for a rebind. executeBindings takes and
 * clears the bits under the object's lock, then attaches one shared ClickHandler to both views, or
 * clears their listener when the presenter is null.
 */
package com.miriria.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miriria.tool.activity.ImageWaterActivity;

public class ActivityImageWaterBindingImpl extends ActivityImageWaterBinding  {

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

    public ActivityImageWaterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover the root and two views; with no id table, all of them come from layout
        // tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityImageWaterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.waterImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with 0x2, so the first executeBindings runs the
        // listener step.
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
            // Non-zero flags, such as 0x2 after construction, mean executeBindings still has work
            // to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the presenter's id is handled; any other id returns false.
        if (16 == variableId) {
            setPresenter((ImageWaterActivity.ImageWaterClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable ImageWaterActivity.ImageWaterClickHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The dirty bit is set first, so the rebind requested next picks up the new presenter.
        notifyPropertyChanged(16);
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
            mDirtyFlags = 0;
        }
        com.miriria.tool.activity.ImageWaterActivity.ImageWaterClickHandler presenter = mPresenter;
        android.view.View.OnClickListener presenterWaterAndroidViewViewOnClickListener1 = null;

        // Example: after the presenter is set the flags are 0x3, and either bit alone would pass
        // this 0x3 mask.
        if ((dirtyFlags & 0x3L) != 0) {
                if (presenter != null) {
                    // The ClickHandler is made once and reused; setValue points it at the current
                    // presenter.
                    presenterWaterAndroidViewViewOnClickListener1 = (((mPresenterClickHandler == null) ? (mPresenterClickHandler = new ClickHandler()) : mPresenterClickHandler)).setValue(presenter);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views share one listener, so a tap on either reaches the same presenter method.
            this.waterImage.setOnClickListener(presenterWaterAndroidViewViewOnClickListener1);
            this.actionText.setOnClickListener(presenterWaterAndroidViewViewOnClickListener1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    public static class ClickHandler implements android.view.View.OnClickListener{
        public com.miriria.tool.activity.ImageWaterActivity.ImageWaterClickHandler value;
        public ClickHandler setValue(com.miriria.tool.activity.ImageWaterActivity.ImageWaterClickHandler value) {
            this.value = value;
            // A null presenter yields null, which clears the views' listener instead of attaching
            // an empty handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view); 
        }
    }
}
