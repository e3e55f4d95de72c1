/*
 * Toolbar that inflates its layout, applies an optional title and a color theme read from XML
 * attributes, and exposes click hooks for the navigation and back buttons. setTheme and the title
 * methods toggle the same three views (title, dotted line, back button), so the last of these
 * calls decides their visibility.
 */
package ua.norteren.android.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import ua.norteren.android.R;
import ua.norteren.android.databinding.LayoutToolbarBinding;
import ua.norteren.android.ui.attrs.ColorTheme;

public class CustomToolbar extends RelativeLayout {

    private LayoutToolbarBinding binding;
    private ColorTheme mColorTheme;


    public CustomToolbar(Context context) {
        super(context);
        init(context, ColorTheme.EMPTY, "");
    }

    public CustomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.toolbar_attrs, 0, 0);
        // Styleable index 0: color theme, index 1: title
        ColorTheme colorTheme = ColorTheme.EMPTY;
        if (a.hasValue(0)) {
            // The -1 default is only a fallback, since hasValue has already confirmed the
            // attribute exists.
            int themeId = a.getInt(0, -1);
            colorTheme = ColorTheme.fromId(themeId);
        }

        String title = "";
        if (a.hasValue(1)) title = a.getString(1);
        a.recycle();

        init(context, colorTheme, title);
    }

    private void init(Context context, ColorTheme colorTheme, String title) {
        binding = LayoutToolbarBinding.inflate(LayoutInflater.from(context), this, true);

        // An empty title keeps whatever text the layout defines.
        if (!title.isEmpty()) {
            binding.titleToolbar.setText(title);
        }

        setTheme(colorTheme);
    }

    /**
     * Each call replaces the previous listener, and the Runnable runs on every click.
     */
    public void setOnNavBarClick(Runnable r) {
        binding.imbNavDrawer.setOnClickListener(view -> r.run());
    }

    public void setOnBackClick(Runnable r) {
        binding.imbBack.setOnClickListener(view -> r.run());
    }

    /**
     * All three views are made visible first, then any theme other than GREEN, YELLOW or RED, such
     * as EMPTY, hides them again. The colored themes set the dotted line drawable and load the
     * matching arrow into the back button through Glide.
     */
    public void setTheme(ColorTheme theme) {
        binding.titleToolbar.setVisibility(VISIBLE);
        binding.imgLineToolbar.setVisibility(VISIBLE);
        binding.imbBack.setVisibility(VISIBLE);

        switch (theme) {
            default:
                binding.titleToolbar.setVisibility(GONE);
                binding.imgLineToolbar.setVisibility(GONE);
                binding.imbBack.setVisibility(GONE);
                break;
            case GREEN:
                binding.imgLineToolbar.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.dotted_line_green));
                Glide.with(this).load(R.drawable.ic_arrow_left_green).into(binding.imbBack);
                break;
            case YELLOW:
                binding.imgLineToolbar.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.dotted_line_yellow));
                Glide.with(this).load(R.drawable.ic_arrow_left_yellow).into(binding.imbBack);
                break;
            case RED:
                binding.imgLineToolbar.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.dotted_line_red));
                Glide.with(this).load(R.drawable.ic_arrow_left_red).into(binding.imbBack);
                break;
        }
    }

    /**
     * Shows the title together with the back button and line, whatever the theme.
     */
    public void setToolbarTitle(String title) {
        binding.imbBack.setVisibility(VISIBLE);
        binding.titleToolbar.setVisibility(VISIBLE);
        binding.imgLineToolbar.setVisibility(VISIBLE);
        binding.titleToolbar.setText(title);
    }

    /**
     * Resolves the string resource id and delegates to the text overload.
     */
    public void setToolbarTitle(int stringId) {
        setToolbarTitle(getContext().getString(stringId));
    }

    /**
     * Hides the same three views as the default theme branch without changing their drawables.
     */
    public void setNoTitle() {
        binding.imbBack.setVisibility(GONE);
        binding.titleToolbar.setVisibility(GONE);
        binding.imgLineToolbar.setVisibility(GONE);
    }
}
