/*
 * Binds the chat_input_main layout: a LinearLayoutCompat root holding seven image views, one
 * FrameLayout and a ChatEditText. It is used both on its own through inflate and nested inside
 * ChatInputBinding, whose bind passes the included view here. bind checks the nine children in
 * declaration order and either returns a fully populated instance or throws, so callers never see
 * a binding with a missing field.
 */
package com.symelio.tcell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symelio.tcell.R;

import ru.mivitra.feature.chat.chat.view.ChatEditText;

public final class ChatInputMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView inputMainAttachIv;

    @NonNull
    public final AppCompatImageView inputMainCalrecIv;

    @NonNull
    public final AppCompatImageView inputMainCameraIv;

    @NonNull
    public final AppCompatImageView inputMainCloseIv;

    /**
     * Typed FrameLayout; bind only locates this frame and places nothing in it.
     */
    @NonNull
    public final FrameLayout inputMainRecordAudioStub;

    @NonNull
    public final AppCompatImageView inputMainSendIv;

    /**
     * Typed AppCompatImageView, so the layout element with this ID must be one, or the assignment
     * in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatImageView inputMainSendViaGsmTv;

    @NonNull
    public final AppCompatImageView inputMainStickersIv;

    /**
     * Custom edit text from the chat feature package; bind only locates it, so its text and
     * listeners are set up by callers.
     */
    @NonNull
    public final ChatEditText inputMainTextEt;

    /**
     * Private; the nine views arrive from bind in the same order they are looked up.
     */
    private ChatInputMainBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView inputMainAttachIv,
            @NonNull AppCompatImageView inputMainCalrecIv,
            @NonNull AppCompatImageView inputMainCameraIv,
            @NonNull AppCompatImageView inputMainCloseIv,
            @NonNull FrameLayout inputMainRecordAudioStub,
            @NonNull AppCompatImageView inputMainSendIv,
            @NonNull AppCompatImageView inputMainSendViaGsmTv,
            @NonNull AppCompatImageView inputMainStickersIv, @NonNull ChatEditText inputMainTextEt) {
        this.rootView = rootView;
        this.inputMainAttachIv = inputMainAttachIv;
        this.inputMainCalrecIv = inputMainCalrecIv;
        this.inputMainCameraIv = inputMainCameraIv;
        this.inputMainCloseIv = inputMainCloseIv;
        this.inputMainRecordAudioStub = inputMainRecordAudioStub;
        this.inputMainSendIv = inputMainSendIv;
        this.inputMainSendViaGsmTv = inputMainSendViaGsmTv;
        this.inputMainStickersIv = inputMainStickersIv;
        this.inputMainTextEt = inputMainTextEt;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatInputMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached instance with no parent layout parameters; the caller must add
        // getRoot to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatInputMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; the addView below performs the attach and therefore needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.chat_input_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatInputMainBinding bind(@NonNull View rootView) {
        // Holds the current lookup's ID so that, after an early break, the code below the block
        // can report which view was missing.
        int id;
        missingId: {
            // Lookups follow a fixed order, so when several views are missing only the first in
            // this order, the attach icon first, is named.
            id = R.id.input_main_attach_iv;
            AppCompatImageView inputMainAttachIv = ViewBindings.findChildViewById(rootView, id);
            if (inputMainAttachIv == null) {
                break missingId;
            }

            id = R.id.input_main_calrec_iv;
            AppCompatImageView inputMainCalrecIv = ViewBindings.findChildViewById(rootView, id);
            if (inputMainCalrecIv == null) {
                break missingId;
            }

            id = R.id.input_main_camera_iv;
            AppCompatImageView inputMainCameraIv = ViewBindings.findChildViewById(rootView, id);
            if (inputMainCameraIv == null) {
                break missingId;
            }

            id = R.id.input_main_close_iv;
            AppCompatImageView inputMainCloseIv = ViewBindings.findChildViewById(rootView, id);
            if (inputMainCloseIv == null) {
                break missingId;
            }

            id = R.id.input_main_record_audio_stub;
            FrameLayout inputMainRecordAudioStub = ViewBindings.findChildViewById(rootView, id);
            if (inputMainRecordAudioStub == null) {
                break missingId;
            }

            id = R.id.input_main_send_iv;
            AppCompatImageView inputMainSendIv = ViewBindings.findChildViewById(rootView, id);
            if (inputMainSendIv == null) {
                break missingId;
            }

            id = R.id.input_main_send_via_gsm_tv;
            AppCompatImageView inputMainSendViaGsmTv = ViewBindings.findChildViewById(rootView, id);
            if (inputMainSendViaGsmTv == null) {
                break missingId;
            }

            id = R.id.input_main_stickers_iv;
            AppCompatImageView inputMainStickersIv = ViewBindings.findChildViewById(rootView, id);
            if (inputMainStickersIv == null) {
                break missingId;
            }

            // The edit text is checked last, so the binding cannot be built without the text field
            // even if every other view was found.
            id = R.id.input_main_text_et;
            ChatEditText inputMainTextEt = ViewBindings.findChildViewById(rootView, id);
            if (inputMainTextEt == null) {
                break missingId;
            }

            // The root is cast to LinearLayoutCompat for getRoot; no public field keeps it, so
            // getRoot is the only way to reach the row itself.
            return new ChatInputMainBinding((LinearLayoutCompat) rootView, inputMainAttachIv,
                    inputMainCalrecIv, inputMainCameraIv, inputMainCloseIv,
                    inputMainRecordAudioStub, inputMainSendIv, inputMainSendViaGsmTv,
                    inputMainStickersIv, inputMainTextEt);
        }
        // getResourceName yields the resource name of the missing ID, which is appended to a fixed
        // message; the error is raised as a NullPointerException rather than a resource exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
