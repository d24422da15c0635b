/*
 * Binds the blocking screen layout with a LinearLayout root, an included progress view, a
 * RecyclerView and a warning text view. bind checks them by id in that order and fails at the
 * first one missing. The progress view is wrapped in its own ViewProgressBarBinding, so callers
 * reach it through progressBar.getRoot().
 */
package ru.mivitra.settings.modules.blocking.ui.ew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.settings.modules.base.databinding.ViewProgressBarBinding;
import ru.mivitra.settings.modules.blocking.ui.ew.R;

public final class FragmentBlockingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than the view, so the included layout's root must be a
   * FrameLayout.
   */
  @NonNull
  public final ViewProgressBarBinding progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView warningTextView;

  private FragmentBlockingBinding(@NonNull LinearLayout rootView, @NonNull ViewProgressBarBinding progressBar, @NonNull RecyclerView recyclerView, @NonNull TextView warningTextView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.warningTextView = warningTextView;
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
    View root = inflater.inflate(R.layout.fragment_blocking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlockingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress_bar;
      // Looked up as a plain View because its type is settled by ViewProgressBarBinding.bind
      // below.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Throws ClassCastException, not the missing-id exception, when the view exists but is not a
      // FrameLayout.
      ViewProgressBarBinding binding_progressBar = ViewProgressBarBinding.bind(progressBar);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.warning_text_view;
      TextView warningTextView = ViewBindings.findChildViewById(rootView, id);
      if (warningTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new FragmentBlockingBinding((LinearLayout) rootView, binding_progressBar, recyclerView, warningTextView);
    }
    // For example, a layout without warning_text_view ends here with id set to it, after the
    // progress view and recycler view were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
