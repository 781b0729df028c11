/*
 * Builds a new ARGB_8888 negative of the bitmap from a copy of its pixels, leaving the source
 * unchanged.
 */
package lib.common.editor.filter;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Each colour channel becomes 255 minus its value; alpha stays.
 */
public class InvertFilter {
    public static Bitmap apply(Bitmap src) {
        int w = src.getWidth(), h = src.getHeight();
        int[] px = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            // Example: (200, 30, 0) becomes (55, 225, 255); applying the filter twice gives back
            // the original colours.
            px[i] = Color.argb(Color.alpha(c), 255 - Color.red(c), 255 - Color.green(c), 255 - Color.blue(c));
        }
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }
}
