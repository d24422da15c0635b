/*
 * Gives typed access to one row of the bottom-sheet list: a divider view, a radio button and a
 * label, under a RelativeLayout root. Each row is inflated or bound separately. bind checks the
 * three children in order and throws at the first one that is missing, so a binding holds only
 * non-null views.
 */
package ru.mivitra.notificationssettings.ui.chigap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.notificationssettings.ui.chigap.R;

public final class ChigapSettingBottomsheetListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as a plain View, so the lookup accepts a view of any class under this ID.
     */
    @NonNull
    public final View chgBottomsheetItemDivider;

    /**
     * The radio button that marks this row's choice. It is a separate view from the label text
     * below.
     */
    @NonNull
    public final RadioButton chgBottomsheetItemRb;

    @NonNull
    public final TextView chgBottomsheetItemTv;

    private ChigapSettingBottomsheetListItemBinding(@NonNull RelativeLayout rootView,
            @NonNull View chgBottomsheetItemDivider, @NonNull RadioButton chgBottomsheetItemRb,
            @NonNull TextView chgBottomsheetItemTv) {
        this.rootView = rootView;
        this.chgBottomsheetItemDivider = chgBottomsheetItemDivider;
        this.chgBottomsheetItemRb = chgBottomsheetItemRb;
        this.chgBottomsheetItemTv = chgBottomsheetItemTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChigapSettingBottomsheetListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent lets the inflater build layout params for the root without attaching it.
     * attachToParent true needs a non-null parent, because addView is then called on it.
     */
    @NonNull
    public static ChigapSettingBottomsheetListItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.chigap_setting_bottomsheet_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChigapSettingBottomsheetListItemBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run divider, radio button, then text. The first null breaks to the throw
        // with id left on that view. For example, a row that has no divider reports
        // chg_bottomsheet_item_divider even if the other two are present.
        missingId: {
            id = R.id.chg_bottomsheet_item_divider;
            View chgBottomsheetItemDivider = ViewBindings.findChildViewById(rootView, id);
            if (chgBottomsheetItemDivider == null) {
                break missingId;
            }

            id = R.id.chg_bottomsheet_item_rb;
            RadioButton chgBottomsheetItemRb = ViewBindings.findChildViewById(rootView, id);
            if (chgBottomsheetItemRb == null) {
                break missingId;
            }

            id = R.id.chg_bottomsheet_item_tv;
            TextView chgBottomsheetItemTv = ViewBindings.findChildViewById(rootView, id);
            if (chgBottomsheetItemTv == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new ChigapSettingBottomsheetListItemBinding((RelativeLayout) rootView,
                    chgBottomsheetItemDivider, chgBottomsheetItemRb, chgBottomsheetItemTv);
        }
        // Resolves the failing ID to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
