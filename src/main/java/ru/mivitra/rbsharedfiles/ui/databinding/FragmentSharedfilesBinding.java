/*
 * Wraps the shared-files fragment layout so callers reach its progress bar and recycler through
 * typed fields instead of repeated lookups. Callers either inflate the layout, which then hands
 * the new root to bind, or pass an already inflated root straight to bind. Both paths end in the
 * private constructor, so every instance holds non-null references. bind checks that each required
 * child exists before anything is built and fails with the resource name of the first absent one.
 */
package ru.mivitra.rbsharedfiles.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.rbsharedfiles.ui.R;

public final class FragmentSharedfilesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar sharedfilesProgressbar;

  @NonNull
  public final RecyclerView sharedfilesRecycler;

  private FragmentSharedfilesBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar sharedfilesProgressbar, @NonNull RecyclerView sharedfilesRecycler) {
    this.rootView = rootView;
    this.sharedfilesProgressbar = sharedfilesProgressbar;
    this.sharedfilesRecycler = sharedfilesRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSharedfilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSharedfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with parent only supplying layout parameters. Attaching
    // happens separately below, so passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sharedfiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSharedfilesBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the labeled block so that after a break it still holds the ID that
    // failed, for example the recycler ID when only the progress bar was found.
    missingId: {
      id = R.id.sharedfiles_progressbar;
      ProgressBar sharedfilesProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (sharedfilesProgressbar == null) {
        break missingId;
      }

      id = R.id.sharedfiles_recycler;
      RecyclerView sharedfilesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sharedfilesRecycler == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; a root of another type fails here
      // rather than at the lookups.
      return new FragmentSharedfilesBinding((RelativeLayout) rootView, sharedfilesProgressbar,
          sharedfilesRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
