/*
 * Binds the views of the fragment_contactprofile layout to typed, final fields. Either inflate
 * overload turns the layout into a view tree and hands its root to bind. bind looks up 30 child
 * ids in a fixed order and, only when all are found, passes them with the root to the private
 * constructor. A missing child stops binding with a NullPointerException naming that id, so a
 * returned instance never holds a null field. The root must be a RelativeLayout, since bind casts
 * it to one.
 */
package ru.mivitra.contactprofile.ui.chigap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.contactprofile.ui.chigap.R;

/**
 * Holds one reference per bound view, and the private constructor means instances come only from
 * bind or an inflate overload. The fields are never reassigned, so a binding keeps pointing at the
 * views of the tree it was built from, even if that tree is later detached or replaced.
 */
public final class FragmentContactprofileBinding implements ViewBinding {
    /**
     * The view handed to bind, kept private and exposed through getRoot; every public field below
     * was found inside its children.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field is final and marked non-null, which holds because bind reaches the
     * constructor only after every lookup has returned a view.
     */
    @NonNull
    public final AppCompatImageView contactprofileLayoutCallIv;

    /**
     * Only the RecyclerView itself is bound; nothing here sets an adapter or layout manager, so
     * whoever uses the binding has to supply them.
     */
    @NonNull
    public final RecyclerView contactprofileLayoutCallsRv;

    @NonNull
    public final AppCompatImageView contactprofileLayoutChatIv;

    @NonNull
    public final AppCompatTextView contactprofileLayoutFunctionsBlock;

    @NonNull
    public final RelativeLayout contactprofileLayoutFunctionsBlockContainer;

    /**
     * A ProgressBar found by its own id, separate from the progressBar field at the end, which is
     * a FrameLayout.
     */
    @NonNull
    public final ProgressBar contactprofileLayoutFunctionsBlockProgressbar;

    @NonNull
    public final AppCompatTextView contactprofileLayoutFunctionsChatbackground;

    @NonNull
    public final RelativeLayout contactprofileLayoutFunctionsChatbackgroundContainer;

    /**
     * Typed as a plain ImageView rather than AppCompatImageView, unlike the other image fields, so
     * only ImageView methods are available without a cast.
     */
    @NonNull
    public final ImageView contactprofileLayoutFunctionsChatbackgroundPreview;

    @NonNull
    public final RelativeLayout contactprofileLayoutFunctionsNotificationssettings;

    @NonNull
    public final SwitchCompat contactprofileLayoutFunctionsNotificationssettingsSwitch;

    @NonNull
    public final ConstraintLayout contactprofileLayoutInformationCl;

    /**
     * Bound from contactprofile_layout_information_layout, a different id from the
     * ConstraintLayout above, so the two fields are two different views.
     */
    @NonNull
    public final ConstraintLayout contactprofileLayoutInformationLayout;

    @NonNull
    public final TextView contactprofileLayoutInformationTv;

    @NonNull
    public final TextView contactprofileLayoutInviteButton;

    /**
     * Bound as an AppCompatEditText, the only editable text view in this binding.
     */
    @NonNull
    public final AppCompatEditText contactprofileLayoutName;

    @NonNull
    public final TextView contactprofileLayoutPhoneNumberTv;

    @NonNull
    public final AppCompatImageView contactprofileLayoutPhoto;

    @NonNull
    public final RelativeLayout contactprofileLayoutPhotoGroup;

    @NonNull
    public final LinearLayout contactprofileLayoutRecentCallsLayout;

    @NonNull
    public final TextView contactprofileLayoutSharedContent;

    @NonNull
    public final RelativeLayout contactprofileLayoutSharedContentContainer;

    @NonNull
    public final TextView contactprofileLayoutSharedContentCount;

    @NonNull
    public final AppCompatImageView contactprofileLayoutStatusIndicator;

    @NonNull
    public final TextView contactprofileLayoutStatusText;

    @NonNull
    public final Toolbar contactprofileLayoutToolbar;

    @NonNull
    public final TextView contactprofileLayoutTypePhoneNumberTv;

    @NonNull
    public final AppCompatImageView contactprofileLayoutVideoCallIv;

    /**
     * Declared as NestedScrollView and looked up from R.id.coordinator_layout; the field's type,
     * not its name, decides which methods are available.
     */
    @NonNull
    public final NestedScrollView coordinatorLayout;

