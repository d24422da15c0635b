/*
 * Holds only the LinearLayout root of the dial options dialog layout and exposes no child views.
 * Inflation and binding therefore reduce to a null check and a cast.
 */
package ru.mivitra.torronor.dialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.mivitra.torronor.dialer.R;

public final class DialogDialOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogDialOptionsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDialOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDialOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_dial_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDialOptionsBinding bind(@NonNull View rootView) {
    // bind looks up no children, so nothing else would fail on a null root before the cast. The
    // explicit check makes the failure name the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new DialogDialOptionsBinding((LinearLayout) rootView);
  }
}
