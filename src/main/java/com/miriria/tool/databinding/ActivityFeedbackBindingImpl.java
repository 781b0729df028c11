/*
 * Binds the feedback layout to its presenter. The constructor maps five slots: the root in slot 0,
 * backImage and submitText in slots 1 and 2, and the two inputs in slots 3 and 4, found by id. It
 * then forces a first rebind. executeBindings attaches one reused ClickHandler to backImage and
 * submitText so both pass taps to the presenter; the EditText inputs get no listener. Dirty bits
 * 0x1 (presenter set) and 0x2 (rebind all) are swapped out under the object's lock.
 */
package com.miriria.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miriria.tool.activity.FeedbackActivity;
import com.fmoduleu.video.R;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // edt_content goes to slot 3 and is passed as contentInput; edt_contact goes to slot 4 and
        // is passed as contactInput.
        sViewsWithIds.put(R.id.edt_content, 3);
        sViewsWithIds.put(R.id.edt_contact, 4);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    public ClickHandler mPresenterClickHandler;

    public ActivityFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.backImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitText.setTag(null);
        setRootTag(root);
        // Moves mDirtyFlags from its all-ones start to 0x2, which is enough for the first
        // executeBindings to run the listener step.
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
            // True while any bit is set, for example 0x2 right after construction until the first
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the presenter's id is handled, the same id that setPresenter passes to
        // notifyPropertyChanged.
        if (5 == variableId) {
            setPresenter((FeedbackActivity.FeedbackClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable FeedbackActivity.FeedbackClickHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
        com.miriria.tool.activity.FeedbackActivity.FeedbackClickHandler presenter = mPresenter;
        android.view.View.OnClickListener presenterSubmitAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (presenter != null) {
                    // Reusing one ClickHandler means a new presenter only replaces its value. A
                    // null presenter skips this step, so both views get a null listener.
                    presenterSubmitAndroidViewViewOnClickListener = (((mPresenterClickHandler == null) ? (mPresenterClickHandler = new ClickHandler()) : mPresenterClickHandler)).setValue(presenter);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.backImage.setOnClickListener(presenterSubmitAndroidViewViewOnClickListener);
            this.submitText.setOnClickListener(presenterSubmitAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    public static class ClickHandler implements android.view.View.OnClickListener{
        public com.miriria.tool.activity.FeedbackActivity.FeedbackClickHandler value;
        public ClickHandler setValue(com.miriria.tool.activity.FeedbackActivity.FeedbackClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view); 
        }
    }
}
