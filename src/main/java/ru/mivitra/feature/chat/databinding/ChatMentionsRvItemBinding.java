/*
 * Wraps one mention row: a LinearLayoutCompat root with an avatar image and a name text. Each
 * inflate path goes through bind, which looks up the two views by id and throws on the first one
 * missing, so a returned binding has both.
 */
package ru.mivitra.feature.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.mivitra.feature.chat.R;

/**
 * View binding of chat_mentions_rv_item.xml, written the way the generated binding classes are.
 */
public final class ChatMentionsRvItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView miAvatar;

  @NonNull
  public final AppCompatTextView miName;

  private ChatMentionsRvItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView miAvatar, @NonNull AppCompatTextView miName) {
    this.rootView = rootView;
    this.miAvatar = miAvatar;
    this.miName = miName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMentionsRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build LayoutParams from, so the root's
    // layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMentionsRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_mentions_rv_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMentionsRvItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run avatar first, then name, so if both are missing the message names mi_avatar.
      id = R.id.mi_avatar;
      AppCompatImageView miAvatar = ViewBindings.findChildViewById(rootView, id);
      if (miAvatar == null) {
        break missingId;
      }

      id = R.id.mi_name;
      AppCompatTextView miName = ViewBindings.findChildViewById(rootView, id);
      if (miName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new ChatMentionsRvItemBinding((LinearLayoutCompat) rootView, miAvatar, miName);
    }
    // The last id tried is the missing one, and it is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
