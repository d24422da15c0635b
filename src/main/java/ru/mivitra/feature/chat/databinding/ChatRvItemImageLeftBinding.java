/*
 * Inflates or wraps the chat_rv_item_image_left layout and keeps typed references to its image
 * preview views, icon, containers and five included sub-layouts: avatar, quoted header, checkbox,
 * date-time row and forwarded-from name. The inflate overloads build the view tree and pass it to
 * bind. bind resolves the children in a fixed order, hands each included child to that layout's
 * own bind, and throws a NullPointerException naming the first required view it cannot find.
 */
package ru.mivitra.feature.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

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

/**
* @noinspection all
*/
public final class ChatRvItemImageLeftBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final ChatRvAvatarLeftBinding avatarIv;

  public final ChatRvQuotedHeaderBinding chatRvQuotedHeader;

  public final ChatRvCheckboxBinding checkBox;

  public final ChatRvItemDateTimeCenterBinding dateTime;

  public final ChatRvForwardedFromNameBinding forwardedMessage;

  public final AppCompatImageView iconIv;

  public final LinearLayoutCompat msgContainerCv;

  public final RelativeLayout msgGroupContainerLeft;

  /**
   * Preview container of the project's PreviewChatHolder type, found by preview_holder. It is
   * required, so a layout without it cannot be bound.
   */
  public final PreviewChatHolder previewHolder;

  /**
   * Image view found by preview_iv. It is looked up separately from previewHolder, and both must
   * be present.
   */
  public final AppCompatImageView previewIv;

  /**
   * Holds the same object as rootView; bind casts the incoming view once for each of the two.
   */
  public final LinearLayoutCompat root;

  private ChatRvItemImageLeftBinding(LinearLayoutCompat rootView,
      ChatRvAvatarLeftBinding avatarIv, ChatRvQuotedHeaderBinding chatRvQuotedHeader,
      ChatRvCheckboxBinding checkBox, ChatRvItemDateTimeCenterBinding dateTime,
      ChatRvForwardedFromNameBinding forwardedMessage, AppCompatImageView iconIv,
      LinearLayoutCompat msgContainerCv, RelativeLayout msgGroupContainerLeft,
      PreviewChatHolder previewHolder, AppCompatImageView previewIv, LinearLayoutCompat root) {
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

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static ChatRvItemImageLeftBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChatRvItemImageLeftBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation leaves the view unattached, using the parent only for layout parameters. The
    // explicit addView below then attaches it when requested, which fails with a
    // NullPointerException if the parent is null.
    View root = inflater.inflate(R.layout.chat_rv_item_image_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatRvItemImageLeftBinding bind(View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name, and id is set before each one. After a
      // failed check, id therefore names exactly the view that was missing.
      id = R.id.avatar_iv;
      View avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }
      // The avatar layout's own bind runs straight away, so a missing child inside it throws
      // before the later views here are checked.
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
      // The generic lookup result is cast to PreviewChatHolder on assignment, so a view of another
      // class under preview_holder throws ClassCastException instead of the missing-view error.
      PreviewChatHolder previewHolder = ViewBindings.findChildViewById(rootView, id);
      if (previewHolder == null) {
        break missingId;
      }

      id = R.id.preview_iv;
      AppCompatImageView previewIv = ViewBindings.findChildViewById(rootView, id);
      if (previewIv == null) {
        break missingId;
      }

      // This cast runs only after all ten lookups have passed. A root that is not a
      // LinearLayoutCompat is therefore reported only when every child exists.
      LinearLayoutCompat root = (LinearLayoutCompat) rootView;

      return new ChatRvItemImageLeftBinding((LinearLayoutCompat) rootView, binding_avatarIv,
          binding_chatRvQuotedHeader, binding_checkBox, binding_dateTime, binding_forwardedMessage,
          iconIv, msgContainerCv, msgGroupContainerLeft, previewHolder, previewIv, root);
    }
    // Example: with all views found except preview_iv, id is R.id.preview_iv when the block is
    // left, and the message ends with its full resource name in the form package:id/preview_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
