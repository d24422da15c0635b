/*
 * Binds the dialer fragment layout, rooted in a ConstraintLayout, to eight children. These are a
 * DialerCallBar, a contacts RecyclerView, a Dialpad and its LinearLayout container, a floating
 * action button, an EditText, a plain View named inputWtf, and a progress FrameLayout. Both
 * inflate overloads create the root and delegate to bind, which resolves the ids in a fixed order
 * and throws on the first absent one. A returned binding therefore has all eight fields set.
 */
package ru.mivitra.torronor.dialer.databinding;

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

import ru.mivitra.torronor.dialer.R;
import ru.mivitra.torronor.dialer.ui.widget.DialerCallBar;
import ru.mivitra.torronor.dialer.ui.widget.Dialpad;

public final class FragmentDialerBinding implements ViewBinding {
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

  /**
   * This is typed as a plain View, so any widget carrying the input_wtf id satisfies the lookup.
   */
  @NonNull
  public final View inputWtf;

  @NonNull
  public final FrameLayout progressRootView;

  private FragmentDialerBinding(@NonNull ConstraintLayout rootView,
      @NonNull DialerCallBar callBar, @NonNull RecyclerView contacts,
      @NonNull Dialpad dialpad, @NonNull LinearLayout dialpadBlock,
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
    // Without a parent, root layout attributes that depend on a parent are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because with true, inflate would return the parent and bind would
    // search the wrong view.
    View root = inflater.inflate(R.layout.fragment_dialer, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.call_bar;
      // findChildViewById takes its return type from this variable. A view with the right id but a
      // different class fails here with ClassCastException rather than producing null.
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

      // All eight lookups passed, and the root cast requires a ConstraintLayout.
      return new FragmentDialerBinding((ConstraintLayout) rootView, callBar, contacts, dialpad,
          dialpadBlock, fabItemDialer, input, inputWtf, progressRootView);
    }
    // Converts the numeric id of the first missing view into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
