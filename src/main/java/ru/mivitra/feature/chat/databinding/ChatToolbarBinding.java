/*
 * Inflates or wraps R.layout.chat_toolbar, whose root is a Toolbar, and exposes the root plus five
 * descendant views as typed final fields. inflate always delegates to bind, which looks the
 * children up one by one and throws at the first absent one. The toolbar field is not looked up;
 * it is the root itself, so it and getRoot return the same object.
 */
package ru.mivitra.feature.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.feature.chat.R;

public final class ChatToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final AppCompatImageView avatarIv;

  @NonNull
  public final RelativeLayout contactprofileLayoutPhotoGroup;

  @NonNull
  public final AppCompatImageView contactprofileLayoutStatusIndicator;

  @NonNull
  public final AppCompatTextView subTitleTv;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final Toolbar toolbar;

  private ChatToolbarBinding(@NonNull Toolbar rootView, @NonNull AppCompatImageView avatarIv,
      @NonNull RelativeLayout contactprofileLayoutPhotoGroup,
      @NonNull AppCompatImageView contactprofileLayoutStatusIndicator,
      @NonNull AppCompatTextView subTitleTv, @NonNull AppCompatTextView titleTv,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.contactprofileLayoutPhotoGroup = contactprofileLayoutPhotoGroup;
    this.contactprofileLayoutStatusIndicator = contactprofileLayoutStatusIndicator;
    this.subTitleTv = subTitleTv;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only shapes the root's layout params; attaching is done separately below, so
    // the returned view is the toolbar root and not the parent.
    View root = inflater.inflate(R.layout.chat_toolbar, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.avatar_iv;
      // findChildViewById searches beneath rootView, and its result is cast to the declared type
      // at assignment, so a view with this id of another class throws ClassCastException rather
      // than being reported as missing.
      AppCompatImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.contactprofile_layout_photo_group;
      RelativeLayout contactprofileLayoutPhotoGroup = ViewBindings.findChildViewById(rootView, id);
      if (contactprofileLayoutPhotoGroup == null) {
        break missingId;
      }

      id = R.id.contactprofile_layout_status_indicator;
      AppCompatImageView contactprofileLayoutStatusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (contactprofileLayoutStatusIndicator == null) {
        break missingId;
      }

      id = R.id.sub_title_tv;
      AppCompatTextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // findChildViewById starts from the root's children and so cannot return the root, which is
      // why the Toolbar is taken from rootView directly; a non-Toolbar root throws
      // ClassCastException here, after all five lookups have succeeded.
      Toolbar toolbar = (Toolbar) rootView;

      return new ChatToolbarBinding((Toolbar) rootView, avatarIv, contactprofileLayoutPhotoGroup,
          contactprofileLayoutStatusIndicator, subTitleTv, titleTv, toolbar);
    }
    // Reached only by break, with id left at the first absent view, for example title_tv when the
    // first four lookups succeed and the fifth returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
