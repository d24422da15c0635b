/*
 * Gives typed access to one notifications-list row: a divider, a title text and a value text,
 * under a RelativeLayout root. The inflate overloads all end in bind. bind checks the three
 * children in a fixed order and throws at the first one that is absent, so the public fields are
 * never null.
 */
package ru.mivitra.notificationssettings.ui.chigap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.notificationssettings.ui.chigap.R;

public final class ItemNotificationsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Declared as a plain View, so any view class with this ID satisfies the lookup.
     */
    @NonNull
    public final View divider;

    /**
     * The title and value are two separate TextViews, looked up in that order after the divider.
     */
    @NonNull
    public final TextView notificationssettingsItemTitle;

    @NonNull
    public final TextView notificationssettingsItemValue;

    private ItemNotificationsBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
            @NonNull TextView notificationssettingsItemTitle,
            @NonNull TextView notificationssettingsItemValue) {
        this.rootView = rootView;
        this.divider = divider;
        this.notificationssettingsItemTitle = notificationssettingsItemTitle;
        this.notificationssettingsItemValue = notificationssettingsItemValue;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent lets the inflater build layout params for the root. The root is added to
     * the parent only when attachToParent is true, and that case needs a non-null parent.
     */
    @NonNull
    public static ItemNotificationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_notifications, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNotificationsBinding bind(@NonNull View rootView) {
        int id;
        // break exits at the first null and keeps that ID in id. For example, if the value text is
        // missing but the divider and title are present, the message names
        // notificationssettings_item_value.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.notificationssettings_item_title;
            TextView notificationssettingsItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (notificationssettingsItemTitle == null) {
                break missingId;
            }

            id = R.id.notificationssettings_item_value;
            TextView notificationssettingsItemValue = ViewBindings.findChildViewById(rootView, id);
            if (notificationssettingsItemValue == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new ItemNotificationsBinding((RelativeLayout) rootView, divider,
                    notificationssettingsItemTitle, notificationssettingsItemValue);
        }
        // Converts the failed ID into its resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
