package ua.norteren.android.ui.view;

import android.animation.Animator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import ua.norteren.android.R;
import ua.norteren.android.databinding.LayoutProgressButtonBinding;
import ua.norteren.android.ui.attrs.ColorTheme;
import ua.norteren.android.utils.AnimationManager;

/**
 * The loading button widget implementation based on default Button element.
 *
 * <p> This widget is a {@link androidx.constraintlayout.widget.ConstraintLayout} and contains two
 * elements:
 * <ul>
 *     <li> The style-able Button element
 *     <li> The Progress Bar
 * </ul>
 * When the loading is started the default button will be fading out by circle animation. And the
 * progress bar will be shown. If the loading will be finished the progress bar will be fading
 * out by circle animation and the default button will be shown. </p>
 *
 * <p> The button supports the color themes {@link ColorTheme#RED}, {@link ColorTheme#YELLOW}
 * and {@link ColorTheme#GREEN} </p>
 */
public class ProgressButton extends ConstraintLayout {

    private static final String TAG = "ProgressButton";

    // The loading layout
    private LayoutProgressButtonBinding binding;
    // The current used color theme
    private ColorTheme mCurrentColorTheme = ColorTheme.RED;
    // There are loading?
    private boolean isProgress = false;

    public ProgressButton(Context context) {
        super(context);
        init(context, ColorTheme.YELLOW, "");
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Indices 0 and 1 below are positions within R.styleable.toolbar_attrs. Index 0 holds the
        // color theme id and index 1 the button text. An absent theme falls back to YELLOW, and
        // that value replaces the RED field default once init runs.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.toolbar_attrs, 0, 0);
        String text = "";
        ColorTheme theme = ColorTheme.YELLOW;

        if (a.hasValue(0)) {
            theme = ColorTheme.fromId(a.getInt(0, ColorTheme.YELLOW.getInt()));
        }
        if (a.hasValue(1)) {
            text = a.getString(1);
        }

        // The values are already copied into locals, so the TypedArray can be recycled before the
        // layout is inflated.
        a.recycle();
        init(context, theme, text);
    }

    // Init ProgressButton widget
    private void init(Context context, ColorTheme theme, String text) {

        binding = LayoutProgressButtonBinding.inflate(LayoutInflater.from(context), this, true);

        // A null or empty text attribute keeps whatever text the inflated layout already gives the
        // button.
        if (text != null && !text.isEmpty()) {
            binding.button.setText(text);
        }

        setTheme(theme);
    }

