/*
 * Binds the views of the chat_rv_item_calrec_right layout to typed fields, so callers reach them
 * without repeated id lookups. Both inflate overloads build the view tree and pass it to bind.
 * bind finds each required child by id, wraps the included date_time view in its own binding and
 * hands everything to the private constructor. A binding is created only when every required view
 * is found; otherwise bind throws a NullPointerException naming the first missing id. All fields
 * are final and set once, so each binding stays tied to the one view tree it was built from.
 */
package ru.mivitra.feature.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.feature.chat.R;
import ru.mivitra.feature.chat.commons.databinding.ChatRvItemDateTimeCenterBinding;

/**
 * Holds one reference per required child plus the root; rootView and root end up as the same
 * LinearLayoutCompat object, because bind passes the cast root view for both.
 */
public final class ChatRvItemCalrecRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView bodyTv;

  /**
   * This is a nested binding built by ChatRvItemDateTimeCenterBinding.bind from the included view,
   * not a view itself.
   */
  @NonNull
  public final ChatRvItemDateTimeCenterBinding dateTime;

  @NonNull
  public final RelativeLayout msgGroupContainer;

  @NonNull
  public final AppCompatTextView msgTitleGroupTv;

  @NonNull
  public final AppCompatTextView placeBodyTv;

  @NonNull
  public final LinearLayoutCompat placeContainer;

  @NonNull
  public final AppCompatTextView placeTitleTv;

  @NonNull
  public final LinearLayoutCompat remindContainer;

  @NonNull
  public final AppCompatTextView remindTimeTv;

  @NonNull
  public final AppCompatTextView remindTitleTv;

  /**
   * This is the same object as rootView and as the result of getRoot(); it is simply exposed
   * publicly.
   */
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final LinearLayoutCompat textRight;

  @NonNull
  public final AppCompatTextView timeAndDateTv;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * The constructor is private, so instances come only from bind, which passes an argument only
   * after its lookup returned non-null.
   */
  private ChatRvItemCalrecRightBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView bodyTv, @NonNull ChatRvItemDateTimeCenterBinding dateTime,
      @NonNull RelativeLayout msgGroupContainer, @NonNull AppCompatTextView msgTitleGroupTv,
      @NonNull AppCompatTextView placeBodyTv, @NonNull LinearLayoutCompat placeContainer,
      @NonNull AppCompatTextView placeTitleTv, @NonNull LinearLayoutCompat remindContainer,
      @NonNull AppCompatTextView remindTimeTv, @NonNull AppCompatTextView remindTitleTv,
      @NonNull LinearLayoutCompat root, @NonNull LinearLayoutCompat textRight,
      @NonNull AppCompatTextView timeAndDateTv, @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.bodyTv = bodyTv;
    this.dateTime = dateTime;
    this.msgGroupContainer = msgGroupContainer;
    this.msgTitleGroupTv = msgTitleGroupTv;
    this.placeBodyTv = placeBodyTv;
    this.placeContainer = placeContainer;
    this.placeTitleTv = placeTitleTv;
    this.remindContainer = remindContainer;
    this.remindTimeTv = remindTimeTv;
    this.remindTitleTv = remindTitleTv;
    this.root = root;
    this.textRight = textRight;
    this.timeAndDateTv = timeAndDateTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent and false means the inflater has no container to derive layout params
   * from, and nothing gets attached.
   */
  @NonNull
  public static ChatRvItemCalrecRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRvItemCalrecRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, while a non-null parent still supplies layout params; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.chat_rv_item_calrec_right, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRvItemCalrecRightBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // On success the return inside the labeled block leaves the method, so the throw after the
    // block runs only when a lookup jumped out with break.
    missingId: {
      id = R.id.body_tv;
      // id is assigned before each lookup, so on a null result it already holds the failing id.
      // For example, if body_tv is found but date_time is not, id equals R.id.date_time when the
      // block is left.
      AppCompatTextView bodyTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyTv == null) {
        break missingId;
      }

      id = R.id.date_time;
      View dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }
      // Binding the include can itself throw if one of that layout's own required children is
      // missing.
      ChatRvItemDateTimeCenterBinding binding_dateTime = ChatRvItemDateTimeCenterBinding.bind(dateTime);

      id = R.id.msg_group_container;
      RelativeLayout msgGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (msgGroupContainer == null) {
        break missingId;
      }

      id = R.id.msg_title_group_tv;
      AppCompatTextView msgTitleGroupTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTitleGroupTv == null) {
        break missingId;
      }

      id = R.id.place_body_tv;
      AppCompatTextView placeBodyTv = ViewBindings.findChildViewById(rootView, id);
      if (placeBodyTv == null) {
        break missingId;
      }

      id = R.id.place_container;
      LinearLayoutCompat placeContainer = ViewBindings.findChildViewById(rootView, id);
      if (placeContainer == null) {
        break missingId;
      }

      id = R.id.place_title_tv;
      AppCompatTextView placeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (placeTitleTv == null) {
        break missingId;
      }

      id = R.id.remind_container;
      LinearLayoutCompat remindContainer = ViewBindings.findChildViewById(rootView, id);
      if (remindContainer == null) {
        break missingId;
      }

      id = R.id.remind_time_tv;
      AppCompatTextView remindTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (remindTimeTv == null) {
        break missingId;
      }

      id = R.id.remind_title_tv;
      AppCompatTextView remindTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (remindTitleTv == null) {
        break missingId;
      }

      // The root is cast rather than looked up by id; a root that is not a LinearLayoutCompat
      // fails here with a ClassCastException instead of the missing-view error.
      LinearLayoutCompat root = (LinearLayoutCompat) rootView;

      id = R.id.text_right;
      LinearLayoutCompat textRight = ViewBindings.findChildViewById(rootView, id);
      if (textRight == null) {
        break missingId;
      }

      id = R.id.time_and_date_tv;
      AppCompatTextView timeAndDateTv = ViewBindings.findChildViewById(rootView, id);
      if (timeAndDateTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // This line is reached only when every lookup above succeeded. Lookups run in a fixed order,
      // so when several views are absent, only the first in that order is reported.
      return new ChatRvItemCalrecRightBinding((LinearLayoutCompat) rootView, bodyTv,
          binding_dateTime, msgGroupContainer, msgTitleGroupTv, placeBodyTv, placeContainer,
          placeTitleTv, remindContainer, remindTimeTv, remindTitleTv, root, textRight,
          timeAndDateTv, titleTv);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