    /**
     * A FrameLayout bound from R.id.progress_bar, so ProgressBar methods are not available on it
     * directly.
     */
    @NonNull
    public final FrameLayout progressBar;

    /**
     * Only bind calls this, passing the views in the same order as these parameters. Adding a view
     * means keeping the field, this parameter list, the assignments and the call in bind in step.
     */
    private FragmentContactprofileBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView contactprofileLayoutCallIv,
            @NonNull RecyclerView contactprofileLayoutCallsRv,
            @NonNull AppCompatImageView contactprofileLayoutChatIv,
            @NonNull AppCompatTextView contactprofileLayoutFunctionsBlock,
            @NonNull RelativeLayout contactprofileLayoutFunctionsBlockContainer,
            @NonNull ProgressBar contactprofileLayoutFunctionsBlockProgressbar,
            @NonNull AppCompatTextView contactprofileLayoutFunctionsChatbackground,
            @NonNull RelativeLayout contactprofileLayoutFunctionsChatbackgroundContainer,
            @NonNull ImageView contactprofileLayoutFunctionsChatbackgroundPreview,
            @NonNull RelativeLayout contactprofileLayoutFunctionsNotificationssettings,
            @NonNull SwitchCompat contactprofileLayoutFunctionsNotificationssettingsSwitch,
            @NonNull ConstraintLayout contactprofileLayoutInformationCl,
            @NonNull ConstraintLayout contactprofileLayoutInformationLayout,
            @NonNull TextView contactprofileLayoutInformationTv,
            @NonNull TextView contactprofileLayoutInviteButton,
            @NonNull AppCompatEditText contactprofileLayoutName,
            @NonNull TextView contactprofileLayoutPhoneNumberTv,
            @NonNull AppCompatImageView contactprofileLayoutPhoto,
            @NonNull RelativeLayout contactprofileLayoutPhotoGroup,
            @NonNull LinearLayout contactprofileLayoutRecentCallsLayout,
            @NonNull TextView contactprofileLayoutSharedContent,
            @NonNull RelativeLayout contactprofileLayoutSharedContentContainer,
            @NonNull TextView contactprofileLayoutSharedContentCount,
            @NonNull AppCompatImageView contactprofileLayoutStatusIndicator,
            @NonNull TextView contactprofileLayoutStatusText,
            @NonNull Toolbar contactprofileLayoutToolbar,
            @NonNull TextView contactprofileLayoutTypePhoneNumberTv,
            @NonNull AppCompatImageView contactprofileLayoutVideoCallIv,
            @NonNull NestedScrollView coordinatorLayout, @NonNull FrameLayout progressBar) {
        this.rootView = rootView;
        // The constructor checks nothing, so the non-null guarantee rests entirely on the lookups
        // in bind.
        this.contactprofileLayoutCallIv = contactprofileLayoutCallIv;
        this.contactprofileLayoutCallsRv = contactprofileLayoutCallsRv;
        this.contactprofileLayoutChatIv = contactprofileLayoutChatIv;
        this.contactprofileLayoutFunctionsBlock = contactprofileLayoutFunctionsBlock;
        this.contactprofileLayoutFunctionsBlockContainer = contactprofileLayoutFunctionsBlockContainer;
        this.contactprofileLayoutFunctionsBlockProgressbar = contactprofileLayoutFunctionsBlockProgressbar;
        this.contactprofileLayoutFunctionsChatbackground = contactprofileLayoutFunctionsChatbackground;
        this.contactprofileLayoutFunctionsChatbackgroundContainer = contactprofileLayoutFunctionsChatbackgroundContainer;
        this.contactprofileLayoutFunctionsChatbackgroundPreview = contactprofileLayoutFunctionsChatbackgroundPreview;
        this.contactprofileLayoutFunctionsNotificationssettings = contactprofileLayoutFunctionsNotificationssettings;
        this.contactprofileLayoutFunctionsNotificationssettingsSwitch = contactprofileLayoutFunctionsNotificationssettingsSwitch;
        this.contactprofileLayoutInformationCl = contactprofileLayoutInformationCl;
        this.contactprofileLayoutInformationLayout = contactprofileLayoutInformationLayout;
        this.contactprofileLayoutInformationTv = contactprofileLayoutInformationTv;
        this.contactprofileLayoutInviteButton = contactprofileLayoutInviteButton;
        this.contactprofileLayoutName = contactprofileLayoutName;
        this.contactprofileLayoutPhoneNumberTv = contactprofileLayoutPhoneNumberTv;
        this.contactprofileLayoutPhoto = contactprofileLayoutPhoto;
        this.contactprofileLayoutPhotoGroup = contactprofileLayoutPhotoGroup;
        this.contactprofileLayoutRecentCallsLayout = contactprofileLayoutRecentCallsLayout;
        this.contactprofileLayoutSharedContent = contactprofileLayoutSharedContent;
        this.contactprofileLayoutSharedContentContainer = contactprofileLayoutSharedContentContainer;
        this.contactprofileLayoutSharedContentCount = contactprofileLayoutSharedContentCount;
        this.contactprofileLayoutStatusIndicator = contactprofileLayoutStatusIndicator;
        this.contactprofileLayoutStatusText = contactprofileLayoutStatusText;
        this.contactprofileLayoutToolbar = contactprofileLayoutToolbar;
        this.contactprofileLayoutTypePhoneNumberTv = contactprofileLayoutTypePhoneNumberTv;
        this.contactprofileLayoutVideoCallIv = contactprofileLayoutVideoCallIv;
        this.coordinatorLayout = coordinatorLayout;
        this.progressBar = progressBar;
    }

    /**
     * Returns the same RelativeLayout that bind received, narrowed from the View declared by
     * ViewBinding so callers can use it without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the layout_ attributes on the XML root are not resolved against any
     * container, and the tree is not attached anywhere.
     */
    @NonNull
    public static FragmentContactprofileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is handed to the inflater only so the root gets matching layout parameters, and
     * attaching is done separately. Passing true for attachToParent together with a null parent
     * throws a NullPointerException at addView.
     */
    @NonNull
    public static FragmentContactprofileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false, so the inflater returns the layout's own root rather
        // than parent, which is the view bind needs to cast to RelativeLayout.
        View root = inflater.inflate(R.layout.fragment_contactprofile, parent, false);
        if (attachToParent) {
            // Attaches after inflation; the returned binding still refers to the layout root, not
            // to parent.
            parent.addView(root);
        }
        // Binding runs after attaching, so a failed lookup throws with the root already added to
        // parent.
        return bind(root);
    }

    /**
     * Builds a binding from an existing tree, such as a view inflated elsewhere from
     * fragment_contactprofile. The first id not found is the one reported. For example, if both
     * contactprofile_layout_name and progress_bar are missing, the exception names
     * contactprofile_layout_name because its lookup comes first.
     */
    @NonNull
    public static FragmentContactprofileBinding bind(@NonNull View rootView) {
        // Any missing child view ends the lookup and is reported by its id below.
        int id;
        // The labeled block lets each failed lookup skip the constructor call with break, while id
        // still holds the id that failed.
        missingId: {
            // id is set before each search, never after, so at any break it names the view just
            // searched for.
            id = R.id.contactprofile_layout_call_iv;
            // ViewBindings.findChildViewById searches the children of rootView, not rootView
            // itself, and returns null when nothing matches; a rootView that is not a ViewGroup
            // has no children, so this first lookup already fails. The result is assigned without
            // a type check here, so a view of another class carrying this id fails with
            // ClassCastException instead.
            AppCompatImageView contactprofileLayoutCallIv = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutCallIv == null) {
                break missingId;
            }

            // Every following step repeats the pattern: set id, search, break on null.
            id = R.id.contactprofile_layout_calls_rv;
            RecyclerView contactprofileLayoutCallsRv = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutCallsRv == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_chat_iv;
            AppCompatImageView contactprofileLayoutChatIv = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutChatIv == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_functions_block;
            AppCompatTextView contactprofileLayoutFunctionsBlock = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutFunctionsBlock == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_functions_block_container;
            RelativeLayout contactprofileLayoutFunctionsBlockContainer = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutFunctionsBlockContainer == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_functions_block_progressbar;
            ProgressBar contactprofileLayoutFunctionsBlockProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutFunctionsBlockProgressbar == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_functions_chatbackground;
            AppCompatTextView contactprofileLayoutFunctionsChatbackground = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutFunctionsChatbackground == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_functions_chatbackground_container;
            RelativeLayout contactprofileLayoutFunctionsChatbackgroundContainer = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutFunctionsChatbackgroundContainer == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_functions_chatbackground_preview;
            ImageView contactprofileLayoutFunctionsChatbackgroundPreview = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutFunctionsChatbackgroundPreview == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_functions_notificationssettings;
            RelativeLayout contactprofileLayoutFunctionsNotificationssettings = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutFunctionsNotificationssettings == null) {
                break missingId;
            }

            // The switch is searched after the row above it, so if both are absent the row's id is
            // the one reported.
            id = R.id.contactprofile_layout_functions_notificationssettings_switch;
            SwitchCompat contactprofileLayoutFunctionsNotificationssettingsSwitch = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutFunctionsNotificationssettingsSwitch == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_information_cl;
            ConstraintLayout contactprofileLayoutInformationCl = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutInformationCl == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_information_layout;
            ConstraintLayout contactprofileLayoutInformationLayout = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutInformationLayout == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_information_tv;
            TextView contactprofileLayoutInformationTv = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutInformationTv == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_invite_button;
            TextView contactprofileLayoutInviteButton = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutInviteButton == null) {
                break missingId;
            }

            // If only this view is missing, every earlier lookup has succeeded and id equals
            // R.id.contactprofile_layout_name when the block is left.
            id = R.id.contactprofile_layout_name;
            AppCompatEditText contactprofileLayoutName = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutName == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_phone_number_tv;
            TextView contactprofileLayoutPhoneNumberTv = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutPhoneNumberTv == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_photo;
            AppCompatImageView contactprofileLayoutPhoto = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutPhoto == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_photo_group;
            RelativeLayout contactprofileLayoutPhotoGroup = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutPhotoGroup == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_recent_calls_layout;
            LinearLayout contactprofileLayoutRecentCallsLayout = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutRecentCallsLayout == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_shared_content;
            TextView contactprofileLayoutSharedContent = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutSharedContent == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_shared_content_container;
            RelativeLayout contactprofileLayoutSharedContentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutSharedContentContainer == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_shared_content_count;
            TextView contactprofileLayoutSharedContentCount = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutSharedContentCount == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_status_indicator;
            AppCompatImageView contactprofileLayoutStatusIndicator = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutStatusIndicator == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_status_text;
            TextView contactprofileLayoutStatusText = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutStatusText == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_toolbar;
            Toolbar contactprofileLayoutToolbar = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutToolbar == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_type_phone_number_tv;
            TextView contactprofileLayoutTypePhoneNumberTv = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutTypePhoneNumberTv == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_video_call_iv;
            AppCompatImageView contactprofileLayoutVideoCallIv = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutVideoCallIv == null) {
                break missingId;
            }

            id = R.id.coordinator_layout;
            NestedScrollView coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means all 30 views were found.
            id = R.id.progress_bar;
            FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The cast to RelativeLayout comes only after every lookup succeeded, so a root of
            // another class with all ids present fails here with ClassCastException rather than
            // with the missing-id error.
            return new FragmentContactprofileBinding((RelativeLayout) rootView,
                    contactprofileLayoutCallIv, contactprofileLayoutCallsRv, contactprofileLayoutChatIv,
                    contactprofileLayoutFunctionsBlock, contactprofileLayoutFunctionsBlockContainer,
                    contactprofileLayoutFunctionsBlockProgressbar, contactprofileLayoutFunctionsChatbackground,
                    contactprofileLayoutFunctionsChatbackgroundContainer,
                    contactprofileLayoutFunctionsChatbackgroundPreview,
                    contactprofileLayoutFunctionsNotificationssettings,
                    contactprofileLayoutFunctionsNotificationssettingsSwitch,
                    contactprofileLayoutInformationCl, contactprofileLayoutInformationLayout,
                    contactprofileLayoutInformationTv, contactprofileLayoutInviteButton,
                    contactprofileLayoutName, contactprofileLayoutPhoneNumberTv, contactprofileLayoutPhoto,
                    contactprofileLayoutPhotoGroup, contactprofileLayoutRecentCallsLayout,
                    contactprofileLayoutSharedContent, contactprofileLayoutSharedContentContainer,
                    contactprofileLayoutSharedContentCount, contactprofileLayoutStatusIndicator,
                    contactprofileLayoutStatusText, contactprofileLayoutToolbar,
                    contactprofileLayoutTypePhoneNumberTv, contactprofileLayoutVideoCallIv,
                    coordinatorLayout, progressBar);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full name of
        // the form package:id/entry; if the toolbar lookup failed, the name ends in
        // id/contactprofile_layout_toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so callers never receive a partly bound instance; the
        // message is the fixed prefix followed by the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
