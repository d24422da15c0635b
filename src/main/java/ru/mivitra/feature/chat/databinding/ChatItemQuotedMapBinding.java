/*
 * Gives typed access to the chat_item_quoted_map layout: a location icon, a location title and a
 * nested ChatQuotedNameBinding for quoted_name_tv. Control follows one path, inflate then bind.
 * bind either returns a holder with every field non-null or throws, naming the first view it could
 * not find.
 */
package ru.mivitra.feature.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.feature.chat.R;
import ru.mivitra.feature.chat.commons.databinding.ChatQuotedNameBinding;

public final class ChatItemQuotedMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView quotedLocationIcon;

  @NonNull
  public final AppCompatTextView quotedLocationTitle;

  @NonNull
  public final ChatQuotedNameBinding quotedNameTv;

  private ChatItemQuotedMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView quotedLocationIcon,
      @NonNull AppCompatTextView quotedLocationTitle, @NonNull ChatQuotedNameBinding quotedNameTv) {
    this.rootView = rootView;
    this.quotedLocationIcon = quotedLocationIcon;
    this.quotedLocationTitle = quotedLocationTitle;
    this.quotedNameTv = quotedNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemQuotedMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent; attachToParent is false here, so the
    // null parent is never used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemQuotedMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_item_quoted_map, parent, false);
    if (attachToParent) {
      // Runs only when attaching was requested; the three-argument overload needs a non-null
      // parent in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemQuotedMapBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    missingId: {
      // The icon is checked first, so if it is among several absent views the error reports the
      // icon.
      id = R.id.quoted_location_icon;
      AppCompatImageView quotedLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (quotedLocationIcon == null) {
        break missingId;
      }

      id = R.id.quoted_location_title;
      AppCompatTextView quotedLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (quotedLocationTitle == null) {
        break missingId;
      }

      id = R.id.quoted_name_tv;
      View quotedNameTv = ViewBindings.findChildViewById(rootView, id);
      if (quotedNameTv == null) {
        break missingId;
      }
      // The nested binding is created only after all three lookups have succeeded, so a missing
      // location view stops bind before this point.
      ChatQuotedNameBinding binding_quotedNameTv = ChatQuotedNameBinding.bind(quotedNameTv);

      return new ChatItemQuotedMapBinding((ConstraintLayout) rootView, quotedLocationIcon,
          quotedLocationTitle, binding_quotedNameTv);
    }
    // Converts the failing id to its resource name, for example a name of the form
    // package:id/quoted_location_title when the title is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
