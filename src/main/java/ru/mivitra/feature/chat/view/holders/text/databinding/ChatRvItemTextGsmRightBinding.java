/*
 * Gives typed access to the chat_rv_item_text_gsm_right layout: a body text, a date-time section,
 * a message group container and the root LinearLayoutCompat. The date_time child is first found as
 * a plain View and then wrapped by ChatRvItemDateTimeCenterBinding.bind, so callers reach its
 * inner views through that nested binding rather than a single widget. Inflation always ends in
 * bind. bind checks body_tv, then date_time, then msg_group_container, and throws with the first
 * missing id.
 */
package ru.mivitra.feature.chat.view.holders.text.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.feature.chat.commons.databinding.ChatRvItemDateTimeCenterBinding;
import ru.mivitra.feature.chat.view.holders.text.R;

public final class ChatRvItemTextGsmRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView bodyTv;

  /**
   * This field holds a nested binding, not a view, so its own views are reached through that
   * binding's fields.
   */
  @NonNull
  public final ChatRvItemDateTimeCenterBinding dateTime;

  @NonNull
  public final RelativeLayout msgGroupContainer;

  /**
   * This is the same object as rootView. rootView is private and reachable only through getRoot,
   * while this field exposes it directly.
   */
  @NonNull
  public final LinearLayoutCompat root;

  private ChatRvItemTextGsmRightBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView bodyTv, @NonNull ChatRvItemDateTimeCenterBinding dateTime,
      @NonNull RelativeLayout msgGroupContainer, @NonNull LinearLayoutCompat root) {
    this.rootView = rootView;
    this.bodyTv = bodyTv;
    this.dateTime = dateTime;
    this.msgGroupContainer = msgGroupContainer;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRvItemTextGsmRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRvItemTextGsmRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent only for layout params, and attached below when
    // requested. This avoids adding it twice.
    View root = inflater.inflate(R.layout.chat_rv_item_text_gsm_right, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRvItemTextGsmRightBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.body_tv;
      AppCompatTextView bodyTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyTv == null) {
        break missingId;
      }

      id = R.id.date_time;
      View dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }
      // The nested bind runs before msg_group_container is looked up, so any failure inside it
      // comes out here, ahead of the remaining check.
      ChatRvItemDateTimeCenterBinding binding_dateTime = ChatRvItemDateTimeCenterBinding.bind(dateTime);

      id = R.id.msg_group_container;
      RelativeLayout msgGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (msgGroupContainer == null) {
        break missingId;
      }

      // Both this local and the constructor's first argument use the same cast, so the root field
      // and rootView refer to one object. A root that is not a LinearLayoutCompat throws
      // ClassCastException here.
      LinearLayoutCompat root = (LinearLayoutCompat) rootView;

      return new ChatRvItemTextGsmRightBinding((LinearLayoutCompat) rootView, bodyTv,
          binding_dateTime, msgGroupContainer, root);
    }
    // The numeric id is turned into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
