/*
 * Holds typed references to the views of the change-avatar dialog layout: the take-photo,
 * choose-photo and cancel labels, a background, a card and a reveal frame. inflate builds the view
 * tree and passes it to bind; bind can also be used on a tree that already exists. bind finds the
 * six children by ID and either returns the holder or throws, naming the first ID that was not
 * found. All fields are final and set once.
 */
package ru.mivitra.profile.ui.chigap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.codetail.widget.RevealFrameLayout;

import ru.mivitra.profile.ui.chigap.R;

public final class MpDialogChangeAvatarBinding implements ViewBinding {

    /**
     * bind casts the view it receives to ConstraintLayout, so the layout root must be of that
     * type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cancelDialogButton;
    @NonNull
    public final TextView choosePhotoButton;
    @NonNull
    public final RelativeLayout dialogBackground;
    @NonNull
    public final CardView dialogCardView;
    /**
     * Its type comes from the io.codetail library; like every other field it is looked up by bind
     * and is never null.
     */
    @NonNull
    public final RevealFrameLayout dialogLayout;
    @NonNull
    public final TextView takePhotoButton;

    private MpDialogChangeAvatarBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView cancelDialogButton,
            @NonNull TextView choosePhotoButton,
            @NonNull RelativeLayout dialogBackground,
            @NonNull CardView dialogCardView,
            @NonNull RevealFrameLayout dialogLayout,
            @NonNull TextView takePhotoButton
    ) {
        this.rootView = rootView;
        this.cancelDialogButton = cancelDialogButton;
        this.choosePhotoButton = choosePhotoButton;
        this.dialogBackground = dialogBackground;
        this.dialogCardView = dialogCardView;
        this.dialogLayout = dialogLayout;
        this.takePhotoButton = takePhotoButton;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MpDialogChangeAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MpDialogChangeAvatarBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent only supplies layout parameters here; attachment happens in the addView
        // below, and when attachToParent is true a non-null parent is required.
        View root = inflater.inflate(R.layout.mp_dialog_change_avatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MpDialogChangeAvatarBinding bind(@NonNull View rootView) {
        int id;
        // Any break leaves this block with id still set to the view that was not found, skipping
        // the return and reaching the throw.
        missingId:
        {
            // Views are checked in this order, so when several are absent the first in this
            // sequence is reported; for example, with both choose_photo_button and
            // take_photo_button missing, the message names choose_photo_button.
            id = R.id.cancel_dialog_button;
            TextView cancelDialogButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelDialogButton == null) {
                break missingId;
            }

            id = R.id.choose_photo_button;
            TextView choosePhotoButton = ViewBindings.findChildViewById(rootView, id);
            if (choosePhotoButton == null) {
                break missingId;
            }

            id = R.id.dialog_background;
            RelativeLayout dialogBackground = ViewBindings.findChildViewById(rootView, id);
            if (dialogBackground == null) {
                break missingId;
            }

            id = R.id.dialog_card_view;
            CardView dialogCardView = ViewBindings.findChildViewById(rootView, id);
            if (dialogCardView == null) {
                break missingId;
            }

            id = R.id.dialog_layout;
            RevealFrameLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
            if (dialogLayout == null) {
                break missingId;
            }

            id = R.id.take_photo_button;
            TextView takePhotoButton = ViewBindings.findChildViewById(rootView, id);
            if (takePhotoButton == null) {
                break missingId;
            }

            return new MpDialogChangeAvatarBinding((ConstraintLayout) rootView,
                    cancelDialogButton,
                    choosePhotoButton,
                    dialogBackground,
                    dialogCardView,
                    dialogLayout,
                    takePhotoButton
            );
        }
        // The numeric ID becomes a full resource name, so the exception names the view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
