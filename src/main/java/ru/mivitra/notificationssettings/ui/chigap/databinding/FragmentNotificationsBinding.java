/*
 * Gives typed access to the notifications screen layout: a toolbar and a RecyclerView under a
 * LinearLayout root. Inflate and bind both end in a binding that holds both views, or in an
 * exception naming the first one that is missing.
 */
package ru.mivitra.notificationssettings.ui.chigap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.notificationssettings.ui.chigap.R;

public final class FragmentNotificationsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar chgToolbar;

    /**
     * Required like the toolbar. bind throws if it is not found under the root.
     */
    @NonNull
    public final RecyclerView notificationssettingsRecycler;

    private FragmentNotificationsBinding(@NonNull LinearLayout rootView,
            @NonNull Toolbar chgToolbar,
            @NonNull RecyclerView notificationssettingsRecycler) {
        this.rootView = rootView;
        this.chgToolbar = chgToolbar;
        this.notificationssettingsRecycler = notificationssettingsRecycler;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only for the root's layout params during inflation. Attaching is a
     * separate addView, which needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNotificationsBinding bind(@NonNull View rootView) {
        int id;
        // The toolbar is looked up first. If it is absent, the recycler is never checked, and the
        // error names chg_toolbar.
        missingId: {
            id = R.id.chg_toolbar;
            Toolbar chgToolbar = ViewBindings.findChildViewById(rootView, id);
            if (chgToolbar == null) {
                break missingId;
            }

            id = R.id.notificationssettings_recycler;
            RecyclerView notificationssettingsRecycler = ViewBindings.findChildViewById(rootView,
                    id);
            if (notificationssettingsRecycler == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new FragmentNotificationsBinding((LinearLayout) rootView, chgToolbar,
                    notificationssettingsRecycler);
        }
        // Turns the failing ID into its resource name so the exception identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
