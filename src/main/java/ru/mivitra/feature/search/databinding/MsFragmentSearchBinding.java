/*
 * Wraps the search screen layout, whose root is a ConstraintLayout holding a content container and
 * a toolbar, both required. Callers either inflate a new view tree or bind one that already
 * exists, and both paths end in bind. Bind stops at the first child it cannot find, so an instance
 * only exists once both views are present.
 */
package ru.mivitra.feature.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.feature.search.R;
import ru.mivitra.feature.search.search.view.SearchResultView;

public final class MsFragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SearchResultView searchContentContainer;

  @NonNull
  public final Toolbar searchToolbar;

  private MsFragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchResultView searchContentContainer, @NonNull Toolbar searchToolbar) {
    this.rootView = rootView;
    this.searchContentContainer = searchContentContainer;
    this.searchToolbar = searchToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsFragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsFragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the parent only supplies layout
    // parameters. Attaching is done by hand below, so a true attachToParent needs a non-null
    // parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.ms_fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsFragmentSearchBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.search_content_container;
      SearchResultView searchContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContentContainer == null) {
        break missingId;
      }

      id = R.id.search_toolbar;
      Toolbar searchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new MsFragmentSearchBinding((ConstraintLayout) rootView, searchContentContainer,
          searchToolbar);
    }
    // The id holds the last one tried, so for a root with neither child the message names
    // search_content_container, the first looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
