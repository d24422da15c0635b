/*
 * Gives typed access to the chat_item_quoted_url layout: a nested ChatQuotedNameBinding for
 * quoted_name_tv and the quoted_url_title text view. bind looks up the name container, wraps it,
 * then looks up the title. It returns a holder only when both are present; otherwise it throws
 * with the missing view's resource name.
 */
package ru.mivitra.feature.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.feature.chat.R;
import ru.mivitra.feature.chat.commons.databinding.ChatQuotedNameBinding;

public final class ChatItemQuotedUrlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChatQuotedNameBinding quotedNameTv;

  /**
   * Looked up by R.id.quoted_url_title; it is the second and last view bind checks.
   */
  @NonNull
  public final AppCompatTextView quotedUrlTitle;

  private ChatItemQuotedUrlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatQuotedNameBinding quotedNameTv,
      @NonNull AppCompatTextView quotedUrlTitle) {
    this.rootView = rootView;
    this.quotedNameTv = quotedNameTv;
    this.quotedUrlTitle = quotedUrlTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemQuotedUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemQuotedUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout's root; attaching, if
    // requested, happens in the next step with addView.
    View root = inflater.inflate(R.layout.chat_item_quoted_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemQuotedUrlBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.quoted_name_tv;
      View quotedNameTv = ViewBindings.findChildViewById(rootView, id);
      if (quotedNameTv == null) {
        break missingId;
      }
      ChatQuotedNameBinding binding_quotedNameTv = ChatQuotedNameBinding.bind(quotedNameTv);

      id = R.id.quoted_url_title;
      AppCompatTextView quotedUrlTitle = ViewBindings.findChildViewById(rootView, id);
      if (quotedUrlTitle == null) {
        // Breaking out here means quoted_name_tv was found and bound, and only the title is
        // reported missing.
        break missingId;
      }

      return new ChatItemQuotedUrlBinding((ConstraintLayout) rootView, binding_quotedNameTv,
          quotedUrlTitle);
    }
    // With id set to R.id.quoted_url_title, this gives a name of the form
    // package:id/quoted_url_title for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
