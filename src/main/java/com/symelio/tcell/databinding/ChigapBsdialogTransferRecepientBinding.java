/*
 * Binds the chigap_bsdialog_transfer_recepient layout: a title, two AppCompatTextView buttons, an
 * EditText with a RelativeLayout, an image view and a region-code text. inflate passes the new
 * root to bind. bind finds seven required children in a fixed order and builds the binding only if
 * every lookup succeeds. Otherwise it throws a NullPointerException naming the first missing id.
 * All views are exposed as public final fields.
 */
package com.symelio.tcell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symelio.tcell.R;

public final class ChigapBsdialogTransferRecepientBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, as the LinearLayoutCompat that bind cast it to.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final AppCompatTextView executeButton;

  @NonNull
  public final AppCompatTextView exitButton;

  /**
   * Typed as EditText, so a view under msisdn_edit_text must be an EditText or a subclass, or the
   * lookup throws ClassCastException.
   */
  @NonNull
  public final EditText msisdnEditText;

  @NonNull
  public final RelativeLayout msisdnInputContainer;

  @NonNull
  public final AppCompatImageView msisdnPhonebookButton;

  /**
   * A text view separate from msisdnEditText, so any text it shows is not part of the EditText's
   * content.
   */
  @NonNull
  public final AppCompatTextView msisdnRegionCode;

  private ChigapBsdialogTransferRecepientBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView dialogTitle, @NonNull AppCompatTextView executeButton,
      @NonNull AppCompatTextView exitButton, @NonNull EditText msisdnEditText,
      @NonNull RelativeLayout msisdnInputContainer,
      @NonNull AppCompatImageView msisdnPhonebookButton,
      @NonNull AppCompatTextView msisdnRegionCode) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.executeButton = executeButton;
    this.exitButton = exitButton;
    this.msisdnEditText = msisdnEditText;
    this.msisdnInputContainer = msisdnInputContainer;
    this.msisdnPhonebookButton = msisdnPhonebookButton;
    this.msisdnRegionCode = msisdnRegionCode;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ChigapBsdialogTransferRecepientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChigapBsdialogTransferRecepientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout's root, which bind then
    // searches. If parent were returned instead, the lookups would run against the wrong tree.
    View root = inflater.inflate(R.layout.chigap_bsdialog_transfer_recepient, parent, false);
    // With this flag true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChigapBsdialogTransferRecepientBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // dialog_title, execute_button and exit_button use the same R.id values as the payment
      // layout. Each bind searches only under its own root, so the same ids find different views
      // in each binding.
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

      id = R.id.msisdn_edit_text;
      EditText msisdnEditText = ViewBindings.findChildViewById(rootView, id);
      if (msisdnEditText == null) {
        break missingId;
      }

      id = R.id.msisdn_input_container;
      RelativeLayout msisdnInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (msisdnInputContainer == null) {
        break missingId;
      }

      id = R.id.msisdn_phonebook_button;
      AppCompatImageView msisdnPhonebookButton = ViewBindings.findChildViewById(rootView, id);
      if (msisdnPhonebookButton == null) {
        break missingId;
      }

      id = R.id.msisdn_region_code;
      AppCompatTextView msisdnRegionCode = ViewBindings.findChildViewById(rootView, id);
      if (msisdnRegionCode == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat. A root of another class throws ClassCastException
      // even when all seven ids were found.
      return new ChigapBsdialogTransferRecepientBinding((LinearLayoutCompat) rootView, dialogTitle,
          executeButton, exitButton, msisdnEditText, msisdnInputContainer, msisdnPhonebookButton,
          msisdnRegionCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
