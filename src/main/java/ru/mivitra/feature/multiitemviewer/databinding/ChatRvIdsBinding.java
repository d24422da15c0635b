/*
 * Binds the chat_rv_ids layout, a FrameLayout root with twenty-six required descendants: text and
 * image views, containers, a WebView and two views typed only as View. Both inflate overloads pass
 * the inflated root to bind, which looks up every child in alphabetical order by ID name and
 * builds the instance only when every lookup succeeds. A single missing child aborts the whole
 * binding with a NullPointerException naming its ID, so the layout and this class must keep the
 * same set of IDs. The public field root is a LinearLayoutCompat child, distinct from what getRoot
 * returns.
 */
package ru.mivitra.feature.multiitemviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.feature.multiitemviewer.R;

public final class ChatRvIdsBinding implements ViewBinding {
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
  public final LinearLayoutCompat chatRvQuotedHeader;

  @NonNull
  public final AppCompatImageView chatUnreadMessagesArrow;

  @NonNull
  public final FrameLayout dateTime;

  @NonNull
  public final AppCompatTextView dateTimeTv;

  @NonNull
  public final AppCompatTextView errorMsgTv;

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
  public final AppCompatTextView nameTv;

  @NonNull
  public final AppCompatImageView previewIv;

  @NonNull
  public final LinearLayoutCompat quotedContainer;

  @NonNull
  public final AppCompatTextView quotedNameTv;

  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final AppCompatImageView statusIv;

  @NonNull
  public final AppCompatImageView stickerIv;

  @NonNull
  public final View tagViewId;

  @NonNull
  public final View tagViewUnreadMessagesHeaderIsShown;

  @NonNull
  public final AppCompatTextView timeTv;

  @NonNull
  public final WebView webView;

  private ChatRvIdsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView avatarIv, @NonNull AppCompatTextView bodyTv,
      @NonNull AppCompatTextView bodyUrlHost, @NonNull AppCompatTextView bodyUrlLink,
      @NonNull LinearLayoutCompat chatRvQuotedHeader,
      @NonNull AppCompatImageView chatUnreadMessagesArrow, @NonNull FrameLayout dateTime,
      @NonNull AppCompatTextView dateTimeTv, @NonNull AppCompatTextView errorMsgTv,
      @NonNull AppCompatTextView fileExtNameTv, @NonNull AppCompatTextView fileNameTv,
      @NonNull AppCompatTextView fileSizeTv, @NonNull AppCompatImageView iconIv,
      @NonNull AppCompatImageView markEdited, @NonNull LinearLayoutCompat msgContainerCv,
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
    this.chatRvQuotedHeader = chatRvQuotedHeader;
    this.chatUnreadMessagesArrow = chatUnreadMessagesArrow;
    this.dateTime = dateTime;
    this.dateTimeTv = dateTimeTv;
    this.errorMsgTv = errorMsgTv;
    this.fileExtNameTv = fileExtNameTv;
    this.fileNameTv = fileNameTv;
    this.fileSizeTv = fileSizeTv;
    this.iconIv = iconIv;
    this.markEdited = markEdited;
    this.msgContainerCv = msgContainerCv;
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

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout passed to bind, not the field named root.
    return rootView;
  }

  @NonNull
  public static ChatRvIdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation: null parent and false, leaving the caller to place the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRvIdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself; that root is what bind
    // needs to search under and cast.
    View root = inflater.inflate(R.layout.chat_rv_ids, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRvIdsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Lookups run in alphabetical order by ID name, and only the first absent ID in that order
      // is reported. For example, with avatar_iv and web_view both missing, the message names
      // avatar_iv.
      id = R.id.avatar_iv;
      // findChildViewById searches the descendants of rootView, so an ID set on the FrameLayout
      // itself would not match. The assignment casts the found view, so a view with this ID but
      // another type throws ClassCastException.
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

      // Looks for a descendant with ID root; the FrameLayout passed in is not checked against it.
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

      id = R.id.tag_view_id;
      // Declared as View, so any widget type carrying this ID satisfies the lookup.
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

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's top element is not a FrameLayout,
      // after all twenty-six lookups have already succeeded.
      return new ChatRvIdsBinding((FrameLayout) rootView, avatarIv, bodyTv, bodyUrlHost,
          bodyUrlLink, chatRvQuotedHeader, chatUnreadMessagesArrow, dateTime, dateTimeTv,
          errorMsgTv, fileExtNameTv, fileNameTv, fileSizeTv, iconIv, markEdited, msgContainerCv,
          nameTv, previewIv, quotedContainer, quotedNameTv, root, statusIv, stickerIv, tagViewId,
          tagViewUnreadMessagesHeaderIsShown, timeTv, webView);
    }
    // getResourceName yields the "package:id/name" form, for example ending in id/time_tv when
    // time_tv is the first absent view. concat appends it to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
