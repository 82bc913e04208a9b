/*
 * Writes the given color space into BitmapFactory options in place, so a later decode that uses
 * those options prefers that color space.
 */
package lib.page.core;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

public final class BitmapOptionsHelper {

    public static void setPreferredColorSpace(final BitmapFactory.Options options, final ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }
}
