/*
 * Holds the views of one contact row in the search results: an avatar, a name, an image under the
 * search_contact_item_torronor_mark id, a section title and a spacing view, all under a
 * ConstraintLayout root. Rows come from inflate, which always routes through bind. Bind resolves
 * the five children in order and throws a NullPointerException naming the first absent id, so the
 * public fields are never null on a built instance.
 */
package ru.mivitra.feature.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.feature.search.R;

public final class MsItemContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView searchContactItemAvatar;

  @NonNull
  public final AppCompatTextView searchContactItemName;

  /**
   * Required like every other child: a layout without search_contact_item_torronor_mark cannot be
   * bound at all.
   */
  @NonNull
  public final AppCompatImageView searchContactItemTorronorMark;

  @NonNull
  public final AppCompatTextView searchResultSectionTitle;

  @NonNull
  public final Space spacing;

  private MsItemContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView searchContactItemAvatar,
      @NonNull AppCompatTextView searchContactItemName,
      @NonNull AppCompatImageView searchContactItemTorronorMark,
      @NonNull AppCompatTextView searchResultSectionTitle, @NonNull Space spacing) {
    this.rootView = rootView;
    this.searchContactItemAvatar = searchContactItemAvatar;
    this.searchContactItemName = searchContactItemName;
    this.searchContactItemTorronorMark = searchContactItemTorronorMark;
    this.searchResultSectionTitle = searchResultSectionTitle;
    this.spacing = spacing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and the parent only lends layout parameters. Attaching happens
    // below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.ms_item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsItemContactBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run in field order. With both the name and the section title absent, the search
      // stops at the name, and the error names search_contact_item_name.
      id = R.id.search_contact_item_avatar;
      AppCompatImageView searchContactItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (searchContactItemAvatar == null) {
        break missingId;
      }

      id = R.id.search_contact_item_name;
      AppCompatTextView searchContactItemName = ViewBindings.findChildViewById(rootView, id);
      if (searchContactItemName == null) {
        break missingId;
      }

      id = R.id.search_contact_item_torronor_mark;
      // A child found under this id but of another view type makes this assignment throw
      // ClassCastException instead of reaching the error below.
      AppCompatImageView searchContactItemTorronorMark = ViewBindings.findChildViewById(rootView, id);
      if (searchContactItemTorronorMark == null) {
        break missingId;
      }

      id = R.id.search_result_section_title;
      AppCompatTextView searchResultSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchResultSectionTitle == null) {
        break missingId;
      }

      id = R.id.spacing;
      Space spacing = ViewBindings.findChildViewById(rootView, id);
      if (spacing == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new MsItemContactBinding((ConstraintLayout) rootView, searchContactItemAvatar,
          searchContactItemName, searchContactItemTorronorMark, searchResultSectionTitle, spacing);
    }
    // The id is still the one whose lookup failed, since every break follows its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
