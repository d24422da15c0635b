/*
 * Binds the layout_onboarding_item layout: inflate builds the view tree and passes its root to
 * bind, which finds the app logo and the page logo by ID and keeps them with the root in final
 * fields. The page container is not looked up; it is the root itself, so pageContainer and getRoot
 * return the same ConstraintLayout. A missing child makes bind throw a NullPointerException naming
 * its ID.
 */
package ru.mivitra.torronor.languageselector.ui.chigap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.torronor.languageselector.ui.chigap.R;
import ru.mivitra.torronor.languageselector.ui.chigap.adapter.ImageViewCropAlignTopFitX;

public final class LayoutOnboardingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final ConstraintLayout pageContainer;

  @NonNull
  public final ImageViewCropAlignTopFitX pageLogo;

  private LayoutOnboardingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appLogo, @NonNull ConstraintLayout pageContainer,
      @NonNull ImageViewCropAlignTopFitX pageLogo) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.pageContainer = pageContainer;
    this.pageLogo = pageLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnboardingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnboardingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_onboarding_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnboardingItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.app_logo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      // No lookup here: the container is the root view, so this cast fails with ClassCastException
      // if the root is not a ConstraintLayout, and id is left unchanged.
      ConstraintLayout pageContainer = (ConstraintLayout) rootView;

      // Checked after app_logo, so if both are absent only app_logo is named in the exception.
      id = R.id.pageLogo;
      ImageViewCropAlignTopFitX pageLogo = ViewBindings.findChildViewById(rootView, id);
      if (pageLogo == null) {
        break missingId;
      }

      return new LayoutOnboardingItemBinding((ConstraintLayout) rootView, appLogo, pageContainer,
          pageLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
