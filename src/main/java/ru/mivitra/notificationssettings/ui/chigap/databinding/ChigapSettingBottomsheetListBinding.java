/*
 * Gives typed access to the bottom-sheet list layout: a RecyclerView and a title TextView under a
 * LinearLayoutCompat root. Inflate or bind yields a binding only when both children are found by
 * ID. Otherwise bind throws with the name of the first view it could not find.
 */
package ru.mivitra.notificationssettings.ui.chigap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.notificationssettings.ui.chigap.R;

public final class ChigapSettingBottomsheetListBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final RecyclerView chgBsNotificationsRecycler;

    /**
     * The title TextView shown with the list. Like the recycler, it is required by bind.
     */
    @NonNull
    public final TextView chgBsNotificationsTitle;

    private ChigapSettingBottomsheetListBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull RecyclerView chgBsNotificationsRecycler,
            @NonNull TextView chgBsNotificationsTitle) {
        this.rootView = rootView;
        this.chgBsNotificationsRecycler = chgBsNotificationsRecycler;
        this.chgBsNotificationsTitle = chgBsNotificationsTitle;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ChigapSettingBottomsheetListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout params for the inflated root. The root is added to the parent
     * only when attachToParent is true, which then needs a non-null parent.
     */
    @NonNull
    public static ChigapSettingBottomsheetListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.chigap_setting_bottomsheet_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChigapSettingBottomsheetListBinding bind(@NonNull View rootView) {
        int id;
        // The recycler is checked before the title. If both are missing, the exception names the
        // recycler, because break exits on the first null.
        missingId: {
            id = R.id.chg_bs_notifications_recycler;
            RecyclerView chgBsNotificationsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (chgBsNotificationsRecycler == null) {
                break missingId;
            }

            id = R.id.chg_bs_notifications_title;
            TextView chgBsNotificationsTitle = ViewBindings.findChildViewById(rootView, id);
            if (chgBsNotificationsTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
            return new ChigapSettingBottomsheetListBinding((LinearLayoutCompat) rootView,
                    chgBsNotificationsRecycler, chgBsNotificationsTitle);
        }
        // Converts the ID that failed into its resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
