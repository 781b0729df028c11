/*
 * Applies each image filter to small bitmaps and compares single pixels with values worked out by
 * hand from each filter's rule.
 */
package lib.common.editor.filter;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * NATIVE graphics mode makes Robolectric run the real Bitmap pixel code, so getPixel returns what
 * the filters computed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FiltersTest {

    @Test
    public void eachFilterFollowsItsPixelRule() {
        // The coloured pixel shows the rule, and the white pixel reaches the 255 cap.
        Bitmap src = Bitmap.createBitmap(new int[]{Color.rgb(200, 100, 50), Color.WHITE}, 2, 1, Bitmap.Config.ARGB_8888);
        // luminance 0.299 R + 0.587 G + 0.114 B
        assertEquals(Color.rgb(124, 124, 124), BlackWhiteFilter.apply(src).getPixel(0, 0));
        // Each channel becomes 255 minus itself, so 200, 100, 50 becomes 55, 155, 205.
        assertEquals(Color.rgb(55, 155, 205), InvertFilter.apply(src).getPixel(0, 0));
        // sepia matrix, capped at 255
        assertEquals(Color.rgb(164, 146, 114), OldPhotoFilter.apply(src).getPixel(0, 0));
        assertEquals(Color.rgb(255, 255, 238), OldPhotoFilter.apply(src).getPixel(1, 0));

        // oil paint: five pixels of intensity 60 outnumber four white ones, so all take their mean
        int g = Color.rgb(60, 60, 60), w = Color.WHITE;
        Bitmap oil = OilPaintFilter.apply(Bitmap.createBitmap(
                new int[]{g, w, g, w, Color.rgb(72, 54, 54), w, g, w, g}, 3, 3, Bitmap.Config.ARGB_8888));
        // Red is (4×60 + 72)/5 = 62.4 and green (4×60 + 54)/5 = 58.8, both cut down. A white pixel
        // and a grey corner both get this mean.
        assertEquals(Color.rgb(62, 58, 58), oil.getPixel(1, 0));
        assertEquals(Color.rgb(62, 58, 58), oil.getPixel(2, 2));
    }
}
