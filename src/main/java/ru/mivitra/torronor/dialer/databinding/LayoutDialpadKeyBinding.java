/*
 * Binds a single dialpad key layout, a LinearLayout root holding two TextViews for the digit and
 * its letters. bind looks up dial_digit first and then diall_letters, throwing on the first that
 * is missing. A returned binding therefore always has both fields set.
 */
package ru.mivitra.torronor.dialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.torronor.dialer.R;

public final class LayoutDialpadKeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialDigit;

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
    // A null parent means parent-dependent root layout attributes are not applied during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialpadKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the key's root, which bind needs, rather than
    // the parent.
    View root = inflater.inflate(R.layout.layout_dialpad_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialpadKeyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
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

      // Both children are TextViews, so swapping the two arguments would still compile but would
      // mix up the digit and letters fields.
      return new LayoutDialpadKeyBinding((LinearLayout) rootView, dialDigit, diallLetters);
    }
    // Turns the id of the first missing view into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
