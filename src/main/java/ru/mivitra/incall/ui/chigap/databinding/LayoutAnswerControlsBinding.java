/*
 * Gives typed access to the answer-controls layout: the accept and reject images, their caption
 * texts and the root layout. Both inflate methods end in bind, which finds each child by ID in a
 * fixed order and throws if one is absent, so a returned binding never holds a null view. Every
 * field is final and is set once in the private constructor.
 */
package ru.mivitra.incall.ui.chigap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.incall.ui.chigap.R;

public final class LayoutAnswerControlsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView callAccept;

    @NonNull
    public final TextView callAcceptDscrpt;

    @NonNull
    public final ImageView callReject;

    @NonNull
    public final TextView callRejectDscrpt;

    /**
     * Not a separate child: bind assigns the root view itself here, so dropZones and getRoot()
     * return the same object.
     */
    @NonNull
    public final ConstraintLayout dropZones;

    private LayoutAnswerControlsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView callAccept,
            @NonNull TextView callAcceptDscrpt, @NonNull ImageView callReject,
            @NonNull TextView callRejectDscrpt, @NonNull ConstraintLayout dropZones) {
        this.rootView = rootView;
        this.callAccept = callAccept;
        this.callAcceptDscrpt = callAcceptDscrpt;
        this.callReject = callReject;
        this.callRejectDscrpt = callRejectDscrpt;
        this.dropZones = dropZones;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach, so the root gets no layout params from a
     * container.
     */
    @NonNull
    public static LayoutAnswerControlsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent lets the inflater build layout params for the root without attaching it.
     * Attaching is done here instead, so passing attachToParent true needs a non-null parent.
     */
    @NonNull
    public static LayoutAnswerControlsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_answer_controls, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAnswerControlsBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block, skips the return and reaches the throw
        // with id still holding the view that was missing. For example, if call_accept is found
        // but call_accept_dscrpt is not, the message names call_accept_dscrpt.
        missingId: {
            id = R.id.call_accept;
            ImageView callAccept = ViewBindings.findChildViewById(rootView, id);
            if (callAccept == null) {
                break missingId;
            }

            id = R.id.call_accept_dscrpt;
            TextView callAcceptDscrpt = ViewBindings.findChildViewById(rootView, id);
            if (callAcceptDscrpt == null) {
                break missingId;
            }

            id = R.id.call_reject;
            ImageView callReject = ViewBindings.findChildViewById(rootView, id);
            if (callReject == null) {
                break missingId;
            }

            id = R.id.call_reject_dscrpt;
            TextView callRejectDscrpt = ViewBindings.findChildViewById(rootView, id);
            if (callRejectDscrpt == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            ConstraintLayout dropZones = (ConstraintLayout) rootView;

            return new LayoutAnswerControlsBinding((ConstraintLayout) rootView, callAccept,
                    callAcceptDscrpt, callReject, callRejectDscrpt, dropZones);
        }
        // Turns the numeric ID into its resource name so the error message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
