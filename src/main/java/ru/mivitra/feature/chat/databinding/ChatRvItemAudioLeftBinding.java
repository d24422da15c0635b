/*
 * Binds the left-side audio message row layout, whose root is a LinearLayoutCompat. Most children
 * are not stored as views: bind finds each one by id and passes it to its own binding class's
 * bind, so those fields hold nested bindings. Two fields are plain container views, and root is
 * the root view itself. As in the other bindings, the first missing id stops binding with a
 * NullPointerException that names it.
 */
package ru.mivitra.feature.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.feature.chat.R;
import ru.mivitra.feature.chat.commons.databinding.ChatRvAvatarLeftBinding;
import ru.mivitra.feature.chat.commons.databinding.ChatRvCheckboxBinding;
import ru.mivitra.feature.chat.commons.databinding.ChatRvForwardedFromNameBinding;
import ru.mivitra.feature.chat.commons.databinding.ChatRvItemDateTimeCenterBinding;
import ru.mivitra.feature.chat.commons.databinding.ChatRvNameBinding;
import ru.mivitra.feature.chat.commons.databinding.ChatRvQuotedHeaderBinding;
import ru.mivitra.feature.chat.commons.databinding.ChatRvTimeLeftBinding;

public final class ChatRvItemAudioLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A nested binding, not a view; reach its views through its fields or its getRoot.
   */
  @NonNull
  public final ChatRvAvatarLeftBinding avatarIv;

  @NonNull
  public final ChatRvQuotedHeaderBinding chatRvQuotedHeader;

  @NonNull
  public final ChatRvCheckboxBinding checkBox;

  @NonNull
  public final ChatRvItemDateTimeCenterBinding dateTime;

  @NonNull
  public final ChatRvForwardedFromNameBinding forwardedMessage;

  @NonNull
  public final LinearLayoutCompat msgContainerCv;

  @NonNull
  public final RelativeLayout msgGroupContainerLeft;

  @NonNull
  public final ChatRvNameBinding nameTv;

  /**
   * The same object as rootView. bind assigns it by casting rootView rather than by a lookup.
   */
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final ChatRvTimeLeftBinding timeTv;

  private ChatRvItemAudioLeftBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ChatRvAvatarLeftBinding avatarIv,
      @NonNull ChatRvQuotedHeaderBinding chatRvQuotedHeader, @NonNull ChatRvCheckboxBinding checkBox,
      @NonNull ChatRvItemDateTimeCenterBinding dateTime,
      @NonNull ChatRvForwardedFromNameBinding forwardedMessage,
      @NonNull LinearLayoutCompat msgContainerCv, @NonNull RelativeLayout msgGroupContainerLeft,
      @NonNull ChatRvNameBinding nameTv, @NonNull LinearLayoutCompat root,
      @NonNull ChatRvTimeLeftBinding timeTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.chatRvQuotedHeader = chatRvQuotedHeader;
    this.checkBox = checkBox;
    this.dateTime = dateTime;
    this.forwardedMessage = forwardedMessage;
    this.msgContainerCv = msgContainerCv;
    this.msgGroupContainerLeft = msgGroupContainerLeft;
    this.nameTv = nameTv;
    this.root = root;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRvItemAudioLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRvItemAudioLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated row itself is returned. Attaching is done by
    // hand, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_rv_item_audio_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All id checks happen in bind, so the inflate overloads and a direct bind fail the same way.
    return bind(root);
  }

  @NonNull
  public static ChatRvItemAudioLeftBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Any failed lookup breaks out of this block to the error code, with id still holding the id
    // that failed.
    missingId: {
      id = R.id.avatar_iv;
      View avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }
      // Each nested bind runs right after its lookup. Any exception it throws propagates out
      // unchanged, before the remaining outer ids are checked.
      ChatRvAvatarLeftBinding binding_avatarIv = ChatRvAvatarLeftBinding.bind(avatarIv);

      id = R.id.chat_rv_quoted_header;
      View chatRvQuotedHeader = ViewBindings.findChildViewById(rootView, id);
      if (chatRvQuotedHeader == null) {
        break missingId;
      }
      ChatRvQuotedHeaderBinding binding_chatRvQuotedHeader = ChatRvQuotedHeaderBinding.bind(chatRvQuotedHeader);

      id = R.id.checkBox;
      View checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }
      ChatRvCheckboxBinding binding_checkBox = ChatRvCheckboxBinding.bind(checkBox);

      id = R.id.date_time;
      View dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }
      ChatRvItemDateTimeCenterBinding binding_dateTime = ChatRvItemDateTimeCenterBinding.bind(dateTime);

      id = R.id.forwarded_message;
      View forwardedMessage = ViewBindings.findChildViewById(rootView, id);
      if (forwardedMessage == null) {
        break missingId;
      }
      ChatRvForwardedFromNameBinding binding_forwardedMessage = ChatRvForwardedFromNameBinding.bind(forwardedMessage);

      id = R.id.msg_container_cv;
      // Bound as a plain view, not through a nested binding class.
      LinearLayoutCompat msgContainerCv = ViewBindings.findChildViewById(rootView, id);
      if (msgContainerCv == null) {
        break missingId;
      }

      id = R.id.msg_group_container_left;
      RelativeLayout msgGroupContainerLeft = ViewBindings.findChildViewById(rootView, id);
      if (msgGroupContainerLeft == null) {
        break missingId;
      }

      id = R.id.name_tv;
      View nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }
      ChatRvNameBinding binding_nameTv = ChatRvNameBinding.bind(nameTv);

      // No lookup here: root is rootView cast directly, so this cast throws ClassCastException for
      // any other root type before time_tv is checked.
      LinearLayoutCompat root = (LinearLayoutCompat) rootView;

      id = R.id.time_tv;
      View timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }
      ChatRvTimeLeftBinding binding_timeTv = ChatRvTimeLeftBinding.bind(timeTv);

      // Passes the same rootView for both rootView and root. The argument order must match the
      // private constructor.
      return new ChatRvItemAudioLeftBinding((LinearLayoutCompat) rootView, binding_avatarIv,
          binding_chatRvQuotedHeader, binding_checkBox, binding_dateTime, binding_forwardedMessage,
          msgContainerCv, msgGroupContainerLeft, binding_nameTv, root, binding_timeTv);
    }
    // id holds the id of the failed lookup. For example, if forwarded_message is absent, id was
    // last set to R.id.forwarded_message and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
