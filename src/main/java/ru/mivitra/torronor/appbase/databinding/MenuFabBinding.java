/*
 * Wraps the menu_fab layout, whose root is itself a FloatingActionsMenu holding one
 * FloatingActionButton with id fab_item_chats. bind finds that button by id and takes the menu by
 * casting the root. The returned binding therefore exposes one object twice, through getRoot and
 * through menuFab. Inflation through either inflate overload ends in bind.
 */
package ru.mivitra.torronor.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.torronor.appbase.R;
import ru.mivitra.torronor.shared.android.view.fab.FloatingActionButton;
import ru.mivitra.torronor.shared.android.view.fab.FloatingActionsMenu;

public final class MenuFabBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same object as menuFab.
     */
    @NonNull
    private final FloatingActionsMenu rootView;

    @NonNull
    public final FloatingActionButton fabItemChats;

    /**
     * Set by bind to the cast root, not found by id, because the id search covers only views below
     * the root.
     */
    @NonNull
    public final FloatingActionsMenu menuFab;

    private MenuFabBinding(@NonNull FloatingActionsMenu rootView,
            @NonNull FloatingActionButton fabItemChats, @NonNull FloatingActionsMenu menuFab) {
        this.rootView = rootView;
        this.fabItemChats = fabItemChats;
        this.menuFab = menuFab;
    }

    @Override
    @NonNull
    public FloatingActionsMenu getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuFabBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuFabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done only by the explicit addView below, and only when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.menu_fab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuFabBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fab_item_chats;
            // The only id lookup in bind. If it fails, the message names fab_item_chats.
            FloatingActionButton fabItemChats = ViewBindings.findChildViewById(rootView, id);
            if (fabItemChats == null) {
                break missingId;
            }

            // The cast happens after the button lookup, so a missing button is reported before a
            // wrong root type would throw ClassCastException.
            FloatingActionsMenu menuFab = (FloatingActionsMenu) rootView;
            // The cast root fills both the root and the menuFab parameters.
            return new MenuFabBinding(menuFab, fabItemChats, menuFab);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
