/*
 * Binds the views of the chat_rv_item_deleted_left layout to typed fields. Its name, body and time
 * are plain text views, and only date_time is an included layout with its own binding. The inflate
 * overloads create the tree and call bind, which looks up each child in order and builds the
 * binding. If any is missing, it throws a NullPointerException naming the first missing id.
 */
package ru.mivitra.feature.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.feature.chat.R;
import ru.mivitra.feature.chat.commons.databinding.ChatRvItemDateTimeCenterBinding;

public final class ChatRvItemDeletedLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView bodyTv;

  @NonNull
  public final ChatRvItemDateTimeCenterBinding dateTime;

  /**
   * Unlike the contact layouts, nameTv here is a plain text view found directly, not a nested
   * binding.
   */
  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final AppCompatTextView timeTv;

  /**
   * The constructor is private; bind supplies every argument only after its lookup returned
   * non-null, and passes the same root object as both rootView and root.
   */
  private ChatRvItemDeletedLeftBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView bodyTv, @NonNull ChatRvItemDateTimeCenterBinding dateTime,
      @NonNull AppCompatTextView nameTv, @NonNull LinearLayoutCompat root,
      @NonNull AppCompatTextView timeTv) {
    this.rootView = rootView;
    this.bodyTv = bodyTv;
    this.dateTime = dateTime;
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
  public static ChatRvItemDeletedLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRvItemDeletedLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the item root is returned even when a parent is given; the parent
    // only provides layout params, and attaching a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_rv_item_deleted_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRvItemDeletedLeftBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.body_tv;
      AppCompatTextView bodyTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyTv == null) {
        break missingId;
      }

      id = R.id.date_time;
      View dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }
      ChatRvItemDateTimeCenterBinding binding_dateTime = ChatRvItemDateTimeCenterBinding.bind(dateTime);

      id = R.id.name_tv;
      AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayoutCompat fails
      // with ClassCastException.
      LinearLayoutCompat root = (LinearLayoutCompat) rootView;

      id = R.id.time_tv;
      AppCompatTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      return new ChatRvItemDeletedLeftBinding((LinearLayoutCompat) rootView, bodyTv,
          binding_dateTime, nameTv, root, timeTv);
    }
    // This line runs only after a break, with id set to the first lookup that returned null, which
    // getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
