/*
 * Gives typed access to the four children of chat_input_record_audio: two layouts, an image view
 * and a text view. ChatInputBinding.bind calls bind here on the view found under
 * input_record_audio. bind checks the ids one by one and stops at the first absent one, throwing
 * with its name. Otherwise it stores the views with the LinearLayoutCompat root in final fields.
 */
package ru.mivitra.feature.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.feature.chat.R;

/**
 * A view binding for the audio recording input layout (chat_input_record_audio.xml).
 * <p>
 * This class holds references to all the UI elements within the audio recording mode,
 * including the chronometer, duration display, and recording indicator.
 */
public final class ChatInputRecordAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as LinearLayoutCompat; bind casts the view under this id to that class, so a different
   * container class there throws ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat chatInputRecordAudioChronometer;

  @NonNull
  public final AppCompatImageView chatInputRecordAudioCircleRed;

  @NonNull
  public final AppCompatTextView chatInputRecordAudioDuration;

  /**
   * Found by id like the other fields, so a FrameLayout must exist under input_record_audio_stub
   * in this layout or bind throws.
   */
  @NonNull
  public final FrameLayout inputRecordAudioStub;

  private ChatInputRecordAudioBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat chatInputRecordAudioChronometer,
      @NonNull AppCompatImageView chatInputRecordAudioCircleRed,
      @NonNull AppCompatTextView chatInputRecordAudioDuration,
      @NonNull FrameLayout inputRecordAudioStub) {
    this.rootView = rootView;
    this.chatInputRecordAudioChronometer = chatInputRecordAudioChronometer;
    this.chatInputRecordAudioCircleRed = chatInputRecordAudioCircleRed;
    this.chatInputRecordAudioDuration = chatInputRecordAudioDuration;
    this.inputRecordAudioStub = inputRecordAudioStub;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatInputRecordAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInputRecordAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false hands back the layout root itself; attaching afterwards by hand
    // keeps bind working on that root.
    View root = inflater.inflate(R.layout.chat_input_record_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatInputRecordAudioBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in alphabetical order of their names, three chat_input_record_audio_ ids
    // and then input_record_audio_stub, so the error names the first absent one in that order.
    missingId: {
      id = R.id.chat_input_record_audio_chronometer;
      LinearLayoutCompat chatInputRecordAudioChronometer = ViewBindings.findChildViewById(rootView, id);
      if (chatInputRecordAudioChronometer == null) {
        break missingId;
      }

      id = R.id.chat_input_record_audio_circle_red;
      AppCompatImageView chatInputRecordAudioCircleRed = ViewBindings.findChildViewById(rootView, id);
      if (chatInputRecordAudioCircleRed == null) {
        break missingId;
      }

      id = R.id.chat_input_record_audio_duration;
      AppCompatTextView chatInputRecordAudioDuration = ViewBindings.findChildViewById(rootView, id);
      if (chatInputRecordAudioDuration == null) {
        break missingId;
      }

      id = R.id.input_record_audio_stub;
      FrameLayout inputRecordAudioStub = ViewBindings.findChildViewById(rootView, id);
      if (inputRecordAudioStub == null) {
        break missingId;
      }

      return new ChatInputRecordAudioBinding((LinearLayoutCompat) rootView,
          chatInputRecordAudioChronometer, chatInputRecordAudioCircleRed,
          chatInputRecordAudioDuration, inputRecordAudioStub);
    }
    // Example: if only the duration text view is absent, two lookups succeed, id stays at
    // R.id.chat_input_record_audio_duration, and the exception ends with that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
