/*
 * Wraps the activity_nav_host layout, a ConstraintLayout root holding two FrameLayouts, container
 * and dimmer_frame. Inflation always ends in bind. bind finds both frames by id and throws if
 * either is missing. The returned binding exposes the root through getRoot and the two frames as
 * public fields.
 */
package ru.mivitra.torronor.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.torronor.appbase.R;

public final class ActivityNavHostBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A FrameLayout found by the container id. It is a child of the root, not the root that
     * getRoot returns.
     */
    @NonNull
    public final FrameLayout container;

    /**
     * A second FrameLayout, looked up after container.
     */
    @NonNull
    public final FrameLayout dimmerFrame;

    private ActivityNavHostBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout container, @NonNull FrameLayout dimmerFrame) {
        this.rootView = rootView;
        this.container = container;
        this.dimmerFrame = dimmerFrame;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNavHostBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached inflate with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNavHostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached so that attachment happens only through the addView below. This
        // call supplies layout params from parent when one is given.
        View root = inflater.inflate(R.layout.activity_nav_host, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNavHostBinding bind(@NonNull View rootView) {
        int id;
        // If container is missing, dimmer_frame is never checked and the message names container.
        missingId: {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.dimmer_frame;
            // A FrameLayout with this id that exists only as the root would not be found, because
            // the search covers only the root's descendants.
            FrameLayout dimmerFrame = ViewBindings.findChildViewById(rootView, id);
            if (dimmerFrame == null) {
                break missingId;
            }

            // The cast follows both lookups, so a root of another type fails only after both
            // frames are found.
            return new ActivityNavHostBinding((ConstraintLayout) rootView, container, dimmerFrame);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException whose message carries the resource name of the missing
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
