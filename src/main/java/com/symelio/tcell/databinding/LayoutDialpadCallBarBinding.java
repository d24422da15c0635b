/*
 * Binds the dialpad call bar layout, R.layout.layout_dialpad_call_bar, whose root is a
 * LinearLayout, to a close TextView and dial and erase ImageButtons. inflate expands the layout
 * and passes its root to bind. bind finds the three children by ID and builds the binding, or
 * throws a NullPointerException naming the first one not found.
 */
package com.symelio.tcell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symelio.tcell.R;

public final class LayoutDialpadCallBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so whatever view carries R.id.button_close must be a TextView or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView buttonClose;

  @NonNull
  public final ImageButton buttonDial;

  @NonNull
  public final ImageButton buttonErase;

  private LayoutDialpadCallBarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonClose, @NonNull ImageButton buttonDial,
      @NonNull ImageButton buttonErase) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonDial = buttonDial;
    this.buttonErase = buttonErase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialpadCallBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialpadCallBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater only borrows parent for layout params; the explicit
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_dialpad_call_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialpadCallBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is button_close, button_dial, button_erase; if button_dial is absent, id holds
    // R.id.button_dial when the break leaves the block.
    missingId: {
      id = R.id.button_close;
      TextView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_dial;
      ImageButton buttonDial = ViewBindings.findChildViewById(rootView, id);
      if (buttonDial == null) {
        break missingId;
      }

      id = R.id.button_erase;
      ImageButton buttonErase = ViewBindings.findChildViewById(rootView, id);
      if (buttonErase == null) {
        break missingId;
      }

      // The root must be a LinearLayout, matching getRoot's return type; otherwise the cast throws
      // ClassCastException.
      return new LayoutDialpadCallBarBinding((LinearLayout) rootView, buttonClose, buttonDial,
          buttonErase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
