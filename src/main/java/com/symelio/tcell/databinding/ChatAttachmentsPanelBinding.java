/*
 * Binds the chat_attachments_panel layout to typed fields: a LinearLayoutCompat root, six
 * LinearLayoutCompat children and one text view. inflate creates the layout and passes it to bind,
 * which resolves each child by ID in a fixed order and builds the instance only when all seven are
 * found. The fields are final and set once, so a binding stays tied to the one view tree it was
 * made from.
 */
package com.symelio.tcell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symelio.tcell.R;

public final class ChatAttachmentsPanelBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final LinearLayoutCompat contactFl;

    @NonNull
    public final LinearLayoutCompat documentFl;

    @NonNull
    public final LinearLayoutCompat galleryFl;

    @NonNull
    public final LinearLayoutCompat locationFl;

    @NonNull
    public final LinearLayoutCompat photoFl;

    @NonNull
    public final AppCompatTextView tmContactprofileDialogItemTitle;

    @NonNull
    public final LinearLayoutCompat videoFl;

    /**
     * Private; the only caller is bind, which passes a non-null view for every parameter.
     */
    private ChatAttachmentsPanelBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayoutCompat contactFl, @NonNull LinearLayoutCompat documentFl,
            @NonNull LinearLayoutCompat galleryFl, @NonNull LinearLayoutCompat locationFl,
            @NonNull LinearLayoutCompat photoFl,
            @NonNull AppCompatTextView tmContactprofileDialogItemTitle,
            @NonNull LinearLayoutCompat videoFl) {
        this.rootView = rootView;
        this.contactFl = contactFl;
        this.documentFl = documentFl;
        this.galleryFl = galleryFl;
        this.locationFl = locationFl;
        this.photoFl = photoFl;
        this.tmContactprofileDialogItemTitle = tmContactprofileDialogItemTitle;
        this.videoFl = videoFl;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatAttachmentsPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no parent layout parameters and is not attached,
        // so the caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatAttachmentsPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout parameters for it while false keeps it
        // detached; attaching is then done with addView, so attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.chat_attachments_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatAttachmentsPanelBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so when a lookup fails and breaks out
        // of the labeled block, the code after the block can name the missing view.
        int id;
        missingId: {
            id = R.id.contact_fl;
            LinearLayoutCompat contactFl = ViewBindings.findChildViewById(rootView, id);
            if (contactFl == null) {
                break missingId;
            }

            id = R.id.document_fl;
            LinearLayoutCompat documentFl = ViewBindings.findChildViewById(rootView, id);
            if (documentFl == null) {
                break missingId;
            }

            id = R.id.gallery_fl;
            LinearLayoutCompat galleryFl = ViewBindings.findChildViewById(rootView, id);
            if (galleryFl == null) {
                break missingId;
            }

            id = R.id.location_fl;
            LinearLayoutCompat locationFl = ViewBindings.findChildViewById(rootView, id);
            if (locationFl == null) {
                break missingId;
            }

            id = R.id.photo_fl;
            LinearLayoutCompat photoFl = ViewBindings.findChildViewById(rootView, id);
            if (photoFl == null) {
                break missingId;
            }

            // The title is checked like the six panels, so a missing title also aborts the binding
            // even when every panel was found.
            id = R.id.tm_contactprofile_dialog_item_title;
            AppCompatTextView tmContactprofileDialogItemTitle = ViewBindings.findChildViewById(
                    rootView, id);
            if (tmContactprofileDialogItemTitle == null) {
                break missingId;
            }

            id = R.id.video_fl;
            LinearLayoutCompat videoFl = ViewBindings.findChildViewById(rootView, id);
            if (videoFl == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned a view; the root is cast because bind
            // accepts any View but the field needs a LinearLayoutCompat.
            return new ChatAttachmentsPanelBinding((LinearLayoutCompat) rootView, contactFl,
                    documentFl, galleryFl, locationFl, photoFl, tmContactprofileDialogItemTitle,
                    videoFl);
        }
        // Only the first missing view in lookup order is reported, since the block exits at the
        // first null; getResourceName turns its numeric ID into the name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
