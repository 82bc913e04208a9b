/*
 * Holds a gradient as two parallel arrays, stop positions and int colors, where index i of each
 * describes the same stop, and can overwrite both arrays in place with a blend of two other
 * gradients.
 */
package lib.page.core;

import com.airbnb.lottie.utils.GammaEvaluator;
import com.airbnb.lottie.utils.MiscUtils;

public class ColorGradient {
    public final float[] positions;
    public final int[] colors;

    public ColorGradient(float[] positions, int[] colors) {
        this.positions = positions;
        this.colors = colors;
    }

    public int[] getColors() {
        return colors;
    }
    public float[] getPositions() {
        return positions;
    }

    public int getSize() {
        return colors.length;
    }

    /**
     * Writes the blend into this gradient's own arrays, so this gradient must have at least as
     * many stops as from and to. Positions are lerped linearly and colors use gamma-aware
     * evaluation, so fraction 0 gives from and 1 gives to; with positions 0.2 and 0.6 at fraction
     * 0.5, the stop lands at 0.4.
     */
    public void interpolate(ColorGradient from, ColorGradient to, float fraction) {
        if (from.colors.length != to.colors.length) {
            throw new IllegalArgumentException("Cannot interpolate between gradients. Lengths vary (" +
                    from.colors.length + " vs " + to.colors.length + ")");
        }

        for (int i = 0; i < from.colors.length; i++) {
            positions[i] = MiscUtils.lerp(from.positions[i], to.positions[i], fraction);
            colors[i] = GammaEvaluator.evaluate(fraction, from.colors[i], to.colors[i]);
        }
    }
}
