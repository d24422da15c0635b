/*
 * Binds the fragment_sharedfiles layout, whose root must be a RelativeLayout, to a ProgressBar and
 * a RecyclerView. The inflate overloads build the tree and pass its root to bind. bind looks up
 * sharedfiles_progressbar, then sharedfiles_recycler, and throws a NullPointerException naming the
 * first id not found.
 */
package ru.mivitra.contactprofile.ui.chigap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.contactprofile.ui.chigap.R;

public final class FragmentSharedfilesBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar sharedfilesProgressbar;

    @NonNull
    public final RecyclerView sharedfilesRecycler;

    /**
     * bind is the only caller, and it calls this only after both lookups have returned views.
     */
    private FragmentSharedfilesBinding(@NonNull RelativeLayout rootView,
            @NonNull ProgressBar sharedfilesProgressbar, @NonNull RecyclerView sharedfilesRecycler) {
        this.rootView = rootView;
        this.sharedfilesProgressbar = sharedfilesProgressbar;
        this.sharedfilesRecycler = sharedfilesRecycler;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSharedfilesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSharedfilesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater, so the result is always the layout root
        // that bind expects; parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.fragment_sharedfiles, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSharedfilesBinding bind(@NonNull View rootView) {
        // Any missing child view ends the lookup and is reported by its id below.
        int id;
        // If the progress bar is missing, the recycler is never searched, so only
        // sharedfiles_progressbar is reported even when both are absent.
        missingId: {
            id = R.id.sharedfiles_progressbar;
            ProgressBar sharedfilesProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (sharedfilesProgressbar == null) {
                break missingId;
            }

            id = R.id.sharedfiles_recycler;
            RecyclerView sharedfilesRecycler = ViewBindings.findChildViewById(rootView, id);
            if (sharedfilesRecycler == null) {
                break missingId;
            }

            // The RelativeLayout cast runs last; a root of another class with both children
            // present throws ClassCastException here.
            return new FragmentSharedfilesBinding((RelativeLayout) rootView, sharedfilesProgressbar,
                    sharedfilesRecycler);
        }
        // id still holds whichever of the two ids failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
