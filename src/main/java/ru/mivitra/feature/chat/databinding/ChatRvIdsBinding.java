/*
 * Holds typed references to the views of the chat_rv_ids layout, whose root is a FrameLayout.
 * Callers get an instance in one of two ways: inflate inflates the layout and passes the result to
 * bind, or they call bind directly on a view that is already inflated. bind looks up each child by
 * id in a fixed order and builds the object only after every lookup succeeds. The private
 * constructor just stores what bind found. The first id that cannot be found is reported by
 * resource name in a NullPointerException, so no instance ever holds a null field.
 */
package ru.mivitra.feature.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.feature.chat.R;

/**
 * Every field is final and set once by the constructor, so a binding keeps pointing at the views
 * it was built from for its whole life. To bind a different view hierarchy, create a new instance
 * through bind.
 */
public final class ChatRvIdsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout; unlike the child fields it is reachable only
   * through getRoot.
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
  public final AppCompatImageView contactIconIv;

  @NonNull
  public final AppCompatTextView contactNameTv;

  @NonNull
  public final AppCompatTextView contactNumberTv;

  @NonNull
  public final AppCompatButton contactViewButton;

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
  public final AppCompatImageView markEdited;

  @NonNull
  public final LinearLayoutCompat msgContainerCv;

  @NonNull
  public final RelativeLayout msgGroupContainer;

  @NonNull
  public final RelativeLayout msgGroupContainerLeft;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final AppCompatImageView previewIv;

  @NonNull
  public final LinearLayoutCompat quotedContainer;

  @NonNull
  public final AppCompatTextView quotedNameTv;

  /**
   * Found by a child lookup in bind, so it is a LinearLayoutCompat inside rootView, a different
   * object from the one getRoot returns.
   */
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final AppCompatImageView statusIv;

  @NonNull
  public final AppCompatImageView stickerIv;

  /**
   * Typed only as View, so code that needs a concrete subclass must cast it; bind accepts any view
   * class with this id.
   */
  @NonNull
  public final View tagViewId;

  @NonNull
  public final View tagViewUnreadMessagesHeaderIsShown;

  @NonNull
  public final AppCompatTextView timeTv;

  /**
   * Looked up like the other children; bind fails if the layout lacks a view with this id.
   */
  @NonNull
  public final WebView webView;

  /**
   * Private so that instances come only from bind, which has already checked every argument. The
   * parameter order must match the new call at the end of bind, because all the view parameters
   * share a few types and a swap would still compile.
   */
  private ChatRvIdsBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView avatarIv,
      @NonNull AppCompatTextView bodyTv, @NonNull AppCompatTextView bodyUrlHost,
      @NonNull AppCompatTextView bodyUrlLink, @NonNull LinearLayoutCompat chatRvContactContainer,
      @NonNull LinearLayoutCompat chatRvQuotedHeader,
      @NonNull AppCompatImageView chatUnreadMessagesArrow, @NonNull AppCompatCheckBox checkBox,
      @NonNull AppCompatImageView contactIconIv, @NonNull AppCompatTextView contactNameTv,
      @NonNull AppCompatTextView contactNumberTv, @NonNull AppCompatButton contactViewButton,
      @NonNull FrameLayout dateTime, @NonNull AppCompatTextView dateTimeTv,
      @NonNull AppCompatTextView errorMsgTv, @NonNull AppCompatTextView fileErrorTv,
      @NonNull AppCompatTextView fileExtNameTv, @NonNull AppCompatTextView fileNameTv,
      @NonNull AppCompatTextView fileSizeTv, @NonNull AppCompatImageView iconIv,
      @NonNull AppCompatImageView markEdited, @NonNull LinearLayoutCompat msgContainerCv,
      @NonNull RelativeLayout msgGroupContainer, @NonNull RelativeLayout msgGroupContainerLeft,
      @NonNull AppCompatTextView nameTv, @NonNull AppCompatImageView previewIv,
      @NonNull LinearLayoutCompat quotedContainer, @NonNull AppCompatTextView quotedNameTv,
      @NonNull LinearLayoutCompat root, @NonNull AppCompatImageView statusIv,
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
    this.contactIconIv = contactIconIv;
    this.contactNameTv = contactNameTv;
    this.contactNumberTv = contactNumberTv;
    this.contactViewButton = contactViewButton;
    this.dateTime = dateTime;
    this.dateTimeTv = dateTimeTv;
    this.errorMsgTv = errorMsgTv;
    this.fileErrorTv = fileErrorTv;
    this.fileExtNameTv = fileExtNameTv;
    this.fileNameTv = fileNameTv;
    this.fileSizeTv = fileSizeTv;
    this.iconIv = iconIv;
    this.markEdited = markEdited;
    this.msgContainerCv = msgContainerCv;
    this.msgGroupContainer = msgGroupContainer;
    this.msgGroupContainerLeft = msgGroupContainerLeft;
    this.nameTv = nameTv;
    this.previewIv = previewIv;
    this.quotedContainer = quotedContainer;
    this.quotedNameTv = quotedNameTv;
    this.root = root;
    this.statusIv = statusIv;
    this.stickerIv = stickerIv;
    this.tagViewId = tagViewId;
    this.tagViewUnreadMessagesHeaderIsShown = tagViewUnreadMessagesHeaderIsShown;
    this.timeTv = timeTv;
    this.webView = webView;
  }

  /**
   * Returns the outer FrameLayout, which is the view to attach to a parent or hand to a container.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the inflated root is not added anywhere and its layout
   * params are not resolved against a container.
   */
  @NonNull
  public static ChatRvIdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the true branch calls
   * parent.addView.
   */
  @NonNull
  public static ChatRvIdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false, so the inflated view itself is returned even when
    // a parent is given; a non-null parent still supplies layout params for the root. Attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.chat_rv_ids, parent, false);
    if (attachToParent) {
      // The view is attached before bind runs, so if bind throws, the view stays in parent.
      parent.addView(root);
    }
    // bind does all the id checks, so both inflate overloads fail in the same way as a direct bind
    // call.
    return bind(root);
  }

  /**
   * Accepts any view. Each lookup searches only below rootView, and the cast in the final
   * constructor call throws ClassCastException if rootView is not a FrameLayout.
   */
  @NonNull
  public static ChatRvIdsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code after it. Reaching
    // the return at the end of the block means every child was found.
    missingId: {
      // id is reassigned before each lookup so that after a break it still holds the id that
      // failed. For example, if avatar_iv and body_tv are found but body_url_host is not, the
      // break leaves id at R.id.body_url_host and the exception names that resource.
      id = R.id.avatar_iv;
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

      id = R.id.contact_icon_iv;
      AppCompatImageView contactIconIv = ViewBindings.findChildViewById(rootView, id);
      if (contactIconIv == null) {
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

      id = R.id.contact_view_button;
      AppCompatButton contactViewButton = ViewBindings.findChildViewById(rootView, id);
      if (contactViewButton == null) {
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

      id = R.id.root;
      LinearLayoutCompat root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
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

      // A plain View lookup, so any view class carrying this id passes the check.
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

      // The last lookup; the object is built only after this one succeeds.
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The FrameLayout cast happens only
      // here, after all lookups, so a missing child is reported before a wrong root type.
      return new ChatRvIdsBinding((FrameLayout) rootView, avatarIv, bodyTv, bodyUrlHost,
          bodyUrlLink, chatRvContactContainer, chatRvQuotedHeader, chatUnreadMessagesArrow,
          checkBox, contactIconIv, contactNameTv, contactNumberTv, contactViewButton, dateTime,
          dateTimeTv, errorMsgTv, fileErrorTv, fileExtNameTv, fileNameTv, fileSizeTv, iconIv,
          markEdited, msgContainerCv, msgGroupContainer, msgGroupContainerLeft, nameTv, previewIv,
          quotedContainer, quotedNameTv, root, statusIv, stickerIv, tagViewId,
          tagViewUnreadMessagesHeaderIsShown, timeTv, webView);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form, so the
    // message names the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
