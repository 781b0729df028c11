/*
 * Loads a picked picture's Uri into an image view through Glide.
 */
package com.app.media.picker;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zhihu.matisse.engine.ImageEngine;

/**
 * The picker's image engine: pictures load through Glide.
 */
public class ImageLoadEngine implements ImageEngine {
    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // The picture is requested at resizeX by resizeY pixels rather than at the view's own
        // size.
        Glide.with(context).load(uri).override(resizeX, resizeY).into(imageView);
    }
}
