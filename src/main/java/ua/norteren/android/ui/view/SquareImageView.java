package ua.norteren.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * It's a simple custom class that extends {@link androidx.appcompat.widget.AppCompatImageView} and
 * has only one override - the onMeasure method to make the view Square.
 */
public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure must run first so that getMeasuredHeight holds this pass's value.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The height decides both sides, so a view measured 120 x 80 becomes 80 x 80.
        int measuredHeight = getMeasuredHeight();
        setMeasuredDimension(measuredHeight, measuredHeight);
    }
}
