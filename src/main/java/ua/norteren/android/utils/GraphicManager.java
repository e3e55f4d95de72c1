package ua.norteren.android.utils;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

import ua.norteren.android.NorteRenApplication;

/**
 * Bitmap helpers (drawables drawn at a dimension resource size, QR codes) and a manual player of
 * animation-list drawables.
 */
public class GraphicManager {

    private static final int QR_CODE_SIZE = 512;

    // Draws the drawable into a square bitmap whose side is the dimension resource sizeRes.
    public static Bitmap drawableToBitmap(Context context, Drawable drawable, int sizeRes) {
        int size = context.getResources().getDimensionPixelSize(sizeRes);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, size, size);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Draws a drawable resource with the width of the dimension resource sizeRes and a height
     * that keeps its aspect ratio (square when the drawable has no intrinsic size).
     */
    public static Bitmap getResizeBitmapFromRes(int drawableRes, int sizeRes) {
        Context context = NorteRenApplication.getAppComponent().context();
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        int width = context.getResources().getDimensionPixelSize(sizeRes);
        int height = width;
        if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            height = width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    // A black-on-white QR code of the text; null when it cannot be encoded (e.g. empty text).
    public static Bitmap generateQrCode(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_CODE_SIZE, QR_CODE_SIZE);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Plays an animation-list drawable frame by frame on an ImageView, so that the end of the
     * animation can be reported.
     */
    public static class MyAnimationDrawable {

        private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

        public interface OnDrawableLoadedListener {
            void onDrawableLoaded(List<MyFrame> frames);
        }

        // One frame: its drawable and how long it is shown, in milliseconds.
        public static class MyFrame {
            final Drawable drawable;
            final int duration;

            MyFrame(Drawable drawable, int duration) {
                this.drawable = drawable;
                this.duration = duration;
            }
        }

        /**
         * Reads the items (android:drawable, android:duration) of the animation-list resource and
         * loads their drawables off the main thread, then hands the frames to the listener on the
         * main thread.
         */
        public static void loadRaw(int animationListRes, Context context, OnDrawableLoadedListener listener) {
            Context appContext = context.getApplicationContext();
            Observable.fromCallable(() -> {
                List<MyFrame> frames = new ArrayList<>();
                XmlResourceParser parser = appContext.getResources().getXml(animationListRes);
                try {
                    int event = parser.getEventType();
                    while (event != XmlPullParser.END_DOCUMENT) {
                        if (event == XmlPullParser.START_TAG && parser.getName().equals("item")) {
                            int drawableRes = parser.getAttributeResourceValue(ANDROID_NS, "drawable", 0);
                            int duration = parser.getAttributeIntValue(ANDROID_NS, "duration", 0);
                            frames.add(new MyFrame(ContextCompat.getDrawable(appContext, drawableRes), duration));
                        }
                        event = parser.next();
                    }
                } finally {
                    parser.close();
                }
                return frames;
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(listener::onDrawableLoaded, Throwable::printStackTrace);
        }

        // Shows the frames one after another, then runs onComplete.
        public static void animateRawManually(List<MyFrame> frames, ImageView imageView, Runnable onComplete) {
            animateFrame(frames, 0, imageView, onComplete, new Handler(Looper.getMainLooper()));
        }

        private static void animateFrame(List<MyFrame> frames, int index, ImageView imageView,
                                         Runnable onComplete, Handler handler) {
            if (index >= frames.size()) {
                onComplete.run();
                return;
            }
            MyFrame frame = frames.get(index);
            imageView.setImageDrawable(frame.drawable);
            handler.postDelayed(() -> animateFrame(frames, index + 1, imageView, onComplete, handler), frame.duration);
        }
    }
}
