/*
 * Wraps the rights-transfer screen layout: a toolbar with a back arrow and title text, a list of
 * administrators, an add-administrator row, a floating add button and a progress bar. inflate
 * builds the layout detached and delegates to bind, and bind is also used directly on a root
 * inflated elsewhere. bind resolves all seven children one by one, stops at the first that cannot
 * be found and throws with its resource name. Only when every lookup succeeds is the private
 * constructor called, so each public field of a returned binding refers to a real view. Callers
 * keep one binding per inflated root and read the fields from it rather than searching the tree
 * again.
 */
package ru.mivitra.rbtransferrights.ui.chigap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.mivitra.rbtransferrights.ui.chigap.R;

public final class FragmentRbtransferrightsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat rbtransferrightsAddAdministrator;

  @NonNull
  public final RecyclerView rbtransferrightsAdministrators;

  @NonNull
  public final FloatingActionButton rbtransferrightsFabAddAdministrator;

  @NonNull
  public final ProgressBar rbtransferrightsProgressBar;

  @NonNull
  public final LinearLayout rbtransferrightsToolbar;

  @NonNull
  public final ImageView rbtransferrightsToolbarBackarrow;

  @NonNull
  public final TextView rbtransferrightsToolbarText;

  /**
   * Only bind calls this constructor, after it has checked every argument for null.
   */
  private FragmentRbtransferrightsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat rbtransferrightsAddAdministrator,
      @NonNull RecyclerView rbtransferrightsAdministrators,
      @NonNull FloatingActionButton rbtransferrightsFabAddAdministrator,
      @NonNull ProgressBar rbtransferrightsProgressBar, @NonNull LinearLayout rbtransferrightsToolbar,
      @NonNull ImageView rbtransferrightsToolbarBackarrow,
      @NonNull TextView rbtransferrightsToolbarText) {
    this.rootView = rootView;
    this.rbtransferrightsAddAdministrator = rbtransferrightsAddAdministrator;
    this.rbtransferrightsAdministrators = rbtransferrightsAdministrators;
    this.rbtransferrightsFabAddAdministrator = rbtransferrightsFabAddAdministrator;
    this.rbtransferrightsProgressBar = rbtransferrightsProgressBar;
    this.rbtransferrightsToolbar = rbtransferrightsToolbar;
    this.rbtransferrightsToolbarBackarrow = rbtransferrightsToolbarBackarrow;
    this.rbtransferrightsToolbarText = rbtransferrightsToolbarText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRbtransferrightsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRbtransferrightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached; the manual addView below does the attaching, so attachToParent
    // true with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.fragment_rbtransferrights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRbtransferrightsBinding bind(@NonNull View rootView) {
    // id is kept outside the labeled block so the failing ID survives the break. For example, if
    // the add row and the list are found but the floating button is not, id holds the button's ID
    // when the error is built.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first absent view; later views are not
      // searched once one is missing.
      id = R.id.rbtransferrights_add_administrator;
      LinearLayoutCompat rbtransferrightsAddAdministrator = ViewBindings.findChildViewById(rootView, id);
      if (rbtransferrightsAddAdministrator == null) {
        break missingId;
      }

      id = R.id.rbtransferrights_administrators;
      RecyclerView rbtransferrightsAdministrators = ViewBindings.findChildViewById(rootView, id);
      if (rbtransferrightsAdministrators == null) {
        break missingId;
      }

      id = R.id.rbtransferrights_fab_add_administrator;
      FloatingActionButton rbtransferrightsFabAddAdministrator = ViewBindings.findChildViewById(rootView, id);
      if (rbtransferrightsFabAddAdministrator == null) {
        break missingId;
      }

      id = R.id.rbtransferrights_progress_bar;
      ProgressBar rbtransferrightsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (rbtransferrightsProgressBar == null) {
        break missingId;
      }

      id = R.id.rbtransferrights_toolbar;
      LinearLayout rbtransferrightsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rbtransferrightsToolbar == null) {
        break missingId;
      }

      id = R.id.rbtransferrights_toolbar_backarrow;
      ImageView rbtransferrightsToolbarBackarrow = ViewBindings.findChildViewById(rootView, id);
      if (rbtransferrightsToolbarBackarrow == null) {
        break missingId;
      }

      id = R.id.rbtransferrights_toolbar_text;
      TextView rbtransferrightsToolbarText = ViewBindings.findChildViewById(rootView, id);
      if (rbtransferrightsToolbarText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type would fail this cast after all
      // seven lookups have passed.
      return new FragmentRbtransferrightsBinding((ConstraintLayout) rootView,
          rbtransferrightsAddAdministrator, rbtransferrightsAdministrators,
          rbtransferrightsFabAddAdministrator, rbtransferrightsProgressBar, rbtransferrightsToolbar,
          rbtransferrightsToolbarBackarrow, rbtransferrightsToolbarText);
    }
    // getResourceName turns the numeric ID into its resource name, so the message identifies the
    // absent view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
