/*
 * Maps the chat_rv_detailed_status_item_group layout into typed fields: a LinearLayoutCompat root
 * holding three avatar image views and one text view. Both inflate overloads feed bind, which
 * looks the children up by id in a fixed order and stops at the first one missing. The id last
 * tried is kept so the error can name that view. detailedStatusGroup is the root itself, so it and
 * getRoot refer to one object.
 */
package ru.mivitra.feature.chat.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.feature.chat.commons.R;

public final class ChatRvDetailedStatusItemGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView detailedStatusAvatar1Iv;

  @NonNull
  public final AppCompatImageView detailedStatusAvatar2Iv;

  @NonNull
  public final AppCompatImageView detailedStatusAvatar3Iv;

  /**
   * The root cast again rather than a child found by id, so it is the same view as rootView.
   */
  @NonNull
  public final LinearLayoutCompat detailedStatusGroup;

  @NonNull
  public final AppCompatTextView detailedStatusTv;

  private ChatRvDetailedStatusItemGroupBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView detailedStatusAvatar1Iv,
      @NonNull AppCompatImageView detailedStatusAvatar2Iv,
      @NonNull AppCompatImageView detailedStatusAvatar3Iv,
      @NonNull LinearLayoutCompat detailedStatusGroup,
      @NonNull AppCompatTextView detailedStatusTv) {
    this.rootView = rootView;
    this.detailedStatusAvatar1Iv = detailedStatusAvatar1Iv;
    this.detailedStatusAvatar2Iv = detailedStatusAvatar2Iv;
    this.detailedStatusAvatar3Iv = detailedStatusAvatar3Iv;
    this.detailedStatusGroup = detailedStatusGroup;
    this.detailedStatusTv = detailedStatusTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRvDetailedStatusItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRvDetailedStatusItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attaching is done by addView below when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_rv_detailed_status_item_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRvDetailedStatusItemGroupBinding bind(@NonNull View rootView) {
    // Holds the resource id of the lookup in progress, so after a failed lookup it still names the
    // view the exception reports.
    int id;
    // Any failed lookup breaks out of this labelled block, which skips the constructor and falls
    // through to the throw; the block returns only once all four children are found. For example,
    // if avatar2 is absent, avatar1 is found, id becomes detailed_status_avatar2_iv, the lookup
    // returns null, and the message names that id.
    missingId: {
      id = R.id.detailed_status_avatar1_iv;
      AppCompatImageView detailedStatusAvatar1Iv = ViewBindings.findChildViewById(rootView, id);
      if (detailedStatusAvatar1Iv == null) {
        break missingId;
      }

      id = R.id.detailed_status_avatar2_iv;
      AppCompatImageView detailedStatusAvatar2Iv = ViewBindings.findChildViewById(rootView, id);
      if (detailedStatusAvatar2Iv == null) {
        break missingId;
      }

      id = R.id.detailed_status_avatar3_iv;
      AppCompatImageView detailedStatusAvatar3Iv = ViewBindings.findChildViewById(rootView, id);
      if (detailedStatusAvatar3Iv == null) {
        break missingId;
      }

      // The root is cast with no id lookup, so a root that is not a LinearLayoutCompat throws
      // ClassCastException instead of the missing-view error.
      LinearLayoutCompat detailedStatusGroup = (LinearLayoutCompat) rootView;

      // The text view is looked up last; if it is missing, id has already moved on from the avatar
      // ids, so the error names detailed_status_tv.
      id = R.id.detailed_status_tv;
      AppCompatTextView detailedStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (detailedStatusTv == null) {
        break missingId;
      }

      return new ChatRvDetailedStatusItemGroupBinding((LinearLayoutCompat) rootView,
          detailedStatusAvatar1Iv, detailedStatusAvatar2Iv, detailedStatusAvatar3Iv,
          detailedStatusGroup, detailedStatusTv);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
