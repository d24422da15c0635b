/*
 * Binds the views of the chat_rv_ids layout to typed final fields, so callers reach each child
 * without doing their own id lookups. Callers get an instance from inflate, which inflates the
 * layout and hands its root to bind, or from bind directly with a view already inflated from that
 * layout. bind looks up every required child by id in a fixed order and throws as soon as one is
 * absent, so a returned binding never holds a null field. All fields are set once in the private
 * constructor, and the root is a FrameLayout.
 */
package ru.mivitra.feature.chat.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.feature.chat.commons.R;
import ru.mivitra.torronor.shared.android.view.chat.PreviewChatHolder;

/**
 * Fields hold references taken at bind time and are never reassigned, so views added or replaced
 * in the tree later are not reflected here.
 */
public final class ChatRvIdsBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; it is distinct from the public field root,
   * which is a LinearLayoutCompat found by the id root inside this FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView avatarIv;

  @NonNull
  public final AppCompatTextView bodyTv;

  @NonNull
  public final AppCompatTextView bodyUrlHost;

  @NonNull
  public final AppCompatTextView bodyUrlLink;

  @NonNull
  public final LinearLayoutCompat chatRvContactContainer;

  @NonNull
  public final LinearLayoutCompat chatRvQuotedHeader;

  @NonNull
  public final AppCompatImageView chatUnreadMessagesArrow;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final AppCompatTextView contactNameTv;

  @NonNull
  public final AppCompatTextView contactNumberTv;

  /**
   * FrameLayout with id date_time, separate from the text view dateTimeTv, which bind looks up
   * under its own id.
   */
  @NonNull
  public final FrameLayout dateTime;

  @NonNull
  public final AppCompatTextView dateTimeTv;

  @NonNull
  public final AppCompatTextView errorMsgTv;

  @NonNull
  public final AppCompatTextView fileErrorTv;

  @NonNull
  public final AppCompatTextView fileExtNameTv;

  @NonNull
  public final AppCompatTextView fileNameTv;

  @NonNull
  public final AppCompatTextView fileSizeTv;

  @NonNull
  public final AppCompatImageView iconIv;

  @NonNull
  public final ConstraintLayout inputSendHint;

  @NonNull
  public final AppCompatImageView inputSendHintCloseBtn;

  @NonNull
  public final LinearLayoutCompat inputSendHintInfo;

  @NonNull
  public final AppCompatTextView inputSendHintText;

  @NonNull
  public final AppCompatImageView markEdited;

  @NonNull
  public final LinearLayoutCompat msgContainerCv;

  @NonNull
  public final RelativeLayout msgGroupContainer;

  @NonNull
  public final RelativeLayout msgGroupContainerLeft;

  @NonNull
  public final AppCompatTextView nameTv;

  /**
   * Typed as PreviewChatHolder, so the element with id preview_holder must be that class or a
   * subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final PreviewChatHolder previewHolder;

  @NonNull
  public final AppCompatImageView previewIv;

  @NonNull
  public final LinearLayoutCompat quotedContainer;

  @NonNull
  public final AppCompatTextView quotedNameTv;

  /**
   * Child with id root, not the binding root; code that needs the outermost view must call getRoot
   * instead.
   */
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final AppCompatTextView sendIp;

  @NonNull
  public final AppCompatTextView sendSms;

  @NonNull
  public final AppCompatImageView statusIv;

  @NonNull
  public final AppCompatImageView stickerIv;

  /**
   * Held as plain View, so callers get no type-specific methods and must cast if they need them;
   * bind only checks that a view with this id exists.
   */
  @NonNull
  public final View tagViewId;

  @NonNull
  public final View tagViewUnreadMessagesHeaderIsShown;

  @NonNull
  public final AppCompatTextView timeTv;

  @NonNull
  public final WebView webView;

  /**
   * Private so instances come only from bind, which passes only non-null views. The argument order
   * must match the call at the end of bind. Because many arguments share a type, a swapped pair
   * would still compile but would wire fields to the wrong views.
   */
  private ChatRvIdsBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView avatarIv,
      @NonNull AppCompatTextView bodyTv, @NonNull AppCompatTextView bodyUrlHost,
      @NonNull AppCompatTextView bodyUrlLink, @NonNull LinearLayoutCompat chatRvContactContainer,
      @NonNull LinearLayoutCompat chatRvQuotedHeader,
      @NonNull AppCompatImageView chatUnreadMessagesArrow, @NonNull AppCompatCheckBox checkBox,
      @NonNull AppCompatTextView contactNameTv, @NonNull AppCompatTextView contactNumberTv,
      @NonNull FrameLayout dateTime, @NonNull AppCompatTextView dateTimeTv,
      @NonNull AppCompatTextView errorMsgTv, @NonNull AppCompatTextView fileErrorTv,
      @NonNull AppCompatTextView fileExtNameTv, @NonNull AppCompatTextView fileNameTv,
      @NonNull AppCompatTextView fileSizeTv, @NonNull AppCompatImageView iconIv,
      @NonNull ConstraintLayout inputSendHint,
      @NonNull AppCompatImageView inputSendHintCloseBtn,
      @NonNull LinearLayoutCompat inputSendHintInfo,
      @NonNull AppCompatTextView inputSendHintText, @NonNull AppCompatImageView markEdited,
      @NonNull LinearLayoutCompat msgContainerCv, @NonNull RelativeLayout msgGroupContainer,
      @NonNull RelativeLayout msgGroupContainerLeft, @NonNull AppCompatTextView nameTv,
      @NonNull PreviewChatHolder previewHolder, @NonNull AppCompatImageView previewIv,
      @NonNull LinearLayoutCompat quotedContainer, @NonNull AppCompatTextView quotedNameTv,
      @NonNull LinearLayoutCompat root, @NonNull AppCompatTextView sendIp,
      @NonNull AppCompatTextView sendSms, @NonNull AppCompatImageView statusIv,
      @NonNull AppCompatImageView stickerIv, @NonNull View tagViewId,
      @NonNull View tagViewUnreadMessagesHeaderIsShown, @NonNull AppCompatTextView timeTv,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.bodyTv = bodyTv;
    this.bodyUrlHost = bodyUrlHost;
    this.bodyUrlLink = bodyUrlLink;
    this.chatRvContactContainer = chatRvContactContainer;
    this.chatRvQuotedHeader = chatRvQuotedHeader;
    this.chatUnreadMessagesArrow = chatUnreadMessagesArrow;
    this.checkBox = checkBox;
    this.contactNameTv = contactNameTv;
    this.contactNumberTv = contactNumberTv;
    this.dateTime = dateTime;
    this.dateTimeTv = dateTimeTv;
    this.errorMsgTv = errorMsgTv;
    this.fileErrorTv = fileErrorTv;
    this.fileExtNameTv = fileExtNameTv;
    this.fileNameTv = fileNameTv;
    this.fileSizeTv = fileSizeTv;
    this.iconIv = iconIv;
    this.inputSendHint = inputSendHint;
    this.inputSendHintCloseBtn = inputSendHintCloseBtn;
    this.inputSendHintInfo = inputSendHintInfo;
    this.inputSendHintText = inputSendHintText;
    this.markEdited = markEdited;
    this.msgContainerCv = msgContainerCv;
    this.msgGroupContainer = msgGroupContainer;
    this.msgGroupContainerLeft = msgGroupContainerLeft;
    this.nameTv = nameTv;
    this.previewHolder = previewHolder;
    this.previewIv = previewIv;
    this.quotedContainer = quotedContainer;
    this.quotedNameTv = quotedNameTv;
    this.root = root;
    this.sendIp = sendIp;
    this.sendSms = sendSms;
    this.statusIv = statusIv;
    this.stickerIv = stickerIv;
    this.tagViewId = tagViewId;
    this.tagViewUnreadMessagesHeaderIsShown = tagViewUnreadMessagesHeaderIsShown;
    this.timeTv = timeTv;
    this.webView = webView;
  }

  /**
   * Satisfies ViewBinding with the narrower FrameLayout type, so callers get the layout root
   * without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not generated and the caller must
   * supply suitable ones when attaching it.
   */
  @NonNull
  public static ChatRvIdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, addView is called on
   * parent.
   */
  @NonNull
  public static ChatRvIdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from parent
    // while leaving attachment to the next step. Passing true would make inflate return parent
    // instead of the layout root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.chat_rv_ids, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child throws after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Requires a FrameLayout root with a descendant of a compatible class for each of the 40 ids
   * looked up below. A missing id throws NullPointerException and a wrong class throws
   * ClassCastException.
   */
  @NonNull
  public static ChatRvIdsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and reassigned before each lookup. When a break leaves
    // the block, id still holds the id that was not found, and the code after the block turns it
    // into the message.
    int id;
    // Each failed lookup breaks out of this block, and the only normal exit is the return at its
    // end, so reaching the code after it always means a required child was missing. Lookups run in
    // declaration order, so with several ids absent only the first in this order is reported.
    missingId: {
      id = R.id.avatar_iv;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its generic
      // result is assigned straight to the declared type, so a view of another class under this id
      // fails here with a ClassCastException rather than with the missing-id message.
      AppCompatImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.body_tv;
      AppCompatTextView bodyTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyTv == null) {
        break missingId;
      }

      id = R.id.body_url_host;
      AppCompatTextView bodyUrlHost = ViewBindings.findChildViewById(rootView, id);
      if (bodyUrlHost == null) {
        break missingId;
      }

      id = R.id.body_url_link;
      AppCompatTextView bodyUrlLink = ViewBindings.findChildViewById(rootView, id);
      if (bodyUrlLink == null) {
        break missingId;
      }

      id = R.id.chat_rv_contact_container;
      LinearLayoutCompat chatRvContactContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatRvContactContainer == null) {
        break missingId;
      }

      id = R.id.chat_rv_quoted_header;
      LinearLayoutCompat chatRvQuotedHeader = ViewBindings.findChildViewById(rootView, id);
      if (chatRvQuotedHeader == null) {
        break missingId;
      }

      id = R.id.chat_unread_messages_arrow;
      AppCompatImageView chatUnreadMessagesArrow = ViewBindings.findChildViewById(rootView, id);
      if (chatUnreadMessagesArrow == null) {
        break missingId;
      }

      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.contact_name_tv;
      AppCompatTextView contactNameTv = ViewBindings.findChildViewById(rootView, id);
      if (contactNameTv == null) {
        break missingId;
      }

      id = R.id.contact_number_tv;
      AppCompatTextView contactNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (contactNumberTv == null) {
        break missingId;
      }

      id = R.id.date_time;
      FrameLayout dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.date_time_tv;
      AppCompatTextView dateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeTv == null) {
        break missingId;
      }

      id = R.id.error_msg_tv;
      AppCompatTextView errorMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (errorMsgTv == null) {
        break missingId;
      }

      id = R.id.file_error_tv;
      AppCompatTextView fileErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (fileErrorTv == null) {
        break missingId;
      }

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

      id = R.id.file_size_tv;
      AppCompatTextView fileSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (fileSizeTv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      AppCompatImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.input_send_hint;
      ConstraintLayout inputSendHint = ViewBindings.findChildViewById(rootView, id);
      if (inputSendHint == null) {
        break missingId;
      }

      id = R.id.input_send_hint_close_btn;
      AppCompatImageView inputSendHintCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (inputSendHintCloseBtn == null) {
        break missingId;
      }

      id = R.id.input_send_hint_info;
      LinearLayoutCompat inputSendHintInfo = ViewBindings.findChildViewById(rootView, id);
      if (inputSendHintInfo == null) {
        break missingId;
      }

      id = R.id.input_send_hint_text;
      AppCompatTextView inputSendHintText = ViewBindings.findChildViewById(rootView, id);
      if (inputSendHintText == null) {
        break missingId;
      }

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

      id = R.id.msg_group_container_left;
      RelativeLayout msgGroupContainerLeft = ViewBindings.findChildViewById(rootView, id);
      if (msgGroupContainerLeft == null) {
        break missingId;
      }

      id = R.id.name_tv;
      AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.preview_holder;
      PreviewChatHolder previewHolder = ViewBindings.findChildViewById(rootView, id);
      if (previewHolder == null) {
        break missingId;
      }

      id = R.id.preview_iv;
      AppCompatImageView previewIv = ViewBindings.findChildViewById(rootView, id);
      if (previewIv == null) {
        break missingId;
      }

      id = R.id.quoted_container;
      LinearLayoutCompat quotedContainer = ViewBindings.findChildViewById(rootView, id);
      if (quotedContainer == null) {
        break missingId;
      }

      id = R.id.quoted_name_tv;
      AppCompatTextView quotedNameTv = ViewBindings.findChildViewById(rootView, id);
      if (quotedNameTv == null) {
        break missingId;
      }

      // Looks up a child whose id is named root; because the search skips rootView itself, this
      // resolves to a view inside the FrameLayout.
      id = R.id.root;
      LinearLayoutCompat root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.send_ip;
      AppCompatTextView sendIp = ViewBindings.findChildViewById(rootView, id);
      if (sendIp == null) {
        break missingId;
      }

      id = R.id.send_sms;
      AppCompatTextView sendSms = ViewBindings.findChildViewById(rootView, id);
      if (sendSms == null) {
        break missingId;
      }

      id = R.id.status_iv;
      AppCompatImageView statusIv = ViewBindings.findChildViewById(rootView, id);
      if (statusIv == null) {
        break missingId;
      }

      id = R.id.sticker_iv;
      AppCompatImageView stickerIv = ViewBindings.findChildViewById(rootView, id);
      if (stickerIv == null) {
        break missingId;
      }

      // For both tag views only presence is checked, since any View satisfies the declared type.
      id = R.id.tag_view_id;
      View tagViewId = ViewBindings.findChildViewById(rootView, id);
      if (tagViewId == null) {
        break missingId;
      }

      id = R.id.tag_view_unread_messages_header_is_shown;
      View tagViewUnreadMessagesHeaderIsShown = ViewBindings.findChildViewById(rootView, id);
      if (tagViewUnreadMessagesHeaderIsShown == null) {
        break missingId;
      }

      id = R.id.time_tv;
      AppCompatTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all 40 children were found.
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout. It runs only after every
      // child lookup has succeeded, so a wrong root type surfaces as a ClassCastException after
      // all 40 ids were found.
      return new ChatRvIdsBinding((FrameLayout) rootView, avatarIv, bodyTv, bodyUrlHost,
          bodyUrlLink, chatRvContactContainer, chatRvQuotedHeader, chatUnreadMessagesArrow,
          checkBox, contactNameTv, contactNumberTv, dateTime, dateTimeTv, errorMsgTv,
          fileErrorTv, fileExtNameTv, fileNameTv, fileSizeTv, iconIv, inputSendHint,
          inputSendHintCloseBtn, inputSendHintInfo, inputSendHintText, markEdited, msgContainerCv,
          msgGroupContainer, msgGroupContainerLeft, nameTv, previewHolder, previewIv,
          quotedContainer, quotedNameTv, root, sendIp, sendSms, statusIv, stickerIv, tagViewId,
          tagViewUnreadMessagesHeaderIsShown, timeTv, webView);
    }
    // Reached only through a break. getResourceName returns the package-qualified type/entry name,
    // so a missing body_tv is reported under its full id/body_tv name. The call itself throws
    // Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException marks an absent required view, so callers catching by type must catch
    // that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
