/*
 * Binds the inflated chat_rv_item_text_with_url_right layout to typed view references for a text
 * message carrying a link. It has the same flow as the left-side variant: an inflate overload
 * inflates the layout, then bind looks up each required child by id, builds three nested bindings
 * (quoted header, date-time and forwarded name), and calls the private constructor only when every
 * lookup has succeeded. Unlike the left variants, it has no avatar or checkbox, and it uses
 * msg_group_container instead of msg_group_container_left. A missing child ends bind with a
 * NullPointerException naming that id.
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

public final class ChatRvItemTextWithUrlRightBinding implements ViewBinding {
  /**
   * Same object as the public root field; getRoot returns it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView bodyTv;

  @NonNull
  public final AppCompatTextView bodyUrlHost;

  @NonNull
  public final AppCompatTextView bodyUrlLink;

  /**
   * Nested binding wrapping the chat_rv_quoted_header child, built during bind.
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

  /**
   * Resolved from msg_group_container, not the _left id that the left-side bindings use, so the
   * right-hand layout must define that exact id.
   */
  @NonNull
  public final RelativeLayout msgGroupContainer;

  @NonNull
  public final PreviewChatHolder previewHolder;

  @NonNull
  public final AppCompatImageView previewIv;

  /**
   * Filled by bind with the cast root view itself, so it always equals what getRoot returns.
   */
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final WebView webView;

  /**
   * Private: only bind creates instances, and it passes views it has already checked for null.
   */
  private ChatRvItemTextWithUrlRightBinding(@NonNull LinearLayoutCompat rootView,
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

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRvItemTextWithUrlRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container, so no layout params are generated and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRvItemTextWithUrlRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent is passed only so it can supply layout params for the
    // root.
    View root = inflater.inflate(R.layout.chat_rv_item_text_with_url_right, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // The attach happens before bind, so a bind failure leaves the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ChatRvItemTextWithUrlRightBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Control reaches the lines after this block only through a break, because the block's last
    // statement returns.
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
      // Built right after its child is found, so an exception from the nested bind stops the
      // method before date_time is looked up.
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

      // The cast comes before the web_view lookup, so a root of the wrong type raises
      // ClassCastException ahead of any missing-view error for web_view.
      LinearLayoutCompat root = (LinearLayoutCompat) rootView;

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The same rootView is cast for both the private and public root fields, so they share one
      // object.
      return new ChatRvItemTextWithUrlRightBinding((LinearLayoutCompat) rootView, bodyTv,
          bodyUrlHost, bodyUrlLink, binding_chatRvQuotedHeader, binding_dateTime,
          binding_forwardedMessage, markEdited, msgContainerCv, msgGroupContainer, previewHolder,
          previewIv, root, webView);
    }
    // Example: if msg_group_container is absent, id holds R.id.msg_group_container at the break,
    // and its full resource name is appended to the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
