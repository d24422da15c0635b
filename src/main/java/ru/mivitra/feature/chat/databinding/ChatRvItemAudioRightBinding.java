/*
 * Inflates the chat_rv_item_audio_right layout and gathers its required children into final
 * fields, so callers reach each view without repeating ID lookups. Both inflate overloads end in
 * bind. bind looks up each child by ID in a fixed order and wraps the roots of included
 * sub-layouts in their own binding objects. Only after every lookup succeeds does it call the
 * private constructor. A missing child aborts with a NullPointerException naming that ID, so a
 * partly filled binding is never returned.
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
import ru.mivitra.feature.chat.commons.databinding.ChatRvForwardedFromNameBinding;
import ru.mivitra.feature.chat.commons.databinding.ChatRvItemDateTimeCenterBinding;
import ru.mivitra.feature.chat.commons.databinding.ChatRvQuotedHeaderBinding;
import ru.mivitra.feature.chat.commons.databinding.ChatRvTimeRightBinding;

/**
 * Holds no state beyond the views it was built from; every field is final and set once in the
 * constructor.
 */
public final class ChatRvItemAudioRightBinding implements ViewBinding {
  /**
   * The layout's top view; bind passes this same object again as the root field.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A binding for an included layout rather than a plain view, so that layout's inner views are
   * reached through this object.
   */
  @NonNull
  public final ChatRvAudioPlayerBinding chatRvAudioPlayer;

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
  public final LinearLayoutCompat root;

  @NonNull
  public final ChatRvTimeRightBinding time;

  /**
   * Private, so instances come only from bind, which supplies each argument only after checking
   * that it is present.
   */
  private ChatRvItemAudioRightBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ChatRvAudioPlayerBinding chatRvAudioPlayer,
      @NonNull ChatRvQuotedHeaderBinding chatRvQuotedHeader,
      @NonNull ChatRvItemDateTimeCenterBinding dateTime,
      @NonNull ChatRvForwardedFromNameBinding forwardedMessage,
      @NonNull LinearLayoutCompat msgContainerCv, @NonNull RelativeLayout msgGroupContainer,
      @NonNull LinearLayoutCompat root, @NonNull ChatRvTimeRightBinding time) {
    this.rootView = rootView;
    this.chatRvAudioPlayer = chatRvAudioPlayer;
    this.chatRvQuotedHeader = chatRvQuotedHeader;
    this.dateTime = dateTime;
    this.forwardedMessage = forwardedMessage;
    this.msgContainerCv = msgContainerCv;
    this.msgGroupContainer = msgGroupContainer;
    this.root = root;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRvItemAudioRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRvItemAudioRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build fitting layout params, but false keeps it
    // detached; attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.chat_rv_item_audio_right, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The child lookups happen in bind, so a layout lacking a required ID throws there rather than
    // here.
    return ChatRvItemAudioRightBinding.bind(root);
  }

  @NonNull
  public static ChatRvItemAudioRightBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out of the block so its ID can be reported.
    int id;
    // id holds the ID being checked at each step, so after a break it names the first missing
    // child in lookup order. For example, if both date_time and time are absent, the message names
    // date_time because the block exits there.
    missingId: {
      id = R.id.chat_rv_audio_player;
      View chatRvAudioPlayer = ViewBindings.findChildViewById(rootView, id);
      if (chatRvAudioPlayer == null) {
        break missingId;
      }
      // The view found here is the top view of an included layout, so it is bound again with that
      // layout's own binding class.
      ChatRvAudioPlayerBinding binding_chatRvAudioPlayer = ChatRvAudioPlayerBinding.bind(chatRvAudioPlayer);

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

      id = R.id.msg_container_cv;
      // findChildViewById returns whatever type is asked for, so a view with this ID but a
      // different class fails with ClassCastException at this assignment.
      LinearLayoutCompat msgContainerCv = ViewBindings.findChildViewById(rootView, id);
      if (msgContainerCv == null) {
        break missingId;
      }

      id = R.id.msg_group_container;
      RelativeLayout msgGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (msgGroupContainer == null) {
        break missingId;
      }

      // This is not a lookup: root is rootView itself, cast to fill the typed field. A top view
      // that is not a LinearLayoutCompat fails here with ClassCastException. id is left unchanged,
      // so a later miss still reports its own ID.
      LinearLayoutCompat root = (LinearLayoutCompat) rootView;

      id = R.id.time;
      View time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }
      ChatRvTimeRightBinding binding_time = ChatRvTimeRightBinding.bind(time);

      return new ChatRvItemAudioRightBinding((LinearLayoutCompat) rootView,
          binding_chatRvAudioPlayer, binding_chatRvQuotedHeader, binding_dateTime,
          binding_forwardedMessage, msgContainerCv, msgGroupContainer, root, binding_time);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
