/*
 * Binds the chat_rv_item_date_time_center layout, a FrameLayout root with one required
 * AppCompatTextView under the id date_time_tv, to a typed holder. inflate inflates the layout and
 * forwards its root to bind, which returns a binding only when that child is found and throws
 * otherwise.
 */
package ru.mivitra.feature.chat.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.feature.chat.commons.R;

public final class ChatRvItemDateTimeCenterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView dateTimeTv;

  private ChatRvItemDateTimeCenterBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView dateTimeTv) {
    this.rootView = rootView;
    this.dateTimeTv = dateTimeTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRvItemDateTimeCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRvItemDateTimeCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used to build layout params for the root. When attachToParent is true it must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.chat_rv_item_date_time_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRvItemDateTimeCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searches the root's descendants for date_time_tv. If it is absent, the break leaves id set
      // so the code after the block can name it; a root that is not a FrameLayout fails at the
      // cast in the return.
      id = R.id.date_time_tv;
      AppCompatTextView dateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeTv == null) {
        break missingId;
      }

      return new ChatRvItemDateTimeCenterBinding((FrameLayout) rootView, dateTimeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
