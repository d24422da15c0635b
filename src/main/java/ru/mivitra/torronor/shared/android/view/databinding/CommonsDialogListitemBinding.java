/*
 * Binds a layout made of one TextView, kept both as the root and as commonsDialogListitemText, so
 * both fields refer to the same object. The view comes either from inflate, which creates it and
 * forwards it to bind, or straight from bind for a view that already exists.
 */
package ru.mivitra.torronor.shared.android.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.mivitra.torronor.shared.android.view.R;

public final class CommonsDialogListitemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;
    @NonNull
    public final TextView commonsDialogListitemText;

    private CommonsDialogListitemBinding(@NonNull TextView rootView,
            @NonNull TextView commonsDialogListitemText) {
        this.rootView = rootView;
        this.commonsDialogListitemText = commonsDialogListitemText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CommonsDialogListitemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static CommonsDialogListitemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so it returns the TextView itself rather than parent;
        // attaching happens on the next line only when asked for.
        View view = inflater.inflate(R.layout.commons_dialog_listitem, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CommonsDialogListitemBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at runtime, so a null view is rejected here with
        // a named NullPointerException before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView commonsDialogListitemText = (TextView) rootView;

        return new CommonsDialogListitemBinding((TextView) rootView, commonsDialogListitemText);
    }
}
