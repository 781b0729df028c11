package com.app.media.picker;

import com.zhihu.matisse.filter.Filter;

/**
 * The picker's filter: the smallest width and height in pixels and the largest size in bytes of
 * a picture that may be picked.
 */
public class ImageSpec extends Filter {
    public int minWidth;
    public int minHeight;
    public int maxSize;

    public ImageSpec(int minWidth, int minHeight, int maxSize) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxSize = maxSize;
    }
}
