/*
 * Binds the views of the chat_rv_item_contact_right layout to typed fields. Compared with
 * ChatRvItemContactLeftBinding, it has no avatar, checkbox or sender-name include, and its time
 * view is bound as a ChatRvTimeRightBinding. The inflate overloads build the tree and call bind.
 * bind looks up each required child in a fixed order, wraps the four included layouts in their own
 * bindings and calls the private constructor. A missing view makes it throw a NullPointerException
 * with that view's resource name.
 */
package ru.mivitra.feature.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import ru.mivitra.feature.chat.commons.databinding.ChatRvTimeRightBinding;

/**
 * rootView and root hold the same LinearLayoutCompat, since bind passes the cast root view for
 * both.
 */
public final class ChatRvItemContactRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ChatRvQuotedHeaderBinding chatRvQuotedHeader;

  @NonNull
  public final AppCompatImageView contactIconIv;

  @NonNull
  public final AppCompatTextView contactNameTv;

  @NonNull
  public final AppCompatTextView contactNumberTv;

  @NonNull
  public final ChatRvItemDateTimeCenterBinding dateTime;

  @NonNull
  public final ChatRvForwardedFromNameBinding forwardedMessage;

  @NonNull
  public final LinearLayoutCompat msgContainerCv;

  @NonNull
  public final RelativeLayout msgGroupContainer;

  @NonNull
  public final LinearLayoutCompat root;

  /**
   * The field is named time rather than timeTv and holds a nested ChatRvTimeRightBinding, not a
   * view.
   */
  @NonNull
  public final ChatRvTimeRightBinding time;

  /**
   * The constructor is only reachable from bind, which guarantees every argument was found.
   */
  private ChatRvItemContactRightBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ChatRvQuotedHeaderBinding chatRvQuotedHeader,
      @NonNull AppCompatImageView contactIconIv, @NonNull AppCompatTextView contactNameTv,
      @NonNull AppCompatTextView contactNumberTv,
      @NonNull ChatRvItemDateTimeCenterBinding dateTime,
      @NonNull ChatRvForwardedFromNameBinding forwardedMessage,
      @NonNull LinearLayoutCompat msgContainerCv, @NonNull RelativeLayout msgGroupContainer,
      @NonNull LinearLayoutCompat root, @NonNull ChatRvTimeRightBinding time) {
    this.rootView = rootView;
    this.chatRvQuotedHeader = chatRvQuotedHeader;
    this.contactIconIv = contactIconIv;
    this.contactNameTv = contactNameTv;
    this.contactNumberTv = contactNumberTv;
    this.dateTime = dateTime;
    this.forwardedMessage = forwardedMessage;
    this.msgContainerCv = msgContainerCv;
    this.msgGroupContainer = msgGroupContainer;
    this.root = root;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRvItemContactRightBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so nothing is attached and no container layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRvItemContactRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the item root itself and the optional parent only
    // supplies layout params; attaching, if asked, happens on the next lines.
    View root = inflater.inflate(R.layout.chat_rv_item_contact_right, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRvItemContactRightBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // The return inside the block is the success exit; every break falls through to the throw,
    // with id left on the failed lookup.
    missingId: {
      id = R.id.chat_rv_quoted_header;
      // For example, if this lookup returns null, id is R.id.chat_rv_quoted_header and the error
      // names that view.
      View chatRvQuotedHeader = ViewBindings.findChildViewById(rootView, id);
      if (chatRvQuotedHeader == null) {
        break missingId;
      }
      // Binding the include may throw on its own if the included layout lacks one of its required
      // children.
      ChatRvQuotedHeaderBinding binding_chatRvQuotedHeader = ChatRvQuotedHeaderBinding.bind(chatRvQuotedHeader);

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

      id = R.id.msg_group_container;
      RelativeLayout msgGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (msgGroupContainer == null) {
        break missingId;
      }

      // A direct cast rather than a lookup means a root of another type gives ClassCastException,
      // not the missing-view message.
      LinearLayoutCompat root = (LinearLayoutCompat) rootView;

      id = R.id.time;
      View time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }
      ChatRvTimeRightBinding binding_time = ChatRvTimeRightBinding.bind(time);

      // This line is reached only when all lookups passed; only the first missing view in lookup
      // order is ever reported.
      return new ChatRvItemContactRightBinding((LinearLayoutCompat) rootView,
          binding_chatRvQuotedHeader, contactIconIv, contactNameTv, contactNumberTv,
          binding_dateTime, binding_forwardedMessage, msgContainerCv, msgGroupContainer, root,
          binding_time);
    }
    // getResourceName converts the id into a readable package:type/entry name, and throws
    // Resources.NotFoundException for an id these resources do not contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
