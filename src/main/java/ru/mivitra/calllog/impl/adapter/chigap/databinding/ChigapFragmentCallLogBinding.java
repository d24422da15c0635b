/*
 * Binds the call-log fragment layout to typed view references. inflate builds the view tree from
 * the layout resource and hands it to bind, which finds five required child views by id and wraps
 * them, with the root, in one immutable object. Callers reach the views through the public final
 * fields and the root through getRoot.
 */
package ru.mivitra.calllog.impl.adapter.chigap.databinding;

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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import ru.mivitra.calllog.impl.adapter.chigap.R;

public final class ChigapFragmentCallLogBinding implements ViewBinding {
  /**
   * Kept private; the root is reached only through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView calls;

  @NonNull
  public final FloatingActionButton dialerFab;

  @NonNull
  public final RelativeLayout progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabs;

  private ChigapFragmentCallLogBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView calls, @NonNull FloatingActionButton dialerFab,
      @NonNull RelativeLayout progress, @NonNull ProgressBar progressBar,
      @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.calls = calls;
    this.dialerFab = dialerFab;
    this.progress = progress;
    this.progressBar = progressBar;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChigapFragmentCallLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChigapFragmentCallLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still uses parent to build the root's layout params, and
    // the view is then added by hand. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.chigap_fragment_call_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChigapFragmentCallLogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a break leaves this block, id holds the
    // first missing view. For example, if calls is found but dialer_fab is not, the exception
    // names dialer_fab.
    missingId: {
      id = R.id.calls;
      RecyclerView calls = ViewBindings.findChildViewById(rootView, id);
      if (calls == null) {
        break missingId;
      }

      id = R.id.dialer_fab;
      FloatingActionButton dialerFab = ViewBindings.findChildViewById(rootView, id);
      if (dialerFab == null) {
        break missingId;
      }

      id = R.id.progress;
      RelativeLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ChigapFragmentCallLogBinding((RelativeLayout) rootView, calls, dialerFab, progress,
          progressBar, tabs);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
