/*
 * Gives typed access to a quoted audio item: an icon, a title text view and a nested name binding
 * from the commons package. bind finds the three views by id in order and wraps the name view with
 * ChatQuotedNameBinding.bind. It then hands all of them with the ConstraintLayout root to the
 * private constructor. The first absent id ends in a NullPointerException naming it.
 */
package ru.mivitra.feature.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.feature.chat.R;
import ru.mivitra.feature.chat.commons.databinding.ChatQuotedNameBinding;

/**
 * A view binding for the quoted audio message layout (chat_item_quoted_audio.xml).
 * <p>
 * This class holds references to all the UI elements within a quoted audio message item
 * in the chat, including the name view, an audio icon, and the title of the quoted audio.
 */
public final class ChatItemQuotedAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView quotedAudioIcon;

  @NonNull
  public final AppCompatTextView quotedAudioTitle;

  /**
   * A nested binding rather than a view, so its own fields reach into the view found under
   * quoted_name_tv.
   */
  @NonNull
  public final ChatQuotedNameBinding quotedNameTv;

  private ChatItemQuotedAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView quotedAudioIcon, @NonNull AppCompatTextView quotedAudioTitle,
      @NonNull ChatQuotedNameBinding quotedNameTv) {
    this.rootView = rootView;
    this.quotedAudioIcon = quotedAudioIcon;
    this.quotedAudioTitle = quotedAudioTitle;
    this.quotedNameTv = quotedNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemQuotedAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemQuotedAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then attached by hand, so bind always gets the ConstraintLayout root.
    View root = inflater.inflate(R.layout.chat_item_quoted_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemQuotedAudioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.quoted_audio_icon;
      AppCompatImageView quotedAudioIcon = ViewBindings.findChildViewById(rootView, id);
      if (quotedAudioIcon == null) {
        break missingId;
      }

      id = R.id.quoted_audio_title;
      AppCompatTextView quotedAudioTitle = ViewBindings.findChildViewById(rootView, id);
      if (quotedAudioTitle == null) {
        break missingId;
      }

      id = R.id.quoted_name_tv;
      // Looked up as a plain View because it is handed on to ChatQuotedNameBinding.bind, which
      // checks its own children; exceptions from that call pass through unchanged.
      View quotedNameTv = ViewBindings.findChildViewById(rootView, id);
      if (quotedNameTv == null) {
        break missingId;
      }
      ChatQuotedNameBinding binding_quotedNameTv = ChatQuotedNameBinding.bind(quotedNameTv);

      // The ConstraintLayout cast runs only after all three lookups and the nested bind succeed.
      return new ChatItemQuotedAudioBinding((ConstraintLayout) rootView, quotedAudioIcon,
          quotedAudioTitle, binding_quotedNameTv);
    }
    // Example: with quoted_audio_title absent, the icon is found, id stays at
    // R.id.quoted_audio_title, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
