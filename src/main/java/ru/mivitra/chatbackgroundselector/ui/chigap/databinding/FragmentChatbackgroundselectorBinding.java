/*
 * Holds typed references to the views of the chat background selector screen: a relative-layout
 * root with a progress bar, a recycler, a floating save button and a toolbar row with accept,
 * back-arrow and text views. The inflate overloads build the view tree from
 * R.layout.fragment_chatbackgroundselector and pass it to bind. bind finds each child by id and
 * either returns a fully filled instance or throws. Callers may also skip inflation and call bind
 * on a tree they already have. An instance only exposes the references and never searches the tree
 * again, so they stay tied to the one tree given to bind.
 */
package ru.mivitra.chatbackgroundselector.ui.chigap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.mivitra.chatbackgroundselector.ui.chigap.R;

/**
 * Instances come only from bind, so every public field is non-null once an object exists.
 */
public final class FragmentChatbackgroundselectorBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar chatbackgroundselectorProgressbar;

  @NonNull
  public final RecyclerView chatbackgroundselectorRecycler;

  @NonNull
  public final FloatingActionButton chatbackgroundselectorSavebutton;

  @NonNull
  public final LinearLayout chatbackgroundselectorToolbar;

  @NonNull
  public final ImageView chatbackgroundselectorToolbarAccept;

  @NonNull
  public final ImageView chatbackgroundselectorToolbarBackarrow;

  @NonNull
  public final TextView chatbackgroundselectorToolbarText;

  /**
   * Stores references that bind has already checked; it performs no checks of its own.
   */
  private FragmentChatbackgroundselectorBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar chatbackgroundselectorProgressbar,
      @NonNull RecyclerView chatbackgroundselectorRecycler,
      @NonNull FloatingActionButton chatbackgroundselectorSavebutton,
      @NonNull LinearLayout chatbackgroundselectorToolbar,
      @NonNull ImageView chatbackgroundselectorToolbarAccept,
      @NonNull ImageView chatbackgroundselectorToolbarBackarrow,
      @NonNull TextView chatbackgroundselectorToolbarText) {
    this.rootView = rootView;
    this.chatbackgroundselectorProgressbar = chatbackgroundselectorProgressbar;
    this.chatbackgroundselectorRecycler = chatbackgroundselectorRecycler;
    this.chatbackgroundselectorSavebutton = chatbackgroundselectorSavebutton;
    this.chatbackgroundselectorToolbar = chatbackgroundselectorToolbar;
    this.chatbackgroundselectorToolbarAccept = chatbackgroundselectorToolbarAccept;
    this.chatbackgroundselectorToolbarBackarrow = chatbackgroundselectorToolbarBackarrow;
    this.chatbackgroundselectorToolbarText = chatbackgroundselectorToolbarText;
  }

  /**
   * Narrows the ViewBinding root type to RelativeLayout, so callers can use layout-specific API
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a parent; this is the same
   * as inflate(inflater, null, false).
   */
  @NonNull
  public static FragmentChatbackgroundselectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the root is added to it with addView.
   */
  @NonNull
  public static FragmentChatbackgroundselectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // from parent without attaching, so bind always receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_chatbackgroundselector, parent, false);
    // Attaching happens after inflation, so the returned root is still the inflated layout; on
    // success it becomes the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException if any of the seven ids is absent below rootView, and with
   * ClassCastException if rootView is not a RelativeLayout.
   */
  @NonNull
  public static FragmentChatbackgroundselectorBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the id it searched
    // for; the block otherwise ends in return, so code after it runs only on failure.
    missingId: {
      id = R.id.chatbackgroundselector_progressbar;
      ProgressBar chatbackgroundselectorProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (chatbackgroundselectorProgressbar == null) {
        break missingId;
      }

      id = R.id.chatbackgroundselector_recycler;
      RecyclerView chatbackgroundselectorRecycler = ViewBindings.findChildViewById(rootView, id);
      if (chatbackgroundselectorRecycler == null) {
        break missingId;
      }

      id = R.id.chatbackgroundselector_savebutton;
      FloatingActionButton chatbackgroundselectorSavebutton = ViewBindings.findChildViewById(rootView, id);
      if (chatbackgroundselectorSavebutton == null) {
        break missingId;
      }

      id = R.id.chatbackgroundselector_toolbar;
      LinearLayout chatbackgroundselectorToolbar = ViewBindings.findChildViewById(rootView, id);
      if (chatbackgroundselectorToolbar == null) {
        break missingId;
      }

      id = R.id.chatbackgroundselector_toolbar_accept;
      ImageView chatbackgroundselectorToolbarAccept = ViewBindings.findChildViewById(rootView, id);
      if (chatbackgroundselectorToolbarAccept == null) {
        break missingId;
      }

      id = R.id.chatbackgroundselector_toolbar_backarrow;
      ImageView chatbackgroundselectorToolbarBackarrow = ViewBindings.findChildViewById(rootView, id);
      if (chatbackgroundselectorToolbarBackarrow == null) {
        break missingId;
      }

      id = R.id.chatbackgroundselector_toolbar_text;
      TextView chatbackgroundselectorToolbarText = ViewBindings.findChildViewById(rootView, id);
      if (chatbackgroundselectorToolbarText == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; this cast is what requires the layout root
      // to be a RelativeLayout.
      return new FragmentChatbackgroundselectorBinding((RelativeLayout) rootView,
          chatbackgroundselectorProgressbar, chatbackgroundselectorRecycler,
          chatbackgroundselectorSavebutton, chatbackgroundselectorToolbar,
          chatbackgroundselectorToolbarAccept, chatbackgroundselectorToolbarBackarrow,
          chatbackgroundselectorToolbarText);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the recycler and the save button are both absent, the progress bar lookup
    // passes, the recycler lookup breaks first, and the message names
    // chatbackgroundselector_recycler.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
