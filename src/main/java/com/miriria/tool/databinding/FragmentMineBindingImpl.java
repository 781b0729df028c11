/*
 * Binds the profile layout to a MineFragment.MineMenuHandler so that one click listener serves
 * nine views. Views that have only an id also get slots in the bindings array. The constructor
 * hands most slots to the parent binding and calls invalidateAll. setHandler and invalidateAll set
 * bits in mDirtyFlags and schedule a rebind. executeBindings reads and clears those bits under the
 * object lock before attaching a shared MineMenuHandlerClickListener.
 */
package com.miriria.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fmoduleu.video.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-only views keyed to slots 10 to 17. MineFragment sets the avatar, name, sign, VIP
        // time and version through several of them directly.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_head, 10);
        sViewsWithIds.put(R.id.tv_name, 11);
        sViewsWithIds.put(R.id.ll_tag, 12);
        sViewsWithIds.put(R.id.img_sex, 13);
        sViewsWithIds.put(R.id.tv_constellation, 14);
        sViewsWithIds.put(R.id.tv_sign, 15);
        sViewsWithIds.put(R.id.vip_time, 16);
        sViewsWithIds.put(R.id.tv_version, 17);
    }
    // views
    @NonNull
    public final android.widget.ScrollView mboundView0;
    /**
     * Comes from slot 8, while mboundView0 is slot 0. Unlike mboundView0, it does receive the
     * click listener in executeBindings.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView7;
    // variables
    public MineMenuHandlerClickListener mNClickAndroidViewViewOnClickListener;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[16]
            );
        this.exit.setTag(null);
        this.llCallUs.setTag(null);
        this.llFeedback.setTag(null);
        this.llLogout.setTag(null);
        this.llPrivance.setTag(null);
        this.llUser.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[8];
        this.mboundView7.setTag(null);
        this.rlInfo.setTag(null);
        this.vipLl.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first bind sets listeners on all nine views even without a
        // handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Losing bit 0x1 here is harmless, since executeBindings
                // checks both bits with one 0x3 mask.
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
        // Only variable id 11, the handler, is accepted. Any other id returns false so callers
        // know this layout lacks it, and a value of another type fails the cast.
        boolean variableSet = true;
        if (11 == variableId) {
            setHandler((com.miriria.tool.fragment.MineFragment.MineMenuHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.miriria.tool.fragment.MineFragment.MineMenuHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 records the handler change. The listeners themselves change only when
            // executeBindings runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so field changes never request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset share the lock the setters take. A handler set during a bind
        // therefore re-marks its bit instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.miriria.tool.fragment.MineFragment.MineMenuHandler handler = mHandler;
        android.view.View.OnClickListener nClickAndroidViewViewOnClickListener = null;

        // Example: flags of 0x3, from construction followed by setHandler, pass the mask. With a
        // handler the cached listener is retargeted; with null the listener stays null and every
        // view below loses its listener.
        if ((dirtyFlags & 0x3L) != 0) {
                if (handler != null) {
                    // The listener is created on first use and kept in the field, so later binds
                    // reuse it.
                    nClickAndroidViewViewOnClickListener = (((mNClickAndroidViewViewOnClickListener == null) ? (mNClickAndroidViewViewOnClickListener = new MineMenuHandlerClickListener()) : mNClickAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        // The same listener goes to all nine views, so MineMenuHandler.handleClick must tell them
        // apart by view id.
        if ((dirtyFlags & 0x3L) != 0) {
            this.exit.setOnClickListener(nClickAndroidViewViewOnClickListener);
            this.llCallUs.setOnClickListener(nClickAndroidViewViewOnClickListener);
            this.llFeedback.setOnClickListener(nClickAndroidViewViewOnClickListener);
            this.llLogout.setOnClickListener(nClickAndroidViewViewOnClickListener);
            this.llPrivance.setOnClickListener(nClickAndroidViewViewOnClickListener);
            this.llUser.setOnClickListener(nClickAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(nClickAndroidViewViewOnClickListener);
            this.rlInfo.setOnClickListener(nClickAndroidViewViewOnClickListener);
            this.vipLl.setOnClickListener(nClickAndroidViewViewOnClickListener);
        }
    }
    public static class MineMenuHandlerClickListener implements android.view.View.OnClickListener{
        public com.miriria.tool.fragment.MineFragment.MineMenuHandler value;
        public MineMenuHandlerClickListener setValue(com.miriria.tool.fragment.MineFragment.MineMenuHandler value) {
            this.value = value;
            // A null value yields a null listener rather than one forwarding to nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.handleClick(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Handler
        flag 1 (0x2L): null
    flag mapping end*/
}
