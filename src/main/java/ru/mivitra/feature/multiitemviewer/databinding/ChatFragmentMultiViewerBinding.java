/*
 * Binds the views of the chat_fragment_multi_viewer layout so callers reach them through fields
 * instead of ID lookups. Both inflate overloads end in bind, which checks that all eight required
 * children exist under the root before it builds the binding, so a built instance never holds a
 * null field. bind also casts the root to RelativeLayout, so the layout's top element must be of
 * that type.
 */
package ru.mivitra.feature.multiitemviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import ru.mivitra.feature.multiitemviewer.R;

public final class ChatFragmentMultiViewerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fileNameTv;

  @NonNull
  public final LinearLayout fileParams;

  @NonNull
  public final TextView fileSizeTv;

  @NonNull
  public final TextView senderData;

  @NonNull
  public final TextView senderName;

  /**
   * Declared as a RelativeLayout, not a button widget, so a click listener goes on this layout
   * itself.
   */
  @NonNull
  public final RelativeLayout shareButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  private ChatFragmentMultiViewerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fileNameTv, @NonNull LinearLayout fileParams,
      @NonNull TextView fileSizeTv, @NonNull TextView senderData, @NonNull TextView senderName,
      @NonNull RelativeLayout shareButton, @NonNull Toolbar toolbar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.fileNameTv = fileNameTv;
    this.fileParams = fileParams;
    this.fileSizeTv = fileSizeTv;
    this.senderData = senderData;
    this.senderName = senderName;
    this.shareButton = shareButton;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentMultiViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout_width and layout_height are not turned
    // into layout params and the caller must place the returned root in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentMultiViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. A given parent only supplies layout params, and
    // attaching happens below through addView, so bind still receives the inflated root rather
    // than the parent.
    View root = inflater.inflate(R.layout.chat_fragment_multi_viewer, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragmentMultiViewerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.file_name_tv;
      // findChildViewById searches below rootView, so an ID set on rootView itself would not be
      // found here.
      TextView fileNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTv == null) {
        break missingId;
      }

      id = R.id.file_params;
      LinearLayout fileParams = ViewBindings.findChildViewById(rootView, id);
      if (fileParams == null) {
        break missingId;
      }

      id = R.id.file_size_tv;
      TextView fileSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (fileSizeTv == null) {
        break missingId;
      }

      id = R.id.sender_data;
      TextView senderData = ViewBindings.findChildViewById(rootView, id);
      if (senderData == null) {
        break missingId;
      }

      id = R.id.sender_name;
      TextView senderName = ViewBindings.findChildViewById(rootView, id);
      if (senderName == null) {
        break missingId;
      }

      id = R.id.share_button;
      RelativeLayout shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ChatFragmentMultiViewerBinding((RelativeLayout) rootView, fileNameTv, fileParams,
          fileSizeTv, senderData, senderName, shareButton, toolbar, viewPager);
    }
    // Turns the numeric ID into its "package:id/name" form, so the message names the layout
    // element, for example ending in id/view_pager when only the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
