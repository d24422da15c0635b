/*
 * Binds the chigap_bsdialog_payment layout and exposes seven required views: two RelativeLayout
 * containers, an AppCompatSpinner, two TextViews and two AppCompatTextViews. Callers go through
 * inflate, which inflates without attaching, adds the root to parent when asked, and then calls
 * bind. bind can also wrap a root inflated elsewhere. It looks up the seven ids in alphabetical
 * order and builds the binding only when none of them is null.
 */
package com.symelio.tcell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symelio.tcell.R;

public final class ChigapBsdialogPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RelativeLayout amountInputContainer;

  @NonNull
  public final AppCompatSpinner amountInputSpinner;

  /**
   * Typed as TextView rather than EditText, so bind accepts a TextView or any subclass under
   * commission_edit_text.
   */
  @NonNull
  public final TextView commissionEditText;

  @NonNull
  public final RelativeLayout commissionInputContainer;

  @NonNull
  public final TextView dialogTitle;

  /**
   * No click handling is set up in this class. Callers attach any listeners to executeButton and
   * exitButton after binding.
   */
  @NonNull
  public final AppCompatTextView executeButton;

  @NonNull
  public final AppCompatTextView exitButton;

  private ChigapBsdialogPaymentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RelativeLayout amountInputContainer,
      @NonNull AppCompatSpinner amountInputSpinner, @NonNull TextView commissionEditText,
      @NonNull RelativeLayout commissionInputContainer, @NonNull TextView dialogTitle,
      @NonNull AppCompatTextView executeButton, @NonNull AppCompatTextView exitButton) {
    this.rootView = rootView;
    this.amountInputContainer = amountInputContainer;
    this.amountInputSpinner = amountInputSpinner;
    this.commissionEditText = commissionEditText;
    this.commissionInputContainer = commissionInputContainer;
    this.dialogTitle = dialogTitle;
    this.executeButton = executeButton;
    this.exitButton = exitButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ChigapBsdialogPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChigapBsdialogPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only shapes the root's layout params, and the returned view
    // is the layout itself, which is what bind must receive.
    View root = inflater.inflate(R.layout.chigap_bsdialog_payment, parent, false);
    // When this flag is true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChigapBsdialogPaymentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: a layout missing only exit_button passes six checks and breaks on the seventh, so
    // id ends as R.id.exit_button and the message names it.
    missingId: {
      id = R.id.amount_input_container;
      RelativeLayout amountInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountInputContainer == null) {
        break missingId;
      }

      id = R.id.amount_input_spinner;
      AppCompatSpinner amountInputSpinner = ViewBindings.findChildViewById(rootView, id);
      if (amountInputSpinner == null) {
        break missingId;
      }

      id = R.id.commission_edit_text;
      TextView commissionEditText = ViewBindings.findChildViewById(rootView, id);
      if (commissionEditText == null) {
        break missingId;
      }

      id = R.id.commission_input_container;
      RelativeLayout commissionInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (commissionInputContainer == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.execute_button;
      AppCompatTextView executeButton = ViewBindings.findChildViewById(rootView, id);
      if (executeButton == null) {
        break missingId;
      }

      id = R.id.exit_button;
      AppCompatTextView exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat. Another root class that has all seven ids throws
      // ClassCastException here instead of the missing-view error.
      return new ChigapBsdialogPaymentBinding((LinearLayoutCompat) rootView,
          amountInputContainer, amountInputSpinner, commissionEditText, commissionInputContainer,
          dialogTitle, executeButton, exitButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
