/*
 * Gives typed access to the sc_date_time_header_white layout: a FrameLayout root and its
 * AppCompatTextView title_tv. The inflate overloads inflate without attaching, optionally add the
 * root to parent, and delegate to bind, which locates title_tv and throws NullPointerException
 * naming the id if it is absent.
 */
package ru.mivitra.android.torronor.feature.sharedcontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.android.torronor.feature.sharedcontent.R;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScDateTimeHeaderWhiteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView titleTv;

  private ScDateTimeHeaderWhiteBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScDateTimeHeaderWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScDateTimeHeaderWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value as the inflated root instead of parent; the
    // explicit addView below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.sc_date_time_header_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScDateTimeHeaderWhiteBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ScDateTimeHeaderWhiteBinding((FrameLayout) rootView, titleTv);
    }
    // Reached only after a failed lookup; getResourceName turns the numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
