/*
 * Binds the dialer screen layout, R.layout.fragment_dialer, to typed view references. Either
 * inflate overload builds the view tree and hands its root to bind. bind looks up eight child
 * views by ID and passes them, with the root cast to ConstraintLayout, to the private constructor.
 * Callers then reach each view through the public final fields and reach the whole tree through
 * getRoot. A binding is only produced by bind, so every field is set once and is non-null for the
 * life of the object.
 */
package com.symelio.tcell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.symelio.tcell.R;

import ru.mivitra.torronor.dialer.ui.widget.DialerCallBar;
import ru.mivitra.torronor.dialer.ui.widget.Dialpad;

public final class FragmentDialerBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which returns this same instance; bind
   * requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DialerCallBar callBar;

  @NonNull
  public final RecyclerView contacts;

  @NonNull
  public final Dialpad dialpad;

  @NonNull
  public final LinearLayout dialpadBlock;

  @NonNull
  public final FloatingActionButton fabItemDialer;

  @NonNull
  public final EditText input;

  @NonNull
  public final View inputWtf;

  @NonNull
  public final FrameLayout progressRootView;

  private FragmentDialerBinding(@NonNull ConstraintLayout rootView, @NonNull DialerCallBar callBar,
      @NonNull RecyclerView contacts, @NonNull Dialpad dialpad, @NonNull LinearLayout dialpadBlock,
      @NonNull FloatingActionButton fabItemDialer, @NonNull EditText input,
      @NonNull View inputWtf, @NonNull FrameLayout progressRootView) {
    this.rootView = rootView;
    this.callBar = callBar;
    this.contacts = contacts;
    this.dialpad = dialpad;
    this.dialpadBlock = dialpadBlock;
    this.fabItemDialer = fabItemDialer;
    this.input = input;
    this.inputWtf = inputWtf;
    this.progressRootView = progressRootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root gets no layout params from a container and is not
    // attached, so the caller must add getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the inflater use parent to build the root's
    // layout params. Attaching is done separately below, so the method always returns the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_dialer, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so after a break id names the first view
    // not found; lookups run in field order, starting with call_bar.
    missingId: {
      id = R.id.call_bar;
      DialerCallBar callBar = ViewBindings.findChildViewById(rootView, id);
      if (callBar == null) {
        break missingId;
      }

      id = R.id.contacts;
      RecyclerView contacts = ViewBindings.findChildViewById(rootView, id);
      if (contacts == null) {
        break missingId;
      }

      id = R.id.dialpad;
      Dialpad dialpad = ViewBindings.findChildViewById(rootView, id);
      if (dialpad == null) {
        break missingId;
      }

      id = R.id.dialpad_block;
      LinearLayout dialpadBlock = ViewBindings.findChildViewById(rootView, id);
      if (dialpadBlock == null) {
        break missingId;
      }

      id = R.id.fab_item_dialer;
      FloatingActionButton fabItemDialer = ViewBindings.findChildViewById(rootView, id);
      if (fabItemDialer == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.input_wtf;
      View inputWtf = ViewBindings.findChildViewById(rootView, id);
      if (inputWtf == null) {
        break missingId;
      }

      id = R.id.progress_root_view;
      FrameLayout progressRootView = ViewBindings.findChildViewById(rootView, id);
      if (progressRootView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragmentDialerBinding((ConstraintLayout) rootView, callBar, contacts, dialpad,
          dialpadBlock, fabItemDialer, input, inputWtf, progressRootView);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, ending for
    // example in id/input, so the exception message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
