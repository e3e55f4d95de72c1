/*
 * Shows a sum with a gradient-coloured text, a dotted line and a title, laid out from a left or
 * right layout chosen once when the view is built. The constructors fill the theme, side, size,
 * title and alignment fields from XML attributes or defaults. init then inflates the layout for
 * that side and calls setupViews, which pushes each field through its public setter. Every private
 * getter picks the child view from whichever binding exists, so later setters work on that same
 * layout.
 */
package ua.norteren.android.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import ua.norteren.android.R;
import ua.norteren.android.databinding.LayoutDigitDecoratorLeftBinding;
import ua.norteren.android.databinding.LayoutDigitDecoratorRightBinding;
import ua.norteren.android.ui.attrs.ColorTheme;
import ua.norteren.android.ui.attrs.Side;
import ua.norteren.android.ui.attrs.Size;
import ua.norteren.android.utils.AnimationManager;

public class SumDecorator extends ConstraintLayout {

    private ColorTheme mColorTheme;
    private Side mSide;
    private Size mSize;
    private String mTitle;
    private int mTitleAlignment;
    /**
     * Only one of the two bindings is ever inflated, chosen by mSide; the other stays null, which
     * is why every getter below branches on mSide.
     */
    private LayoutDigitDecoratorLeftBinding bindingLeft;
    private LayoutDigitDecoratorRightBinding bindingRight;

    public SumDecorator(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Attributes are read by their position in the sum_decorator_attrs styleable: 0 colour
        // theme, 1 side, 2 size, 3 title alignment, 4 title. Each keeps the default assigned below
        // when absent.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.sum_decorator_attrs, 0, 0);
        mColorTheme = ColorTheme.RED;
        mSide = Side.LEFT;
        mSize = Size.BIG;
        mTitle = "";
        mTitleAlignment = TEXT_ALIGNMENT_CENTER;

        if (typedArray.hasValue(0)) {
            mColorTheme = ColorTheme.fromId(typedArray.getInt(0, ColorTheme.RED.getInt()));
        }
        if (typedArray.hasValue(1)) {
            mSide = Side.fromId(typedArray.getInt(1, Side.LEFT.getInt()));
        }
        if (typedArray.hasValue(2)) {
            mSize = Size.fromId(typedArray.getInt(2, Size.BIG.getInt()));
        }
        if (typedArray.hasValue(4)) {
            mTitle = typedArray.getString(4);
        }
        if (typedArray.hasValue(3)) {
            mTitleAlignment = typedArray.getInt(3, TEXT_ALIGNMENT_CENTER);
        }
        typedArray.recycle();
        // init must run after mSide is settled, because it decides which layout to inflate.
        init(context);
    }

    public SumDecorator(Context context) {
        super(context);
        mColorTheme = ColorTheme.RED;
        mSide = Side.LEFT;
        mSize = Size.BIG;
        mTitle = "";
        mTitleAlignment = TEXT_ALIGNMENT_CENTER;
        init(context);
    }

    private void init(Context context) {
        // mSide has no setter, so the layout chosen here stays for the view's whole lifetime.
        if (mSide == Side.LEFT) {
            bindingLeft = LayoutDigitDecoratorLeftBinding.inflate(LayoutInflater.from(context), this, true);
        } else
            bindingRight = LayoutDigitDecoratorRightBinding.inflate(LayoutInflater.from(context), this, true);
        setupViews();
    }

    private void setupViews() {
        // setTheme runs before setSize, so the gradient's end point uses the text size from the
        // inflated layout rather than the size applied next.
        setTheme(mColorTheme);
        setSize(mSize);
        setTitle(mTitle);
        setTitleAlignment(mTitleAlignment);
    }

    public void setTheme(ColorTheme colorTheme) {
        mColorTheme = colorTheme;
        int firstColor;
        int secondColor;
        // RED and any value without its own case take the default branch.
        switch (colorTheme) {
            case YELLOW:
                getDecoratorLine().setBackground(ContextCompat.getDrawable(getContext(), R.drawable.dotted_line_yellow));
                firstColor = ContextCompat.getColor(getContext(), R.color.yellow_start);
                secondColor = ContextCompat.getColor(getContext(), R.color.yellow_end);
                break;
            case GREEN:
                getDecoratorLine().setBackground(ContextCompat.getDrawable(getContext(), R.drawable.dotted_line_green));
                firstColor = ContextCompat.getColor(getContext(), R.color.green_start);
                secondColor = ContextCompat.getColor(getContext(), R.color.green_end);
                break;
            default:
                getDecoratorLine().setBackground(ContextCompat.getDrawable(getContext(), R.drawable.dotted_line_red));
                firstColor = ContextCompat.getColor(getContext(), R.color.button_red_start_1);
                secondColor = ContextCompat.getColor(getContext(), R.color.red_end);
                break;
        }

        // Vertical gradient from y = margin_half down to y = the current text size, going from the
        // end colour to the start colour. CLAMP paints solid colours outside that span: with an
        // 8px margin and 40px text, pixels above 8 get secondColor and below 40 get firstColor.
        Shader textShader = new LinearGradient(0, getContext().getResources().getDimensionPixelSize(R.dimen.margin_half),
                0, getTextDecorator().getTextSize(),
                new int[]{secondColor, firstColor},
                new float[]{0, 1}, Shader.TileMode.CLAMP);
        getTextDecorator().getPaint().setShader(textShader);
    }

