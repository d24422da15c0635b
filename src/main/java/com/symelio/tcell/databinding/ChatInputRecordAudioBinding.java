/*
 * Binds the views of the chat_input_record_audio layout to typed fields so callers can reach them
 * without repeated lookups. Either inflate overload creates the layout and hands its root to bind,
 * while bind on its own wraps a view tree that already exists. bind looks up four child views in a
 * fixed order and stops at the first one it cannot find, throwing a NullPointerException that
 * names that resource. A successful bind yields an instance whose final fields and root never
 * change afterwards.
 */
package com.symelio.tcell.databinding;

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

import com.symelio.tcell.R;

public final class ChatInputRecordAudioBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, which returns it as a LinearLayoutCompat rather
   * than a plain View.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat chatInputRecordAudioChronometer;

  @NonNull
  public final AppCompatImageView chatInputRecordAudioCircleRed;

  @NonNull
  public final AppCompatTextView chatInputRecordAudioDuration;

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
    // Inflates with no parent, so the root gets no layout parameters from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInputRecordAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here, and attaching is left to the
    // next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_input_record_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatInputRecordAudioBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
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

      // The cast requires the root to be a LinearLayoutCompat, so any other root type fails here
      // with a ClassCastException even when all four children were found.
      return new ChatInputRecordAudioBinding((LinearLayoutCompat) rootView,
          chatInputRecordAudioChronometer, chatInputRecordAudioCircleRed,
          chatInputRecordAudioDuration, inputRecordAudioStub);
    }
    // Reached only through a break. If the chronometer and red circle are found but the duration
    // text is not, id still holds R.id.chat_input_record_audio_duration, so the message names that
    // resource and the stub is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
