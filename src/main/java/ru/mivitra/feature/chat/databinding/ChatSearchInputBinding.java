/*
 * Binds the views of the chat_search_input layout, whose root is a ConstraintLayout, to typed
 * fields. The inflate overloads inflate that layout and pass its root to bind. bind looks up five
 * required children by id and builds the binding, or throws when one is absent. Unlike the chat
 * item bindings, it has no nested bindings and no field duplicating the root.
 */
package ru.mivitra.feature.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.feature.chat.R;

public final class ChatSearchInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, since only its presence is required and no widget-specific calls are
   * exposed.
   */
  @NonNull
  public final View searchDividerView;

  @NonNull
  public final AppCompatImageView searchInputBackButton;

  @NonNull
  public final AppCompatImageView searchInputCloseButton;

  @NonNull
  public final LinearLayoutCompat searchInputContainer;

  @NonNull
  public final AppCompatEditText searchInputTextView;

  private ChatSearchInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull View searchDividerView, @NonNull AppCompatImageView searchInputBackButton,
      @NonNull AppCompatImageView searchInputCloseButton,
      @NonNull LinearLayoutCompat searchInputContainer,
      @NonNull AppCompatEditText searchInputTextView) {
    this.rootView = rootView;
    this.searchDividerView = searchDividerView;
    this.searchInputBackButton = searchInputBackButton;
    this.searchInputCloseButton = searchInputCloseButton;
    this.searchInputContainer = searchInputContainer;
    this.searchInputTextView = searchInputTextView;
  }

  /**
   * Returns the root as ConstraintLayout so callers can use it without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSearchInputBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSearchInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is this layout's root, as bind requires.
    View root = inflater.inflate(R.layout.chat_search_input, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSearchInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The first missing view ends the block with id set to it. For example, id is
    // R.id.search_input_close_button if the divider and back button exist but the close button
    // does not.
    missingId: {
      id = R.id.search_divider_view;
      View searchDividerView = ViewBindings.findChildViewById(rootView, id);
      if (searchDividerView == null) {
        break missingId;
      }

      id = R.id.search_input_back_button;
      AppCompatImageView searchInputBackButton = ViewBindings.findChildViewById(rootView, id);
      if (searchInputBackButton == null) {
        break missingId;
      }

      id = R.id.search_input_close_button;
      AppCompatImageView searchInputCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (searchInputCloseButton == null) {
        break missingId;
      }

      id = R.id.search_input_container;
      LinearLayoutCompat searchInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchInputContainer == null) {
        break missingId;
      }

      id = R.id.search_input_text_view;
      AppCompatEditText searchInputTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchInputTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another root type throws a
      // ClassCastException.
      return new ChatSearchInputBinding((ConstraintLayout) rootView, searchDividerView,
          searchInputBackButton, searchInputCloseButton, searchInputContainer, searchInputTextView);
    }
    // Reached only after a break. It reports the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
