/*
 * Wraps the search result list layout, whose single required child is a RecyclerView under a
 * ConstraintLayout root. Inflating routes through bind, which looks up that list and either builds
 * the binding or throws with the missing id's resource name.
 */
package ru.mivitra.feature.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.feature.search.R;

public final class MsLayoutSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView searchResultRecyclerView;

  private MsLayoutSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView searchResultRecyclerView) {
    this.rootView = rootView;
    this.searchResultRecyclerView = searchResultRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsLayoutSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsLayoutSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a parent still supplies layout parameters. Attaching
    // happens only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.ms_layout_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsLayoutSearchResultBinding bind(@NonNull View rootView) {
    // On a missing child view, leave the block with its id for the error below.
    int id;
    missingId: {
      // With one lookup, a missing list is the only way to reach the error below, so its message
      // always names search_result_recycler_view.
      id = R.id.search_result_recycler_view;
      RecyclerView searchResultRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultRecyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new MsLayoutSearchResultBinding((ConstraintLayout) rootView,
          searchResultRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
