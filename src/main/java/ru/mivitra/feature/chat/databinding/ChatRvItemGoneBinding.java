/*
 * Wraps the chat_rv_item_gone layout, exposing only its root view and looking up no children, so
 * inflate and bind do no more than create or accept that view.
 */
package ru.mivitra.feature.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import ru.mivitra.feature.chat.R;

/**
* @noinspection all
*/
public final class ChatRvItemGoneBinding implements ViewBinding {
  private final View rootView;

  private ChatRvItemGoneBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ChatRvItemGoneBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChatRvItemGoneBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached, then added to the parent only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_rv_item_gone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatRvItemGoneBinding bind(View rootView) {
    // With no child lookups, this null check is the only way bind can fail. Any non-null view is
    // accepted, whatever its type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ChatRvItemGoneBinding(rootView);
  }
}
