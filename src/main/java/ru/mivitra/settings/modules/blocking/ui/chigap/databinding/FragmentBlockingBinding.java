/*
 * Binds the blocking screen's layout: a LinearLayout root holding a text view, a toolbar, a
 * FrameLayout and a RecyclerView. bind looks each one up by id in a fixed order and stops at the
 * first one missing, so a binding exists only when all four views were found. Both inflate
 * overloads pass the freshly inflated views to bind.
 */
package ru.mivitra.settings.modules.blocking.ui.chigap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.settings.modules.blocking.ui.chigap.R;

public final class FragmentBlockingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView blockingScreenStub;

  @NonNull
  public final Toolbar chigapToolbar;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentBlockingBinding(@NonNull LinearLayout rootView, @NonNull TextView blockingScreenStub, @NonNull Toolbar chigapToolbar, @NonNull FrameLayout progressBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.blockingScreenStub = blockingScreenStub;
    this.chigapToolbar = chigapToolbar;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlockingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlockingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters here; the view is attached below only
    // when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_blocking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlockingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order stub, toolbar, progress bar, recycler view; if both the toolbar and
    // the recycler view are absent, id still holds chigap_toolbar at the break and that name is
    // reported.
    missingId: {
      id = R.id.blocking_screen_stub;
      TextView blockingScreenStub = ViewBindings.findChildViewById(rootView, id);
      if (blockingScreenStub == null) {
        break missingId;
      }

      id = R.id.chigap_toolbar;
      Toolbar chigapToolbar = ViewBindings.findChildViewById(rootView, id);
      if (chigapToolbar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Here progress_bar is held as a plain FrameLayout, without a binding of its own.
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new FragmentBlockingBinding((LinearLayout) rootView, blockingScreenStub, chigapToolbar, progressBar, recyclerView);
    }
    // Reached only by a break; getResourceName gives the id's full name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
