/*
 * Holds the root and the single EditText of the change-name dialog layout. inflate builds the view
 * tree and passes it to bind, which looks up the text field by ID and returns the holder, or
 * throws naming that ID if the field is absent.
 */
package ru.mivitra.profile.ui.chigap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.profile.ui.chigap.R;

public final class MpDialogChangeNameBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText nameEditText;

    private MpDialogChangeNameBinding(
            @NonNull LinearLayout rootView,
            @NonNull EditText nameEditText
    ) {
        this.rootView = rootView;
        this.nameEditText = nameEditText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the LinearLayout that bind cast from the view it received; a root of any other
        // type fails in bind with a ClassCastException.
        return rootView;
    }

    @NonNull
    public static MpDialogChangeNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MpDialogChangeNameBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated without attaching; the addView below attaches only when asked, which then needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.mp_dialog_change_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MpDialogChangeNameBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.name_edit_text;
            EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
            if (nameEditText == null) {
                break missingId;
            }

            return new MpDialogChangeNameBinding((LinearLayout) rootView, nameEditText);
        }
        // Reached only when the lookup above breaks out, so id holds the EditText's ID for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
