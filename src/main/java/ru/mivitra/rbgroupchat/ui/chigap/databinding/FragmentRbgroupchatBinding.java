/*
 * Holds typed references to the views of the R.layout.fragment_rbgroupchat layout, so callers
 * reach them through fields instead of repeated id lookups. Both inflate overloads lead into bind,
 * which looks up every required child of the root by id in a fixed order. Only when all of them
 * are found does bind hand them to the private constructor, so an instance never exists with a
 * missing view. The fields are final and set once, which ties a binding to the single view tree it
 * was built from; inflating again gives a new tree and needs a new binding.
 */
package ru.mivitra.rbgroupchat.ui.chigap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.mivitra.rbgroupchat.ui.chigap.R;

public final class FragmentRbgroupchatBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot; bind casts it to ConstraintLayout, so a
   * layout whose top element is another class fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field points at the child that bind found under the matching R.id and is never
   * reassigned afterwards.
   */
  @NonNull
  public final LinearLayoutCompat rbgroupchatLayoutAddParticipant;

  @NonNull
  public final AppCompatImageView rbgroupchatLayoutAvatar;

  @NonNull
  public final TextView rbgroupchatLayoutCountParticipant;

  @NonNull
  public final AppCompatTextView rbgroupchatLayoutDescriptioHint;

  @NonNull
  public final EditText rbgroupchatLayoutDescription;

  @NonNull
  public final ConstraintLayout rbgroupchatLayoutDescriptionCl;

  /**
   * Both dividers are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View rbgroupchatLayoutDivider;

  @NonNull
  public final View rbgroupchatLayoutDivider1;

  @NonNull
  public final FloatingActionButton rbgroupchatLayoutFabAccept;

  @NonNull
  public final RelativeLayout rbgroupchatLayoutLoading;

  @NonNull
  public final EditText rbgroupchatLayoutName;

  @NonNull
  public final AppCompatTextView rbgroupchatLayoutNameHint;

  @NonNull
  public final RecyclerView rbgroupchatLayoutParticipants;

  @NonNull
  public final ConstraintLayout rbgroupchatLayoutTitle;

  @NonNull
  public final LinearLayout rbgroupchatLayoutToolbar;

  @NonNull
  public final ImageView rbgroupchatLayoutToolbarAccept;

  @NonNull
  public final ImageView rbgroupchatLayoutToolbarBackarrow;

  @NonNull
  public final TextView rbgroupchatLayoutToolbarText;

  /**
   * Private so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private FragmentRbgroupchatBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat rbgroupchatLayoutAddParticipant,
      @NonNull AppCompatImageView rbgroupchatLayoutAvatar,
      @NonNull TextView rbgroupchatLayoutCountParticipant,
      @NonNull AppCompatTextView rbgroupchatLayoutDescriptioHint,
      @NonNull EditText rbgroupchatLayoutDescription,
      @NonNull ConstraintLayout rbgroupchatLayoutDescriptionCl, @NonNull View rbgroupchatLayoutDivider,
      @NonNull View rbgroupchatLayoutDivider1,
      @NonNull FloatingActionButton rbgroupchatLayoutFabAccept,
      @NonNull RelativeLayout rbgroupchatLayoutLoading, @NonNull EditText rbgroupchatLayoutName,
      @NonNull AppCompatTextView rbgroupchatLayoutNameHint,
      @NonNull RecyclerView rbgroupchatLayoutParticipants,
      @NonNull ConstraintLayout rbgroupchatLayoutTitle, @NonNull LinearLayout rbgroupchatLayoutToolbar,
      @NonNull ImageView rbgroupchatLayoutToolbarAccept,
      @NonNull ImageView rbgroupchatLayoutToolbarBackarrow,
      @NonNull TextView rbgroupchatLayoutToolbarText) {
    this.rootView = rootView;
    this.rbgroupchatLayoutAddParticipant = rbgroupchatLayoutAddParticipant;
    this.rbgroupchatLayoutAvatar = rbgroupchatLayoutAvatar;
    this.rbgroupchatLayoutCountParticipant = rbgroupchatLayoutCountParticipant;
    this.rbgroupchatLayoutDescriptioHint = rbgroupchatLayoutDescriptioHint;
    this.rbgroupchatLayoutDescription = rbgroupchatLayoutDescription;
    this.rbgroupchatLayoutDescriptionCl = rbgroupchatLayoutDescriptionCl;
    this.rbgroupchatLayoutDivider = rbgroupchatLayoutDivider;
    this.rbgroupchatLayoutDivider1 = rbgroupchatLayoutDivider1;
    this.rbgroupchatLayoutFabAccept = rbgroupchatLayoutFabAccept;
    this.rbgroupchatLayoutLoading = rbgroupchatLayoutLoading;
    this.rbgroupchatLayoutName = rbgroupchatLayoutName;
    this.rbgroupchatLayoutNameHint = rbgroupchatLayoutNameHint;
    this.rbgroupchatLayoutParticipants = rbgroupchatLayoutParticipants;
    this.rbgroupchatLayoutTitle = rbgroupchatLayoutTitle;
    this.rbgroupchatLayoutToolbar = rbgroupchatLayoutToolbar;
    this.rbgroupchatLayoutToolbarAccept = rbgroupchatLayoutToolbarAccept;
    this.rbgroupchatLayoutToolbarBackarrow = rbgroupchatLayoutToolbarBackarrow;
    this.rbgroupchatLayoutToolbarText = rbgroupchatLayoutToolbarText;
  }

  /**
   * Returns the ConstraintLayout that was passed to bind, which is the view a caller places into
   * the hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout attributes have no parent to build layout params from,
   * and the view stays detached until the caller adds it.
   */
  @NonNull
  public static FragmentRbgroupchatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly in
   * parent.addView.
   */
  @NonNull
  public static FragmentRbgroupchatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params can be applied, but attaching is left to the lines
    // below. This way bind always receives the layout's own root rather than the parent that an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_rbgroupchat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere from the same layout, as long as every required id is
   * present under rootView.
   */
  @NonNull
  public static FragmentRbgroupchatBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block to the exception at its end; the return
    // inside is reached only when all eighteen children were found.
    missingId: {
      // Lookups run in this order and stop at the first miss, so only the first absent id is
      // reported. For example, if both the avatar and the name views are missing, id still holds
      // R.id.rbgroupchat_layout_avatar when the block is left.
      id = R.id.rbgroupchat_layout_add_participant;
      // The result is assigned to the declared type, so a view with this id but a different class
      // fails with a ClassCastException rather than taking the missing-view path.
      LinearLayoutCompat rbgroupchatLayoutAddParticipant = ViewBindings.findChildViewById(rootView, id);
      if (rbgroupchatLayoutAddParticipant == null) {
        break missingId;
      }

      id = R.id.rbgroupchat_layout_avatar;
      AppCompatImageView rbgroupchatLayoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rbgroupchatLayoutAvatar == null) {
        break missingId;
      }

      id = R.id.rbgroupchat_layout_count_participant;
      TextView rbgroupchatLayoutCountParticipant = ViewBindings.findChildViewById(rootView, id);
      if (rbgroupchatLayoutCountParticipant == null) {
        break missingId;
      }

      id = R.id.rbgroupchat_layout_descriptio_hint;
      AppCompatTextView rbgroupchatLayoutDescriptioHint = ViewBindings.findChildViewById(rootView, id);
      if (rbgroupchatLayoutDescriptioHint == null) {
        break missingId;
      }

      id = R.id.rbgroupchat_layout_description;
      EditText rbgroupchatLayoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (rbgroupchatLayoutDescription == null) {
        break missingId;
      }

      id = R.id.rbgroupchat_layout_description_cl;
      ConstraintLayout rbgroupchatLayoutDescriptionCl = ViewBindings.findChildViewById(rootView, id);
      if (rbgroupchatLayoutDescriptionCl == null) {
        break missingId;
      }

      id = R.id.rbgroupchat_layout_divider;
      View rbgroupchatLayoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (rbgroupchatLayoutDivider == null) {
        break missingId;
      }

      id = R.id.rbgroupchat_layout_divider1;
      View rbgroupchatLayoutDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (rbgroupchatLayoutDivider1 == null) {
        break missingId;
      }

      id = R.id.rbgroupchat_layout_fab_accept;
      FloatingActionButton rbgroupchatLayoutFabAccept = ViewBindings.findChildViewById(rootView, id);
      if (rbgroupchatLayoutFabAccept == null) {
        break missingId;
      }

      id = R.id.rbgroupchat_layout_loading;
      RelativeLayout rbgroupchatLayoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (rbgroupchatLayoutLoading == null) {
        break missingId;
      }

      id = R.id.rbgroupchat_layout_name;
      EditText rbgroupchatLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (rbgroupchatLayoutName == null) {
        break missingId;
      }

      id = R.id.rbgroupchat_layout_name_hint;
      AppCompatTextView rbgroupchatLayoutNameHint = ViewBindings.findChildViewById(rootView, id);
      if (rbgroupchatLayoutNameHint == null) {
        break missingId;
      }

      id = R.id.rbgroupchat_layout_participants;
      RecyclerView rbgroupchatLayoutParticipants = ViewBindings.findChildViewById(rootView, id);
      if (rbgroupchatLayoutParticipants == null) {
        break missingId;
      }

      id = R.id.rbgroupchat_layout_title;
      ConstraintLayout rbgroupchatLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (rbgroupchatLayoutTitle == null) {
        break missingId;
      }

      id = R.id.rbgroupchat_layout_toolbar;
      LinearLayout rbgroupchatLayoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rbgroupchatLayoutToolbar == null) {
        break missingId;
      }

      id = R.id.rbgroupchat_layout_toolbar_accept;
      ImageView rbgroupchatLayoutToolbarAccept = ViewBindings.findChildViewById(rootView, id);
      if (rbgroupchatLayoutToolbarAccept == null) {
        break missingId;
      }

      id = R.id.rbgroupchat_layout_toolbar_backarrow;
      ImageView rbgroupchatLayoutToolbarBackarrow = ViewBindings.findChildViewById(rootView, id);
      if (rbgroupchatLayoutToolbarBackarrow == null) {
        break missingId;
      }

      id = R.id.rbgroupchat_layout_toolbar_text;
      TextView rbgroupchatLayoutToolbarText = ViewBindings.findChildViewById(rootView, id);
      if (rbgroupchatLayoutToolbarText == null) {
        break missingId;
      }

      // All lookups succeeded, so every constructor argument is non-null, matching the NonNull
      // fields.
      return new FragmentRbgroupchatBinding((ConstraintLayout) rootView,
          rbgroupchatLayoutAddParticipant, rbgroupchatLayoutAvatar, rbgroupchatLayoutCountParticipant,
          rbgroupchatLayoutDescriptioHint, rbgroupchatLayoutDescription,
          rbgroupchatLayoutDescriptionCl, rbgroupchatLayoutDivider, rbgroupchatLayoutDivider1,
          rbgroupchatLayoutFabAccept, rbgroupchatLayoutLoading, rbgroupchatLayoutName,
          rbgroupchatLayoutNameHint, rbgroupchatLayoutParticipants, rbgroupchatLayoutTitle,
          rbgroupchatLayoutToolbar, rbgroupchatLayoutToolbarAccept, rbgroupchatLayoutToolbarBackarrow,
          rbgroupchatLayoutToolbarText);
    }
    // Reached only after a break; getResourceName turns the integer into a name of the form
    // package:id/rbgroupchat_layout_name, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
