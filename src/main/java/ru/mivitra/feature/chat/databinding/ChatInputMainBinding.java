/*
 * Gives typed access to the children of chat_input_main: a ChatEditText, seven image views and a
 * FrameLayout. ChatInputBinding.bind calls bind here on the view under input_main, so this
 * binding's fields point into that subtree. bind looks up the nine ids in alphabetical order of
 * their names, and the first null result jumps to a NullPointerException carrying that id's
 * resource name. Only a full set reaches the private constructor, and the root must be a
 * LinearLayoutCompat.
 */
package ru.mivitra.feature.chat.databinding;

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

import ru.mivitra.feature.chat.R;
import ru.mivitra.feature.chat.chat.view.ChatEditText;

/**
 * A view binding for the main chat input layout (chat_input_main.xml).
 * <p>
 * This class holds references to all the UI elements within the default text input mode,
 * such as the message text field, send button, attach button, and other action icons.
 */
public final class ChatInputMainBinding implements ViewBinding {
  /**
   * Returned by getRoot with its LinearLayoutCompat type, so callers get layout-specific methods
   * without a cast.
   */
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

  @NonNull
  public final FrameLayout inputMainRecordAudioStub;

  @NonNull
  public final AppCompatImageView inputMainSendIv;

  /**
   * Stored as AppCompatImageView; the lookup casts to this declared type, so any other widget
   * class under this id throws ClassCastException in bind.
   */
  @NonNull
  public final AppCompatImageView inputMainSendViaGsmTv;

  @NonNull
  public final AppCompatImageView inputMainStickersIv;

  /**
   * The lookup needs the view under input_main_text_et to be a ChatEditText instance, or the
   * implicit cast fails.
   */
  @NonNull
  public final ChatEditText inputMainTextEt;

  private ChatInputMainBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView inputMainAttachIv,
      @NonNull AppCompatImageView inputMainCalrecIv,
      @NonNull AppCompatImageView inputMainCameraIv,
      @NonNull AppCompatImageView inputMainCloseIv,
      @NonNull FrameLayout inputMainRecordAudioStub,
      @NonNull AppCompatImageView inputMainSendIv,
      @NonNull AppCompatImageView inputMainSendViaGsmTv,
      @NonNull AppCompatImageView inputMainStickersIv,
      @NonNull ChatEditText inputMainTextEt) {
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInputMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so inflate returns the LinearLayoutCompat root and not the parent; with
    // attachToParent true the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.chat_input_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatInputMainBinding bind(@NonNull View rootView) {
    int id;
    // Example: if only input_main_close_iv is absent, attach, calrec and camera are found, id is
    // left at R.id.input_main_close_iv when the break fires, and the message names that id.
    missingId: {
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

      id = R.id.input_main_text_et;
      ChatEditText inputMainTextEt = ViewBindings.findChildViewById(rootView, id);
      if (inputMainTextEt == null) {
        break missingId;
      }

      // The root is cast last, after every child is found; a root of another class throws
      // ClassCastException rather than the NullPointerException below.
      return new ChatInputMainBinding((LinearLayoutCompat) rootView, inputMainAttachIv,
          inputMainCalrecIv, inputMainCameraIv, inputMainCloseIv, inputMainRecordAudioStub,
          inputMainSendIv, inputMainSendViaGsmTv, inputMainStickersIv, inputMainTextEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