    /**
     * Empty text is ignored, so the previous sum stays shown; text must not be null.
     */
    public void setText(String text) {
        if (!text.isEmpty())
            getTextDecorator().setText(text);
    }

    /**
     * mTitle is stored even when empty, but then both title views keep their previous text.
     */
    public void setTitle(String title) {
        mTitle = title;
        if (!title.isEmpty()) {
            getTextTitle().setText(title);
            getTextTitleTinyMode().setText(title);
        }
    }

    /**
     * Updates the views as setText plus setTitle would, except that mTitle is not stored.
     */
    public void setText(String text, String title) {
        if (!text.isEmpty())
            getTextDecorator().setText(text);
        if (!title.isEmpty()) {
            getTextTitle().setText(title);
            getTextTitleTinyMode().setText(title);
        }
    }

    public void setTitleAlignment(int alignment) {
        mTitleAlignment = alignment;
        getTextTitle().setTextAlignment(mTitleAlignment);
        getTextTitleTinyMode().setTextAlignment(mTitleAlignment);
    }

    /**
     * TINY swaps the title views and narrows the coordinator margin on the decorator's own side.
     * SMALL and BIG only set the text size and leave visibility and margins as they are.
     */
    public void setSize(Size size) {
        mSize = size;
        switch (size) {
            case TINY:
                getTextTitle().setVisibility(View.GONE);
                getTextTitleTinyMode().setVisibility(View.VISIBLE);
                LayoutParams params = (LayoutParams) getTextPositionCoordinator().getLayoutParams();
                int minimalMargin = getResources().getDimensionPixelSize(R.dimen.margin_eighth);
                if (mSide == Side.LEFT)
                    params.setMarginStart(minimalMargin);
                else
                    params.setMarginEnd(minimalMargin);
                getTextPositionCoordinator().setLayoutParams(params);
                getTextDecorator().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_h6));
                requestLayout();
                break;
            case SMALL:
                getTextDecorator().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_static_h2));
                break;
            case BIG:
                getTextDecorator().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_static_h1_5));
                break;
        }
    }

    private View getRoot() {
        return mSide == Side.LEFT ? bindingLeft.getRoot() : bindingRight.getRoot();
    }

    private TextView getTextTitleTinyMode() {
        return mSide == Side.LEFT ? bindingLeft.textTitleTinyMode : bindingRight.textTitleTinyMode;
    }


    private TextView getTextTitle() {
        return mSide == Side.LEFT ? bindingLeft.textTitle : bindingRight.textTitle;
    }

    private View getDecoratorLine() {
        return mSide == Side.LEFT ? bindingLeft.imgLineDecorator : bindingRight.imgLineDecorator;
    }

    private TextView getTextDecorator() {
        return mSide == Side.LEFT ? bindingLeft.textDecorator : bindingRight.textDecorator;
    }

    private View getTextPositionCoordinator() {
        return mSide == Side.LEFT ? bindingLeft.coordinator : bindingRight.coordinator;
    }

    /**
     * INVISIBLE keeps the space reserved, so the surrounding layout does not shift.
     */
    public void hideView() {
        getRoot().setVisibility(INVISIBLE);
    }

    /**
     * Stays true until the first non-empty setText, since empty strings are never written to the
     * sum view.
     */
    public boolean isEmpty() {
        return getTextDecorator().getText().toString().isEmpty();
    }

    public void showView() {
        getRoot().setVisibility(VISIBLE);
    }

    /**
     * Reports the inflated root's visibility rather than this container's own. Before init assigns
     * a binding, getRoot dereferences a null binding and the catch reports INVISIBLE.
     */
    @Override
    public int getVisibility() {
        try {
            return getRoot().getVisibility();
        } catch (NullPointerException e) {
            return INVISIBLE;
        }
    }

    /**
     * The root is made visible first so the slide, which comes from the same side as the layout,
     * can be seen.
     */
    public void revealAnimationStart() {
        if (mSide == Side.LEFT) {
            bindingLeft.getRoot().setVisibility(View.VISIBLE);
            AnimationManager.startFromLeftSlideAnimation(bindingLeft.getRoot());
        } else {
            bindingRight.getRoot().setVisibility(View.VISIBLE);
            AnimationManager.startFromRightSlideAnimation(bindingRight.getRoot());
        }
    }

}
