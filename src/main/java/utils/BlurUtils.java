package utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Blurred backgrounds made from a cover image.
 */
public class BlurUtils {

    /** The bitmap is shrunk by this factor first: cheaper, and it widens the blur. */
    private static final int SCALE = 4;

    /**
     * Returns a blurred copy of the bitmap as a drawable: a box blur of the given radius (in pixels
     * of the shrunk copy), run across the rows and then down the columns. No bitmap (the image
     * loader reports an empty image address that way) gives null: no background.
     */
    public static Drawable blur(Bitmap bitmap, Context context, int radius) {
        if (bitmap == null) {
            return null;
        }
        // Integer division, kept at 1 or more so bitmaps under 4 pixels still work. For example,
        // 1080x1920 shrinks to 270x480.
        int width = Math.max(1, bitmap.getWidth() / SCALE);
        int height = Math.max(1, bitmap.getHeight() / SCALE);
        Bitmap small = Bitmap.createScaledBitmap(bitmap, width, height, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] turned = new int[pixels.length];
        // The first pass writes the transposed image into turned. The second pass swaps width and
        // height, so it blurs the former columns and writes the image back upright into pixels. A
        // negative radius becomes 0, which means no blur.
        blurRows(pixels, turned, width, height, Math.max(0, radius));
        blurRows(turned, pixels, height, width, Math.max(0, radius));
        Bitmap blurred = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        return new BitmapDrawable(context.getResources(), blurred);
    }

    /**
     * Averages each pixel of every row with its radius neighbours on both sides (edge pixels
     * repeat) and writes the result turned by a quarter, so a second call blurs the columns and
     * turns the image back.
     */
    private static void blurRows(int[] in, int[] out, int width, int height, int radius) {
        // For example, radius 2 averages 5 pixels.
        int window = radius * 2 + 1;
        for (int y = 0; y < height; y++) {
            int row = y * width;
            int a = 0, r = 0, g = 0, b = 0;
            // Primes the running sums for x = 0. Clamped indexes repeat the edge pixel.
            for (int i = -radius; i <= radius; i++) {
                int p = in[row + clamp(i, width)];
                // >>> keeps alpha unsigned. The sums stay small, at most 255 times the window.
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int x = 0; x < width; x++) {
                // The write is transposed: pixel (x, y) lands in row x, column y of an output that
                // is height wide.
                out[x * height + y] = (a / window) << 24 | (r / window) << 16 | (g / window) << 8 | b / window;
                // Slides the window one step: the pixel entering on the right is added and the one
                // leaving on the left is dropped.
                int added = in[row + clamp(x + radius + 1, width)];
                int dropped = in[row + clamp(x - radius, width)];
                a += (added >>> 24) - (dropped >>> 24);
                r += ((added >> 16) & 0xff) - ((dropped >> 16) & 0xff);
                g += ((added >> 8) & 0xff) - ((dropped >> 8) & 0xff);
                b += (added & 0xff) - (dropped & 0xff);
            }
        }
    }

    private static int clamp(int index, int size) {
        return Math.min(Math.max(index, 0), size - 1);
    }
}
