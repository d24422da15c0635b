/*
 * Inflates the chat_rv_item_calrec_left layout and gathers its required children into final
 * fields. These are text views, several containers, and bindings for the included checkbox and
 * date/time layouts. Each inflate overload calls bind. bind checks every child ID in a fixed
 * order, from body_tv to title_tv. If all are present, it builds the binding through the private
 * constructor. The first absent ID produces a NullPointerException with that ID's resource name,
 * and no binding object is created.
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
import ru.mivitra.feature.chat.commons.databinding.ChatRvCheckboxBinding;
import ru.mivitra.feature.chat.commons.databinding.ChatRvItemDateTimeCenterBinding;

/**
 * All fields are final; a binding stays tied to the single row view it was built from.
 */
public final class ChatRvItemCalrecLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView bodyTv;

  /**
   * Holds a binding for an included layout, not a widget; the included views are accessed through
   * it.
   */
  @NonNull
  public final ChatRvCheckboxBinding checkBox;

  /**
   * Another included-layout binding, built from the child with ID date_time by its own binding
   * class.
   */
  @NonNull
  public final ChatRvItemDateTimeCenterBinding dateTime;

  @NonNull
  public final LinearLayoutCompat msgContainerCv;

  @NonNull
  public final RelativeLayout msgGroupContainerLeft;

  @NonNull
  public final AppCompatTextView placeBodyTv;

  /**
   * A container distinct from the text views inside it. Both the container and the views it holds
   * must exist, as each has its own lookup in bind.
   */
  @NonNull
  public final LinearLayoutCompat placeContainer;

  @NonNull
  public final AppCompatTextView placeTitleTv;

  /**
   * Like placeContainer, this container is looked up separately from the remind text views, and a
   * missing container fails binding on its own.
   */
  @NonNull
  public final LinearLayoutCompat remindContainer;

  @NonNull
  public final AppCompatTextView remindTimeTv;

  @NonNull
  public final AppCompatTextView remindTitleTv;

  /**
   * Same object as rootView; bind fills it by casting rootView rather than by searching children.
   */
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final AppCompatTextView timeAndDateTv;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * Private, so the only way to obtain an instance is bind, which checks every argument for
   * presence first.
   */
  private ChatRvItemCalrecLeftBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView bodyTv, @NonNull ChatRvCheckboxBinding checkBox,
      @NonNull ChatRvItemDateTimeCenterBinding dateTime,
      @NonNull LinearLayoutCompat msgContainerCv,
      @NonNull RelativeLayout msgGroupContainerLeft, @NonNull AppCompatTextView placeBodyTv,
      @NonNull LinearLayoutCompat placeContainer, @NonNull AppCompatTextView placeTitleTv,
      @NonNull LinearLayoutCompat remindContainer, @NonNull AppCompatTextView remindTimeTv,
      @NonNull AppCompatTextView remindTitleTv, @NonNull LinearLayoutCompat root,
      @NonNull AppCompatTextView timeAndDateTv, @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.bodyTv = bodyTv;
    this.checkBox = checkBox;
    this.dateTime = dateTime;
    this.msgContainerCv = msgContainerCv;
    this.msgGroupContainerLeft = msgGroupContainerLeft;
    this.placeBodyTv = placeBodyTv;
    this.placeContainer = placeContainer;
    this.placeTitleTv = placeTitleTv;
    this.remindContainer = remindContainer;
    this.remindTimeTv = remindTimeTv;
    this.remindTitleTv = remindTitleTv;
    this.root = root;
    this.timeAndDateTv = timeAndDateTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRvItemCalrecLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRvItemCalrecLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while false defers attaching to the addView call below.
    View root = inflater.inflate(R.layout.chat_rv_item_calrec_left, parent, false);
    // Attaching calls addView on parent directly, so true must come with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return ChatRvItemCalrecLeftBinding.bind(root);
  }

  @NonNull
  public static ChatRvItemCalrecLeftBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out of the block so its ID can be reported.
    int id;
    // id always holds the ID of the step in progress. For example, if only title_tv is missing,
    // every earlier lookup and both nested binds have already run when the final check breaks. The
    // message then names title_tv.
    missingId: {
      id = R.id.body_tv;
      // The found view is assigned as AppCompatTextView; a view with this ID but a different class
      // throws ClassCastException rather than being reported as missing.
      AppCompatTextView bodyTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyTv == null) {
        break missingId;
      }

      id = R.id.checkBox;
      View checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }
      // The child is the top view of an included layout, so its contents are resolved by that
      // layout's binding class.
      ChatRvCheckboxBinding binding_checkBox = ChatRvCheckboxBinding.bind(checkBox);

      id = R.id.date_time;
      View dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }
      ChatRvItemDateTimeCenterBinding binding_dateTime = ChatRvItemDateTimeCenterBinding.bind(dateTime);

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

      // Placed between lookups but not a lookup itself, so id still holds remind_title_tv's ID
      // until the next step reassigns it. A top view that is not a LinearLayoutCompat fails here
      // with ClassCastException.
      LinearLayoutCompat root = (LinearLayoutCompat) rootView;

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

      // Reached only after every lookup in the block found its view; the argument order must match
      // the constructor's parameter order.
      return new ChatRvItemCalrecLeftBinding((LinearLayoutCompat) rootView, bodyTv,
          binding_checkBox, binding_dateTime, msgContainerCv, msgGroupContainerLeft, placeBodyTv,
          placeContainer, placeTitleTv, remindContainer, remindTimeTv, remindTitleTv, root,
          timeAndDateTv, titleTv);
    }
    // Runs only after a break; getResourceName gives the package:type/name form of the ID that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
