/*
 * Wraps the fragment_notifications layout, whose root is a LinearLayout, and exposes its
 * RecyclerView child as a typed field. Both inflate overloads inflate the layout and then hand the
 * new root to bind. Callers that already hold an inflated view call bind directly. bind looks the
 * child up by id and throws if it is absent, so any instance it returns holds non-null views.
 */
package ru.mivitra.notificationssettings.ui.ew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.notificationssettings.ui.ew.R;

public final class FragmentNotificationsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView notificationssettingsRecycler;

    private FragmentNotificationsBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView notificationssettingsRecycler) {
        this.rootView = rootView;
        this.notificationssettingsRecycler = notificationssettingsRecycler;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout params are not built from any container
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the only attachment is the explicit
        // addView below. With attachToParent true, a null parent fails at that call.
        View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNotificationsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup that returns null breaks out of this block with id still set to the failed
        // id, so the message after the block names that exact view.
        missingId: {
            id = R.id.notificationssettings_recycler;
            RecyclerView notificationssettingsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (notificationssettingsRecycler == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException instead of the missing-view error.
            return new FragmentNotificationsBinding((LinearLayout) rootView,
                    notificationssettingsRecycler);
        }
        // getResourceName turns the numeric id into its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
