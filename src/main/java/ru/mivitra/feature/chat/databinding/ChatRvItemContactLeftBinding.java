/*
 * Binds the views of the chat_rv_item_contact_left layout to typed fields. Seven of its required
 * children are included layouts, and bind wraps each in its own binding class. The contact icon,
 * name and number views and the two containers stay as plain views. The inflate overloads create
 * the tree and delegate to bind, which checks the children one by one in a fixed order. It
 * constructs the binding only if all are present; otherwise it throws a NullPointerException
 * carrying the resource name of the first one it could not find.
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
import ru.mivitra.feature.chat.commons.databinding.ChatRvAvatarLeftBinding;
import ru.mivitra.feature.chat.commons.databinding.ChatRvCheckboxBinding;
import ru.mivitra.feature.chat.commons.databinding.ChatRvForwardedFromNameBinding;
import ru.mivitra.feature.chat.commons.databinding.ChatRvItemDateTimeCenterBinding;
import ru.mivitra.feature.chat.commons.databinding.ChatRvNameBinding;
import ru.mivitra.feature.chat.commons.databinding.ChatRvQuotedHeaderBinding;
import ru.mivitra.feature.chat.commons.databinding.ChatRvTimeLeftBinding;

/**
 * Each field is final and non-null once built, so code holding a binding can use any field without
 * null checks; rootView and root refer to the same object.
 */
public final class ChatRvItemContactLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This is a nested ChatRvAvatarLeftBinding created from the included view, not an image view.
   */
  @NonNull
  public final ChatRvAvatarLeftBinding avatarIv;

  @NonNull
  public final ChatRvQuotedHeaderBinding chatRvQuotedHeader;

  /**
   * This is a nested binding for the included checkbox layout, so the checkbox is reached through
   * ChatRvCheckboxBinding rather than as a direct view field.
   */
  @NonNull
  public final ChatRvCheckboxBinding checkBox;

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
  public final RelativeLayout msgGroupContainerLeft;

  /**
   * Despite the Tv suffix, this field is a nested ChatRvNameBinding built from the included view,
   * not a text view.
   */
  @NonNull
  public final ChatRvNameBinding nameTv;

  @NonNull
  public final LinearLayoutCompat root;

  /**
   * Like nameTv, this field is a nested binding (ChatRvTimeLeftBinding) rather than a text view.
   */
  @NonNull
  public final ChatRvTimeLeftBinding timeTv;

  /**
   * The constructor is private; bind is the only caller and supplies each argument only after its
   * lookup succeeded.
   */
  private ChatRvItemContactLeftBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ChatRvAvatarLeftBinding avatarIv,
      @NonNull ChatRvQuotedHeaderBinding chatRvQuotedHeader, @NonNull ChatRvCheckboxBinding checkBox,
      @NonNull AppCompatImageView contactIconIv, @NonNull AppCompatTextView contactNameTv,
      @NonNull AppCompatTextView contactNumberTv,
      @NonNull ChatRvItemDateTimeCenterBinding dateTime,
      @NonNull ChatRvForwardedFromNameBinding forwardedMessage,
      @NonNull LinearLayoutCompat msgContainerCv,
      @NonNull RelativeLayout msgGroupContainerLeft, @NonNull ChatRvNameBinding nameTv,
      @NonNull LinearLayoutCompat root, @NonNull ChatRvTimeLeftBinding timeTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.chatRvQuotedHeader = chatRvQuotedHeader;
    this.checkBox = checkBox;
    this.contactIconIv = contactIconIv;
    this.contactNameTv = contactNameTv;
    this.contactNumberTv = contactNumberTv;
    this.dateTime = dateTime;
    this.forwardedMessage = forwardedMessage;
    this.msgContainerCv = msgContainerCv;
    this.msgGroupContainerLeft = msgGroupContainerLeft;
    this.nameTv = nameTv;
    this.root = root;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRvItemContactLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRvItemContactLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attachToRoot false, so it returns the item's own root; the parent, if
    // given, only contributes layout params until the manual addView.
    View root = inflater.inflate(R.layout.chat_rv_item_contact_left, parent, false);
    // A true flag with a null parent fails on addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRvItemContactLeftBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Jumping out of this block with break skips the return and lands on the error path below,
    // with id still set to the lookup that failed.
    missingId: {
      id = R.id.avatar_iv;
      View avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }
      // Each nested bind runs straight after its view is found and may throw for a missing child
      // inside the include, before later lookups here are tried.
      ChatRvAvatarLeftBinding binding_avatarIv = ChatRvAvatarLeftBinding.bind(avatarIv);

      id = R.id.chat_rv_quoted_header;
      View chatRvQuotedHeader = ViewBindings.findChildViewById(rootView, id);
      if (chatRvQuotedHeader == null) {
        break missingId;
      }
      ChatRvQuotedHeaderBinding binding_chatRvQuotedHeader = ChatRvQuotedHeaderBinding.bind(chatRvQuotedHeader);

      // The R.id constant name mirrors the layout's id exactly, so this camel-case checkBox id
      // must match the layout even though its neighbours use snake_case.
      id = R.id.checkBox;
      View checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }
      ChatRvCheckboxBinding binding_checkBox = ChatRvCheckboxBinding.bind(checkBox);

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

      id = R.id.msg_group_container_left;
      RelativeLayout msgGroupContainerLeft = ViewBindings.findChildViewById(rootView, id);
      if (msgGroupContainerLeft == null) {
        break missingId;
      }

      id = R.id.name_tv;
      View nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }
      ChatRvNameBinding binding_nameTv = ChatRvNameBinding.bind(nameTv);

      // The cast sits between lookups, so a root of the wrong type raises ClassCastException here
      // before time_tv is even checked.
      LinearLayoutCompat root = (LinearLayoutCompat) rootView;

      id = R.id.time_tv;
      View timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }
      ChatRvTimeLeftBinding binding_timeTv = ChatRvTimeLeftBinding.bind(timeTv);

      // This line is reached only when all lookups succeeded. When several views are missing, only
      // the first in lookup order is reported, so fixing one may reveal the next.
      return new ChatRvItemContactLeftBinding((LinearLayoutCompat) rootView, binding_avatarIv,
          binding_chatRvQuotedHeader, binding_checkBox, contactIconIv, contactNameTv,
          contactNumberTv, binding_dateTime, binding_forwardedMessage, msgContainerCv,
          msgGroupContainerLeft, binding_nameTv, root, binding_timeTv);
    }
    // The numeric id is converted to its package:type/entry resource name so that the message
    // names the view; an id unknown to these resources makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
