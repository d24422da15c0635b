/*
 * Binds the audio player row: a LinearLayoutCompat root with a duration text, a seek bar and an
 * icon image. inflate creates the views, and bind looks up the three by id in a fixed order. bind
 * throws at the first one absent, so a binding never holds a null view.
 */
package ru.mivitra.feature.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.mivitra.feature.chat.R;

/**
 * View binding of chat_rv_audio_player.xml, written the way the generated binding classes are.
 */
public final class ChatRvAudioPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView audioDurationTv;

  @NonNull
  public final AppCompatSeekBar audioSeekBar;

  @NonNull
  public final AppCompatImageView iconIv;

  /**
   * Private; instances come only from bind, after all three lookups succeed.
   */
  private ChatRvAudioPlayerBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView audioDurationTv, @NonNull AppCompatSeekBar audioSeekBar, @NonNull AppCompatImageView iconIv) {
    this.rootView = rootView;
    this.audioDurationTv = audioDurationTv;
    this.audioSeekBar = audioSeekBar;
    this.iconIv = iconIv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRvAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRvAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_rv_audio_player, parent, false);
    // parent must not be null here. inflate was given parent only for LayoutParams, and attaching
    // is left to this line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRvAudioPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a failed lookup breaks out with id still set to that view and reaches the
    // throw below, while success returns from inside.
    missingId: {
      id = R.id.audio_duration_tv;
      AppCompatTextView audioDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (audioDurationTv == null) {
        break missingId;
      }

      // Reached only when the duration text was found, so a missing seek bar is reported as
      // audio_seek_bar even if icon_iv is missing too.
      id = R.id.audio_seek_bar;
      AppCompatSeekBar audioSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (audioSeekBar == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      AppCompatImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayoutCompat.
      return new ChatRvAudioPlayerBinding((LinearLayoutCompat) rootView, audioDurationTv, audioSeekBar, iconIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
