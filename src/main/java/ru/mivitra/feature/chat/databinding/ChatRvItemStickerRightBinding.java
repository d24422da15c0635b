/*
 * Gives typed access to the views of the chat_rv_item_sticker_right layout. inflate builds the
 * tree and passes it to bind. bind finds the quoted header, date-time and forwarded-name
 * sub-layouts, wrapping each in its binding type, and also finds the message container, sticker
 * container and sticker image. The private constructor is reached only when all are present.
 * Otherwise a NullPointerException names the first missing id.
 */
package ru.mivitra.feature.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class ChatRvItemStickerRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A binding built from the chat_rv_quoted_header child, giving access to the views of that
   * sub-layout.
   */
  @NonNull
  public final ChatRvQuotedHeaderBinding chatRvQuotedHeader;

  @NonNull
  public final ChatRvItemDateTimeCenterBinding dateTime;

  @NonNull
  public final ChatRvForwardedFromNameBinding forwardedMessage;

  @NonNull
  public final LinearLayoutCompat msgContainerCv;

  /**
   * The same reference as rootView, cast to LinearLayoutCompat in bind.
   */
  @NonNull
  public final LinearLayoutCompat root;

  /**
   * A LinearLayoutCompat found under sticker_container.
   */
  @NonNull
  public final LinearLayoutCompat stickerContainer;

  @NonNull
  public final AppCompatImageView stickerIv;

  private ChatRvItemStickerRightBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ChatRvQuotedHeaderBinding chatRvQuotedHeader,
      @NonNull ChatRvItemDateTimeCenterBinding dateTime,
      @NonNull ChatRvForwardedFromNameBinding forwardedMessage,
      @NonNull LinearLayoutCompat msgContainerCv, @NonNull LinearLayoutCompat root,
      @NonNull LinearLayoutCompat stickerContainer, @NonNull AppCompatImageView stickerIv) {
    this.rootView = rootView;
    this.chatRvQuotedHeader = chatRvQuotedHeader;
    this.dateTime = dateTime;
    this.forwardedMessage = forwardedMessage;
    this.msgContainerCv = msgContainerCv;
    this.root = root;
    this.stickerContainer = stickerContainer;
    this.stickerIv = stickerIv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRvItemStickerRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRvItemStickerRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent only supplies layout parameters. The manual addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_rv_item_sticker_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRvItemStickerRightBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its id.
    int id;
    // id is set before each lookup and survives the break, so the exception names the first view
    // not found. Order: chat_rv_quoted_header, date_time, forwarded_message, msg_container_cv,
    // sticker_container, sticker_iv.
    missingId: {
      id = R.id.chat_rv_quoted_header;
      View chatRvQuotedHeader = ViewBindings.findChildViewById(rootView, id);
      if (chatRvQuotedHeader == null) {
        break missingId;
      }
      // A nested bind can throw on its own for a view missing inside the included layout.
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

      // Casting before the last two lookups means a top element of another type throws
      // ClassCastException even if sticker_container or sticker_iv is also missing.
      LinearLayoutCompat root = (LinearLayoutCompat) rootView;

      id = R.id.sticker_container;
      LinearLayoutCompat stickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (stickerContainer == null) {
        break missingId;
      }

      id = R.id.sticker_iv;
      AppCompatImageView stickerIv = ViewBindings.findChildViewById(rootView, id);
      if (stickerIv == null) {
        break missingId;
      }

      return new ChatRvItemStickerRightBinding((LinearLayoutCompat) rootView,
          binding_chatRvQuotedHeader, binding_dateTime, binding_forwardedMessage, msgContainerCv,
          root, stickerContainer, stickerIv);
    }
    // Converts the failing id to its package:type/name form so the message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
