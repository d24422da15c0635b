/*
 * Binds one row of the chat list: a linear-layout root containing an inner layout, avatar, name,
 * message, time and count text, status images, a divider, a check box, a mention text view and two
 * relative containers. inflate creates the tree from R.layout.item_chatslist. bind resolves
 * thirteen children by id in a fixed order and returns a filled instance or throws at the first
 * gap. The root appears both through getRoot and through the rootChatlistItem field.
 */
package ru.mivitra.chatlist.impl.adapter.chigap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.chatlist.impl.adapter.chigap.R;

/**
 * Instances exist only through bind, so all fourteen public fields are non-null.
 */
public final class ItemChatslistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatslistItem;

  @NonNull
  public final AppCompatImageView chatslistItemAvatar;

  @NonNull
  public final TextView chatslistItemCount;

  /**
   * Typed only as View, so callers get no subclass API without a cast.
   */
  @NonNull
  public final View chatslistItemDivider;

  @NonNull
  public final AppCompatImageView chatslistItemLastMessageStatus;

  @NonNull
  public final TextView chatslistItemMessage;

  @NonNull
  public final TextView chatslistItemName;

  @NonNull
  public final RelativeLayout chatslistItemRl;

  @NonNull
  public final AppCompatImageView chatslistItemStatusImg;

  @NonNull
  public final TextView chatslistItemTime;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView ivMention;

  /**
   * Same object as rootView; bind assigns it by cast rather than by lookup.
   */
  @NonNull
  public final LinearLayout rootChatlistItem;

  @NonNull
  public final RelativeLayout textAndCountContainer;

  /**
   * Stores fourteen views that bind has already checked.
   */
  private ItemChatslistBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout chatslistItem,
      @NonNull AppCompatImageView chatslistItemAvatar, @NonNull TextView chatslistItemCount,
      @NonNull View chatslistItemDivider,
      @NonNull AppCompatImageView chatslistItemLastMessageStatus,
      @NonNull TextView chatslistItemMessage, @NonNull TextView chatslistItemName,
      @NonNull RelativeLayout chatslistItemRl, @NonNull AppCompatImageView chatslistItemStatusImg,
      @NonNull TextView chatslistItemTime, @NonNull CheckBox checkBox,
      @NonNull TextView ivMention, @NonNull LinearLayout rootChatlistItem,
      @NonNull RelativeLayout textAndCountContainer) {
    this.rootView = rootView;
    this.chatslistItem = chatslistItem;
    this.chatslistItemAvatar = chatslistItemAvatar;
    this.chatslistItemCount = chatslistItemCount;
    this.chatslistItemDivider = chatslistItemDivider;
    this.chatslistItemLastMessageStatus = chatslistItemLastMessageStatus;
    this.chatslistItemMessage = chatslistItemMessage;
    this.chatslistItemName = chatslistItemName;
    this.chatslistItemRl = chatslistItemRl;
    this.chatslistItemStatusImg = chatslistItemStatusImg;
    this.chatslistItemTime = chatslistItemTime;
    this.checkBox = checkBox;
    this.ivMention = ivMention;
    this.rootChatlistItem = rootChatlistItem;
    this.textAndCountContainer = textAndCountContainer;
  }

  /**
   * Returns the LinearLayout root, which rootChatlistItem also references.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatslistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; parent goes to the inflater only for layout
   * params, and attaching is a separate step.
   */
  @NonNull
  public static ItemChatslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chatslist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first absent id among thirteen lookups, or
   * ClassCastException if rootView is not a LinearLayout.
   */
  @NonNull
  public static ItemChatslistBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Any break exits here with id set to the lookup that failed, which is the only route to the
    // exception below.
    missingId: {
      id = R.id.chatslist_item;
      LinearLayout chatslistItem = ViewBindings.findChildViewById(rootView, id);
      if (chatslistItem == null) {
        break missingId;
      }

      id = R.id.chatslist_item_avatar;
      AppCompatImageView chatslistItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatslistItemAvatar == null) {
        break missingId;
      }

      id = R.id.chatslist_item_count;
      TextView chatslistItemCount = ViewBindings.findChildViewById(rootView, id);
      if (chatslistItemCount == null) {
        break missingId;
      }

      id = R.id.chatslist_item_divider;
      View chatslistItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (chatslistItemDivider == null) {
        break missingId;
      }

      id = R.id.chatslist_item_last_message_status;
      AppCompatImageView chatslistItemLastMessageStatus = ViewBindings.findChildViewById(rootView, id);
      if (chatslistItemLastMessageStatus == null) {
        break missingId;
      }

      id = R.id.chatslist_item_message;
      TextView chatslistItemMessage = ViewBindings.findChildViewById(rootView, id);
      if (chatslistItemMessage == null) {
        break missingId;
      }

      id = R.id.chatslist_item_name;
      TextView chatslistItemName = ViewBindings.findChildViewById(rootView, id);
      if (chatslistItemName == null) {
        break missingId;
      }

      id = R.id.chatslist_item_rl;
      RelativeLayout chatslistItemRl = ViewBindings.findChildViewById(rootView, id);
      if (chatslistItemRl == null) {
        break missingId;
      }

      id = R.id.chatslist_item_status_img;
      AppCompatImageView chatslistItemStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (chatslistItemStatusImg == null) {
        break missingId;
      }

      id = R.id.chatslist_item_time;
      TextView chatslistItemTime = ViewBindings.findChildViewById(rootView, id);
      if (chatslistItemTime == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.iv_mention;
      TextView ivMention = ViewBindings.findChildViewById(rootView, id);
      if (ivMention == null) {
        break missingId;
      }

      // Uses a cast of the root rather than a lookup, because findChildViewById searches only
      // descendants. The cast runs before the last lookup, so a root that is not a LinearLayout
      // fails here even if text_and_count_container is also missing.
      LinearLayout rootChatlistItem = (LinearLayout) rootView;

      id = R.id.text_and_count_container;
      RelativeLayout textAndCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (textAndCountContainer == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as rootChatlistItem.
      return new ItemChatslistBinding((LinearLayout) rootView, chatslistItem, chatslistItemAvatar,
          chatslistItemCount, chatslistItemDivider, chatslistItemLastMessageStatus,
          chatslistItemMessage, chatslistItemName, chatslistItemRl, chatslistItemStatusImg,
          chatslistItemTime, checkBox, ivMention, rootChatlistItem, textAndCountContainer);
    }
    // Example: if checkBox and iv_mention are both missing, the ten earlier lookups pass, the
    // checkBox lookup breaks first, and the message names checkBox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
