package lib.common.editor.filter;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Oil paint: the pixels within RADIUS of a pixel are sorted into LEVELS buckets by intensity, and
 * the pixel takes the mean colour of the fullest bucket (the first of equally full ones).
 */
public class OilPaintFilter {
    public static final int RADIUS = 2;
    public static final int LEVELS = 20;

    public static Bitmap apply(Bitmap src) {
        int w = src.getWidth(), h = src.getHeight();
        int[] px = new int[w * h];
        int[] out = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int[] count = new int[LEVELS], sumR = new int[LEVELS], sumG = new int[LEVELS], sumB = new int[LEVELS];
                for (int ny = Math.max(0, y - RADIUS); ny <= Math.min(h - 1, y + RADIUS); ny++) {
                    for (int nx = Math.max(0, x - RADIUS); nx <= Math.min(w - 1, x + RADIUS); nx++) {
                        int c = px[ny * w + nx];
                        int level = (Color.red(c) + Color.green(c) + Color.blue(c)) / 3 * LEVELS / 256;
                        count[level]++;
                        sumR[level] += Color.red(c);
                        sumG[level] += Color.green(c);
                        sumB[level] += Color.blue(c);
                    }
                }
                int best = 0;
                for (int l = 1; l < LEVELS; l++) {
                    if (count[l] > count[best]) best = l;
                }
                out[y * w + x] = Color.argb(Color.alpha(px[y * w + x]), sumR[best] / count[best], sumG[best] / count[best], sumB[best] / count[best]);
            }
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }
}
