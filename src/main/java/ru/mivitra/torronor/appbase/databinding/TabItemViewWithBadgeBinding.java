/*
 * Wraps the tab_item_view_with_badge layout, whose LinearLayout root serves both as getRoot and as
 * the tabCustomView field, alongside two TextViews for a badge counter and a title. bind finds the
 * badge by id, then casts the root, then finds the title by id. It builds the binding only when
 * both text views are present. Inflation through either inflate overload ends in bind.
 */
package ru.mivitra.torronor.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.torronor.appbase.R;

public final class TabItemViewWithBadgeBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same object as tabCustomView.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tabBadgeCounter;

    /**
     * Set by bind to the root itself by cast, not looked up among the children.
     */
    @NonNull
    public final LinearLayout tabCustomView;

    @NonNull
    public final TextView tabTitle;

    private TabItemViewWithBadgeBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tabBadgeCounter, @NonNull LinearLayout tabCustomView,
            @NonNull TextView tabTitle) {
        this.rootView = rootView;
        this.tabBadgeCounter = tabBadgeCounter;
        this.tabCustomView = tabCustomView;
        this.tabTitle = tabTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabItemViewWithBadgeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for detached inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabItemViewWithBadgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false. The parent, if any, gets the view only through the
        // addView below.
        View root = inflater.inflate(R.layout.tab_item_view_with_badge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabItemViewWithBadgeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tab_badge_counter;
            // The badge is checked first. If it is missing, the exception names tab_badge_counter
            // and the root cast below never runs.
            TextView tabBadgeCounter = ViewBindings.findChildViewById(rootView, id);
            if (tabBadgeCounter == null) {
                break missingId;
            }

            // This cast sits between the two lookups. A non-LinearLayout root therefore throws
            // ClassCastException only after the badge is found, and before the title lookup is
            // tried.
            LinearLayout tabCustomView = (LinearLayout) rootView;

            id = R.id.tab_title;
            // If the title is missing, id now holds R.id.tab_title, so the message names the title
            // rather than the badge.
            TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
            if (tabTitle == null) {
                break missingId;
            }

            // The root is cast again here, so the first and third arguments refer to the same
            // LinearLayout.
            return new TabItemViewWithBadgeBinding((LinearLayout) rootView, tabBadgeCounter, tabCustomView, tabTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
