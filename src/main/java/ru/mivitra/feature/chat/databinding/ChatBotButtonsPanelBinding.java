/*
 * Binds the chat_bot_buttons_panel layout: a ScrollView root wrapping a LinearLayoutCompat exposed
 * as botButtonsPanelLl. Both inflate overloads end in bind, which finds that one child by ID,
 * casts the root and builds the holder. If the child is absent, bind throws instead.
 */
package ru.mivitra.feature.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.feature.chat.R;

public final class ChatBotButtonsPanelBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayoutCompat botButtonsPanelLl;

  private ChatBotButtonsPanelBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayoutCompat botButtonsPanelLl) {
    this.rootView = rootView;
    this.botButtonsPanelLl = botButtonsPanelLl;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBotButtonsPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBotButtonsPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attachment happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.chat_bot_buttons_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBotButtonsPanelBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup the labeled block has a single exit: a break on null leads to the error
    // path, with id already set to bot_buttons_panel_ll.
    missingId: {
      id = R.id.bot_buttons_panel_ll;
      LinearLayoutCompat botButtonsPanelLl = ViewBindings.findChildViewById(rootView, id);
      if (botButtonsPanelLl == null) {
        break missingId;
      }

      return new ChatBotButtonsPanelBinding((ScrollView) rootView, botButtonsPanelLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
