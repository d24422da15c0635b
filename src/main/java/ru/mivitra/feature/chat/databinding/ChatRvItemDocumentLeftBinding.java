/*
 * Inflates or wraps the chat_rv_item_document_left layout and keeps typed references to its file
 * name and extension texts, icon, containers and five included sub-layouts (avatar, quoted header,
 * checkbox, date-time row and forwarded-from name). The inflate overloads build the view tree and
 * hand it to bind. bind resolves the children in a fixed order and, for each included layout,
 * passes the found child to that layout's own bind. The first required view that cannot be found
 * stops the lookup and raises a NullPointerException that names it.
 */
package ru.mivitra.feature.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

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
import ru.mivitra.feature.chat.commons.databinding.ChatRvQuotedHeaderBinding;

/**
* @noinspection all
*/
public final class ChatRvItemDocumentLeftBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  /**
   * Binding of the included avatar layout. Only this left-side variant and the image variant carry
   * it, together with the checkbox.
   */
  public final ChatRvAvatarLeftBinding avatarIv;

  public final ChatRvQuotedHeaderBinding chatRvQuotedHeader;

  /**
   * Binding of the included checkbox layout, made from the checkBox child in bind.
   */
  public final ChatRvCheckboxBinding checkBox;

  public final ChatRvItemDateTimeCenterBinding dateTime;

  public final AppCompatTextView fileExtNameTv;

  public final AppCompatTextView fileNameTv;

  public final ChatRvForwardedFromNameBinding forwardedMessage;

  public final AppCompatImageView iconIv;

  public final LinearLayoutCompat msgContainerCv;

  public final RelativeLayout msgGroupContainerLeft;

  /**
   * Holds the same object as rootView, because bind casts the incoming view once for each of the
   * two.
   */
  public final LinearLayoutCompat root;

  private ChatRvItemDocumentLeftBinding(LinearLayoutCompat rootView, ChatRvAvatarLeftBinding avatarIv,
      ChatRvQuotedHeaderBinding chatRvQuotedHeader, ChatRvCheckboxBinding checkBox,
      ChatRvItemDateTimeCenterBinding dateTime, AppCompatTextView fileExtNameTv,
      AppCompatTextView fileNameTv, ChatRvForwardedFromNameBinding forwardedMessage,
      AppCompatImageView iconIv, LinearLayoutCompat msgContainerCv,
      RelativeLayout msgGroupContainerLeft, LinearLayoutCompat root) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.chatRvQuotedHeader = chatRvQuotedHeader;
    this.checkBox = checkBox;
    this.dateTime = dateTime;
    this.fileExtNameTv = fileExtNameTv;
    this.fileNameTv = fileNameTv;
    this.forwardedMessage = forwardedMessage;
    this.iconIv = iconIv;
    this.msgContainerCv = msgContainerCv;
    this.msgGroupContainerLeft = msgGroupContainerLeft;
    this.root = root;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static ChatRvItemDocumentLeftBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChatRvItemDocumentLeftBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches the view itself, so the parent is used only for layout parameters.
    // The explicit addView below then attaches the view, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.chat_rv_item_document_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding share one path, so a layout missing any required child fails here just
    // as it would in a direct bind call.
    return bind(root);
  }

  public static ChatRvItemDocumentLeftBinding bind(View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // The id is assigned before each lookup so that, when a check fails, it always names the
      // view that was not found.
      id = R.id.avatar_iv;
      View avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }
      // The nested bind does its own lookups, so a child missing inside the avatar layout throws
      // from there with that layout's id name, not one of these.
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

      id = R.id.file_ext_name_tv;
      // findChildViewById returns a generic type, so a view with this id that is not an
      // AppCompatTextView fails here with ClassCastException rather than with the missing-view
      // error.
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

      // The cast comes after every lookup has passed, so a wrongly typed root is reported only
      // when all children exist.
      LinearLayoutCompat root = (LinearLayoutCompat) rootView;

      return new ChatRvItemDocumentLeftBinding((LinearLayoutCompat) rootView, binding_avatarIv,
          binding_chatRvQuotedHeader, binding_checkBox, binding_dateTime, fileExtNameTv,
          fileNameTv, binding_forwardedMessage, iconIv, msgContainerCv, msgGroupContainerLeft, root);
    }
    // Example: with every view up to file_ext_name_tv found but file_name_tv absent, id is
    // R.id.file_name_tv and the message reads "Missing required view with ID: " followed by its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
