/*
 * Binds the children of the chat_rv_item_image_right layout to typed fields, so callers never look
 * views up by id themselves. Both inflate overloads end in bind. bind finds each required child
 * under the root, wraps the included layouts in their own binding objects, and only then calls the
 * private constructor. A missing child makes bind throw instead of leaving a field null, so every
 * field of a built instance holds a view. Unlike the right-hand map item, this layout also
 * requires icon_iv.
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
import ru.mivitra.feature.chat.commons.databinding.ChatRvForwardedFromNameBinding;
import ru.mivitra.feature.chat.commons.databinding.ChatRvItemDateTimeCenterBinding;
import ru.mivitra.feature.chat.commons.databinding.ChatRvQuotedHeaderBinding;
import ru.mivitra.torronor.shared.android.view.chat.PreviewChatHolder;

public final class ChatRvItemImageRightBinding implements ViewBinding {
  /**
   * Kept private for getRoot. The public root field is the same object, because bind passes the
   * same cast view to both.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ChatRvQuotedHeaderBinding chatRvQuotedHeader;

  @NonNull
  public final ChatRvItemDateTimeCenterBinding dateTime;

  @NonNull
  public final ChatRvForwardedFromNameBinding forwardedMessage;

  @NonNull
  public final AppCompatImageView iconIv;

  @NonNull
  public final LinearLayoutCompat msgContainerCv;

  @NonNull
  public final RelativeLayout msgGroupContainer;

  @NonNull
  public final PreviewChatHolder previewHolder;

  @NonNull
  public final AppCompatImageView previewIv;

  @NonNull
  public final LinearLayoutCompat root;

  /**
   * Private, so bind is the only way to build an instance, and its lookups always run first.
   */
  private ChatRvItemImageRightBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ChatRvQuotedHeaderBinding chatRvQuotedHeader,
      @NonNull ChatRvItemDateTimeCenterBinding dateTime,
      @NonNull ChatRvForwardedFromNameBinding forwardedMessage,
      @NonNull AppCompatImageView iconIv, @NonNull LinearLayoutCompat msgContainerCv,
      @NonNull RelativeLayout msgGroupContainer, @NonNull PreviewChatHolder previewHolder,
      @NonNull AppCompatImageView previewIv, @NonNull LinearLayoutCompat root) {
    this.rootView = rootView;
    this.chatRvQuotedHeader = chatRvQuotedHeader;
    this.dateTime = dateTime;
    this.forwardedMessage = forwardedMessage;
    this.iconIv = iconIv;
    this.msgContainerCv = msgContainerCv;
    this.msgGroupContainer = msgGroupContainer;
    this.previewHolder = previewHolder;
    this.previewIv = previewIv;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRvItemImageRightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout parameters until
    // some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRvItemImageRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself and not
    // the parent. The parent still lets the inflater build layout parameters for the root.
    View root = inflater.inflate(R.layout.chat_rv_item_image_right, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRvItemImageRightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in alphabetical order of their names. If several views are missing, the
      // one reported is the alphabetically first, not the first in the layout.
      id = R.id.chat_rv_quoted_header;
      View chatRvQuotedHeader = ViewBindings.findChildViewById(rootView, id);
      if (chatRvQuotedHeader == null) {
        break missingId;
      }
      ChatRvQuotedHeaderBinding binding_chatRvQuotedHeader = ChatRvQuotedHeaderBinding.bind(chatRvQuotedHeader);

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
      // The generic lookup is cast to AppCompatImageView on assignment. A view of another class
      // under icon_iv raises ClassCastException, not the missing-view error.
      AppCompatImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.msg_container_cv;
      LinearLayoutCompat msgContainerCv = ViewBindings.findChildViewById(rootView, id);
      if (msgContainerCv == null) {
        break missingId;
      }

      id = R.id.msg_group_container;
      RelativeLayout msgGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (msgGroupContainer == null) {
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

      // The cast comes only after every lookup has passed. A root that is not a LinearLayoutCompat
      // throws ClassCastException here.
      LinearLayoutCompat root = (LinearLayoutCompat) rootView;

      return new ChatRvItemImageRightBinding((LinearLayoutCompat) rootView,
          binding_chatRvQuotedHeader, binding_dateTime, binding_forwardedMessage, iconIv,
          msgContainerCv, msgGroupContainer, previewHolder, previewIv, root);
    }
    // If msg_group_container were absent, the break leaves id at R.id.msg_group_container, and the
    // message ends in id/msg_group_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
