/*
 * Wraps the menu_fab_start_chat layout, whose root is itself a FloatingActionsMenu holding three
 * FloatingActionButtons with ids for bot, group and private. bind casts the root to the menu type
 * first and then finds the three buttons by id in that order. It builds the binding only when all
 * three are present. The returned binding exposes the root twice, through getRoot and through
 * chatlistFabMenu.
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

public final class MenuFabStartChatBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind makes it the same object as chatlistFabMenu.
     */
    @NonNull
    private final FloatingActionsMenu rootView;

    /**
     * Taken from the root by cast, not by id lookup, because the search covers only the root's
     * descendants.
     */
    @NonNull
    public final FloatingActionsMenu chatlistFabMenu;

    /**
     * The first of three buttons, each found by its own id beneath the root menu.
     */
    @NonNull
    public final FloatingActionButton chatlistFabMenuBot;

    @NonNull
    public final FloatingActionButton chatlistFabMenuGroup;

    @NonNull
    public final FloatingActionButton chatlistFabMenuPrivate;

    private MenuFabStartChatBinding(@NonNull FloatingActionsMenu rootView,
            @NonNull FloatingActionsMenu chatlistFabMenu,
            @NonNull FloatingActionButton chatlistFabMenuBot,
            @NonNull FloatingActionButton chatlistFabMenuGroup,
            @NonNull FloatingActionButton chatlistFabMenuPrivate) {
        this.rootView = rootView;
        this.chatlistFabMenu = chatlistFabMenu;
        this.chatlistFabMenuBot = chatlistFabMenuBot;
        this.chatlistFabMenuGroup = chatlistFabMenuGroup;
        this.chatlistFabMenuPrivate = chatlistFabMenuPrivate;
    }

    @Override
    @NonNull
    public FloatingActionsMenu getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuFabStartChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuFabStartChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always detached here. The optional addView below is the only attachment.
        View root = inflater.inflate(R.layout.menu_fab_start_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuFabStartChatBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast runs before any lookup, so a root of another type throws ClassCastException
            // even when all three buttons exist.
            FloatingActionsMenu chatlistFabMenu = (FloatingActionsMenu) rootView;

            // If this lookup fails, the group and private buttons are never searched and the
            // message names chatlist_fab_menu_bot.
            id = R.id.chatlist_fab_menu_bot;
            FloatingActionButton chatlistFabMenuBot = ViewBindings.findChildViewById(rootView, id);
            if (chatlistFabMenuBot == null) {
                break missingId;
            }

            id = R.id.chatlist_fab_menu_group;
            // Reached only after the bot button was found. Each lookup starts again from rootView.
            FloatingActionButton chatlistFabMenuGroup = ViewBindings.findChildViewById(rootView, id);
            if (chatlistFabMenuGroup == null) {
                break missingId;
            }

            id = R.id.chatlist_fab_menu_private;
            // The last check. For example, a layout holding only the bot and group buttons stops
            // here and reports chatlist_fab_menu_private.
            FloatingActionButton chatlistFabMenuPrivate = ViewBindings.findChildViewById(rootView, id);
            if (chatlistFabMenuPrivate == null) {
                break missingId;
            }

            // The cast root is passed for both the root and the chatlistFabMenu parameters.
            return new MenuFabStartChatBinding(chatlistFabMenu, chatlistFabMenu, chatlistFabMenuBot, chatlistFabMenuGroup, chatlistFabMenuPrivate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
