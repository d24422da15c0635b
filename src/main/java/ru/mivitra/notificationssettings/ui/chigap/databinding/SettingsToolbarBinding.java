/*
 * Inflates the toolbar layout straight into a caller-supplied container and binds against that
 * container. Unlike a standalone root, getRoot returns the parent that was passed in, and the
 * toolbar is found by ID inside it.
 */
package ru.mivitra.notificationssettings.ui.chigap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import ru.mivitra.notificationssettings.ui.chigap.R;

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
        return rootView;
    }

    /**
     * A non-null parent is required and checked first. The two-argument inflate attaches the
     * layout to parent, so bind then searches the parent for the toolbar.
     */
    @NonNull
    public static SettingsToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.settings_toolbar, parent);
        return bind(parent);
    }

    @NonNull
    public static SettingsToolbarBinding bind(@NonNull View rootView) {
        // If the toolbar ID is not found under rootView, this throws with the ID's resource name.
        int id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new SettingsToolbarBinding(rootView, toolbar);
    }
}