    /**
     * The theme is stored so that setSimpleButtonMode can restore the matching progress bar color.
     * Themes without a case here, such as GOOGLE_PAY, keep the current button background but still
     * recolor the progress bar.
     */
    public void setTheme(ColorTheme theme) {
        binding.button.setVisibility(VISIBLE);
        mCurrentColorTheme = theme;

        switch (theme) {
            case RED: {
                binding.button.getSimpleButton().setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_button_red));
                break;
            }
            case YELLOW: {
                binding.button.getSimpleButton().setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_button_yellow));
                break;
            }
            case GREEN: {
                binding.button.getSimpleButton().setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_button_green));
                break;
            }
            default:
                break;
        }

        setProgressBarColor(theme);
    }

    /**
     * A theme with no matching case leaves the progress bar background unchanged.
     */
    public void setProgressBarColor(ColorTheme theme) {
        switch (theme) {
            case RED: {
                binding.progressBar.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_progress_bar_red));
                break;
            }
            case YELLOW: {
                binding.progressBar.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_progress_bar_yellow));
                break;
            }
            case GREEN: {
                binding.progressBar.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_progress_bar_green));
                break;
            }

            case GOOGLE_PAY: {
                binding.progressBar.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_progress_bar_black));
                break;
            }
        }
    }

    /**
     * This always resets to the plain state (button shown, progress bar hidden), whatever the
     * loading state is. isProgress is not changed, so a later hideProgress still runs its reveal
     * animation.
     */
    @Override
    public void setEnabled(boolean enabled) {
        binding.button.setVisibility(VISIBLE);
        binding.progressBar.setVisibility(INVISIBLE);
        binding.button.setEnabled(enabled);
    }

    /**
     * Clicks are routed to the inner button, not to this layout.
     */
    @Override
    public void setOnClickListener(View.OnClickListener l) {
        binding.button.setOnClickListener(l);
    }

    // Animate the Button element to be hidden. And show the Progress Bar
    public void showProgress() {
        Log.d(TAG, "showProgress");

        // Repeated calls while loading do nothing, so only one hide animation runs at a time.
        if (!isProgress) {
            // A button disabled through setEnabled(false) is enabled again when loading starts.
            binding.button.setEnabled(true);
            // The flag is set before the animation starts so the end callback can tell whether
            // hideProgress ran in the meantime.
            isProgress = true;
            // The last argument is half the progress bar width, using integer division. A 48 px
            // bar passes 24, and a bar not yet laid out passes 0.
            AnimationManager.startCircularHideAnimation(binding.button, new Animator.AnimatorListener() {
                // The animation was started. Keep the button visible but not clickable
                @Override
                public void onAnimationStart(Animator animation) {
                    binding.button.setVisibility(VISIBLE);
                    binding.button.setClickable(false);
                    Log.d(TAG, "showProgress start");
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // If hideProgress cleared the flag during this animation, the swap is skipped
                    // and the button stays visible.
                    if (isProgress) {
                        binding.progressBar.setVisibility(VISIBLE);
                        binding.button.setVisibility(INVISIBLE);
                    }

                    Log.d(TAG, "showProgress end");
                }

                // The animation was canceled. So the Button must be visible. The Progress Bar
                // must be hidden.
                @Override
                public void onAnimationCancel(Animator animation) {
                    binding.button.setVisibility(VISIBLE);
                    binding.progressBar.setVisibility(INVISIBLE);
                    binding.button.setClickable(true);
                    Log.d(TAG, "showProgress cancel");
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            }, binding.progressBar.getWidth() / 2);
        }
    }

    public void hideProgress() {
        hideProgress(false);
    }

    // Animate the Progress Bar to be hide. And show the Button element
    public void hideProgress(boolean isDisable) {

        // When not loading, no animation runs and only the disable request is applied.
        if (isProgress) {
            Log.d(TAG, "hideProgress");

            // The flag is cleared first so that showProgress can start again during the reveal.
            isProgress = false;
            AnimationManager.startCircularRevealAnimation(binding.button, new Animator.AnimatorListener() {
                // The animation was started. The Button must be visible. The Progress Bar must be
                // hidden.
                @Override
                public void onAnimationStart(Animator animation) {
                    binding.button.setVisibility(VISIBLE);
                    binding.progressBar.setVisibility(INVISIBLE);
                    binding.button.setClickable(false);

                    Log.d(TAG, "hideProgress start");
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Clickability is only restored if no new loading started while the reveal
                    // ran.
                    if (!isProgress) {
                        binding.button.setClickable(true);
                    }

                    // setEnabled(false) also forces the button visible and the progress bar
                    // hidden.
                    if (isDisable) {
                        setEnabled(false);
                    }
                    Log.d(TAG, "hideProgress end");
                }

                // The animation was canceled. The button stays visible but not clickable.
                @Override
                public void onAnimationCancel(Animator animation) {
                    binding.button.setVisibility(VISIBLE);
                    binding.progressBar.setVisibility(INVISIBLE);
                    // A cancelled reveal leaves the button visible but not clickable.
                    binding.button.setClickable(false);

                    if (isDisable) {
                        setEnabled(false);
                    }

                    Log.d(TAG, "hideProgress cancel");
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            }, binding.progressBar.getWidth() / 2, true);
        } else if (isDisable) {
            setEnabled(false);
        }
    }

    /**
     * mCurrentColorTheme is left unchanged here, so setSimpleButtonMode can return the progress
     * bar to the theme color.
     */
    public void setGooglePayMode() {
        binding.button.showGooglePayButton();
        setProgressBarColor(ColorTheme.GOOGLE_PAY);
    }

    public void setSimpleButtonMode() {
        binding.button.showButton();
        setProgressBarColor(mCurrentColorTheme);
    }

    public void setOnGooglePayClickListener(OnClickListener onClickListener) {
        binding.button.setOnGooglePayClickListener(onClickListener);
    }

    public boolean isLoading() {
        return isProgress;
    }
}
