/*
 * Binds the fragment_loading layout, a LinearLayout holding four check boxes, to typed fields.
 * Callers either inflate the layout through an inflate overload or pass an already inflated view
 * to bind. Both paths end in bind, which looks up each required child by id and fails on the first
 * one that is absent. The resulting object only holds view references and keeps no other state.
 */
package ru.mivitra.settings.modules.loading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.settings.modules.loading.R;

public final class FragmentLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final CheckBox allButton;

  @NonNull
  public final CheckBox mobileButton;

  @NonNull
  public final CheckBox roamingButton;

  /**
   * Holds the same LinearLayout as rootView_, which is the inflated root, because bind passes the
   * root cast to LinearLayout for both.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox wifiButton;

  private FragmentLoadingBinding(@NonNull LinearLayout rootView_,
      @NonNull CheckBox allButton, @NonNull CheckBox mobileButton,
      @NonNull CheckBox roamingButton, @NonNull LinearLayout rootView,
      @NonNull CheckBox wifiButton) {
    this.rootView_ = rootView_;
    this.allButton = allButton;
    this.mobileButton = mobileButton;
    this.roamingButton = roamingButton;
    this.rootView = rootView;
    this.wifiButton = wifiButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view, so attaching is done by hand below. If attachToParent is true,
    // parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in field order. If all_button exists but mobile_button does not, id still holds
    // R.id.mobile_button when the block is left, so the message names that view.
    missingId: {
      id = R.id.all_button;
      CheckBox allButton = ViewBindings.findChildViewById(rootView, id);
      if (allButton == null) {
        break missingId;
      }

      id = R.id.mobile_button;
      CheckBox mobileButton = ViewBindings.findChildViewById(rootView, id);
      if (mobileButton == null) {
        break missingId;
      }

      id = R.id.roaming_button;
      CheckBox roamingButton = ViewBindings.findChildViewById(rootView, id);
      if (roamingButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even though the
      // earlier children were found.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.wifi_button;
      CheckBox wifiButton = ViewBindings.findChildViewById(rootView, id);
      if (wifiButton == null) {
        break missingId;
      }

      return new FragmentLoadingBinding((LinearLayout) rootView, allButton, mobileButton,
          roamingButton, rootView_, wifiButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
