/*
 * Binds the views of the chat_rv_item_url_right layout to typed fields, so callers reach them
 * without repeated lookups. The inflate overloads build the view tree from that layout and hand
 * its root to bind. bind finds each required child by id and wraps three included sub-layouts in
 * their own binding classes. It then passes every result to the private constructor. bind can also
 * be called directly on a view inflated elsewhere, provided its root is a LinearLayoutCompat
 * holding all these ids.
 */
package ru.mivitra.feature.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.feature.chat.R;
import ru.mivitra.feature.chat.commons.databinding.ChatRvForwardedFromNameBinding;
import ru.mivitra.feature.chat.commons.databinding.ChatRvItemDateTimeCenterBinding;
import ru.mivitra.feature.chat.commons.databinding.ChatRvQuotedHeaderBinding;
import ru.mivitra.torronor.shared.android.view.chat.PreviewChatHolder;

public final class ChatRvItemUrlRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView bodyTv;

  @NonNull
  public final AppCompatTextView bodyUrlHost;

  @NonNull
  public final AppCompatTextView bodyUrlLink;

  /**
   * Binding for an included sub-layout. That layout's child views are reached through it rather
   * than through fields of this class.
   */
  @NonNull
  public final ChatRvQuotedHeaderBinding chatRvQuotedHeader;

  @NonNull
  public final ChatRvItemDateTimeCenterBinding dateTime;

  @NonNull
  public final ChatRvForwardedFromNameBinding forwardedMessage;

  @NonNull
  public final AppCompatImageView markEdited;

  @NonNull
  public final LinearLayoutCompat msgContainerCv;

  @NonNull
  public final RelativeLayout msgGroupContainer;

  @NonNull
  public final PreviewChatHolder previewHolder;

  @NonNull
  public final AppCompatImageView previewIv;

  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final WebView webView;

  private ChatRvItemUrlRightBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView bodyTv, @NonNull AppCompatTextView bodyUrlHost,
      @NonNull AppCompatTextView bodyUrlLink,
      @NonNull ChatRvQuotedHeaderBinding chatRvQuotedHeader,
      @NonNull ChatRvItemDateTimeCenterBinding dateTime,
      @NonNull ChatRvForwardedFromNameBinding forwardedMessage,
      @NonNull AppCompatImageView markEdited, @NonNull LinearLayoutCompat msgContainerCv,
      @NonNull RelativeLayout msgGroupContainer, @NonNull PreviewChatHolder previewHolder,
      @NonNull AppCompatImageView previewIv, @NonNull LinearLayoutCompat root,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.bodyTv = bodyTv;
    this.bodyUrlHost = bodyUrlHost;
    this.bodyUrlLink = bodyUrlLink;
    this.chatRvQuotedHeader = chatRvQuotedHeader;
    this.dateTime = dateTime;
    this.forwardedMessage = forwardedMessage;
    this.markEdited = markEdited;
    this.msgContainerCv = msgContainerCv;
    this.msgGroupContainer = msgGroupContainer;
    this.previewHolder = previewHolder;
    this.previewIv = previewIv;
    this.root = root;
    this.webView = webView;
  }

  /**
   * Returns the LinearLayoutCompat type instead of plain View, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRvItemUrlRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRvItemUrlRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, and that root is what bind needs. A non-null parent only supplies layout params for
    // the root.
    View root = inflater.inflate(R.layout.chat_rv_item_url_right, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRvItemUrlRightBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in field order, and the first missing one breaks out of this block. For example,
    // if body_tv exists but body_url_host does not, id still holds R.id.body_url_host when the
    // block is left.
    missingId: {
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
      View chatRvQuotedHeader = ViewBindings.findChildViewById(rootView, id);
      if (chatRvQuotedHeader == null) {
        break missingId;
      }
      // The found view is the include's root, and the nested binding looks up that include's
      // children inside it.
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

      // The root view is not looked up by id but cast. Handing bind a root of any other type fails
      // here with a ClassCastException.
      LinearLayoutCompat root = (LinearLayoutCompat) rootView;

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ChatRvItemUrlRightBinding((LinearLayoutCompat) rootView, bodyTv, bodyUrlHost,
          bodyUrlLink, binding_chatRvQuotedHeader, binding_dateTime, binding_forwardedMessage,
          markEdited, msgContainerCv, msgGroupContainer, previewHolder, previewIv, root, webView);
    }
    // Reached only through a break, so id is the first id that was not found. For example, it is
    // R.id.web_view when every earlier lookup succeeded. getResourceName turns the id into a
    // readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
