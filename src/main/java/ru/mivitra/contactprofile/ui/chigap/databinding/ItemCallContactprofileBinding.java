/*
 * Binds the item_call_contactprofile layout, whose root must be a ConstraintLayout, to five child
 * views plus the root itself. The inflate overloads build the tree and hand its root to bind. bind
 * searches the children by id in a fixed order and exposes the root a second time as
 * contactprofileItemCallRoot. It throws a NullPointerException naming the first id not found.
 */
package ru.mivitra.contactprofile.ui.chigap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.contactprofile.ui.chigap.R;

/**
 * Six public fields, one of which is the root; all are final and set once by the private
 * constructor.
 */
public final class ItemCallContactprofileBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView contactprofileItemCallDateTv;

    /**
     * Holds the same object as rootView and getRoot(), taken from the root by a cast rather than
     * by an id lookup.
     */
    @NonNull
    public final ConstraintLayout contactprofileItemCallRoot;

    @NonNull
    public final TextView contactprofileItemCallTimeTv;

    @NonNull
    public final ImageView contactprofileItemCallTypeIv;

    @NonNull
    public final TextView contactprofileItemCallTypeTv;

    @NonNull
    public final TextView contactprofileItemPhoneNumberTypeTv;

    /**
     * Receives the root twice, as rootView and as contactprofileItemCallRoot; in the call from
     * bind both arguments are the same view.
     */
    private ItemCallContactprofileBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView contactprofileItemCallDateTv,
            @NonNull ConstraintLayout contactprofileItemCallRoot,
            @NonNull TextView contactprofileItemCallTimeTv,
            @NonNull ImageView contactprofileItemCallTypeIv,
            @NonNull TextView contactprofileItemCallTypeTv,
            @NonNull TextView contactprofileItemPhoneNumberTypeTv) {
        this.rootView = rootView;
        this.contactprofileItemCallDateTv = contactprofileItemCallDateTv;
        this.contactprofileItemCallRoot = contactprofileItemCallRoot;
        this.contactprofileItemCallTimeTv = contactprofileItemCallTimeTv;
        this.contactprofileItemCallTypeIv = contactprofileItemCallTypeIv;
        this.contactprofileItemCallTypeTv = contactprofileItemCallTypeTv;
        this.contactprofileItemPhoneNumberTypeTv = contactprofileItemPhoneNumberTypeTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCallContactprofileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCallContactprofileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so the layout root comes back, then adds it to parent
        // only when attachToParent is true; true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_call_contactprofile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCallContactprofileBinding bind(@NonNull View rootView) {
        // Any missing child view ends the lookup and is reported by its id below.
        int id;
        // The block is left by break on any null lookup, with id holding the id that failed.
        missingId: {
            id = R.id.contactprofile_item_call_date_tv;
            TextView contactprofileItemCallDateTv = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileItemCallDateTv == null) {
                break missingId;
            }

            // The root is cast here, after the date lookup. A non-ConstraintLayout root whose date
            // view is missing therefore reports the missing id. One whose date view exists fails
            // here with ClassCastException before any later lookup runs.
            ConstraintLayout contactprofileItemCallRoot = (ConstraintLayout) rootView;

            id = R.id.contactprofile_item_call_time_tv;
            TextView contactprofileItemCallTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileItemCallTimeTv == null) {
                break missingId;
            }

            id = R.id.contactprofile_item_call_type_iv;
            ImageView contactprofileItemCallTypeIv = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileItemCallTypeIv == null) {
                break missingId;
            }

            id = R.id.contactprofile_item_call_type_tv;
            TextView contactprofileItemCallTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileItemCallTypeTv == null) {
                break missingId;
            }

            id = R.id.contactprofile_item_phone_number_type_tv;
            TextView contactprofileItemPhoneNumberTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileItemPhoneNumberTypeTv == null) {
                break missingId;
            }

            // Casts the root again for rootView; this second cast cannot fail once the cast above
            // has passed.
            return new ItemCallContactprofileBinding((ConstraintLayout) rootView,
                    contactprofileItemCallDateTv, contactprofileItemCallRoot,
                    contactprofileItemCallTimeTv, contactprofileItemCallTypeIv,
                    contactprofileItemCallTypeTv, contactprofileItemPhoneNumberTypeTv);
        }
        // Reached only via break; getResourceName gives the full name of the failed id, for
        // example one ending in id/contactprofile_item_call_type_tv when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
