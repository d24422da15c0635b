/*
 * Gives typed access to the views of the chat_rv_item_mention_right layout so callers skip
 * repeated id lookups. Either inflate overload builds the view tree and hands it to bind. bind
 * finds each required child by id and wraps the quoted header, date-time and forwarded-name
 * sub-layouts in their own binding types. Only when every view is found does it call the private
 * constructor, so an instance never holds a missing view. The first id that cannot be found ends
 * bind with a NullPointerException naming that id.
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
import ru.mivitra.feature.chat.commons.databinding.ChatRvForwardedFromNameBinding;
import ru.mivitra.feature.chat.commons.databinding.ChatRvItemDateTimeCenterBinding;
import ru.mivitra.feature.chat.commons.databinding.ChatRvQuotedHeaderBinding;

public final class ChatRvItemMentionRightBinding implements ViewBinding {
  /**
   * The same object as the root field; getRoot returns it as the top of the view tree.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView bodyTv;

  /**
   * Holds a binding rather than a view: bind builds it from the chat_rv_quoted_header child, and
   * its own fields reach that sub-layout's views.
   */
  @NonNull
  public final ChatRvQuotedHeaderBinding chatRvQuotedHeader;

  @NonNull
  public final ChatRvItemDateTimeCenterBinding dateTime;

  @NonNull
  public final ChatRvForwardedFromNameBinding forwardedMessage;

  @NonNull
  public final AppCompatImageView markEdited;

  @NonNull
  public final LinearLayoutCompat msgContainerCv;

  @NonNull
  public final RelativeLayout msgGroupContainer;

  /**
   * The top LinearLayoutCompat itself, the same reference getRoot returns.
   */
  @NonNull
  public final LinearLayoutCompat root;

  private ChatRvItemMentionRightBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView bodyTv, @NonNull ChatRvQuotedHeaderBinding chatRvQuotedHeader,
      @NonNull ChatRvItemDateTimeCenterBinding dateTime,
      @NonNull ChatRvForwardedFromNameBinding forwardedMessage,
      @NonNull AppCompatImageView markEdited, @NonNull LinearLayoutCompat msgContainerCv,
      @NonNull RelativeLayout msgGroupContainer, @NonNull LinearLayoutCompat root) {
    this.rootView = rootView;
    this.bodyTv = bodyTv;
    this.chatRvQuotedHeader = chatRvQuotedHeader;
    this.dateTime = dateTime;
    this.forwardedMessage = forwardedMessage;
    this.markEdited = markEdited;
    this.msgContainerCv = msgContainerCv;
    this.msgGroupContainer = msgGroupContainer;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRvItemMentionRightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the new tree gets no layout parameters from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRvItemMentionRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters.
    // Attaching is done by hand below, so passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_rv_item_mention_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRvItemMentionRightBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its id.
    int id;
    // id is set before each lookup, so after a break it still names the view that was missing. For
    // example, a layout without mark_edited leaves id at R.id.mark_edited. Lookups run in a fixed
    // order, so only the first missing view is reported.
    missingId: {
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
      // The nested bind may throw for a missing view inside the included layout before the later
      // ids here are checked.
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

      id = R.id.msg_group_container;
      RelativeLayout msgGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (msgGroupContainer == null) {
        break missingId;
      }

      // The top element of the inflated layout must be a LinearLayoutCompat. Any other type throws
      // ClassCastException here, after every lookup has succeeded.
      LinearLayoutCompat root = (LinearLayoutCompat) rootView;

      return new ChatRvItemMentionRightBinding((LinearLayoutCompat) rootView, bodyTv,
          binding_chatRvQuotedHeader, binding_dateTime, binding_forwardedMessage, markEdited,
          msgContainerCv, msgGroupContainer, root);
    }
    // getResourceName turns the numeric id into its package:type/name form, for example ending in
    // id/mark_edited, so the message is readable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
