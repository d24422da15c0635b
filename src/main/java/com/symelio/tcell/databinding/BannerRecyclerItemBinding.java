/*
 * Holds typed references to the views of the banner_recycler_item layout: a ConstraintLayout root
 * and the image view inside it. Both inflate overloads create the layout and pass it to bind,
 * which finds the image, wraps root and image in a new instance, or throws if the image is absent.
 * Callers then read the public fields or use getRoot.
 */
package com.symelio.tcell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symelio.tcell.R;

public final class BannerRecyclerItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bannerContainer;

    @NonNull
    public final AppCompatImageView bannerImage;

    /**
     * Private, so the only instances are the ones bind builds after the image has been found.
     */
    private BannerRecyclerItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bannerContainer, @NonNull AppCompatImageView bannerImage) {
        this.rootView = rootView;
        this.bannerContainer = bannerContainer;
        this.bannerImage = bannerImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the parent only supplies layout parameters; the
        // view is added by hand below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.banner_recycler_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerRecyclerItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The container is the root view itself, not a child, so bannerContainer and getRoot
            // return the same object; a root that is not a ConstraintLayout fails here with
            // ClassCastException.
            ConstraintLayout bannerContainer = (ConstraintLayout) rootView;

            id = R.id.banner_image;
            AppCompatImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
            if (bannerImage == null) {
                break missingId;
            }

            return new BannerRecyclerItemBinding((ConstraintLayout) rootView, bannerContainer,
                    bannerImage);
        }
        // id still holds the ID of the failed lookup, and getResourceName turns it into a readable
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
