/*
 * Wraps the chat_item_quoted_text layout by inflating it or taking a root that already exists,
 * finding three required child views by id, and keeping them as public final fields that callers
 * then fill in. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor, so every instance has non-null views and a ConstraintLayout root. If a child is
 * missing, binding stops with a NullPointerException that names that id.
 */
package com.symelio.tcell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symelio.tcell.R;

public final class ChatItemQuotedTextBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which returns it as the ConstraintLayout it was
   * cast to in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat quotedInfoContainer;

  @NonNull
  public final AppCompatTextView quotedNameTv;

  @NonNull
  public final AppCompatTextView quotedTextTitle;

  private ChatItemQuotedTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat quotedInfoContainer, @NonNull AppCompatTextView quotedNameTv,
      @NonNull AppCompatTextView quotedTextTitle) {
    this.rootView = rootView;
    this.quotedInfoContainer = quotedInfoContainer;
    this.quotedNameTv = quotedNameTv;
    this.quotedTextTitle = quotedTextTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemQuotedTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemQuotedTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means parent only supplies layout params, and the call
    // returns the new root rather than parent. bind therefore always receives the inflated layout,
    // even after it is attached below.
    View root = inflater.inflate(R.layout.chat_item_quoted_text, parent, false);
    // attachToParent true needs a non-null parent. The one-argument overload always passes false,
    // so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemQuotedTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.quoted_info_container;
      LinearLayoutCompat quotedInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (quotedInfoContainer == null) {
        break missingId;
      }

      id = R.id.quoted_name_tv;
      AppCompatTextView quotedNameTv = ViewBindings.findChildViewById(rootView, id);
      if (quotedNameTv == null) {
        break missingId;
      }

      id = R.id.quoted_text_title;
      AppCompatTextView quotedTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (quotedTextTitle == null) {
        break missingId;
      }

      return new ChatItemQuotedTextBinding((ConstraintLayout) rootView, quotedInfoContainer,
          quotedNameTv, quotedTextTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
