/*
 * Wraps the chat_item_quoted layout, a LinearLayout root with a close icon, a container and a
 * divider, in an object holding direct references to those three views. Callers get it from
 * inflate, which loads the layout and delegates to bind, or from bind on an existing view. bind
 * fails fast with a NullPointerException naming the first ID it cannot find.
 */
package com.symelio.tcell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symelio.tcell.R;

public final class ChatItemQuotedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView quotedClose;

  @NonNull
  public final LinearLayoutCompat quotedContainer;

  /**
   * Typed as plain View, so the divider can be any widget class in the layout.
   */
  @NonNull
  public final View quotedDivider;

  private ChatItemQuotedBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView quotedClose, @NonNull LinearLayoutCompat quotedContainer,
      @NonNull View quotedDivider) {
    this.rootView = rootView;
    this.quotedClose = quotedClose;
    this.quotedContainer = quotedContainer;
    this.quotedDivider = quotedDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemQuotedBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the root's own layout_
    // attributes have no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemQuotedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_item_quoted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemQuotedBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.quoted_close;
      AppCompatImageView quotedClose = ViewBindings.findChildViewById(rootView, id);
      if (quotedClose == null) {
        break missingId;
      }

      id = R.id.quoted_container;
      LinearLayoutCompat quotedContainer = ViewBindings.findChildViewById(rootView, id);
      if (quotedContainer == null) {
        break missingId;
      }

      id = R.id.quoted_divider;
      View quotedDivider = ViewBindings.findChildViewById(rootView, id);
      if (quotedDivider == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ChatItemQuotedBinding((LinearLayout) rootView, quotedClose, quotedContainer,
          quotedDivider);
    }
    // If quoted_close is missing, the search stops at once, so the container and divider are not
    // checked and only quoted_close is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
