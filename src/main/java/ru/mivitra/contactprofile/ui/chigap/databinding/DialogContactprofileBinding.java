/*
 * Wraps the root of the dialog_contactprofile layout, which has no child views bound here. inflate
 * builds the layout and bind only checks and casts the root, so the binding offers nothing beyond
 * getRoot.
 */
package ru.mivitra.contactprofile.ui.chigap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.mivitra.contactprofile.ui.chigap.R;

public final class DialogContactprofileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogContactprofileBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactprofileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_contactprofile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactprofileBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so without this check a null root would be stored and
    // fail only later, in code that uses getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout makes this cast throw ClassCastException.
    return new DialogContactprofileBinding((LinearLayout) rootView);
  }
}
