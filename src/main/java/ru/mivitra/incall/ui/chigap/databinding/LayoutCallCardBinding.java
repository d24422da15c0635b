/*
 * Gives typed access to the call-card layout: a container for the chronometer, a status text, the
 * callee's name and photo, and the chronometer itself, all under a LinearLayout root. The inflate
 * overloads funnel into bind. bind looks up the five children in order and stops at the first one
 * it cannot find by throwing, so a binding exists only when all of them are present.
 */
package ru.mivitra.incall.ui.chigap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.incall.ui.chigap.R;

public final class LayoutCallCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found as its own child by ID, separately from the chronometer field, so both the container
     * and the chronometer can be reached directly.
     */
    @NonNull
    public final LinearLayout callChronometerContainer;

    @NonNull
    public final TextView callStatus;

    @NonNull
    public final TextView calleeName;

    @NonNull
    public final AppCompatImageView calleePhoto;

    @NonNull
    public final Chronometer chronometer;

    private LayoutCallCardBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout callChronometerContainer, @NonNull TextView callStatus,
            @NonNull TextView calleeName, @NonNull AppCompatImageView calleePhoto,
            @NonNull Chronometer chronometer) {
        this.rootView = rootView;
        this.callChronometerContainer = callChronometerContainer;
        this.callStatus = callStatus;
        this.calleeName = calleeName;
        this.calleePhoto = calleePhoto;
        this.chronometer = chronometer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attach, so the root has no container
     * layout params.
     */
    @NonNull
    public static LayoutCallCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater only to size the root. Adding the root to the parent is
     * a separate step, and it needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static LayoutCallCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_call_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCallCardBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in field order, from the container to the chronometer. On the first
        // null, break jumps to the throw below with id still naming that view. If call_status and
        // every later view were missing, only call_status would be reported.
        missingId: {
            id = R.id.call_chronometer_container;
            LinearLayout callChronometerContainer = ViewBindings.findChildViewById(rootView, id);
            if (callChronometerContainer == null) {
                break missingId;
            }

            id = R.id.call_status;
            TextView callStatus = ViewBindings.findChildViewById(rootView, id);
            if (callStatus == null) {
                break missingId;
            }

            id = R.id.callee_name;
            TextView calleeName = ViewBindings.findChildViewById(rootView, id);
            if (calleeName == null) {
                break missingId;
            }

            id = R.id.callee_photo;
            AppCompatImageView calleePhoto = ViewBindings.findChildViewById(rootView, id);
            if (calleePhoto == null) {
                break missingId;
            }

            id = R.id.chronometer;
            Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
            if (chronometer == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new LayoutCallCardBinding((LinearLayout) rootView, callChronometerContainer,
                    callStatus, calleeName, calleePhoto, chronometer);
        }
        // Builds a readable resource name from the last attempted ID for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
