/*
 * Wraps the bottom-sheet list layout, a LinearLayoutCompat with a RecyclerView and a title
 * TextView, and gives typed access to both. Both inflate overloads end in bind, which resolves the
 * two IDs in turn and throws, naming the first absent one, before any object exists.
 */
package ru.mivitra.incall.ui.chigap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.incall.ui.chigap.R;

public final class ChigapBottomsheetListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView tmBsNotificationsRecycler;

  @NonNull
  public final TextView tmBsNotificationsTitle;

  private ChigapBottomsheetListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView tmBsNotificationsRecycler, @NonNull TextView tmBsNotificationsTitle) {
    this.rootView = rootView;
    this.tmBsNotificationsRecycler = tmBsNotificationsRecycler;
    this.tmBsNotificationsTitle = tmBsNotificationsTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ChigapBottomsheetListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChigapBottomsheetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout params, while bind still gets
    // the inflated root rather than the parent that inflate would return if it attached.
    View root = inflater.inflate(R.layout.chigap_bottomsheet_list, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChigapBottomsheetListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID still in "id" for the error below.
    int id;
    missingId: {
      id = R.id.tm_bs_notifications_recycler;
      RecyclerView tmBsNotificationsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tmBsNotificationsRecycler == null) {
        break missingId;
      }

      id = R.id.tm_bs_notifications_title;
      TextView tmBsNotificationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tmBsNotificationsTitle == null) {
        break missingId;
      }

      // Holds only if the layout root is a LinearLayoutCompat; any other root type throws
      // ClassCastException here.
      return new ChigapBottomsheetListBinding((LinearLayoutCompat) rootView,
          tmBsNotificationsRecycler, tmBsNotificationsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of whichever ID failed, checking the recycler before
    // the title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
