/*
 * Binds a layout whose root is itself a single TextView, so there are no child views to look up.
 * inflate builds R.layout.mr_item_countries and hands it to bind, which only wraps the root.
 */
package ru.mivitra.registration.ui.chigap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.mivitra.registration.ui.chigap.R;

public final class MrItemCountriesBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private MrItemCountriesBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MrItemCountriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MrItemCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mr_item_countries, parent, false);
    // The root is attached here rather than inside the inflater call, and parent must be non-null
    // when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MrItemCountriesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given root is not a TextView.
    return new MrItemCountriesBinding((TextView) rootView);
  }
}
