/*
 * Shows a row of circles and fills as many of them as a string has characters, up to the circle
 * count. The count comes from the size XML attribute, default 4, and is read before init inflates
 * the container and adds that many empty-circle ImageViews to it. setText later repaints those
 * same children, so it depends on init having run with the same size.
 */
package ru.mivitra.torronor.shared.android.view.indicator;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import ru.mivitra.torronor.shared.android.view.R;

public final class CircleIndicator extends FrameLayout {

    public static final int DEFAULT_SIZE = 4;

    /**
     * Must be set before init runs, since init creates exactly this many circles; each constructor
     * that takes attributes reads it first, and the context-only one keeps DEFAULT_SIZE.
     */
    private int size = DEFAULT_SIZE;

    public CircleIndicator(Context context) {
        super(context);
        init();
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        size = initSize(context, attrs);
        init();
    }

    public CircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        size = initSize(context, attrs);
        init();
    }

    private int initSize(Context context, AttributeSet attrs) {
        int size = DEFAULT_SIZE;
        final Resources.Theme theme = context.getTheme();
        // The TypedArray is recycled in finally, so it is released even if reading the integer
        // throws.
        final TypedArray typedArray = theme.obtainStyledAttributes(attrs, R.styleable.CircleIndicator, 0, 0);
        try {
            size = typedArray.getInteger(R.styleable.CircleIndicator_size, DEFAULT_SIZE);
        } finally {
            typedArray.recycle();
        }
        return size;
    }

    private void init() {
        View.inflate(getContext(), R.layout.commons_circle_indicator, this);

        // -1 is MATCH_PARENT for both width and height; the margins are raw pixels, 8 on each
        // side, and this one params object is given to every circle.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -1);
        lp.leftMargin = 8;
        lp.rightMargin = 8;

        final Drawable circleEmpty = ContextCompat.getDrawable(getContext(), R.drawable.circle_empty);

        LinearLayout container = findViewById(R.id.container);
        for (int hh = 0; hh < size; hh++) {
            final ImageView imageView = new ImageView(getContext());
            imageView.setImageDrawable(circleEmpty);
            imageView.setLayoutParams(lp);

            container.addView(imageView);
        }
    }

    public final void setText(String text) {
        final LinearLayout container = findViewById(R.id.container);

        // Number of circles to fill, capped at size: with size 4, "ab" fills 2 and leaves 2 empty,
        // while "abcdef" fills all 4.
        final int length = text.length() < size ? text.length() : size;

        final Drawable circle = ContextCompat.getDrawable(getContext(), R.drawable.circle);
        final Drawable circleEmpty = ContextCompat.getDrawable(getContext(), R.drawable.circle_empty);

        // Every circle is reset on each call, so a shorter text empties circles that an earlier
        // call filled.
        for (int hh = 0; hh < size; hh++) {

            final ImageView imageView = (ImageView) container.getChildAt(hh);

            if (hh < length) {
                imageView.setImageDrawable(circle);
            } else {
                imageView.setImageDrawable(circleEmpty);
            }
        }

        CircleIndicator.this.invalidate();

        CircleIndicator.this.requestLayout();
    }
}
