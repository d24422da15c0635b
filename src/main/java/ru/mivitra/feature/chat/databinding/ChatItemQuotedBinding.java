/*
 * Gives typed access to the quoted header used in the chat input: a close image view, a
 * LinearLayoutCompat container and a divider view. ChatInputBinding.bind calls bind here on the
 * view it finds under input_quoted_header. bind tries the three ids in order and throws a
 * NullPointerException naming the first one not found. Otherwise it builds the holder with a
 * LinearLayout root.
 */
package ru.mivitra.feature.chat.databinding;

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

import ru.mivitra.feature.chat.R;

/**
 * A view binding for the quoted message layout (chat_item_quoted.xml).
 * <p>
 * This class holds references to all the UI elements within the quoted message header
 * in the chat input, including the container, divider, and the close button.
 */
public final class ChatItemQuotedBinding implements ViewBinding {
  /**
   * A framework LinearLayout, while quotedContainer is a LinearLayoutCompat; since
   * LinearLayoutCompat does not extend LinearLayout, a root of that class would fail the cast in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView quotedClose;

  @NonNull
  public final LinearLayoutCompat quotedContainer;

  /**
   * Typed as plain View, so any widget class under quoted_divider passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View quotedDivider;

  private ChatItemQuotedBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView quotedClose,
      @NonNull LinearLayoutCompat quotedContainer, @NonNull View quotedDivider) {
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemQuotedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The detached inflate returns the layout root, which is added to parent by hand only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.chat_item_quoted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemQuotedBinding bind(@NonNull View rootView) {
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

      return new ChatItemQuotedBinding((LinearLayout) rootView, quotedClose, quotedContainer,
          quotedDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
