/*
 * Inflates or wraps the chat_rv_item_document_right layout and keeps typed references to its file
 * name and extension texts, icon, containers and three included sub-layouts: quoted header,
 * date-time row and forwarded-from name. Unlike the left-side document layout it has no avatar or
 * checkbox, and its group container id is msg_group_container. The inflate overloads build the
 * tree and pass it to bind, which resolves the children in a fixed order and throws on the first
 * one missing.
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
import ru.mivitra.feature.chat.commons.databinding.ChatRvForwardedFromNameBinding;
import ru.mivitra.feature.chat.commons.databinding.ChatRvItemDateTimeCenterBinding;
import ru.mivitra.feature.chat.commons.databinding.ChatRvQuotedHeaderBinding;

/**
* @noinspection all
*/
public final class ChatRvItemDocumentRightBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final ChatRvQuotedHeaderBinding chatRvQuotedHeader;

  public final ChatRvItemDateTimeCenterBinding dateTime;

  public final AppCompatTextView fileExtNameTv;

  public final AppCompatTextView fileNameTv;

  public final ChatRvForwardedFromNameBinding forwardedMessage;

  public final AppCompatImageView iconIv;

  public final LinearLayoutCompat msgContainerCv;

  /**
   * Group container found by msg_group_container, not by the _left id used in the left-side
   * layouts.
   */
  public final RelativeLayout msgGroupContainer;

  /**
   * Same object as rootView; bind casts the incoming view for both fields.
   */
  public final LinearLayoutCompat root;

  private ChatRvItemDocumentRightBinding(LinearLayoutCompat rootView,
      ChatRvQuotedHeaderBinding chatRvQuotedHeader, ChatRvItemDateTimeCenterBinding dateTime,
      AppCompatTextView fileExtNameTv, AppCompatTextView fileNameTv,
      ChatRvForwardedFromNameBinding forwardedMessage, AppCompatImageView iconIv,
      LinearLayoutCompat msgContainerCv, RelativeLayout msgGroupContainer,
      LinearLayoutCompat root) {
    this.rootView = rootView;
    this.chatRvQuotedHeader = chatRvQuotedHeader;
    this.dateTime = dateTime;
    this.fileExtNameTv = fileExtNameTv;
    this.fileNameTv = fileNameTv;
    this.forwardedMessage = forwardedMessage;
    this.iconIv = iconIv;
    this.msgContainerCv = msgContainerCv;
    this.msgGroupContainer = msgGroupContainer;
    this.root = root;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static ChatRvItemDocumentRightBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChatRvItemDocumentRightBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached, with the parent giving only layout parameters. It is then
    // attached below when asked, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_rv_item_document_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatRvItemDocumentRightBinding bind(View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Each lookup sets id first, so after a failed check id identifies the view that was absent.
      id = R.id.chat_rv_quoted_header;
      View chatRvQuotedHeader = ViewBindings.findChildViewById(rootView, id);
      if (chatRvQuotedHeader == null) {
        break missingId;
      }
      // Binding the quoted header delegates to its own bind, which throws its own missing-view
      // error if one of its children is absent.
      ChatRvQuotedHeaderBinding binding_chatRvQuotedHeader = ChatRvQuotedHeaderBinding.bind(chatRvQuotedHeader);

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
      // The generic result is cast to AppCompatImageView on assignment, so a view of another type
      // under icon_iv throws ClassCastException here.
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

      // The cast to LinearLayoutCompat runs only after all eight lookups pass, so a root of
      // another type throws ClassCastException at this point.
      LinearLayoutCompat root = (LinearLayoutCompat) rootView;

      return new ChatRvItemDocumentRightBinding((LinearLayoutCompat) rootView,
          binding_chatRvQuotedHeader, binding_dateTime, fileExtNameTv, fileNameTv,
          binding_forwardedMessage, iconIv, msgContainerCv, msgGroupContainer, root);
    }
    // Example: if msg_container_cv is found but msg_group_container is not, id is
    // R.id.msg_group_container and the exception message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
