/*
 * Binds the settings_toolbar layout by inflating it straight into a required parent and then
 * searching that parent for the view with id toolbar. Unlike the other bindings, it has no
 * detached inflate. getRoot returns the parent passed in, not a root of the layout itself. bind
 * can also be called on any view whose subtree contains that toolbar id.
 */
package ru.mivitra.notificationssettings.ui.ew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import ru.mivitra.notificationssettings.ui.ew.R;

public final class SettingsToolbarBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final Toolbar toolbar;

    private SettingsToolbarBinding(@NonNull View rootView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the container given to inflate or bind, which may hold other views besides this
        // layout.
        return rootView;
    }

    @NonNull
    public static SettingsToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails fast with a NullPointerException carrying the text parent, before any inflation
        // runs.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate with a non-null root attaches the inflated content to parent.
        // Its return value is ignored because bind searches from parent itself.
        inflater.inflate(R.layout.settings_toolbar, parent);
        // Binding on parent means getRoot later returns the container, not the inflated content.
        return bind(parent);
    }

    @NonNull
    public static SettingsToolbarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // No cast is made here, so rootView can be any View type as long as the toolbar is
            // found beneath it.
            return new SettingsToolbarBinding(rootView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
