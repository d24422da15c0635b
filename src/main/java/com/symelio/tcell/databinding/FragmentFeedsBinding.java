/*
 * Binds the feeds screen layout, R.layout.fragment_feeds, to typed references for its toolbar,
 * stub container and text, progress FrameLayout and RecyclerView. inflate expands the layout and
 * delegates to bind, which resolves the five child views by ID and builds the instance through the
 * private constructor. A failed lookup aborts with a NullPointerException instead of returning a
 * partly filled binding.
 */
package com.symelio.tcell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symelio.tcell.R;

public final class FragmentFeedsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar chigapToolbar;

  @NonNull
  public final LinearLayout feedsScreenStub;

  @NonNull
  public final TextView feedsScreenStubText;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentFeedsBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar chigapToolbar,
      @NonNull LinearLayout feedsScreenStub, @NonNull TextView feedsScreenStubText,
      @NonNull FrameLayout progressBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.chigapToolbar = chigapToolbar;
    this.feedsScreenStub = feedsScreenStub;
    this.feedsScreenStubText = feedsScreenStubText;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params that match parent while
    // keeping the returned view the layout root; addView below attaches it only on request.
    View root = inflater.inflate(R.layout.fragment_feeds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order chigap_toolbar, feeds_screen_stub, feeds_screen_stub_text,
    // progress_bar, recycler_view. If the first two are found and feeds_screen_stub_text is not,
    // id still holds that ID when the block is left, and the last two lookups never run.
    missingId: {
      id = R.id.chigap_toolbar;
      Toolbar chigapToolbar = ViewBindings.findChildViewById(rootView, id);
      if (chigapToolbar == null) {
        break missingId;
      }

      id = R.id.feeds_screen_stub;
      LinearLayout feedsScreenStub = ViewBindings.findChildViewById(rootView, id);
      if (feedsScreenStub == null) {
        break missingId;
      }

      id = R.id.feeds_screen_stub_text;
      TextView feedsScreenStubText = ViewBindings.findChildViewById(rootView, id);
      if (feedsScreenStubText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Only this return leaves the labelled block normally; rootView is cast to ConstraintLayout,
      // matching the type of the private root field.
      return new FragmentFeedsBinding((ConstraintLayout) rootView, chigapToolbar, feedsScreenStub,
          feedsScreenStubText, progressBar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
