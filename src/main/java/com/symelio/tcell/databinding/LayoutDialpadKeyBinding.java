/*
 * Binds a single dialpad key layout, R.layout.layout_dialpad_key, to its digit and letters
 * TextViews under a LinearLayout root. inflate expands the layout and delegates to bind. bind
 * resolves both children by ID and returns the binding, or throws a NullPointerException naming
 * the absent one.
 */
package com.symelio.tcell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symelio.tcell.R;

public final class LayoutDialpadKeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialDigit;

  /**
   * The field and its ID, diall_letters, must match the layout's spelling exactly for bind to find
   * the view.
   */
  @NonNull
  public final TextView diallLetters;

  private LayoutDialpadKeyBinding(@NonNull LinearLayout rootView, @NonNull TextView dialDigit,
      @NonNull TextView diallLetters) {
    this.rootView = rootView;
    this.dialDigit = dialDigit;
    this.diallLetters = diallLetters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialpadKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialpadKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; attaching waits for the check below,
    // which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dialpad_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialpadKeyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With two lookups, id ends as R.id.dial_digit if the first fails and as R.id.diall_letters if
    // only the second does.
    missingId: {
      id = R.id.dial_digit;
      TextView dialDigit = ViewBindings.findChildViewById(rootView, id);
      if (dialDigit == null) {
        break missingId;
      }

      id = R.id.diall_letters;
      TextView diallLetters = ViewBindings.findChildViewById(rootView, id);
      if (diallLetters == null) {
        break missingId;
      }

      return new LayoutDialpadKeyBinding((LinearLayout) rootView, dialDigit, diallLetters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
