/*
 * Wraps a layout whose root is itself the LinearLayout exposed as container, so getRoot and
 * container return the same object. Callers either inflate a new copy through inflate, which hands
 * the inflated view to bind, or call bind on an existing view; both paths end in the private
 * constructor.
 */
package ru.mivitra.torronor.shared.android.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.mivitra.torronor.shared.android.view.R;

public final class CommonsCircleIndicatorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout container;

    private CommonsCircleIndicatorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CommonsCircleIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static CommonsCircleIndicatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the new layout root rather than parent, which bind
        // needs to cast; parent still supplies layout params, and a true attachToParent requires a
        // non-null parent.
        View view = inflater.inflate(R.layout.commons_circle_indicator, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CommonsCircleIndicatorBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup is needed because the root is the container, and a root of any other
        // type fails this cast with ClassCastException.
        LinearLayout container = (LinearLayout) rootView;

        return new CommonsCircleIndicatorBinding((LinearLayout) rootView, container);
    }
}
