/*
 * Binds the views of the chat_rv_item_video_left layout to typed fields. The inflate overloads
 * build the view tree from that layout and pass its root to bind. bind finds each required child
 * by id and turns five included sub-layouts into their own binding objects, among them the avatar
 * and the check box. It then hands all results to the private constructor. Callers reach views
 * either through these fields or, for included layouts, through the nested bindings.
 */
package ru.mivitra.feature.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.feature.chat.R;
import ru.mivitra.feature.chat.commons.databinding.ChatRvAvatarLeftBinding;
import ru.mivitra.feature.chat.commons.databinding.ChatRvCheckboxBinding;
import ru.mivitra.feature.chat.commons.databinding.ChatRvForwardedFromNameBinding;
import ru.mivitra.feature.chat.commons.databinding.ChatRvItemDateTimeCenterBinding;
import ru.mivitra.feature.chat.commons.databinding.ChatRvQuotedHeaderBinding;
import ru.mivitra.torronor.shared.android.view.chat.PreviewChatHolder;

public final class ChatRvItemVideoLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Despite the name, this is a nested binding wrapping the included avatar layout, not an image
   * view.
   */
  @NonNull
  public final ChatRvAvatarLeftBinding avatarIv;

  @NonNull
  public final ChatRvQuotedHeaderBinding chatRvQuotedHeader;

  /**
   * Nested binding for the included check box layout, found under the id R.id.checkBox.
   */
  @NonNull
  public final ChatRvCheckboxBinding checkBox;

  @NonNull
  public final ChatRvItemDateTimeCenterBinding dateTime;

  @NonNull
  public final ChatRvForwardedFromNameBinding forwardedMessage;

  @NonNull
  public final AppCompatImageView iconIv;

  @NonNull
  public final LinearLayoutCompat msgContainerCv;

  @NonNull
  public final RelativeLayout msgGroupContainerLeft;

  @NonNull
  public final PreviewChatHolder previewHolder;

  @NonNull
  public final AppCompatImageView previewIv;

  @NonNull
  public final LinearLayoutCompat root;

  private ChatRvItemVideoLeftBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ChatRvAvatarLeftBinding avatarIv,
      @NonNull ChatRvQuotedHeaderBinding chatRvQuotedHeader,
      @NonNull ChatRvCheckboxBinding checkBox,
      @NonNull ChatRvItemDateTimeCenterBinding dateTime,
      @NonNull ChatRvForwardedFromNameBinding forwardedMessage,
      @NonNull AppCompatImageView iconIv, @NonNull LinearLayoutCompat msgContainerCv,
      @NonNull RelativeLayout msgGroupContainerLeft, @NonNull PreviewChatHolder previewHolder,
      @NonNull AppCompatImageView previewIv, @NonNull LinearLayoutCompat root) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.chatRvQuotedHeader = chatRvQuotedHeader;
    this.checkBox = checkBox;
    this.dateTime = dateTime;
    this.forwardedMessage = forwardedMessage;
    this.iconIv = iconIv;
    this.msgContainerCv = msgContainerCv;
    this.msgGroupContainerLeft = msgGroupContainerLeft;
    this.previewHolder = previewHolder;
    this.previewIv = previewIv;
    this.root = root;
  }

  /**
   * Gives callers the root already typed as LinearLayoutCompat.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRvItemVideoLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRvItemVideoLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself, which bind expects.
    // Attaching, when requested, is done by hand below.
    View root = inflater.inflate(R.layout.chat_rv_item_video_left, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRvItemVideoLeftBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the first view that was
    // absent. For example, a layout lacking only icon_iv stops here with id equal to R.id.icon_iv,
    // after the five nested bindings were already built.
    missingId: {
      id = R.id.avatar_iv;
      View avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }
      // The included layout's root is passed to its own binding class, which resolves that
      // layout's children.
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

      id = R.id.icon_iv;
      AppCompatImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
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

      id = R.id.preview_holder;
      PreviewChatHolder previewHolder = ViewBindings.findChildViewById(rootView, id);
      if (previewHolder == null) {
        break missingId;
      }

      id = R.id.preview_iv;
      AppCompatImageView previewIv = ViewBindings.findChildViewById(rootView, id);
      if (previewIv == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a LinearLayoutCompat
      // throws a ClassCastException here.
      LinearLayoutCompat root = (LinearLayoutCompat) rootView;

      return new ChatRvItemVideoLeftBinding((LinearLayoutCompat) rootView, binding_avatarIv,
          binding_chatRvQuotedHeader, binding_checkBox, binding_dateTime, binding_forwardedMessage,
          iconIv, msgContainerCv, msgGroupContainerLeft, previewHolder, previewIv, root);
    }
    // Runs only after a break. It converts the remembered id to its resource name so the exception
    // states which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
