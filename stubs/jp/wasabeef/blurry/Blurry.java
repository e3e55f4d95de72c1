/*
 * Stand-in for jp.wasabeef:blurry. The app calls the older API (async(listener) handing back a BitmapDrawable),
 * which no served version has (3.0.0 and older are not served; 4.x dropped it). Only the called members:
 * captures the view into a bitmap scaled down by `sampling`, box-blurs it by `radius` and hands it on.
 */
package jp.wasabeef.blurry;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

public class Blurry {

    public static Composer with(Context context) {
        return new Composer(context);
    }

    public static class Composer {
        private final Context context;
        private int radius = 25;
        private int sampling = 1;
        private ImageComposer.ImageComposerListener listener;

        Composer(Context context) {
            this.context = context;
        }

        public Composer radius(int radius) {
            this.radius = radius;
            return this;
        }

        public Composer sampling(int sampling) {
            this.sampling = Math.max(1, sampling);
            return this;
        }

        public Composer async(ImageComposer.ImageComposerListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing here; in Blurry it makes the blurred image fade in.
         */
        public Composer animate() {
            return this;
        }

        public ImageComposer capture(View view) {
            return new ImageComposer(this, view);
        }
    }

    public static class ImageComposer {
        public interface ImageComposerListener {
            void onImageReady(BitmapDrawable drawable);
        }

        private final Composer composer;
        private final View capture;

        ImageComposer(Composer composer, View capture) {
            this.composer = composer;
            this.capture = capture;
        }

        /**
         * Captures, blurs and delivers on the calling thread before returning, whereas Blurry's
         * async mode blurs in the background and delivers later.
         */
        public void into(ImageView target) {
            int w = Math.max(1, capture.getWidth() / composer.sampling);
            int h = Math.max(1, capture.getHeight() / composer.sampling);
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.scale(1f / composer.sampling, 1f / composer.sampling);
            capture.draw(canvas);
            BitmapDrawable drawable = new BitmapDrawable(composer.context.getResources(), blur(bitmap, composer.radius / composer.sampling));
            if (composer.listener != null) {
                composer.listener.onImageReady(drawable);
            } else {
                target.setImageDrawable(drawable);
            }
        }

        private static Bitmap blur(Bitmap bitmap, int radius) {
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            int[] px = new int[w * h];
            bitmap.getPixels(px, 0, w, 0, 0, w, h);
            if (radius > 0) {
                px = pass(px, w, h, radius, 1, w);
                px = pass(px, h, w, radius, w, 1);
            }
            bitmap.setPixels(px, 0, w, 0, 0, w, h);
            return bitmap;
        }

        /** One box-blur pass along lines of length n (step), for m lines (lineStep apart). */
        private static int[] pass(int[] in, int n, int m, int r, int step, int lineStep) {
            int[] out = new int[in.length];
            for (int line = 0; line < m; line++) {
                int base = line * lineStep;
                for (int i = 0; i < n; i++) {
                    int a = 0, red = 0, g = 0, b = 0, count = 0;
                    for (int k = Math.max(0, i - r); k <= Math.min(n - 1, i + r); k++) {
                        int c = in[base + k * step];
                        a += c >>> 24; red += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff;
                        count++;
                    }
                    out[base + i * step] = (a / count) << 24 | (red / count) << 16 | (g / count) << 8 | (b / count);
                }
            }
            return out;
        }
    }
}
