/*
 * Wraps the mentions bottom sheet, a FrameLayout root with one RecyclerView. Both inflate
 * overloads end in bind, which finds the list by id and throws if it is absent, so an instance
 * exists only when that view is present.
 */
package ru.mivitra.feature.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.mivitra.feature.chat.R;

/**
 * View binding of chat_mentions_bottomsheet.xml, written the way the generated binding classes are.
 */
public final class ChatMentionsBottomsheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView mentionsRv;

  private ChatMentionsBottomsheetBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView mentionsRv) {
    this.rootView = rootView;
    this.mentionsRv = mentionsRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMentionsBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMentionsBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the parent only supplies LayoutParams. When attaching
    // is asked for, it is done by hand below.
    View root = inflater.inflate(R.layout.chat_mentions_bottomsheet, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMentionsBottomsheetBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each lookup, so a break leaves it holding the id that was not found.
    missingId: {
      id = R.id.mentions_rv;
      RecyclerView mentionsRv = ViewBindings.findChildViewById(rootView, id);
      if (mentionsRv == null) {
        break missingId;
      }

      // Assumes the root is a FrameLayout; any other root type throws ClassCastException.
      return new ChatMentionsBottomsheetBinding((FrameLayout) rootView, mentionsRv);
    }
    // Gives the full name, in the form package:id/mentions_rv, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
