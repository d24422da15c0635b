/*
 * Binds the dialpad layout, a GridLayout root, to its twelve DialpadKey children: digits 0 to 9,
 * plus pound and star. Callers either inflate the layout or bind an existing view. bind resolves
 * all twelve ids in a fixed order and either returns a binding with every key set or throws,
 * naming the first missing id. The fields let callers reach each key directly instead of searching
 * the grid.
 */
package ru.mivitra.torronor.dialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.torronor.dialer.R;
import ru.mivitra.torronor.dialer.ui.widget.DialpadKey;

public final class LayoutDialpadBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  /**
   * Each field matches the id with the same suffix. For example, button0 maps to R.id.button_0 and
   * buttonPound maps to R.id.button_pound.
   */
  @NonNull
  public final DialpadKey button0;

  @NonNull
  public final DialpadKey button1;

  @NonNull
  public final DialpadKey button2;

  @NonNull
  public final DialpadKey button3;

  @NonNull
  public final DialpadKey button4;

  @NonNull
  public final DialpadKey button5;

  @NonNull
  public final DialpadKey button6;

  @NonNull
  public final DialpadKey button7;

  @NonNull
  public final DialpadKey button8;

  @NonNull
  public final DialpadKey button9;

  @NonNull
  public final DialpadKey buttonPound;

  @NonNull
  public final DialpadKey buttonStar;

  private LayoutDialpadBinding(@NonNull GridLayout rootView, @NonNull DialpadKey button0,
      @NonNull DialpadKey button1, @NonNull DialpadKey button2, @NonNull DialpadKey button3,
      @NonNull DialpadKey button4, @NonNull DialpadKey button5, @NonNull DialpadKey button6,
      @NonNull DialpadKey button7, @NonNull DialpadKey button8, @NonNull DialpadKey button9,
      @NonNull DialpadKey buttonPound, @NonNull DialpadKey buttonStar) {
    this.rootView = rootView;
    this.button0 = button0;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.buttonPound = buttonPound;
    this.buttonStar = buttonStar;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialpadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means root layout attributes that need a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialpadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the result is the GridLayout root, not the parent, before it
    // reaches bind.
    View root = inflater.inflate(R.layout.layout_dialpad, parent, false);
    // A true attachToParent with a null parent cannot be used here, because addView is called on
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialpadBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Keys are checked from 0 through 9, then pound, then star. If button_4 and button_star are
      // both absent, the message names button_4, because the block exits before star is reached.
      id = R.id.button_0;
      DialpadKey button0 = ViewBindings.findChildViewById(rootView, id);
      if (button0 == null) {
        break missingId;
      }

      id = R.id.button_1;
      DialpadKey button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button_2;
      DialpadKey button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button_3;
      DialpadKey button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button_4;
      DialpadKey button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.button_5;
      DialpadKey button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.button_6;
      DialpadKey button6 = ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.button_7;
      DialpadKey button7 = ViewBindings.findChildViewById(rootView, id);
      if (button7 == null) {
        break missingId;
      }

      id = R.id.button_8;
      DialpadKey button8 = ViewBindings.findChildViewById(rootView, id);
      if (button8 == null) {
        break missingId;
      }

      id = R.id.button_9;
      DialpadKey button9 = ViewBindings.findChildViewById(rootView, id);
      if (button9 == null) {
        break missingId;
      }

      id = R.id.button_pound;
      DialpadKey buttonPound = ViewBindings.findChildViewById(rootView, id);
      if (buttonPound == null) {
        break missingId;
      }

      id = R.id.button_star;
      DialpadKey buttonStar = ViewBindings.findChildViewById(rootView, id);
      if (buttonStar == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. All twelve share the
      // DialpadKey type, so swapped arguments would still compile but bind keys to the wrong
      // fields.
      return new LayoutDialpadBinding((GridLayout) rootView, button0, button1, button2, button3,
          button4, button5, button6, button7, button8, button9, buttonPound, buttonStar);
    }
    // This is reached only through a break, and id then holds the lookup that returned null.
    // getResourceName turns that id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
