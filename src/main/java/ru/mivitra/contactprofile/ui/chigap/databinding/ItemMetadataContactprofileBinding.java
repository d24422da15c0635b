/*
 * Binds the item_metadata_contactprofile layout to typed fields: a LinearLayout root plus a nested
 * LinearLayout, three ImageViews, two TextViews and a plain divider View. Either inflate overload
 * inflates the layout and passes the result to bind, and bind can also wrap a view inflated
 * elsewhere. bind looks up every child by id in field order and throws at the first one it cannot
 * find, so an instance exists only when all seven children were found, and none of its fields is
 * ever null.
 */
package ru.mivitra.contactprofile.ui.chigap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.mivitra.contactprofile.ui.chigap.R;

public final class ItemMetadataContactprofileBinding implements ViewBinding {
  /**
   * The view given to bind, returned by getRoot. It is a separate object from
   * contactprofileItemMetadataRoot, which bind finds by id below this view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contactprofileItemMetadataRoot;

  @NonNull
  public final ImageView contactprofileItemMetadataMainicon;

  @NonNull
  public final TextView contactprofileItemMetadataValue;

  @NonNull
  public final TextView contactprofileItemMetadataType;

  @NonNull
  public final ImageView contactprofileItemMetadataTorronor;

  @NonNull
  public final ImageView contactprofileItemMetadataActionicon;

  @NonNull
  public final View contactprofileItemMetadataDivider;

  private ItemMetadataContactprofileBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contactprofileItemMetadataRoot, @NonNull ImageView contactprofileItemMetadataMainicon, @NonNull TextView contactprofileItemMetadataValue, @NonNull TextView contactprofileItemMetadataType, @NonNull ImageView contactprofileItemMetadataTorronor, @NonNull ImageView contactprofileItemMetadataActionicon, @NonNull View contactprofileItemMetadataDivider) {
    this.rootView = rootView;
    this.contactprofileItemMetadataRoot = contactprofileItemMetadataRoot;
    this.contactprofileItemMetadataMainicon = contactprofileItemMetadataMainicon;
    this.contactprofileItemMetadataValue = contactprofileItemMetadataValue;
    this.contactprofileItemMetadataType = contactprofileItemMetadataType;
    this.contactprofileItemMetadataTorronor = contactprofileItemMetadataTorronor;
    this.contactprofileItemMetadataActionicon = contactprofileItemMetadataActionicon;
    this.contactprofileItemMetadataDivider = contactprofileItemMetadataDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMetadataContactprofileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater does not apply the layout_ attributes of the layout's root
    // element, so a caller that needs layout params sets them itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMetadataContactprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the parent only supplies layout params and
    // the view is added on the next lines. Passing attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.item_metadata_contactprofile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMetadataContactprofileBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress. A break leaves it at the first child that
    // was missing, and the code after the block reports that id. With both the value and the type
    // views absent, the error names the value view, because it is checked first.
    missingId: {
      id = R.id.contactprofile_item_metadata_root;
      LinearLayout contactprofileItemMetadataRoot = ViewBindings.findChildViewById(rootView, id);
      if (contactprofileItemMetadataRoot == null) {
        break missingId;
      }

      id = R.id.contactprofile_item_metadata_mainicon;
      ImageView contactprofileItemMetadataMainicon = ViewBindings.findChildViewById(rootView, id);
      if (contactprofileItemMetadataMainicon == null) {
        break missingId;
      }

      id = R.id.contactprofile_item_metadata_value;
      TextView contactprofileItemMetadataValue = ViewBindings.findChildViewById(rootView, id);
      if (contactprofileItemMetadataValue == null) {
        break missingId;
      }

      id = R.id.contactprofile_item_metadata_type;
      TextView contactprofileItemMetadataType = ViewBindings.findChildViewById(rootView, id);
      if (contactprofileItemMetadataType == null) {
        break missingId;
      }

      id = R.id.contactprofile_item_metadata_torronor;
      ImageView contactprofileItemMetadataTorronor = ViewBindings.findChildViewById(rootView, id);
      if (contactprofileItemMetadataTorronor == null) {
        break missingId;
      }

      id = R.id.contactprofile_item_metadata_actionicon;
      ImageView contactprofileItemMetadataActionicon = ViewBindings.findChildViewById(rootView, id);
      if (contactprofileItemMetadataActionicon == null) {
        break missingId;
      }

      id = R.id.contactprofile_item_metadata_divider;
      View contactprofileItemMetadataDivider = ViewBindings.findChildViewById(rootView, id);
      if (contactprofileItemMetadataDivider == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if the
      // view given to bind is not a LinearLayout.
      return new ItemMetadataContactprofileBinding((LinearLayout) rootView, contactprofileItemMetadataRoot, contactprofileItemMetadataMainicon, contactprofileItemMetadataValue, contactprofileItemMetadataType, contactprofileItemMetadataTorronor, contactprofileItemMetadataActionicon, contactprofileItemMetadataDivider);
    }
    // getResourceName gives the full package:type/entry form, so a missing divider is reported
    // with a name ending in id/contactprofile_item_metadata_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
