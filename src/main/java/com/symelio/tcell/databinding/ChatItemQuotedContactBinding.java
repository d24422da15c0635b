/*
 * Collects the icon, name, number and info container of the chat_item_quoted_contact layout into
 * one holder with final fields, rooted at a ConstraintLayout. inflate loads the layout without
 * attaching it, adds it to the parent if asked, and then hands the root to bind. bind searches for
 * each child in turn and either builds the holder with all four or throws a NullPointerException
 * naming the first missing ID.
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

public final class ChatItemQuotedContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView quotedContactIcon;

  @NonNull
  public final AppCompatTextView quotedContactName;

  @NonNull
  public final AppCompatTextView quotedContactNumber;

  @NonNull
  public final LinearLayoutCompat quotedInfoContainer;

  private ChatItemQuotedContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView quotedContactIcon,
      @NonNull AppCompatTextView quotedContactName,
      @NonNull AppCompatTextView quotedContactNumber,
      @NonNull LinearLayoutCompat quotedInfoContainer) {
    this.rootView = rootView;
    this.quotedContactIcon = quotedContactIcon;
    this.quotedContactName = quotedContactName;
    this.quotedContactNumber = quotedContactNumber;
    this.quotedInfoContainer = quotedInfoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemQuotedContactBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for a detached view: there is no parent, so there is no attachment and no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemQuotedContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_item_quoted_contact, parent, false);
    // addView is called only here, after inflating with attachment off, so the view is attached at
    // most once. This step requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemQuotedContactBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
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

      // Last in the lookup order, so its absence is reported only when the icon, name and number
      // were all found.
      id = R.id.quoted_info_container;
      LinearLayoutCompat quotedInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (quotedInfoContainer == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast assumes the root is a
      // ConstraintLayout.
      return new ChatItemQuotedContactBinding((ConstraintLayout) rootView, quotedContactIcon,
          quotedContactName, quotedContactNumber, quotedInfoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
