/*
 * Gives typed access to the views of the chat_rv_item_service layout. inflate builds the tree and
 * bind looks up the avatar sub-layout, the body and name text views, and the date-time sub-layout
 * by id. The avatar and date-time children are wrapped in their own binding types. A missing view
 * ends bind with a NullPointerException naming its id, so a constructed instance always holds all
 * five references.
 */
package ru.mivitra.feature.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.feature.chat.R;
import ru.mivitra.feature.chat.commons.databinding.ChatRvAvatarLeftBinding;
import ru.mivitra.feature.chat.commons.databinding.ChatRvItemDateTimeCenterBinding;

public final class ChatRvItemServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Holds a ChatRvAvatarLeftBinding built from the avatar_iv child, not the child view itself, so
   * the avatar's inner views are reached through its fields.
   */
  @NonNull
  public final ChatRvAvatarLeftBinding avatarIv;

  @NonNull
  public final TextView bodyTv;

  @NonNull
  public final ChatRvItemDateTimeCenterBinding dateTime;

  @NonNull
  public final TextView nameTv;

  /**
   * The same LinearLayoutCompat as rootView, exposed as a public field.
   */
  @NonNull
  public final LinearLayoutCompat root;

  private ChatRvItemServiceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ChatRvAvatarLeftBinding avatarIv, @NonNull TextView bodyTv,
      @NonNull ChatRvItemDateTimeCenterBinding dateTime, @NonNull TextView nameTv,
      @NonNull LinearLayoutCompat root) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.bodyTv = bodyTv;
    this.dateTime = dateTime;
    this.nameTv = nameTv;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRvItemServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRvItemServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so parent only supplies layout parameters. A true attachToParent
    // is handled below and needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_rv_item_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRvItemServiceBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its id.
    int id;
    // The checks run avatar_iv, body_tv, date_time, name_tv. id always holds the id being checked,
    // so the first one missing is the one reported. For example, a layout lacking name_tv passes
    // the first three checks and reports name_tv.
    missingId: {
      id = R.id.avatar_iv;
      View avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }
      // A nested bind can throw on its own for a view missing inside the avatar layout.
      ChatRvAvatarLeftBinding binding_avatarIv = ChatRvAvatarLeftBinding.bind(avatarIv);

      id = R.id.body_tv;
      TextView bodyTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyTv == null) {
        break missingId;
      }

      id = R.id.date_time;
      View dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }
      ChatRvItemDateTimeCenterBinding binding_dateTime = ChatRvItemDateTimeCenterBinding.bind(dateTime);

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The layout's top element must be a LinearLayoutCompat, or this cast throws
      // ClassCastException.
      LinearLayoutCompat root = (LinearLayoutCompat) rootView;

      return new ChatRvItemServiceBinding((LinearLayoutCompat) rootView, binding_avatarIv, bodyTv,
          binding_dateTime, nameTv, root);
    }
    // Converts the failing id to its full resource name so the message shows which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
