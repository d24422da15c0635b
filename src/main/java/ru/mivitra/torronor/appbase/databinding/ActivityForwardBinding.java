/*
 * Wraps the activity_forward layout, a ConstraintLayout root holding a close icon, a send button,
 * a ShareDialog, tabs, a toolbar with a title, a ViewPager and a separate progress screen.
 * Inflation goes through the two inflate overloads and always ends in bind. bind resolves ten
 * children one after another and builds the binding only when all are present. Several fields use
 * this program's own view types, ShareDialog and ProgressTextView, and bind locates them by id
 * like any platform view.
 */
package ru.mivitra.torronor.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ru.mivitra.feature.chat.chat.view.ProgressTextView;
import ru.mivitra.torronor.appbase.R;
import ru.mivitra.torronor.shared.android.dialog.ShareDialog;

public final class ActivityForwardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView buttonClose;

    @NonNull
    public final Button buttonReadyToSend;

    /**
     * A ShareDialog instance found as a child view in this layout, not a dialog that is shown on
     * its own.
     */
    @NonNull
    public final ShareDialog dialog;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * A ConstraintLayout nested inside the root, separate from the root returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout progressScreen;

    /**
     * A ProgressTextView found by the progress_txt id. bind checks only the id, so the layout must
     * declare this exact view type.
     */
    @NonNull
    public final ProgressTextView progressTxt;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final ViewPager viewPager;

    private ActivityForwardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView buttonClose, @NonNull Button buttonReadyToSend,
            @NonNull ShareDialog dialog, @NonNull ProgressBar progressBar,
            @NonNull ConstraintLayout progressScreen, @NonNull ProgressTextView progressTxt,
            @NonNull TabLayout tabs, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.buttonClose = buttonClose;
        this.buttonReadyToSend = buttonReadyToSend;
        this.dialog = dialog;
        this.progressBar = progressBar;
        this.progressScreen = progressScreen;
        this.progressTxt = progressTxt;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityForwardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent for layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForwardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the explicit addView below. A true attachToParent with a null
        // parent fails there.
        View root = inflater.inflate(R.layout.activity_forward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityForwardBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order of the fields, button_close through view_pager. For example, if
        // only tabs is missing, the first six succeed, the block breaks with id equal to
        // R.id.tabs, the six found views are dropped, and the message names tabs.
        missingId: {
            id = R.id.button_close;
            // findChildViewById returns a generic type, so a view whose real class differs from
            // the declared one fails with ClassCastException here rather than with the
            // missing-view error.
            ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonClose == null) {
                break missingId;
            }

            id = R.id.button_ready_to_send;
            Button buttonReadyToSend = ViewBindings.findChildViewById(rootView, id);
            if (buttonReadyToSend == null) {
                break missingId;
            }

            id = R.id.dialog;
            // A successful lookup here relies on the layout declaring a ShareDialog at this id.
            ShareDialog dialog = ViewBindings.findChildViewById(rootView, id);
            if (dialog == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progress_screen;
            // Found by id beneath the root. It is a different object from the root
            // ConstraintLayout.
            ConstraintLayout progressScreen = ViewBindings.findChildViewById(rootView, id);
            if (progressScreen == null) {
                break missingId;
            }

            id = R.id.progress_txt;
            ProgressTextView progressTxt = ViewBindings.findChildViewById(rootView, id);
            if (progressTxt == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Only the first match for this id beneath the root is returned, so a duplicate
            // toolbar id elsewhere in the subtree is not detected.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all ten lookups succeed.
            return new ActivityForwardBinding((ConstraintLayout) rootView, buttonClose,
                    buttonReadyToSend, dialog, progressBar, progressScreen, progressTxt, tabs,
                    toolbar, toolbarTitle, viewPager);
        }
        // Converts the last id tried into its resource name, so the exception names the view that
        // was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
