/*
 * Binds the chat_fragment_map layout. inflate creates the tree and bind checks for latLngTv,
 * locationInfo and map, then stores them with the ConstraintLayout root. If any of the three is
 * absent, bind throws with the missing id's resource name instead of returning.
 */
package ru.mivitra.feature.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.feature.chat.R;

public final class ChatFragmentMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView latLngTv;

  @NonNull
  public final LinearLayoutCompat locationInfo;

  @NonNull
  public final FrameLayout map;

  private ChatFragmentMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView latLngTv, @NonNull LinearLayoutCompat locationInfo,
      @NonNull FrameLayout map) {
    this.rootView = rootView;
    this.latLngTv = latLngTv;
    this.locationInfo = locationInfo;
    this.map = map;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps bind working on the layout's own root. The view is added
    // to parent afterwards, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragmentMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the exception names
      // lat_lng_tv first.
      id = R.id.lat_lng_tv;
      AppCompatTextView latLngTv = ViewBindings.findChildViewById(rootView, id);
      if (latLngTv == null) {
        break missingId;
      }

      id = R.id.location_info;
      LinearLayoutCompat locationInfo = ViewBindings.findChildViewById(rootView, id);
      if (locationInfo == null) {
        break missingId;
      }

      id = R.id.map;
      FrameLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a ConstraintLayout, even when
      // all three children were found.
      return new ChatFragmentMapBinding((ConstraintLayout) rootView, latLngTv, locationInfo, map);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
