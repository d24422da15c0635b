/*
 * Binds the sticky header item layout. inflate builds the view tree and passes it to bind, which
 * finds the header text view by id and wraps it together with the root. The root must be a
 * RelativeLayout and the text view must be present, or bind throws.
 */
package ru.mivitra.rbcontactselector.ui.chigap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.mivitra.rbcontactselector.ui.chigap.R;

public final class ItemRbcontactselectorStickyheaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView rbcontactselectorItemHeaderText;

  /**
   * Private, so the only way to get an instance is through bind, after the text view has been
   * found.
   */
  private ItemRbcontactselectorStickyheaderBinding(@NonNull RelativeLayout rootView, @NonNull TextView rbcontactselectorItemHeaderText) {
    this.rootView = rootView;
    this.rbcontactselectorItemHeaderText = rbcontactselectorItemHeaderText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRbcontactselectorStickyheaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root layout_ attributes have nothing to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRbcontactselectorStickyheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params, and attaching is a separate step.
    // attachToParent true therefore needs a non-null parent, or addView is called on null.
    View root = inflater.inflate(R.layout.item_rbcontactselector_stickyheader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRbcontactselectorStickyheaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rbcontactselector_item_header_text;
      TextView rbcontactselectorItemHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (rbcontactselectorItemHeaderText == null) {
        break missingId;
      }

      return new ItemRbcontactselectorStickyheaderBinding((RelativeLayout) rootView, rbcontactselectorItemHeaderText);
    }
    // id still holds the id whose lookup failed, so the exception names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
