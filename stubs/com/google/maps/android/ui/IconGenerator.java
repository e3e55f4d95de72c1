// Stand-in for com.google.maps.android.ui.IconGenerator (android-maps-utils; the Play services map
// it draws for is replaced by a stand-in here). Lays out the content view on the background and
// draws it into a plain bitmap; makeIcon(text) first puts the text into the view's amu_text
// TextView (or into the content view itself when it is a TextView).
package com.google.maps.android.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

public class IconGenerator {
    private final Context context;
    private final FrameLayout container;
    private TextView textView;
    private int textAppearance;

    public IconGenerator(Context context) {
        this.context = context;
        container = new FrameLayout(context);
    }

    public void setBackground(Drawable background) {
        container.setBackground(background);
    }

    public void setTextAppearance(int resid) {
        textAppearance = resid;
        if (textView != null) {
            TextViewCompat.setTextAppearance(textView, resid);
        }
    }

    public void setContentView(View contentView) {
        container.removeAllViews();
        container.addView(contentView);
        int id = context.getResources().getIdentifier("amu_text", "id", context.getPackageName());
        View text = id == 0 ? null : contentView.findViewById(id);
        if (text == null) {
            text = contentView;
        }
        textView = text instanceof TextView ? (TextView) text : null;
        if (textView != null && textAppearance != 0) {
            TextViewCompat.setTextAppearance(textView, textAppearance);
        }
    }

    public Bitmap makeIcon(CharSequence text) {
        if (textView != null) {
            textView.setText(text);
        }
        return makeIcon();
    }

    public Bitmap makeIcon() {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        container.measure(spec, spec);
        int width = Math.max(1, container.getMeasuredWidth());
        int height = Math.max(1, container.getMeasuredHeight());
        container.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        container.draw(new Canvas(bitmap));
        return bitmap;
    }
}
