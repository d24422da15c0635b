/*
 * Binds the chat_item_quoted_document layout's icon, title, info container and name text to final
 * fields on one object whose root is a ConstraintLayout. inflate loads the layout, attaches it to
 * the parent if asked, and calls bind, and bind can also be used on a root inflated by other
 * means. Each required child is searched for in declaration order, and the first absent one ends
 * bind with a NullPointerException carrying its resource name.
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

public final class ChatItemQuotedDocumentBinding implements ViewBinding {
  /**
   * Private so callers go through getRoot. The public fields below are fixed once bind succeeds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView quotedDocumentIcon;

  @NonNull
  public final AppCompatTextView quotedDocumentTitle;

  @NonNull
  public final LinearLayoutCompat quotedInfoContainer;

  @NonNull
  public final AppCompatTextView quotedNameTv;

  private ChatItemQuotedDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView quotedDocumentIcon,
      @NonNull AppCompatTextView quotedDocumentTitle,
      @NonNull LinearLayoutCompat quotedInfoContainer, @NonNull AppCompatTextView quotedNameTv) {
    this.rootView = rootView;
    this.quotedDocumentIcon = quotedDocumentIcon;
    this.quotedDocumentTitle = quotedDocumentTitle;
    this.quotedInfoContainer = quotedInfoContainer;
    this.quotedNameTv = quotedNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemQuotedDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemQuotedDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the layout's size attributes and leaves the
    // choice of adding it to the next check.
    View root = inflater.inflate(R.layout.chat_item_quoted_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemQuotedDocumentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Each break leaves id set to the lookup that just failed. Finishing all four lookups returns
    // from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.quoted_document_icon;
      AppCompatImageView quotedDocumentIcon = ViewBindings.findChildViewById(rootView, id);
      if (quotedDocumentIcon == null) {
        break missingId;
      }

      id = R.id.quoted_document_title;
      AppCompatTextView quotedDocumentTitle = ViewBindings.findChildViewById(rootView, id);
      if (quotedDocumentTitle == null) {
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

      return new ChatItemQuotedDocumentBinding((ConstraintLayout) rootView, quotedDocumentIcon,
          quotedDocumentTitle, quotedInfoContainer, quotedNameTv);
    }
    // For example, a layout lacking quoted_document_title stops right after the icon lookup
    // succeeds, and the message names quoted_document_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
