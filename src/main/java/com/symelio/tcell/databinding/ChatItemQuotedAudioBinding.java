/*
 * Gives typed access to the four views of the chat_item_quoted_audio layout, whose root is a
 * ConstraintLayout. inflate builds the layout from resources and passes its root to bind, and bind
 * can also be called directly on a tree inflated elsewhere. Lookups run title, image, info
 * container, then name, and the first one missing ends the search with a NullPointerException
 * naming its ID.
 */
package com.symelio.tcell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symelio.tcell.R;

public final class ChatItemQuotedAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView quotedAudioTitle;

  @NonNull
  public final AppCompatImageView quotedImageAudio;

  @NonNull
  public final LinearLayoutCompat quotedInfoContainer;

  @NonNull
  public final AppCompatTextView quotedNameTv;

  private ChatItemQuotedAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView quotedAudioTitle, @NonNull AppCompatImageView quotedImageAudio,
      @NonNull LinearLayoutCompat quotedInfoContainer, @NonNull AppCompatTextView quotedNameTv) {
    this.rootView = rootView;
    this.quotedAudioTitle = quotedAudioTitle;
    this.quotedImageAudio = quotedImageAudio;
    this.quotedInfoContainer = quotedInfoContainer;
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
    // Passing parent lets the inflater build the root's layout params from it. Attachment happens
    // separately through addView, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_item_quoted_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemQuotedAudioBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the shared error path
    // below. Leaving it without a return means a view was missing.
    missingId: {
      id = R.id.quoted_audio_title;
      AppCompatTextView quotedAudioTitle = ViewBindings.findChildViewById(rootView, id);
      if (quotedAudioTitle == null) {
        break missingId;
      }

      id = R.id.quoted_image_audio;
      AppCompatImageView quotedImageAudio = ViewBindings.findChildViewById(rootView, id);
      if (quotedImageAudio == null) {
        break missingId;
      }

      id = R.id.quoted_info_container;
      LinearLayoutCompat quotedInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (quotedInfoContainer == null) {
        break missingId;
      }

      id = R.id.quoted_name_tv;
      AppCompatTextView quotedNameTv = ViewBindings.findChildViewById(rootView, id);
      if (quotedNameTv == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException unless the bound root is a ConstraintLayout.
      return new ChatItemQuotedAudioBinding((ConstraintLayout) rootView, quotedAudioTitle,
          quotedImageAudio, quotedInfoContainer, quotedNameTv);
    }
    // getResourceName turns the stored int ID into its package:type/entry form for the message. If
    // only quoted_name_tv is missing, the error names that ID after the other three were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
