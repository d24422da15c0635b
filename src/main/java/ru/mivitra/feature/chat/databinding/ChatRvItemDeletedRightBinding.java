/*
 * Inflates or wraps the chat_rv_item_deleted_right layout and keeps typed references to its body
 * text, its time text and the included date-time row. The inflate overloads create the view tree
 * and pass it to bind. bind looks up every required child under the root in a fixed order and
 * either builds the instance or throws on the first child it cannot find.
 */
package ru.mivitra.feature.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.feature.chat.R;
import ru.mivitra.feature.chat.commons.databinding.ChatRvItemDateTimeCenterBinding;

/**
* @noinspection all
*/
public final class ChatRvItemDeletedRightBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final AppCompatTextView bodyTv;

  /**
   * Binding of the included date-time layout, made in bind from the date_time child rather than by
   * its own inflate.
   */
  public final ChatRvItemDateTimeCenterBinding dateTime;

  /**
   * Holds the same object as rootView: both are the view passed to bind, cast to
   * LinearLayoutCompat.
   */
  public final LinearLayoutCompat root;

  public final AppCompatTextView timeTv;

  private ChatRvItemDeletedRightBinding(LinearLayoutCompat rootView, AppCompatTextView bodyTv,
      ChatRvItemDateTimeCenterBinding dateTime, LinearLayoutCompat root,
      AppCompatTextView timeTv) {
    this.rootView = rootView;
    this.bodyTv = bodyTv;
    this.dateTime = dateTime;
    this.root = root;
    this.timeTv = timeTv;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static ChatRvItemDeletedRightBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChatRvItemDeletedRightBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attach set to false so the parent can supply layout parameters
    // without receiving the view. Attaching happens in the step below instead, and a true
    // attachToParent with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.chat_rv_item_deleted_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatRvItemDeletedRightBinding bind(View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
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

      // This cast runs before time_tv is checked, so a root that is not a LinearLayoutCompat
      // throws ClassCastException even when time_tv is also missing.
      LinearLayoutCompat root = (LinearLayoutCompat) rootView;

      id = R.id.time_tv;
      AppCompatTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      return new ChatRvItemDeletedRightBinding((LinearLayoutCompat) rootView, bodyTv,
          binding_dateTime, root, timeTv);
    }
    // Example: if body_tv is present but date_time is absent, id still holds R.id.date_time, and
    // the message ends with that resource's full name in the form package:id/date_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
