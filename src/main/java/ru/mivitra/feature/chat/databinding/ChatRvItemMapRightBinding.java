/*
 * Binds the children of the chat_rv_item_map_right layout to typed fields. Both inflate overloads
 * hand the inflated root to bind. bind checks eight ids under the root: three of the views are
 * wrapped in nested bindings and four are kept as plain views, and then the root itself is cast.
 * It needs neither the avatar and checkbox of the left-hand map item nor the icon_iv of the
 * right-hand image item. When any id is missing, no instance is made and an exception names that
 * id.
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

public final class ChatRvItemMapRightBinding implements ViewBinding {
  /**
   * Returned by getRoot. The public root field is the same view.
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
   * Only bind calls this, and it passes rootView in both the first and the last argument.
   */
  private ChatRvItemMapRightBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ChatRvQuotedHeaderBinding chatRvQuotedHeader,
      @NonNull ChatRvItemDateTimeCenterBinding dateTime,
      @NonNull ChatRvForwardedFromNameBinding forwardedMessage,
      @NonNull LinearLayoutCompat msgContainerCv, @NonNull RelativeLayout msgGroupContainer,
      @NonNull PreviewChatHolder previewHolder, @NonNull AppCompatImageView previewIv,
      @NonNull LinearLayoutCompat root) {
    this.rootView = rootView;
    this.chatRvQuotedHeader = chatRvQuotedHeader;
    this.dateTime = dateTime;
    this.forwardedMessage = forwardedMessage;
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
  public static ChatRvItemMapRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRvItemMapRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater returns the inflated root rather than
    // parent. Attaching is left to the next step.
    View root = inflater.inflate(R.layout.chat_rv_item_map_right, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRvItemMapRightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in alphabetical order of the id names, not in layout order.
      id = R.id.chat_rv_quoted_header;
      View chatRvQuotedHeader = ViewBindings.findChildViewById(rootView, id);
      if (chatRvQuotedHeader == null) {
        break missingId;
      }
      // Each nested binding is made from the view just found, before the next lookup runs.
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

      id = R.id.msg_container_cv;
      LinearLayoutCompat msgContainerCv = ViewBindings.findChildViewById(rootView, id);
      if (msgContainerCv == null) {
        break missingId;
      }

      id = R.id.msg_group_container;
      // The right-hand layouts use msg_group_container, and only the left-hand ones use
      // msg_group_container_left.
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
      // This is the last lookup. Reaching the cast below means every required id was found.
      AppCompatImageView previewIv = ViewBindings.findChildViewById(rootView, id);
      if (previewIv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayoutCompat.
      LinearLayoutCompat root = (LinearLayoutCompat) rootView;

      return new ChatRvItemMapRightBinding((LinearLayoutCompat) rootView,
          binding_chatRvQuotedHeader, binding_dateTime, binding_forwardedMessage, msgContainerCv,
          msgGroupContainer, previewHolder, previewIv, root);
    }
    // For example, a missing preview_holder leaves id at R.id.preview_holder, so the message ends
    // with id/preview_holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
