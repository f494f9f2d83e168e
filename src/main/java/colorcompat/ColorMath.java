/*
 * Converts a CIE XYZ colour to a packed opaque sRGB int, alpha-blends one colour over another, and
 * replaces a colour's alpha byte, each as a static method with no shared state.
 */
package colorcompat;

import android.graphics.Color;

/**
 * Color math utils.
 */
public final class ColorMath {
    public static final ThreadLocal<double[]> scratch = new ThreadLocal<>();

    /**
     * XYZ is taken on a 0–100 scale, hence the division by 100: the white point (95.047, 100,
     * 108.883) gives linear values near 1.0 per channel and so 255, 255, 255.
     */
    public static int xyzToRgb(final double x, final double y, final double z) {
        double linearR = (3.2406 * x + -1.5372 * y + -0.4986 * z) / 100;
        double linearG = (-0.9689 * x + 1.8758 * y + 0.0415 * z) / 100;
        double linearB = (0.0557 * x + -0.2040 * y + 1.0570 * z) / 100;

        // The sRGB transfer curve has a straight segment below 0.0031308 and a 1/2.4 power curve
        // above it.
        double r = linearR > 0.0031308 ? 1.055 * Math.pow(linearR, 1 / 2.4) - 0.055 : 12.92 * linearR;
        double g = linearG > 0.0031308 ? 1.055 * Math.pow(linearG, 1 / 2.4) - 0.055 : 12.92 * linearG;
        double b = linearB > 0.0031308 ? 1.055 * Math.pow(linearB, 1 / 2.4) - 0.055 : 12.92 * linearB;

        int red = (int) Math.round(255 * r);
        int green = (int) Math.round(255 * g);
        int blue = (int) Math.round(255 * b);

        // Out-of-gamut inputs round outside 0..255 and are clamped here rather than wrapping in
        // the packed int.
        return Color.rgb(
                red < 0 ? 0 : Math.min(red, 255),
                green < 0 ? 0 : Math.min(green, 255),
                blue < 0 ? 0 : Math.min(blue, 255));
    }

    /**
     * Source-over with color1 on top: alpha is a1 + ao·(1 − a1), and each channel weighs color1 by
     * a1 and color2 by ao·(1 − a1); an opaque color1 returns its own channels, and two transparent
     * inputs give 0.
     */
    public static int blendColors(final int color1, final int color2) {
        int ao = Color.alpha(color2);
        int a1 = Color.alpha(color1);
        int a2 = 0xFF - a1;

        int a = 0xFF - (0xFF - ao) * a2 / 0xFF;
        int r = a == 0 ? 0 : (Color.red(color2) * ao * a2 + Color.red(color1) * 0xFF * a1) / (a * 0xFF);
        int g = a == 0 ? 0 : (Color.green(color2) * ao * a2 + Color.green(color1) * 0xFF * a1) / (a * 0xFF);
        int b = a == 0 ? 0 : (Color.blue(color2) * ao * a2 + Color.blue(color1) * 0xFF * a1) / (a * 0xFF);
        return Color.argb(a, r, g, b);
    }

    public static int withAlpha(final int color, final int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        // Only the top byte changes, so 0xFF112233 with alpha 128 becomes 0x80112233.
        return alpha << 24 | color & 0x00ffffff;
    }
}
