/*
 * Draws a circular themed background either clipped to an icon mask or with the mask cut out,
 * depending on selection, beneath an inflated title layout. setDrawable supplies the mask, and
 * setColorTheme then builds the bitmaps, paints and off-screen canvas. onDraw composes background
 * and mask into mResult and centres it horizontally. Selection only switches the paint's transfer
 * mode between DST_IN and DST_OUT and redraws.
 */
package ua.norteren.android.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import ua.norteren.android.R;
import ua.norteren.android.databinding.LayoutUserpicSelectorBinding;
import ua.norteren.android.ui.attrs.ColorTheme;
import ua.norteren.android.utils.GraphicManager;

public class UserpicSelector extends LinearLayout {

    private Drawable mMaskDrawable;
    private Bitmap mMask;
    private Bitmap mOriginal;
    private Bitmap mResult;
    private Canvas mTempCanvas;
    private Paint mPaint;
    private Paint mPaintResult;
    private PorterDuffXfermode mPorterDuffXDstOut;
    private PorterDuffXfermode mPorterDuffXDstIn;
    private boolean isSelected;
    private int marginTop;
    private int mId;
    private ColorTheme mColorTheme;
    private LayoutUserpicSelectorBinding binding;

    public UserpicSelector(Context context) {
        super(context);
        isSelected = false;
        init(context);
    }

    public UserpicSelector(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        isSelected = false;
        init(context);
    }

    public UserpicSelector(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        isSelected = false;
        init(context);
    }

    private void init(Context context) {
        binding = LayoutUserpicSelectorBinding.inflate(LayoutInflater.from(context), this, true);
        // LinearLayout skips onDraw by default as a ViewGroup; this turns drawing back on.
        setWillNotDraw(false);
    }

    private void drawPrepare() {
        // Without a mask nothing is built, so setDrawable must come before setColorTheme. Both
        // bitmaps are scaled to icon_size_user_pic_selector.
        if (mMaskDrawable != null) {
            marginTop = getResources().getDimensionPixelOffset(R.dimen.margin_half);
            mOriginal = GraphicManager.drawableToBitmap(getContext(), ContextCompat.getDrawable(getContext(), gerBackground()), R.dimen.icon_size_user_pic_selector);
            mMask = GraphicManager.drawableToBitmap(getContext(), mMaskDrawable, R.dimen.icon_size_user_pic_selector);
            // mResult matches the mask's size and is the bitmap that mTempCanvas draws into.
            mResult = Bitmap.createBitmap(mMask.getWidth(), mMask.getHeight(), Bitmap.Config.ARGB_8888);

            mTempCanvas = new Canvas(mResult);
            mPorterDuffXDstOut = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
            mPorterDuffXDstIn = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

            mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPaint.setXfermode(mPorterDuffXDstIn);

            mPaintResult = new Paint();
        }
    }

    /**
     * isSelected still holds the old state here: true picks DST_IN, false picks DST_OUT, and then
     * the flag flips. mPaint exists only after drawPrepare has run with a mask.
     */
    private void changeState() {
        mPaint.setXfermode(isSelected ? mPorterDuffXDstIn : mPorterDuffXDstOut);
        invalidate();
        isSelected = !isSelected;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mColorTheme != null) {
            mTempCanvas.drawBitmap(mOriginal, 0, 0, null);
            // DST_IN keeps the background only where the mask is opaque; DST_OUT clears it there,
            // leaving a cutout.
            mTempCanvas.drawBitmap(mMask, 0, 0, mPaint);
            // Centred horizontally: a 200px-wide canvas and an 80px result give x = 60, and
            // marginTop shifts it down.
            canvas.drawBitmap(mResult, canvas.getWidth() / 2 - mTempCanvas.getWidth() / 2, marginTop, mPaintResult);
        }
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void setSelected(boolean selected) {
        // The flag is pre-inverted because changeState flips it: setSelected(true) stores false,
        // chooses DST_OUT and ends with true.
        isSelected = !selected;
        changeState();
    }

    public void setDrawable(Drawable drawable) {
        mMaskDrawable = drawable;
    }

    public void setColorTheme(ColorTheme colorTheme) {
        mColorTheme = colorTheme;
        drawPrepare();
    }

    private int gerBackground() {
        switch (mColorTheme) {
            case GREEN:
                return R.drawable.background_gradien_circle_green;
            case YELLOW:
                return R.drawable.background_gradien_circle_yellow;
            case RED:
            default:
                return R.drawable.background_gradien_circle_red;
        }
    }

    public void setTitle(String title){
        binding.title.setText(title);
    }

    /**
     * These replace View's id accessors, so getId returns the stored user id rather than a layout
     * id.
     */
    public int getId() {
        return mId;
    }

    public void setId(int userid) {
        mId = userid;
    }
}
