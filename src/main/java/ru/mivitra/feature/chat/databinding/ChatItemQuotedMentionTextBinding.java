/*
 * Gives typed access to the chat_item_quoted_mention_text layout: a nested ChatQuotedNameBinding
 * for quoted_name_tv and a quoted_text_title text view. bind checks the name container first and
 * the title second. It builds the holder only when both exist and otherwise throws with the
 * missing view's resource name.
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

public final class ChatItemQuotedMentionTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChatQuotedNameBinding quotedNameTv;

  @NonNull
  public final AppCompatTextView quotedTextTitle;

  private ChatItemQuotedMentionTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatQuotedNameBinding quotedNameTv,
      @NonNull AppCompatTextView quotedTextTitle) {
    this.rootView = rootView;
    this.quotedNameTv = quotedNameTv;
    this.quotedTextTitle = quotedTextTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemQuotedMentionTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemQuotedMentionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_item_quoted_mention_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemQuotedMentionTextBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.quoted_name_tv;
      View quotedNameTv = ViewBindings.findChildViewById(rootView, id);
      if (quotedNameTv == null) {
        break missingId;
      }
      // Runs before the title lookup, so the nested binding is built even when the title turns out
      // to be missing and bind then throws.
      ChatQuotedNameBinding binding_quotedNameTv = ChatQuotedNameBinding.bind(quotedNameTv);

      id = R.id.quoted_text_title;
      AppCompatTextView quotedTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (quotedTextTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, after both lookups succeed, so a root of
      // another type fails with ClassCastException.
      return new ChatItemQuotedMentionTextBinding((ConstraintLayout) rootView,
          binding_quotedNameTv, quotedTextTitle);
    }
    // If only quoted_text_title is absent, id still holds that id after the break, and the message
    // names quoted_text_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
