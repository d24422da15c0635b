/*
 * Inflates the chat_rv_item_bot_left layout and gathers its required children into final fields.
 * The fields hold plain views such as text and image views, plus bindings for included
 * sub-layouts. Both inflate overloads delegate to bind. bind looks up every child by ID in a fixed
 * order and calls the private constructor only if all of them exist. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing ID.
 */
package ru.mivitra.feature.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

/**
 * Immutable after construction; getRoot and the root field both return the same
 * LinearLayoutCompat.
 */
public final class ChatRvItemBotLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Despite its name, this holds a binding for an included layout, not an image view; that
   * layout's own views are reached through it.
   */
  @NonNull
  public final ChatRvAvatarLeftBinding avatarIv;

  @NonNull
  public final AppCompatTextView bodyTv;

  /**
   * Also a binding for an included layout rather than a widget, built by its own bind from the
   * child with ID checkBox.
   */
  @NonNull
  public final ChatRvCheckboxBinding checkBox;

  @NonNull
  public final ChatRvItemDateTimeCenterBinding dateTime;

  @NonNull
  public final AppCompatTextView fileExtNameTv;

  @NonNull
  public final AppCompatTextView fileNameTv;

  @NonNull
  public final ChatRvForwardedFromNameBinding forwardedMessage;

  @NonNull
  public final AppCompatImageView iconIv;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final LinearLayoutCompat msgContainerCv;

  @NonNull
  public final RelativeLayout msgGroupContainerLeft;

  /**
   * The same object as rootView, because bind casts rootView for this field instead of looking up
   * a child.
   */
  @NonNull
  public final LinearLayoutCompat root;

  /**
   * Reached only from bind, which guarantees that every argument is non-null before construction.
   */
  private ChatRvItemBotLeftBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ChatRvAvatarLeftBinding avatarIv, @NonNull AppCompatTextView bodyTv,
      @NonNull ChatRvCheckboxBinding checkBox, @NonNull ChatRvItemDateTimeCenterBinding dateTime,
      @NonNull AppCompatTextView fileExtNameTv, @NonNull AppCompatTextView fileNameTv,
      @NonNull ChatRvForwardedFromNameBinding forwardedMessage, @NonNull AppCompatImageView iconIv,
      @NonNull FrameLayout imageContainer, @NonNull LinearLayoutCompat msgContainerCv,
      @NonNull RelativeLayout msgGroupContainerLeft, @NonNull LinearLayoutCompat root) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.bodyTv = bodyTv;
    this.checkBox = checkBox;
    this.dateTime = dateTime;
    this.fileExtNameTv = fileExtNameTv;
    this.fileNameTv = fileNameTv;
    this.forwardedMessage = forwardedMessage;
    this.iconIv = iconIv;
    this.imageContainer = imageContainer;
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
  public static ChatRvItemBotLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRvItemBotLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater only uses parent for layout params. The
    // explicit addView below performs the attach.
    View root = inflater.inflate(R.layout.chat_rv_item_bot_left, parent, false);
    // With attachToParent true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated row goes through the same lookup path as a view bound directly.
    return ChatRvItemBotLeftBinding.bind(root);
  }

  @NonNull
  public static ChatRvItemBotLeftBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out of the block so its ID can be reported.
    int id;
    // Lookups run from avatar_iv to msg_group_container_left, and id tracks the current one. If
    // checkBox and icon_iv are both missing, the exception names checkBox, since the block exits
    // at the first gap.
    missingId: {
      id = R.id.avatar_iv;
      View avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }
      // The included layout's top view is wrapped by that layout's binding class, so its inner IDs
      // are resolved there, not in this class.
      ChatRvAvatarLeftBinding binding_avatarIv = ChatRvAvatarLeftBinding.bind(avatarIv);

      id = R.id.body_tv;
      // The assignment casts the found view to AppCompatTextView; a view with this ID but another
      // type fails with ClassCastException instead of returning null.
      AppCompatTextView bodyTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyTv == null) {
        break missingId;
      }

      id = R.id.checkBox;
      View checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }
      // As with the avatar, the child view is handed to a nested binding class.
      ChatRvCheckboxBinding binding_checkBox = ChatRvCheckboxBinding.bind(checkBox);

      id = R.id.date_time;
      View dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }
      ChatRvItemDateTimeCenterBinding binding_dateTime = ChatRvItemDateTimeCenterBinding.bind(dateTime);

      id = R.id.file_ext_name_tv;
      AppCompatTextView fileExtNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fileExtNameTv == null) {
        break missingId;
      }

      id = R.id.file_name_tv;
      AppCompatTextView fileNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTv == null) {
        break missingId;
      }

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

      id = R.id.image_container;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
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

      // A cast, not a lookup, so id keeps its last value. A top view of another class fails here
      // with ClassCastException.
      LinearLayoutCompat root = (LinearLayoutCompat) rootView;

      // Reached only when none of the lookups above broke out of the block.
      return new ChatRvItemBotLeftBinding((LinearLayoutCompat) rootView, binding_avatarIv, bodyTv,
          binding_checkBox, binding_dateTime, fileExtNameTv, fileNameTv, binding_forwardedMessage,
          iconIv, imageContainer, msgContainerCv, msgGroupContainerLeft, root);
    }
    // Runs only after a break. id then holds the ID that was not found, converted to its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
