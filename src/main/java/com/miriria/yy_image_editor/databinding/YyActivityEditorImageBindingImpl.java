/*
 * Implements the editor screen's binding. The constructor maps the inflated layout into a 24-slot
 * array, taking views from their binding tags or, for five of them, from their ids, and passes
 * them to the base class. Setting the click handler sets a dirty bit and schedules a rebind.
 * executeBindings later takes and clears the dirty bits under the object lock and attaches one
 * shared listener to eighteen views. That listener passes each click, with the clicked View, to
 * the current handler.
 */
package com.miriria.yy_image_editor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miriria.yy_image_editor.R;
import com.miriria.yy_image_editor.activity.EditorImageActivity;
import com.miriria.yy_image_editor.view.ImageEditorView;
import com.miriria.yy_image_editor.view.PenColorView;

public class YyActivityEditorImageBindingImpl extends YyActivityEditorImageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps the layout ids of views found by id to slots 19 to 23 of the bindings array;
        // mapBindings fills those slots by looking the ids up.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_editor, 19);
        sViewsWithIds.put(R.id.bottom, 20);
        sViewsWithIds.put(R.id.pen_type_ll, 21);
        sViewsWithIds.put(R.id.ll_filter, 22);
        sViewsWithIds.put(R.id.ll_mosaic, 23);
    }
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * A single listener object reused across rebinds. It is created the first time a non-null
     * handler is bound.
     */
    public OnClickListenerImpl mClickHandlerCpmClickAndroidViewViewOnClickListener;
    /**
     * Bit 1 marks a changed click handler and bit 2 a full invalidation. Starting at -1 sets every
     * bit, so the first pass binds everything.
     */
    public long mDirtyFlags = -1L;

    public YyActivityEditorImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the size of the bindings array (slots 0 to 23), so every index the next
        // constructor reads is in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    public YyActivityEditorImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These indexes decide which inflated view lands in which field. For example, slot 3
        // becomes penColor1 and slot 8 becomes penColor2, so a change in the layout's slot order
        // means changing these indexes.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.LinearLayout) bindings[20], (android.widget.FrameLayout) bindings[18], (ImageEditorView) bindings[19], (android.widget.LinearLayout) bindings[22], (android.widget.LinearLayout) bindings[23], (android.view.View) bindings[16], (android.widget.FrameLayout) bindings[17], (android.view.View) bindings[10], (PenColorView) bindings[3], (PenColorView) bindings[8], (PenColorView) bindings[7], (PenColorView) bindings[9], (PenColorView) bindings[5], (PenColorView) bindings[4], (PenColorView) bindings[6], (android.widget.LinearLayout) bindings[21], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[11]);
        // The binding tags are only needed to find views during mapBindings, so they are cleared
        // once the fields are set.
        imageView.setTag(null);
        frameLayout.setTag(null);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        filterView.setTag(null);
        penFrame.setTag(null);
        mosaicView.setTag(null);
        penColor1.setTag(null);
        penColor2.setTag(null);
        penColor3.setTag(null);
        penColor4.setTag(null);
        penColor5.setTag(null);
        penColor6.setTag(null);
        penColor7.setTag(null);
        textLabel1.setTag(null);
        textLabel2.setTag(null);
        textLabel3.setTag(null);
        textLabel4.setTag(null);
        textLabel5.setTag(null);
        textLabel6.setTag(null);
        // Stores this binding on the root view. invalidateAll then schedules the first binding
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClickHandler(@Nullable EditorImageActivity.ClickHandler Handler) {
        mClickHandler = Handler;
        synchronized (this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so a change made during a pass is not lost.
            mDirtyFlags = mDirtyFlags | 1L;
        }
        notifyPropertyChanged(app.module.imageeditor.BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means that changes arriving during this
        // pass set new bits and cause another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditorImageActivity.ClickHandler Handler = mClickHandler;
        OnClickListenerImpl handlerCpm = null;

        // Mask 3 covers both the handler bit and the invalidate-all bit, so a first pass or a new
        // handler rebuilds the listener. With a null handler, handlerCpm stays null and the block
        // below removes the listeners from all eighteen views.
        if ((dirtyFlags & 3) != 0) {
            if (Handler != null) {
                OnClickListenerImpl listener = mClickHandlerCpmClickAndroidViewViewOnClickListener;
                if (listener == null) {
                    listener = new OnClickListenerImpl();
                    mClickHandlerCpmClickAndroidViewViewOnClickListener = listener;
                }
                // The handler is non-null in this branch, so bind returns the listener itself.
                handlerCpm = listener.bind(Handler);
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // imageEditor and the views found by id in slots 19 to 23 do not get this listener.
            this.imageView.setOnClickListener(handlerCpm);
            this.frameLayout.setOnClickListener(handlerCpm);
            this.filterView.setOnClickListener(handlerCpm);
            this.penFrame.setOnClickListener(handlerCpm);
            this.mosaicView.setOnClickListener(handlerCpm);
            this.penColor1.setOnClickListener(handlerCpm);
            this.penColor2.setOnClickListener(handlerCpm);
            this.penColor3.setOnClickListener(handlerCpm);
            this.penColor4.setOnClickListener(handlerCpm);
            this.penColor5.setOnClickListener(handlerCpm);
            this.penColor6.setOnClickListener(handlerCpm);
            this.penColor7.setOnClickListener(handlerCpm);
            this.textLabel1.setOnClickListener(handlerCpm);
            this.textLabel2.setOnClickListener(handlerCpm);
            this.textLabel3.setOnClickListener(handlerCpm);
            this.textLabel4.setOnClickListener(handlerCpm);
            this.textLabel5.setOnClickListener(handlerCpm);
            this.textLabel6.setOnClickListener(handlerCpm);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only bit 2 drops a pending handler bit, but executeBindings tests both bits
            // with mask 3, so no work is skipped.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the clickHandler id is recognized; any other id returns false. A value that is not
        // a ClickHandler fails with a ClassCastException.
        if (app.module.imageeditor.BR.clickHandler == variableId) {
            setClickHandler((EditorImageActivity.ClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound (the local field count is 0), so a field change never
        // causes a rebind.
        return false;
    }

    /**
     * The shared listener that passes clicks to whichever handler was bound last.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        public EditorImageActivity.ClickHandler handler;

        public OnClickListenerImpl bind(EditorImageActivity.ClickHandler handlerCpm) {
            this.handler = handlerCpm;
            // Returning null for a null handler lets the caller pass the result straight to
            // setOnClickListener, which removes the listener.
            return (handlerCpm == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Views only receive this listener after bind has returned it for a non-null handler.
            this.handler.onClick(arg0);
        }
    }
}
