/*
 * Binds the chat_rv_quoted_header layout, whose root is a LinearLayoutCompat, to typed fields for
 * a container and a divider. Callers either inflate the layout, optionally attaching it to a
 * parent, or pass an already inflated view to bind. Both paths end in bind, which looks up each
 * child by ID and builds the holder. A missing child stops construction with an exception naming
 * its resource.
 */
package ru.mivitra.feature.chat.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.feature.chat.commons.R;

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
    // The parent is passed only so the root gets layout params for it. Attaching is done by hand
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_rv_quoted_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRvQuotedHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID that was not found.
    missingId: {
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

      return new ChatRvQuotedHeaderBinding((LinearLayoutCompat) rootView, quotedContainer,
          quotedDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
