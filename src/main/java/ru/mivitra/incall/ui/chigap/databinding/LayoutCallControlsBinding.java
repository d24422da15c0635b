/*
 * Gives typed access to the in-call controls layout: three image-and-caption pairs for hangup,
 * microphone and speaker, under a FrameLayout root. Callers get an instance only through inflate
 * or bind, because the constructor is private. bind resolves all six children by ID and fails at
 * the first one that is absent, so every public field is guaranteed non-null. The fields are final
 * and are set once, so the binding keeps pointing at the same views for its whole life.
 */
package ru.mivitra.incall.ui.chigap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.incall.ui.chigap.R;

public final class LayoutCallControlsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Each ImageView below is paired with the TextView that follows it. The pairs are looked up
     * one after the other in bind.
     */
    @NonNull
    public final ImageView controlHangup;

    @NonNull
    public final TextView controlHangupDscrpt;

    @NonNull
    public final ImageView controlMic;

    @NonNull
    public final TextView controlMicDscrpt;

    @NonNull
    public final ImageView controlSpeaker;

    @NonNull
    public final TextView controlSpeakerDscrpt;

    /**
     * Only bind calls this, after every lookup has succeeded, so no argument can be null here.
     */
    private LayoutCallControlsBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView controlHangup, @NonNull TextView controlHangupDscrpt,
            @NonNull ImageView controlMic, @NonNull TextView controlMicDscrpt,
            @NonNull ImageView controlSpeaker, @NonNull TextView controlSpeakerDscrpt) {
        this.rootView = rootView;
        this.controlHangup = controlHangup;
        this.controlHangupDscrpt = controlHangupDscrpt;
        this.controlMic = controlMic;
        this.controlMicDscrpt = controlMicDscrpt;
        this.controlSpeaker = controlSpeaker;
        this.controlSpeakerDscrpt = controlSpeakerDscrpt;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the root is inflated without
     * container layout params.
     */
    @NonNull
    public static LayoutCallControlsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCallControlsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed to the inflater, and attaching happens below by hand. With
        // attachToParent true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.layout_call_controls, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCallControlsBinding bind(@NonNull View rootView) {
        int id;
        // The checks run hangup, hangup caption, mic, mic caption, speaker, speaker caption. break
        // leaves this block with id set to the first one that failed. For example, if only
        // control_speaker is missing, the four earlier lookups succeed and the error names
        // control_speaker.
        missingId: {
            id = R.id.control_hangup;
            ImageView controlHangup = ViewBindings.findChildViewById(rootView, id);
            if (controlHangup == null) {
                break missingId;
            }

            id = R.id.control_hangup_dscrpt;
            TextView controlHangupDscrpt = ViewBindings.findChildViewById(rootView, id);
            if (controlHangupDscrpt == null) {
                break missingId;
            }

            id = R.id.control_mic;
            ImageView controlMic = ViewBindings.findChildViewById(rootView, id);
            if (controlMic == null) {
                break missingId;
            }

            id = R.id.control_mic_dscrpt;
            TextView controlMicDscrpt = ViewBindings.findChildViewById(rootView, id);
            if (controlMicDscrpt == null) {
                break missingId;
            }

            id = R.id.control_speaker;
            ImageView controlSpeaker = ViewBindings.findChildViewById(rootView, id);
            if (controlSpeaker == null) {
                break missingId;
            }

            id = R.id.control_speaker_dscrpt;
            TextView controlSpeakerDscrpt = ViewBindings.findChildViewById(rootView, id);
            if (controlSpeakerDscrpt == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new LayoutCallControlsBinding((FrameLayout) rootView, controlHangup,
                    controlHangupDscrpt, controlMic, controlMicDscrpt, controlSpeaker,
                    controlSpeakerDscrpt);
        }
        // Resolves the failed ID to its resource name so the message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
