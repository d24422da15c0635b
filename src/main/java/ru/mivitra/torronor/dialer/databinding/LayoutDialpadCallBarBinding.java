/*
 * Binds the dialpad call bar layout, a LinearLayout root, to three children: a close TextView and
 * two ImageButtons for dial and erase. The inflate overloads create the root and pass it to bind.
 * bind looks up the three ids in order and throws on the first missing one, so a returned binding
 * has all three fields set.
 */
package ru.mivitra.torronor.dialer.databinding;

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

import ru.mivitra.torronor.dialer.R;

public final class LayoutDialpadCallBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so a Button or any other TextView subclass carrying button_close also
   * satisfies the lookup.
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
    // attachToRoot is false so that inflate returns the bar's root rather than the parent.
    View root = inflater.inflate(R.layout.layout_dialpad_call_bar, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialpadCallBarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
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

      // Reached only when all three lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new LayoutDialpadCallBarBinding((LinearLayout) rootView, buttonClose, buttonDial,
          buttonErase);
    }
    // id still holds the lookup that failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
