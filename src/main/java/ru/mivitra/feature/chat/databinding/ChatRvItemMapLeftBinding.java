/*
 * Binds the required children of the chat_rv_item_map_left layout to typed fields, and both
 * inflate overloads go through bind. bind makes nine lookups under the root in a fixed order. Five
 * of the views are included layouts, which it wraps in nested bindings. The other four are stored
 * as they are. Compared with the right-hand map item, this layout also needs avatar_iv and
 * checkBox, and it uses msg_group_container_left in place of msg_group_container. A lookup that
 * fails ends bind with an exception, so no field of a built instance is null.
 */
package ru.mivitra.feature.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public final class ChatRvItemMapLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Nested binding over the view found under avatar_iv. Its own children are reached through this
   * object, not through fields here.
   */
  @NonNull
  public final ChatRvAvatarLeftBinding avatarIv;

  @NonNull
  public final ChatRvQuotedHeaderBinding chatRvQuotedHeader;

  /**
   * Built from the view under checkBox. The right-hand layouts have no such field.
   */
  @NonNull
  public final ChatRvCheckboxBinding checkBox;

  @NonNull
  public final ChatRvItemDateTimeCenterBinding dateTime;

  @NonNull
  public final ChatRvForwardedFromNameBinding forwardedMessage;

  @NonNull
  public final LinearLayoutCompat msgContainerCv;

  @NonNull
  public final RelativeLayout msgGroupContainerLeft;

  @NonNull
  public final PreviewChatHolder previewHolder;

  @NonNull
  public final AppCompatImageView previewIv;

  /**
   * The same object as rootView, exposed as a public field. bind casts the root once for each of
   * the two.
   */
  @NonNull
  public final LinearLayoutCompat root;

  /**
   * Private. Instances come only from bind, after all nine lookups have found their views.
   */
  private ChatRvItemMapLeftBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ChatRvAvatarLeftBinding avatarIv,
      @NonNull ChatRvQuotedHeaderBinding chatRvQuotedHeader, @NonNull ChatRvCheckboxBinding checkBox,
      @NonNull ChatRvItemDateTimeCenterBinding dateTime,
      @NonNull ChatRvForwardedFromNameBinding forwardedMessage,
      @NonNull LinearLayoutCompat msgContainerCv,
      @NonNull RelativeLayout msgGroupContainerLeft, @NonNull PreviewChatHolder previewHolder,
      @NonNull AppCompatImageView previewIv, @NonNull LinearLayoutCompat root) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.chatRvQuotedHeader = chatRvQuotedHeader;
    this.checkBox = checkBox;
    this.dateTime = dateTime;
    this.forwardedMessage = forwardedMessage;
    this.msgContainerCv = msgContainerCv;
    this.msgGroupContainerLeft = msgGroupContainerLeft;
    this.previewHolder = previewHolder;
    this.previewIv = previewIv;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRvItemMapLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the view is neither attached nor given layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRvItemMapLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root, which bind needs. The parent is
    // passed only so that matching layout parameters are created.
    View root = inflater.inflate(R.layout.chat_rv_item_map_left, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRvItemMapLeftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This is the first check. If avatar_iv is absent, the break happens before any other view
      // is searched, and id still holds R.id.avatar_iv for the message.
      id = R.id.avatar_iv;
      View avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }
      // The included view is wrapped as soon as it is found, so the later lookups run only after
      // this nested bind has returned.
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

      id = R.id.msg_container_cv;
      LinearLayoutCompat msgContainerCv = ViewBindings.findChildViewById(rootView, id);
      if (msgContainerCv == null) {
        break missingId;
      }

      id = R.id.msg_group_container_left;
      // The left layout keeps its group container under msg_group_container_left. Renaming it to
      // the right-hand id would make this lookup fail.
      RelativeLayout msgGroupContainerLeft = ViewBindings.findChildViewById(rootView, id);
      if (msgGroupContainerLeft == null) {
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

      // The cast runs after all nine lookups have passed.
      LinearLayoutCompat root = (LinearLayoutCompat) rootView;

      return new ChatRvItemMapLeftBinding((LinearLayoutCompat) rootView, binding_avatarIv,
          binding_chatRvQuotedHeader, binding_checkBox, binding_dateTime, binding_forwardedMessage,
          msgContainerCv, msgGroupContainerLeft, previewHolder, previewIv, root);
    }
    // For example, a missing preview_iv leaves id at R.id.preview_iv, so the exception text names
    // id/preview_iv.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure comes at bind time with the resource name attached, not later as an unexplained
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
