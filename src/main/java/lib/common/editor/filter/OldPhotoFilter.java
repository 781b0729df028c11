/*
 * Builds a new ARGB_8888 sepia copy of the bitmap from a row-major copy of its pixels; the source
 * is left unchanged and alpha is kept per pixel.
 */
package lib.common.editor.filter;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Sepia: each pixel goes through the usual sepia matrix, channels capped at 255.
 */
public class OldPhotoFilter {
    public static Bitmap apply(Bitmap src) {
        int w = src.getWidth(), h = src.getHeight();
        int[] px = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            int r = Color.red(c), g = Color.green(c), b = Color.blue(c);
            // The red and green rows weigh more than 1 in total (1.351 and 1.203), so bright
            // pixels need the cap: white becomes (255, 255, 238), and blue, at 0.937, never
            // reaches it.
            int nr = (int) Math.min(255, 0.393 * r + 0.769 * g + 0.189 * b);
            int ng = (int) Math.min(255, 0.349 * r + 0.686 * g + 0.168 * b);
            int nb = (int) Math.min(255, 0.272 * r + 0.534 * g + 0.131 * b);
            px[i] = Color.argb(Color.alpha(c), nr, ng, nb);
        }
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }
}
