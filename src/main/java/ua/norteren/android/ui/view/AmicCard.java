/*
 * Loyalty card view with a front that shows the number and title and a back that shows a QR code,
 * switched by a 3D flip. setCardData puts the number on the front and turns the QR data into a
 * bitmap kept in mQrBitmap, which setSide places on the back only when the back becomes visible.
 * flip toggles isFront at once and swaps the visible container halfway through the animation.
 */
package ua.norteren.android.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;

import ua.norteren.android.R;
import ua.norteren.android.databinding.LayoutAmicCardBinding;
import ua.norteren.android.utils.GraphicManager;

public class AmicCard extends FrameLayout {


    private Bitmap mQrBitmap;
    /**
     * True while the front is shown or about to be shown; flip inverts it before the animation
     * starts, so isFront() already reports the target side.
     */
    boolean isFront = true;

    private LayoutAmicCardBinding binding;

    public AmicCard(Context context) {
        super(context);
        init(context);
    }

    public AmicCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        binding = LayoutAmicCardBinding.inflate(LayoutInflater.from(context), this, true);
        setupView();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void setupView() {
        // The back skin is only preloaded here, so it is ready in cache when setSide first shows
        // the back.
        Glide.with(getContext())
                .load(R.drawable.img_amic_card_skin)
                .into(binding.imgCardSkin);
        Glide.with(getContext())
                .load(R.drawable.img_amic_card_skin_back)
                .preload();
        setCardTitle(getContext().getString(R.string.title_loyalty_card));
        // Camera distance is scaled by screen density so the Y rotation in flip keeps a similar
        // perspective on dense screens.
        setCameraDistance(getCameraDistance() * (getContext().getResources().getDisplayMetrics().density));

    }

    public void setCardData(String cardNumber, String qrData) {
        binding.textCardNumber.setText(cardNumber);
        // The bitmap is not displayed here; setSide applies it when the back is shown. If the back
        // is already visible, the new code appears only after flipping to the front and back
        // again.
        mQrBitmap = GraphicManager.generateQrCode(qrData);
    }

    public void setCardTitle(String title) {
        binding.textTitle.setText(title);
    }

    public boolean isFront() {
        return isFront;
    }

    private void setSide() {
        if (isFront) {
            binding.containerFront.setVisibility(View.VISIBLE);
            binding.containerBack.setVisibility(View.GONE);
        } else {
            binding.containerFront.setVisibility(View.GONE);
            binding.containerBack.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .load(R.drawable.img_amic_card_skin_back)
                    .into(binding.imgCardSkinBack);
            binding.imgQr.setImageBitmap(mQrBitmap);
        }
    }

    public void flip() {
        isFront = !isFront;

        // First half: turns to 90° (edge-on) while shrinking to 85% over 250 ms. At its end the
        // sides are swapped while the card is edge-on, the view jumps to -90°, and the second half
        // turns back to 0° at full size over another 250 ms, 500 ms in all.
        animate().withLayer()
                .rotationY(90)
                .setDuration(250)
                .scaleX(0.85f)
                .scaleY(0.85f)
                .withEndAction(() -> {
                    setSide();
                    setRotationY(-90);
                    animate().withLayer()
                            .rotationY(0)
                            .scaleX(1)
                            .scaleY(1)
                            .setDuration(250)
                            .start();
                })
                .start();


    }

}
