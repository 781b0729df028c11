/*
 * Builds a new ARGB_8888 grey copy of the bitmap from a row-major copy of its pixels; the source
 * bitmap is left unchanged.
 */
package lib.common.editor.filter;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Each pixel becomes the grey of its luminance (0.299 R + 0.587 G + 0.114 B).
 */
public class BlackWhiteFilter {
    public static Bitmap apply(Bitmap src) {
        int w = src.getWidth(), h = src.getHeight();
        int[] px = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            // The cast truncates: pure red (255, 0, 0) gives 76.245, so grey 76; the weights sum
            // to 1, so grey stays within 0 to 255.
            int grey = (int) (0.299 * Color.red(c) + 0.587 * Color.green(c) + 0.114 * Color.blue(c));
            px[i] = Color.argb(Color.alpha(c), grey, grey, grey);
        }
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }
}
