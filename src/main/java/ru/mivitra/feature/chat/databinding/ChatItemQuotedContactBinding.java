/*
 * Gives typed access to the views of the chat_item_quoted_contact layout: a contact icon, name and
 * number text views, plus a nested ChatQuotedNameBinding over the quoted_name_tv subtree. Both
 * inflate overloads inflate the layout and hand its root to bind. bind finds the children by id
 * and either builds the holder or throws, naming the first view it could not find.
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

public final class ChatItemQuotedContactBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated root to ConstraintLayout, so a layout whose root
   * is another type fails there with ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView quotedContactIcon;

  @NonNull
  public final AppCompatTextView quotedContactName;

  @NonNull
  public final AppCompatTextView quotedContactNumber;

  @NonNull
  public final ChatQuotedNameBinding quotedNameTv;

  private ChatItemQuotedContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView quotedContactIcon,
      @NonNull AppCompatTextView quotedContactName,
      @NonNull AppCompatTextView quotedContactNumber, @NonNull ChatQuotedNameBinding quotedNameTv) {
    this.rootView = rootView;
    this.quotedContactIcon = quotedContactIcon;
    this.quotedContactName = quotedContactName;
    this.quotedContactNumber = quotedContactNumber;
    this.quotedNameTv = quotedNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemQuotedContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemQuotedContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the root afterwards. This way parent can still
    // supply layout params, and bind receives the layout's own root rather than parent itself.
    View root = inflater.inflate(R.layout.chat_item_quoted_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemQuotedContactBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.quoted_contact_icon;
      AppCompatImageView quotedContactIcon = ViewBindings.findChildViewById(rootView, id);
      if (quotedContactIcon == null) {
        break missingId;
      }

      id = R.id.quoted_contact_name;
      AppCompatTextView quotedContactName = ViewBindings.findChildViewById(rootView, id);
      if (quotedContactName == null) {
        break missingId;
      }

      id = R.id.quoted_contact_number;
      AppCompatTextView quotedContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (quotedContactNumber == null) {
        break missingId;
      }

      id = R.id.quoted_name_tv;
      View quotedNameTv = ViewBindings.findChildViewById(rootView, id);
      if (quotedNameTv == null) {
        break missingId;
      }
      // The raw view is wrapped in its own binding, so callers reach the quoted name's children
      // through quotedNameTv.
      ChatQuotedNameBinding binding_quotedNameTv = ChatQuotedNameBinding.bind(quotedNameTv);

      return new ChatItemQuotedContactBinding((ConstraintLayout) rootView, quotedContactIcon,
          quotedContactName, quotedContactNumber, binding_quotedNameTv);
    }
    // Reached only by a break, so id holds the id that failed. For example, an absent
    // quoted_contact_number yields a message ending in a name of the form
    // package:id/quoted_contact_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
