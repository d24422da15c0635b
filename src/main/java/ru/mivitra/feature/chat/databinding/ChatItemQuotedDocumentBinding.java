/*
 * Gives typed access to the chat_item_quoted_document layout: a document icon, a title text view
 * and a nested ChatQuotedNameBinding for quoted_name_tv. Inflation goes through bind, which checks
 * the three children in the order icon, title, name and reports the first one it cannot find.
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

public final class ChatItemQuotedDocumentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires; it is the
   * view to insert into a hierarchy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView quotedDocumentIcon;

  @NonNull
  public final AppCompatTextView quotedDocumentTitle;

  @NonNull
  public final ChatQuotedNameBinding quotedNameTv;

  /**
   * Private, so instances come only from bind, after all three children have passed their null
   * checks.
   */
  private ChatItemQuotedDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView quotedDocumentIcon,
      @NonNull AppCompatTextView quotedDocumentTitle, @NonNull ChatQuotedNameBinding quotedNameTv) {
    this.rootView = rootView;
    this.quotedDocumentIcon = quotedDocumentIcon;
    this.quotedDocumentTitle = quotedDocumentTitle;
    this.quotedNameTv = quotedNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemQuotedDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated detached and without layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemQuotedDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_item_quoted_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemQuotedDocumentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.quoted_document_icon;
      AppCompatImageView quotedDocumentIcon = ViewBindings.findChildViewById(rootView, id);
      if (quotedDocumentIcon == null) {
        // Leaves the labeled block at once, so the title and name lookups are skipped and the
        // throw below reports the icon's id.
        break missingId;
      }

      id = R.id.quoted_document_title;
      AppCompatTextView quotedDocumentTitle = ViewBindings.findChildViewById(rootView, id);
      if (quotedDocumentTitle == null) {
        break missingId;
      }

      id = R.id.quoted_name_tv;
      View quotedNameTv = ViewBindings.findChildViewById(rootView, id);
      if (quotedNameTv == null) {
        break missingId;
      }
      // Only reached after quoted_name_tv was found, so the nested bind always receives a non-null
      // view.
      ChatQuotedNameBinding binding_quotedNameTv = ChatQuotedNameBinding.bind(quotedNameTv);

      return new ChatItemQuotedDocumentBinding((ConstraintLayout) rootView, quotedDocumentIcon,
          quotedDocumentTitle, binding_quotedNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
