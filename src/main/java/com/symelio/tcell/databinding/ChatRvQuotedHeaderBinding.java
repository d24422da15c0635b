/*
 * Binds the chat_rv_quoted_header layout, a LinearLayoutCompat root with a quoted_container and a
 * quoted_divider. inflate creates the root and passes it to bind. bind requires both children and
 * otherwise throws a NullPointerException naming the first one it could not find.
 */
package com.symelio.tcell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symelio.tcell.R;

public final class ChatRvQuotedHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat quotedContainer;

  @NonNull
  public final View quotedDivider;

  private ChatRvQuotedHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat quotedContainer, @NonNull View quotedDivider) {
    this.rootView = rootView;
    this.quotedContainer = quotedContainer;
    this.quotedDivider = quotedDivider;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRvQuotedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRvQuotedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so root is the layout's own top
    // view and not parent.
    View root = inflater.inflate(R.layout.chat_rv_quoted_header, parent, false);
    // A true flag with a null parent calls addView on null and throws NullPointerException, so
    // this path needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRvQuotedHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // quoted_container is checked before quoted_divider, so when both are absent the message
      // names quoted_container.
      id = R.id.quoted_container;
      LinearLayoutCompat quotedContainer = ViewBindings.findChildViewById(rootView, id);
      if (quotedContainer == null) {
        break missingId;
      }

      id = R.id.quoted_divider;
      // The divider is typed as a plain View, so any view class under quoted_divider is accepted,
      // and only its absence fails.
      View quotedDivider = ViewBindings.findChildViewById(rootView, id);
      if (quotedDivider == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, the same type getRoot returns.
      return new ChatRvQuotedHeaderBinding((LinearLayoutCompat) rootView, quotedContainer,
          quotedDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
