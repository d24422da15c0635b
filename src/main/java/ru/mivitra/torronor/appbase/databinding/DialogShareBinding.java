/*
 * Wraps the dialog_share layout, a RelativeLayout holding a divider, an image, a title, a file
 * name text and two buttons. Inflation goes through the two inflate overloads and always ends in
 * bind. bind resolves six children in a fixed order and builds the binding only when every one is
 * present. The resulting fields let a caller fill in text and the image and attach click handlers
 * without looking up views by id.
 */
package ru.mivitra.torronor.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.torronor.appbase.R;

public final class DialogShareBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Declared as a plain View, so any view type at divider_view satisfies the lookup.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView fileNameTextView;

    @NonNull
    public final ImageView imageView;

    /**
     * One of two distinct Button fields. The layout must give them separate ids, negative_button
     * and positive_button.
     */
    @NonNull
    public final Button negativeButton;

    @NonNull
    public final Button positiveButton;

    @NonNull
    public final TextView titleTextView;

    private DialogShareBinding(@NonNull RelativeLayout rootView, @NonNull View dividerView,
            @NonNull TextView fileNameTextView, @NonNull ImageView imageView,
            @NonNull Button negativeButton, @NonNull Button positiveButton,
            @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.fileNameTextView = fileNameTextView;
        this.imageView = imageView;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and attaches only through the explicit addView below. A
        // true flag with a null parent fails at that call.
        View root = inflater.inflate(R.layout.dialog_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShareBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is divider, file name, image, negative button, positive button, then title.
        // For example, a layout without image_view stops at the third step and reports image_view,
        // even if the buttons and title also exist.
        missingId: {
            id = R.id.divider_view;
            // Because the target is a plain View, this step can fail only when the id is absent,
            // not through a type mismatch.
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.file_name_text_view;
            // Assigning to TextView makes a view of another class at this id throw
            // ClassCastException instead of the missing-view error.
            TextView fileNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (fileNameTextView == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.negative_button;
            Button negativeButton = ViewBindings.findChildViewById(rootView, id);
            if (negativeButton == null) {
                break missingId;
            }

            id = R.id.positive_button;
            // Searched independently of negativeButton. If the layout reused one id for both, both
            // fields could refer to the same button.
            Button positiveButton = ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }

            id = R.id.title_text_view;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The RelativeLayout cast runs only after all six lookups succeed.
            return new DialogShareBinding((RelativeLayout) rootView, dividerView, fileNameTextView,
                    imageView, negativeButton, positiveButton, titleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message names the id held in id when the block was left, which is the first view not
        // found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
