/*
 * Binds the children of the chat_rv_item_mention_left layout to typed fields, and both inflate
 * overloads finish in bind. bind looks up nine ids under the root. Five are included layouts that
 * it wraps in nested bindings. The text view, edit mark, message container and group container are
 * kept as plain views. Unlike the map and image items, this layout has bodyTv and markEdited and
 * no preview views, but like the left-hand map item it needs an avatar and a checkbox. A missing
 * id aborts bind with an exception, so no built instance has a null field.
 */
package ru.mivitra.feature.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.feature.chat.R;
import ru.mivitra.feature.chat.commons.databinding.ChatRvAvatarLeftBinding;
import ru.mivitra.feature.chat.commons.databinding.ChatRvCheckboxBinding;
import ru.mivitra.feature.chat.commons.databinding.ChatRvForwardedFromNameBinding;
import ru.mivitra.feature.chat.commons.databinding.ChatRvItemDateTimeCenterBinding;
import ru.mivitra.feature.chat.commons.databinding.ChatRvQuotedHeaderBinding;

public final class ChatRvItemMentionLeftBinding implements ViewBinding {
  /**
   * Returned by getRoot. The root field refers to the same view.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ChatRvAvatarLeftBinding avatarIv;

  /**
   * The message text view, found by id under the root and typed as AppCompatTextView.
   */
  @NonNull
  public final AppCompatTextView bodyTv;

  @NonNull
  public final ChatRvQuotedHeaderBinding chatRvQuotedHeader;

  @NonNull
  public final ChatRvCheckboxBinding checkBox;

  @NonNull
  public final ChatRvItemDateTimeCenterBinding dateTime;

  @NonNull
  public final ChatRvForwardedFromNameBinding forwardedMessage;

  /**
   * Found under mark_edited. This binding only stores it and sets neither its visibility nor its
   * image.
   */
  @NonNull
  public final AppCompatImageView markEdited;

  @NonNull
  public final LinearLayoutCompat msgContainerCv;

  @NonNull
  public final RelativeLayout msgGroupContainerLeft;

  @NonNull
  public final LinearLayoutCompat root;

  /**
   * Private. bind is the only caller, once every view is found.
   */
  private ChatRvItemMentionLeftBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ChatRvAvatarLeftBinding avatarIv, @NonNull AppCompatTextView bodyTv,
      @NonNull ChatRvQuotedHeaderBinding chatRvQuotedHeader, @NonNull ChatRvCheckboxBinding checkBox,
      @NonNull ChatRvItemDateTimeCenterBinding dateTime,
      @NonNull ChatRvForwardedFromNameBinding forwardedMessage,
      @NonNull AppCompatImageView markEdited, @NonNull LinearLayoutCompat msgContainerCv,
      @NonNull RelativeLayout msgGroupContainerLeft, @NonNull LinearLayoutCompat root) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.bodyTv = bodyTv;
    this.chatRvQuotedHeader = chatRvQuotedHeader;
    this.checkBox = checkBox;
    this.dateTime = dateTime;
    this.forwardedMessage = forwardedMessage;
    this.markEdited = markEdited;
    this.msgContainerCv = msgContainerCv;
    this.msgGroupContainerLeft = msgGroupContainerLeft;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRvItemMentionLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // The view comes back detached and without layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRvItemMentionLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the layout root. The parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.chat_rv_item_mention_left, parent, false);
    if (attachToParent) {
      // A null parent here, with attachToParent true, throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRvItemMentionLeftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The first lookup. When avatar_iv is absent, nothing else is searched, and the message
      // names avatar_iv.
      id = R.id.avatar_iv;
      View avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }
      ChatRvAvatarLeftBinding binding_avatarIv = ChatRvAvatarLeftBinding.bind(avatarIv);

      id = R.id.body_tv;
      // Typed lookup: a view of another class under body_tv raises ClassCastException at this
      // assignment instead of the missing-view error.
      AppCompatTextView bodyTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyTv == null) {
        break missingId;
      }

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

      // Sits between forwarded_message and msg_container_cv in the alphabetical order of the
      // checks. If both it and msg_container_cv are missing, the reported id is mark_edited.
      id = R.id.mark_edited;
      AppCompatImageView markEdited = ViewBindings.findChildViewById(rootView, id);
      if (markEdited == null) {
        break missingId;
      }

      id = R.id.msg_container_cv;
      LinearLayoutCompat msgContainerCv = ViewBindings.findChildViewById(rootView, id);
      if (msgContainerCv == null) {
        break missingId;
      }

      id = R.id.msg_group_container_left;
      RelativeLayout msgGroupContainerLeft = ViewBindings.findChildViewById(rootView, id);
      if (msgGroupContainerLeft == null) {
        break missingId;
      }

      // The root is cast after the nine lookups. A root of another class throws
      // ClassCastException.
      LinearLayoutCompat root = (LinearLayoutCompat) rootView;

      // rootView goes in both as the private root and as the public root field.
      return new ChatRvItemMentionLeftBinding((LinearLayoutCompat) rootView, binding_avatarIv,
          bodyTv, binding_chatRvQuotedHeader, binding_checkBox, binding_dateTime,
          binding_forwardedMessage, markEdited, msgContainerCv, msgGroupContainerLeft, root);
    }
    // A missing body_tv, for example, leaves id at R.id.body_tv, so the message ends with
    // id/body_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
