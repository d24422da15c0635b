/*
 * Gives typed access to the chat_rv_item_text_left layout: a body text, an edit mark, two
 * containers and five sections that are each wrapped in their own nested binding. bind walks the
 * ids in a fixed order. Each section view is wrapped right after it is found, so a failure inside
 * a nested bind can stop the walk before later ids are checked. On the first missing id, the
 * labelled block is left and an exception names that id. The inflate overloads only build the view
 * tree and delegate to bind, and every reference is final once constructed.
 */
package ru.mivitra.feature.chat.view.holders.text.databinding;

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

import ru.mivitra.feature.chat.commons.databinding.ChatRvAvatarLeftBinding;
import ru.mivitra.feature.chat.commons.databinding.ChatRvCheckboxBinding;
import ru.mivitra.feature.chat.commons.databinding.ChatRvForwardedFromNameBinding;
import ru.mivitra.feature.chat.commons.databinding.ChatRvItemDateTimeCenterBinding;
import ru.mivitra.feature.chat.commons.databinding.ChatRvQuotedHeaderBinding;
import ru.mivitra.feature.chat.view.holders.text.R;

public final class ChatRvItemTextLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * avatarIv, chatRvQuotedHeader, checkBox, dateTime and forwardedMessage hold nested bindings
   * rather than views. Their inner widgets are reached through those bindings' own fields.
   */
  @NonNull
  public final ChatRvAvatarLeftBinding avatarIv;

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

  @NonNull
  public final AppCompatImageView markEdited;

  @NonNull
  public final LinearLayoutCompat msgContainerCv;

  /**
   * The container id here is msg_group_container_left, unlike msg_group_container in the
   * right-side and GSM layouts, so the layouts cannot share this lookup.
   */
  @NonNull
  public final RelativeLayout msgGroupContainerLeft;

  /**
   * This refers to the same object as the private rootView and exposes it as a public field beside
   * getRoot.
   */
  @NonNull
  public final LinearLayoutCompat root;

  /**
   * The constructor is private and takes eleven references in field order, so only bind, after
   * confirming each one exists, can create an instance.
   */
  private ChatRvItemTextLeftBinding(@NonNull LinearLayoutCompat rootView,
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
  public static ChatRvItemTextLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRvItemTextLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation but does not receive the view here, so
    // the attachment below happens at most once.
    View root = inflater.inflate(R.layout.chat_rv_item_text_left, parent, false);
    // Requesting attachment requires a non-null parent, since addView is called on it
    // unconditionally in this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRvItemTextLeftBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // The lookup order is avatar_iv, body_tv, chat_rv_quoted_header, checkBox, date_time,
    // forwarded_message, mark_edited, msg_container_cv, then msg_group_container_left. For
    // example, if everything through date_time is present but forwarded_message is not, id is left
    // at forwarded_message.
    missingId: {
      id = R.id.avatar_iv;
      View avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }
      // The nested bind runs immediately after its view is found, so any failure in it comes out
      // before body_tv or any later id is checked.
      ChatRvAvatarLeftBinding binding_avatarIv = ChatRvAvatarLeftBinding.bind(avatarIv);

      id = R.id.body_tv;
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

      // This id is spelled checkBox in camel case, unlike the snake_case ids around it, and must
      // match the layout exactly.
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

      // A root that is not a LinearLayoutCompat throws ClassCastException here, after all nine
      // child lookups have passed.
      LinearLayoutCompat root = (LinearLayoutCompat) rootView;

      // The arguments must follow the constructor's parameter order. The nested bindings are
      // passed in place of the raw section views found above.
      return new ChatRvItemTextLeftBinding((LinearLayoutCompat) rootView, binding_avatarIv, bodyTv,
          binding_chatRvQuotedHeader, binding_checkBox, binding_dateTime, binding_forwardedMessage,
          markEdited, msgContainerCv, msgGroupContainerLeft, root);
    }
    // getResourceName gives the readable package:type/name form of whichever id caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
