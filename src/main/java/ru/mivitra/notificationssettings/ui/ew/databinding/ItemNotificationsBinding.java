/*
 * Wraps the item_notifications layout, a RelativeLayout holding two TextViews, presumably a title
 * and its value. Inflation goes through the two inflate overloads and always ends in bind. bind
 * resolves both children by id and builds the binding only when both are found. A layout that
 * lacks either one makes bind throw, naming the first id it could not find.
 */
package ru.mivitra.notificationssettings.ui.ew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.notificationssettings.ui.ew.R;

public final class ItemNotificationsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView notificationssettingsItemTitle;

    @NonNull
    public final TextView notificationssettingsItemValue;

    private ItemNotificationsBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView notificationssettingsItemTitle,
            @NonNull TextView notificationssettingsItemValue) {
        this.rootView = rootView;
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
        // Shorthand for inflating detached, with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNotificationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets the parent shape the root's layout params,
        // while attachment happens only through the addView below.
        View root = inflater.inflate(R.layout.item_notifications, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNotificationsBinding bind(@NonNull View rootView) {
        int id;
        // The title is looked up before the value. If both are missing, the exception names the
        // title, because the block stops at the first failure.
        missingId: {
            id = R.id.notificationssettings_item_title;
            TextView notificationssettingsItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (notificationssettingsItemTitle == null) {
                break missingId;
            }

            id = R.id.notificationssettings_item_value;
            // This search starts again from rootView, so it does not depend on the title lookup
            // beyond the title having been found.
            TextView notificationssettingsItemValue = ViewBindings.findChildViewById(rootView, id);
            if (notificationssettingsItemValue == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after both children are found, so a missing
            // child is reported before any cast failure.
            return new ItemNotificationsBinding((RelativeLayout) rootView,
                    notificationssettingsItemTitle, notificationssettingsItemValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
