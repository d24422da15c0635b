/*
 * Binds the home screen layout, R.layout.home_fragment, to typed references: a balance TextView
 * and its ConstraintLayout, a banner RecyclerView, six CardViews and a wallet ImageView. Either
 * inflate overload expands the layout and passes the root to bind. bind resolves the ten child
 * views one by one and, only if all are found, constructs the binding with the root as a
 * ConstraintLayout. The fields are final and set once, so a holder of this object can read them
 * without null checks.
 */
package com.symelio.tcell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symelio.tcell.R;

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView balanceAmount;

  /**
   * A ConstraintLayout distinct from the root; bind finds it by R.id.balance_view among the root's
   * descendants.
   */
  @NonNull
  public final ConstraintLayout balanceView;

  @NonNull
  public final RecyclerView bannerRecyclerView;

  @NonNull
  public final CardView button1left;

  @NonNull
  public final CardView button1right;

  @NonNull
  public final CardView button2left;

  @NonNull
  public final CardView button2right;

  @NonNull
  public final CardView button4left;

  @NonNull
  public final CardView button4right;

  @NonNull
  public final ImageView icWalletHome;

  private HomeFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView balanceAmount,
      @NonNull ConstraintLayout balanceView, @NonNull RecyclerView bannerRecyclerView,
      @NonNull CardView button1left, @NonNull CardView button1right, @NonNull CardView button2left,
      @NonNull CardView button2right, @NonNull CardView button4left,
      @NonNull CardView button4right, @NonNull ImageView icWalletHome) {
    this.rootView = rootView;
    this.balanceAmount = balanceAmount;
    this.balanceView = balanceView;
    this.bannerRecyclerView = bannerRecyclerView;
    this.button1left = button1left;
    this.button1right = button1right;
    this.button2left = button2left;
    this.button2right = button2right;
    this.button4left = button4left;
    this.button4right = button4right;
    this.icWalletHome = icWalletHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither given parent layout params
    // nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to shape the root's layout params; attaching is left to the step
    // below so the layout root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If, for example, the first five lookups succeed and button2left is absent, the break leaves
    // id equal to R.id.button2left and the remaining four lookups never run.
    missingId: {
      id = R.id.balance_amount;
      TextView balanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (balanceAmount == null) {
        break missingId;
      }

      id = R.id.balance_view;
      ConstraintLayout balanceView = ViewBindings.findChildViewById(rootView, id);
      if (balanceView == null) {
        break missingId;
      }

      id = R.id.banner_recycler_view;
      RecyclerView bannerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerRecyclerView == null) {
        break missingId;
      }

      id = R.id.button1left;
      CardView button1left = ViewBindings.findChildViewById(rootView, id);
      if (button1left == null) {
        break missingId;
      }

      id = R.id.button1right;
      CardView button1right = ViewBindings.findChildViewById(rootView, id);
      if (button1right == null) {
        break missingId;
      }

      id = R.id.button2left;
      CardView button2left = ViewBindings.findChildViewById(rootView, id);
      if (button2left == null) {
        break missingId;
      }

      id = R.id.button2right;
      CardView button2right = ViewBindings.findChildViewById(rootView, id);
      if (button2right == null) {
        break missingId;
      }

      id = R.id.button4left;
      CardView button4left = ViewBindings.findChildViewById(rootView, id);
      if (button4left == null) {
        break missingId;
      }

      id = R.id.button4right;
      CardView button4right = ViewBindings.findChildViewById(rootView, id);
      if (button4right == null) {
        break missingId;
      }

      id = R.id.ic_wallet_home;
      ImageView icWalletHome = ViewBindings.findChildViewById(rootView, id);
      if (icWalletHome == null) {
        break missingId;
      }

      // All ten views were found, so only here is the binding built; the cast fails with
      // ClassCastException if the root is of another type.
      return new HomeFragmentBinding((ConstraintLayout) rootView, balanceAmount, balanceView,
          bannerRecyclerView, button1left, button1right, button2left, button2right, button4left,
          button4right, icWalletHome);
    }
    // The resource name of the failed ID becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
