/*
 * Binds the home layout to a HomeFragment.HomeActionHandler so that one click listener serves five
 * views. The constructor finds the views with mapBindings, passes most of them to the parent
 * binding and calls invalidateAll. setPresenter and invalidateAll set bits in mDirtyFlags and
 * schedule a rebind. executeBindings later reads and clears those bits under the object lock and,
 * if any bit is set, attaches a shared HomeClickListener that forwards clicks to the presenter.
 */
package com.miriria.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fmoduleu.video.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, keyed by resource id to their slots in the
     * bindings array: 7 and 8.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.empty, 7);
        sViewsWithIds.put(R.id.rlv, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView2;
    @NonNull
    public final android.widget.LinearLayout mboundView3;
    // variables
    public HomeClickListener mPresenterClickAndroidViewViewOnClickListener;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.titleText.setTag(null);
        this.topLayout.setTag(null);
        this.middleLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[0];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[1];
        this.mboundView3.setTag(null);
        this.footerLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first bind attaches the listeners even if no presenter is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing. Dropping bit 0x1 loses nothing, because
                // executeBindings tests both bits with one 0x3 mask.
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

    /**
     * Only variable id 6, the presenter, is accepted. Any other id returns false so callers know
     * this layout lacks it, and a value of another type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setPresenter((com.miriria.tool.fragment.HomeFragment.HomeActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.miriria.tool.fragment.HomeFragment.HomeActionHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 marks the presenter as changed. The listeners are swapped only when
            // executeBindings runs, not within this call.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * No observable fields are bound, so field changes never mark this binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the same lock the setters use. A presenter set during
        // a bind therefore re-marks its bit rather than being wiped unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.miriria.tool.fragment.HomeFragment.HomeActionHandler presenter = mPresenter;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;

        // Example: 0x2 after construction, or 0x3 after setPresenter, both pass the mask. With a
        // null presenter the listener stays null, and the calls below remove any earlier listener.
        if ((dirtyFlags & 0x3L) != 0) {
                if (presenter != null) {
                    // One HomeClickListener is made lazily and reused. Each bind only replaces the
                    // presenter it forwards to.
                    androidViewViewOnClickListener = (((mPresenterClickAndroidViewViewOnClickListener == null) ? (mPresenterClickAndroidViewViewOnClickListener = new HomeClickListener()) : mPresenterClickAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleText.setOnClickListener(androidViewViewOnClickListener);
            this.topLayout.setOnClickListener(androidViewViewOnClickListener);
            this.middleLayout.setOnClickListener(androidViewViewOnClickListener);
            this.bottomLayout.setOnClickListener(androidViewViewOnClickListener);
            this.footerLayout.setOnClickListener(androidViewViewOnClickListener);
        }
    }
    public static class HomeClickListener implements android.view.View.OnClickListener{
        public com.miriria.tool.fragment.HomeFragment.HomeActionHandler value;
        public HomeClickListener setValue(com.miriria.tool.fragment.HomeFragment.HomeActionHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands over the clicked view, which HomeActionHandler.handleClick switches on by id.
            this.value.handleClick(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
