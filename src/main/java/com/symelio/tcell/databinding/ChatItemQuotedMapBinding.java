/*
 * Gives typed access to the info container, location icon, location title and name text of the
 * chat_item_quoted_map layout, under a ConstraintLayout root. The inflate overloads load the
 * layout and lead into bind, which is also the entry point for a view inflated elsewhere. bind
 * resolves the four children in order and throws a NullPointerException naming the first missing
 * one instead of returning a partial binding.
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

public final class ChatItemQuotedMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat quotedInfoContainer;

  @NonNull
  public final AppCompatImageView quotedLocationIcon;

  @NonNull
  public final AppCompatTextView quotedLocationTitle;

  @NonNull
  public final AppCompatTextView quotedNameTv;

  /**
   * Private, so every instance comes from bind and holds four non-null views found beneath the
   * same root.
   */
  private ChatItemQuotedMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat quotedInfoContainer,
      @NonNull AppCompatImageView quotedLocationIcon,
      @NonNull AppCompatTextView quotedLocationTitle,
      @NonNull AppCompatTextView quotedNameTv) {
    this.rootView = rootView;
    this.quotedInfoContainer = quotedInfoContainer;
    this.quotedLocationIcon = quotedLocationIcon;
    this.quotedLocationTitle = quotedLocationTitle;
    this.quotedNameTv = quotedNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemQuotedMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemQuotedMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. Only the explicit addView below attaches,
    // which keeps inflation and attachment as two separate steps.
    View root = inflater.inflate(R.layout.chat_item_quoted_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemQuotedMapBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // The info container is checked first here, so a layout missing both it and the title
      // reports only quoted_info_container.
      id = R.id.quoted_info_container;
      LinearLayoutCompat quotedInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (quotedInfoContainer == null) {
        break missingId;
      }

      id = R.id.quoted_location_icon;
      AppCompatImageView quotedLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (quotedLocationIcon == null) {
        break missingId;
      }

      id = R.id.quoted_location_title;
      AppCompatTextView quotedLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (quotedLocationTitle == null) {
        break missingId;
      }

      id = R.id.quoted_name_tv;
      AppCompatTextView quotedNameTv = ViewBindings.findChildViewById(rootView, id);
      if (quotedNameTv == null) {
        break missingId;
      }

      return new ChatItemQuotedMapBinding((ConstraintLayout) rootView, quotedInfoContainer,
          quotedLocationIcon, quotedLocationTitle, quotedNameTv);
    }
    // Runs only after a break. getResourceName expands id into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
