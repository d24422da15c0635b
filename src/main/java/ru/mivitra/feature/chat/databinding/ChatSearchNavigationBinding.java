/*
 * Inflates or wraps the R.layout.chat_search_navigation view tree and exposes its ConstraintLayout
 * root and five descendant views as typed final fields. Both inflate overloads end in bind, the
 * only place views are looked up. bind either finds every required child and builds the binding,
 * or throws before any instance exists, so a constructed binding never holds a null view.
 */
package ru.mivitra.feature.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.feature.chat.R;

public final class ChatSearchNavigationBinding implements ViewBinding {
  /**
   * Private; getRoot returns it narrowed from the ViewBinding type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View searchDividerView;

  @NonNull
  public final LinearLayoutCompat searchNavigationContainer;

  @NonNull
  public final AppCompatTextView searchNavigationCounterView;

  @NonNull
  public final AppCompatImageView searchNavigationDownButton;

  @NonNull
  public final AppCompatImageView searchNavigationUpButton;

  private ChatSearchNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View searchDividerView, @NonNull LinearLayoutCompat searchNavigationContainer,
      @NonNull AppCompatTextView searchNavigationCounterView,
      @NonNull AppCompatImageView searchNavigationDownButton,
      @NonNull AppCompatImageView searchNavigationUpButton) {
    this.rootView = rootView;
    this.searchDividerView = searchDividerView;
    this.searchNavigationContainer = searchNavigationContainer;
    this.searchNavigationCounterView = searchNavigationCounterView;
    this.searchNavigationDownButton = searchNavigationDownButton;
    this.searchNavigationUpButton = searchNavigationUpButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSearchNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no container supplies layout params for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSearchNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the layout's own root, which is what bind expects.
    View root = inflater.inflate(R.layout.chat_search_navigation, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSearchNavigationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks out of this block, skipping the return, and id still holds that
    // view's id. For example, if search_navigation_counter_view is absent, the divider and
    // container are found, the third lookup breaks, and the up and down buttons are never
    // searched.
    missingId: {
      id = R.id.search_divider_view;
      View searchDividerView = ViewBindings.findChildViewById(rootView, id);
      if (searchDividerView == null) {
        break missingId;
      }

      id = R.id.search_navigation_container;
      LinearLayoutCompat searchNavigationContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchNavigationContainer == null) {
        break missingId;
      }

      id = R.id.search_navigation_counter_view;
      AppCompatTextView searchNavigationCounterView = ViewBindings.findChildViewById(rootView, id);
      if (searchNavigationCounterView == null) {
        break missingId;
      }

      id = R.id.search_navigation_down_button;
      AppCompatImageView searchNavigationDownButton = ViewBindings.findChildViewById(rootView, id);
      if (searchNavigationDownButton == null) {
        break missingId;
      }

      id = R.id.search_navigation_up_button;
      AppCompatImageView searchNavigationUpButton = ViewBindings.findChildViewById(rootView, id);
      if (searchNavigationUpButton == null) {
        break missingId;
      }

      // The root cast runs only after all five children are found, so a root of another class
      // fails with ClassCastException rather than the missing-view message.
      return new ChatSearchNavigationBinding((ConstraintLayout) rootView, searchDividerView,
          searchNavigationContainer, searchNavigationCounterView, searchNavigationDownButton,
          searchNavigationUpButton);
    }
    // Reached only by break; getResourceName turns the numeric id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
