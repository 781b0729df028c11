/*
 * Declares the typed binding for the image editor screen: one final reference for each view the
 * screen's code uses, plus a bindable click-handler variable. A subclass builds the binding from
 * an inflated layout and passes the located views up through the constructor. It also implements
 * setClickHandler, which in the implementation sends clicks from those views to the handler. The
 * view fields are set once in the constructor and do not change afterwards.
 */
package com.miriria.yy_image_editor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miriria.yy_image_editor.activity.EditorImageActivity;
import com.miriria.yy_image_editor.view.ImageEditorView;
import com.miriria.yy_image_editor.view.PenColorView;

public abstract class YyActivityEditorImageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageEditorView imageEditor;
    @NonNull
    public final LinearLayout filterLayout;
    @NonNull
    public final LinearLayout mosaicLayout;
    @NonNull
    public final View filterView;
    @NonNull
    public final FrameLayout penFrame;
    @NonNull
    public final View mosaicView;
    @NonNull
    public final PenColorView penColor1;
    @NonNull
    public final PenColorView penColor2;
    @NonNull
    public final PenColorView penColor3;
    @NonNull
    public final PenColorView penColor4;
    @NonNull
    public final PenColorView penColor5;
    @NonNull
    public final PenColorView penColor6;
    @NonNull
    public final PenColorView penColor7;
    @NonNull
    public final LinearLayout penTypeLayout;
    @NonNull
    public final TextView textLabel1;
    @NonNull
    public final TextView textLabel2;
    @NonNull
    public final TextView textLabel3;
    @NonNull
    public final TextView textLabel4;
    @NonNull
    public final TextView textLabel5;
    @NonNull
    public final TextView textLabel6;
    /**
     * Set through setClickHandler and read when the binding next executes its bindings. A null
     * handler removes the click listeners from the bound views.
     */
    @Bindable
    public EditorImageActivity.ClickHandler mClickHandler;

    /**
     * Several parameters are stored under different names. flColor becomes frameLayout, and
     * llFilter and llMosaic become filterLayout and mosaicLayout. The view passed as mosaic
     * becomes filterView, pixel becomes mosaicView and penTypeLl becomes penTypeLayout. Callers
     * must therefore pass views in parameter order, not by field name.
     */
    public YyActivityEditorImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView,
                                           LinearLayout bottom, FrameLayout flColor, ImageEditorView imageEditor,
                                           LinearLayout llFilter, LinearLayout llMosaic, View mosaic,
                                           FrameLayout penFrame, View pixel, PenColorView penColor1, PenColorView penColor2,
                                           PenColorView penColor3, PenColorView penColor4, PenColorView penColor5,
                                           PenColorView penColor6, PenColorView penColor7, LinearLayout penTypeLl,
                                           TextView textLabel1, TextView textLabel2, TextView textLabel3,
                                           TextView textLabel4, TextView textLabel5, TextView textLabel6) {
        // _localFieldCount is the number of observable fields the binding watches; the
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.frameLayout = flColor;
        this.imageEditor = imageEditor;
        this.filterLayout = llFilter;
        this.mosaicLayout = llMosaic;
        this.filterView = mosaic;
        this.penFrame = penFrame;
        this.mosaicView = pixel;
        this.penColor1 = penColor1;
        this.penColor2 = penColor2;
        this.penColor3 = penColor3;
        this.penColor4 = penColor4;
        this.penColor5 = penColor5;
        this.penColor6 = penColor6;
        this.penColor7 = penColor7;
        this.penTypeLayout = penTypeLl;
        this.textLabel1 = textLabel1;
        this.textLabel2 = textLabel2;
        this.textLabel3 = textLabel3;
        this.textLabel4 = textLabel4;
        this.textLabel5 = textLabel5;
        this.textLabel6 = textLabel6;
    }

    /**
     * The implementation stores the handler, marks it dirty and requests a rebind instead of
     * attaching listeners at once.
     */
    public abstract void setClickHandler(@Nullable EditorImageActivity.ClickHandler clickHandler);
}
