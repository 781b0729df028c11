/*
 * Connects the user-edit layout to its presenter. The constructor maps seven slots: slot 0 is the
 * root, and slots 5 and 6 are filled through the id table set up in the static block. It then
 * hands slots 1 to 6 to the base class in the order shown. setPresenter sets a dirty bit and
 * requests a rebind. executeBindings then gives nameLayout, headImage, contentLayout and infoText
 * one shared ClickHandler that forwards taps to the presenter; nameText and thumbImage get no
 * listener here.
 */
package com.miriria.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miriria.tool.activity.EditUserActivity;
import com.fmoduleu.video.R;

public class ActivityEditUserBindingImpl extends ActivityEditUserBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with id img_head fills slot 5, which the constructor passes as thumbImage,
        // while headImage comes from slot 1.
        sViewsWithIds.put(R.id.img_head, 5);
        // The view with id edt_name fills slot 6, which is passed as nameText.
        sViewsWithIds.put(R.id.edt_name, 6);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    public ClickHandler mPresenterClickHandler;

    public ActivityEditUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is the slot count: the root plus six views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityEditUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared only on slots 1 to 4 and the root; the id-mapped views in slots 5 and 6
        // are left as they are.
        this.nameLayout.setTag(null);
        this.headImage.setTag(null);
        this.contentLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.infoText.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial mDirtyFlags with 0x2, so the first pass attaches
        // listeners whether or not a presenter is set yet.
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
        // Only the presenter's id is handled; every other id returns false.
        if (4 == variableId) {
            setPresenter((EditUserActivity.UserClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable EditUserActivity.UserClickHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 marks the presenter as changed. Together with 0x2 from invalidateAll this
            // gives 0x3, and executeBindings acts on either bit because it masks with 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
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
            // Zeroing under the lock means a presenter set after this point raises a new bit and
            // is picked up on the next pass.
            mDirtyFlags = 0;
        }
        com.miriria.tool.activity.EditUserActivity.UserClickHandler presenter = mPresenter;
        android.view.View.OnClickListener presenterInfoAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null presenter leaves the listener null, which removes the click handler from
                // all four views.
                if (presenter != null) {
                    presenterInfoAndroidViewViewOnClickListener = (((mPresenterClickHandler == null) ? (mPresenterClickHandler = new ClickHandler()) : mPresenterClickHandler)).setValue(presenter);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.nameLayout.setOnClickListener(presenterInfoAndroidViewViewOnClickListener);
            this.headImage.setOnClickListener(presenterInfoAndroidViewViewOnClickListener);
            this.contentLayout.setOnClickListener(presenterInfoAndroidViewViewOnClickListener);
            this.infoText.setOnClickListener(presenterInfoAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    public static class ClickHandler implements android.view.View.OnClickListener{
        public com.miriria.tool.activity.EditUserActivity.UserClickHandler value;
        public ClickHandler setValue(com.miriria.tool.activity.EditUserActivity.UserClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // In this binding the handler is only attached after setValue received a non-null
            // presenter.
            this.value.onClick(view); 
        }
    }
}
