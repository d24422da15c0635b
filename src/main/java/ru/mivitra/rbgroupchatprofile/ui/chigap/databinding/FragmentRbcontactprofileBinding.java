/*
 * Binds the views of the fragment_rbcontactprofile layout to typed, final fields, so callers reach
 * them without their own findViewById calls. Both inflate overloads end in bind. bind looks up
 * each required child id in a fixed order under the root, casts each match to its declared field
 * type, and passes them all, with the root, to the private constructor. If any lookup returns
 * null, bind throws with the resource name of the first missing id instead of building a partly
 * filled object, so every public field of a returned instance is non-null. The root must be a
 * NestedScrollView, and it is stored twice: once as the private root and once as
 * coordinatorLayout.
 */
package ru.mivitra.rbgroupchatprofile.ui.chigap.databinding;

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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.mivitra.rbgroupchatprofile.ui.chigap.R;

/**
 * Implements ViewBinding so that code knowing only the interface can still call getRoot. Instances
 * come only from bind, because the constructor is private and the inflate overloads delegate to
 * bind.
 */
public final class FragmentRbcontactprofileBinding implements ViewBinding {
    /**
     * Private root of the bound tree. Outside code reaches it through getRoot or through
     * coordinatorLayout, which bind sets to this same instance.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * First id that bind checks. If it is missing, it is reported before any other absent view,
     * whatever else is also absent.
     */
    @NonNull
    public final ConstraintLayout baseConstraint;

    /**
     * Second lookup in bind. It is reported only when base_constraint was found and this id was
     * not.
     */
    @NonNull
    public final LinearLayoutCompat contactprofileLayout;

    /**
     * The administrators group (count, Iv, Ll, Tv) holds four separate views. Each is looked up on
     * its own, so a layout missing any one of them makes bind throw, not just one missing the
     * container.
     */
    @NonNull
    public final AppCompatTextView contactprofileLayoutAdministratorsCount;

    @NonNull
    public final AppCompatImageView contactprofileLayoutAdministratorsIv;

    @NonNull
    public final LinearLayoutCompat contactprofileLayoutAdministratorsLl;

    @NonNull
    public final AppCompatTextView contactprofileLayoutAdministratorsTv;

    @NonNull
    public final AppCompatImageView contactprofileLayoutAvatarEdit;

    @NonNull
    public final LinearLayoutCompat contactprofileLayoutBase;

    @NonNull
    public final LinearLayoutCompat contactprofileLayoutChangePhotoLayout;

    @NonNull
    public final LinearLayoutCompat contactprofileLayoutChatbackground;

    /**
     * Typed as plain ImageView, so the lookup accepts any ImageView subclass, including
     * AppCompatImageView. The fields typed AppCompatImageView accept only that class or its
     * subclasses.
     */
    @NonNull
    public final ImageView contactprofileLayoutChatbackgroundIv;

    @NonNull
    public final TextView contactprofileLayoutChatbackgroundTv;

    @NonNull
    public final AppCompatImageView contactprofileLayoutDeleteLeaveGroupIv;

    @NonNull
    public final LinearLayoutCompat contactprofileLayoutDeleteLeaveGroupLl;

    @NonNull
    public final AppCompatTextView contactprofileLayoutDeleteLeaveGroupTv;

    @NonNull
    public final TextView contactprofileLayoutDescription;

    @NonNull
    public final LinearLayoutCompat contactprofileLayoutDescriptionContainer;

    /**
     * Typed as EditText, so an AppCompatEditText in the layout also satisfies this field. The
     * search field below is typed more strictly.
     */
    @NonNull
    public final EditText contactprofileLayoutDescriptionEdit;

    @NonNull
    public final AppCompatTextView contactprofileLayoutDescriptionHintEdit;

    @NonNull
    public final TextView contactprofileLayoutDescriptionTitle;

    /**
     * Both dividers are plain View, so their lookups only check that the id exists; any view class
     * passes the cast.
     */
    @NonNull
    public final View contactprofileLayoutDivider1;

    @NonNull
    public final View contactprofileLayoutDivider2;

    @NonNull
    public final ConstraintLayout contactprofileLayoutEdit;

    /**
     * Requires the material library's FloatingActionButton class or a subclass; a view of another
     * class under this id fails the cast in bind.
     */
    @NonNull
    public final FloatingActionButton contactprofileLayoutFabAccept;

    @NonNull
    public final RelativeLayout contactprofileLayoutFunctionsNotificationssettings;

    /**
     * Typed as SwitchCompat, which does not extend the platform Switch. A platform Switch under
     * this id would fail the cast in bind rather than bind as a switch.
     */
    @NonNull
    public final SwitchCompat contactprofileLayoutFunctionsNotificationssettingsSwitch;

    /**
     * The binding only holds this reference. Nothing in this class sets an adapter or layout
     * manager, so code using the binding must do that before the list shows items.
     */
    @NonNull
    public final RecyclerView contactprofileLayoutGroupchatParticipants;

    @NonNull
    public final TextView contactprofileLayoutGroupchatParticipantsCount;

    @NonNull
    public final TextView contactprofileLayoutName;

    @NonNull
    public final EditText contactprofileLayoutNameEdit;

    @NonNull
    public final AppCompatTextView contactprofileLayoutNameHintEdit;

    @NonNull
    public final TextView contactprofileLayoutParticipantCount;

    @NonNull
    public final ConstraintLayout contactprofileLayoutParticipantsConsist;

    @NonNull
    public final LinearLayoutCompat contactprofileLayoutParticipantsConsistEdit;

    @NonNull
    public final AppCompatTextView contactprofileLayoutParticipantsCount;

    @NonNull
    public final AppCompatImageView contactprofileLayoutParticipantsIv;

    @NonNull
    public final LinearLayoutCompat contactprofileLayoutParticipantsLl;

    @NonNull
    public final AppCompatTextView contactprofileLayoutParticipantsTitle;

    @NonNull
    public final AppCompatTextView contactprofileLayoutParticipantsTv;

    @NonNull
    public final AppCompatImageView contactprofileLayoutPhoto;

    @NonNull
    public final ConstraintLayout contactprofileLayoutSharedContent;

    @NonNull
    public final TextView contactprofileLayoutSharedContentCount;

    @NonNull
    public final TextView contactprofileLayoutSharedContentTitle;

    /**
     * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. The layout must use the
     * appcompat class, or the cast in bind fails.
     */
    @NonNull
    public final Toolbar contactprofileLayoutToolbar;

    @NonNull
    public final ImageView contactprofileLayoutToolbarAccept;

    @NonNull
    public final ImageView contactprofileLayoutToolbarBackarrow;

    /**
     * Typed as LinearLayout. LinearLayoutCompat does not extend LinearLayout, so this field,
     * unlike the many LinearLayoutCompat fields, would not accept a LinearLayoutCompat under its
     * id.
     */
    @NonNull
    public final LinearLayout contactprofileLayoutToolbarEdit;

    @NonNull
    public final TextView contactprofileLayoutToolbarText;

    @NonNull
    public final AppCompatTextView contactprofileLayoutTransferrightsCount;

    @NonNull
    public final AppCompatImageView contactprofileLayoutTransferrightsIv;

    @NonNull
    public final LinearLayoutCompat contactprofileLayoutTransferrightsLl;

    @NonNull
    public final AppCompatTextView contactprofileLayoutTransferrightsTv;

    @NonNull
    public final ConstraintLayout contactprofilePrtcpntsTitlePanel;

    @NonNull
    public final AppCompatImageView contactprofilePrtcpntsTitleSearchBtn;

    /**
     * The Prtcpnts search group (clear button, close button, panel, edit text) is bound together
     * with the title panel and its search button. This class does not switch between the two
     * panels.
     */
    @NonNull
    public final AppCompatImageView contactprofileSearchPrtcpntsClearBtn;

    @NonNull
    public final AppCompatImageView contactprofileSearchPrtcpntsCloseBtn;

    @NonNull
    public final ConstraintLayout contactprofileSearchPrtcpntsPanel;

    /**
     * Typed AppCompatEditText, stricter than the two EditText fields, so a plain EditText under
     * this id fails the cast in bind.
     */
    @NonNull
    public final AppCompatEditText contactprofileSearchPrtcpntsSearchEt;

    /**
     * Holds the root NestedScrollView again, not a child found by id. It is the same object that
     * getRoot returns, so scroll calls on either reference affect one view.
     */
    @NonNull
    public final NestedScrollView coordinatorLayout;

    /**
     * Called only from bind, after every lookup has succeeded. Parameters are matched by position,
     * and many neighbours share a type (for example the two dividers, or runs of TextViews). A
     * swapped pair would compile and then land in the wrong field, so the argument order in bind
     * must follow this list exactly.
     */
    private FragmentRbcontactprofileBinding(@NonNull NestedScrollView rootView,
            @NonNull ConstraintLayout baseConstraint,
            @NonNull LinearLayoutCompat contactprofileLayout,
            @NonNull AppCompatTextView contactprofileLayoutAdministratorsCount,
            @NonNull AppCompatImageView contactprofileLayoutAdministratorsIv,
            @NonNull LinearLayoutCompat contactprofileLayoutAdministratorsLl,
            @NonNull AppCompatTextView contactprofileLayoutAdministratorsTv,
            @NonNull AppCompatImageView contactprofileLayoutAvatarEdit,
            @NonNull LinearLayoutCompat contactprofileLayoutBase,
            @NonNull LinearLayoutCompat contactprofileLayoutChangePhotoLayout,
            @NonNull LinearLayoutCompat contactprofileLayoutChatbackground,
            @NonNull ImageView contactprofileLayoutChatbackgroundIv,
            @NonNull TextView contactprofileLayoutChatbackgroundTv,
            @NonNull AppCompatImageView contactprofileLayoutDeleteLeaveGroupIv,
            @NonNull LinearLayoutCompat contactprofileLayoutDeleteLeaveGroupLl,
            @NonNull AppCompatTextView contactprofileLayoutDeleteLeaveGroupTv,
            @NonNull TextView contactprofileLayoutDescription,
            @NonNull LinearLayoutCompat contactprofileLayoutDescriptionContainer,
            @NonNull EditText contactprofileLayoutDescriptionEdit,
            @NonNull AppCompatTextView contactprofileLayoutDescriptionHintEdit,
            @NonNull TextView contactprofileLayoutDescriptionTitle,
            @NonNull View contactprofileLayoutDivider1, @NonNull View contactprofileLayoutDivider2,
            @NonNull ConstraintLayout contactprofileLayoutEdit,
            @NonNull FloatingActionButton contactprofileLayoutFabAccept,
            @NonNull RelativeLayout contactprofileLayoutFunctionsNotificationssettings,
            @NonNull SwitchCompat contactprofileLayoutFunctionsNotificationssettingsSwitch,
            @NonNull RecyclerView contactprofileLayoutGroupchatParticipants,
            @NonNull TextView contactprofileLayoutGroupchatParticipantsCount,
            @NonNull TextView contactprofileLayoutName,
            @NonNull EditText contactprofileLayoutNameEdit,
            @NonNull AppCompatTextView contactprofileLayoutNameHintEdit,
            @NonNull TextView contactprofileLayoutParticipantCount,
            @NonNull ConstraintLayout contactprofileLayoutParticipantsConsist,
            @NonNull LinearLayoutCompat contactprofileLayoutParticipantsConsistEdit,
            @NonNull AppCompatTextView contactprofileLayoutParticipantsCount,
            @NonNull AppCompatImageView contactprofileLayoutParticipantsIv,
            @NonNull LinearLayoutCompat contactprofileLayoutParticipantsLl,
            @NonNull AppCompatTextView contactprofileLayoutParticipantsTitle,
            @NonNull AppCompatTextView contactprofileLayoutParticipantsTv,
            @NonNull AppCompatImageView contactprofileLayoutPhoto,
            @NonNull ConstraintLayout contactprofileLayoutSharedContent,
            @NonNull TextView contactprofileLayoutSharedContentCount,
            @NonNull TextView contactprofileLayoutSharedContentTitle,
            @NonNull Toolbar contactprofileLayoutToolbar,
            @NonNull ImageView contactprofileLayoutToolbarAccept,
            @NonNull ImageView contactprofileLayoutToolbarBackarrow,
            @NonNull LinearLayout contactprofileLayoutToolbarEdit,
            @NonNull TextView contactprofileLayoutToolbarText,
            @NonNull AppCompatTextView contactprofileLayoutTransferrightsCount,
            @NonNull AppCompatImageView contactprofileLayoutTransferrightsIv,
            @NonNull LinearLayoutCompat contactprofileLayoutTransferrightsLl,
            @NonNull AppCompatTextView contactprofileLayoutTransferrightsTv,
            @NonNull ConstraintLayout contactprofilePrtcpntsTitlePanel,
            @NonNull AppCompatImageView contactprofilePrtcpntsTitleSearchBtn,
            @NonNull AppCompatImageView contactprofileSearchPrtcpntsClearBtn,
            @NonNull AppCompatImageView contactprofileSearchPrtcpntsCloseBtn,
            @NonNull ConstraintLayout contactprofileSearchPrtcpntsPanel,
            @NonNull AppCompatEditText contactprofileSearchPrtcpntsSearchEt,
            @NonNull NestedScrollView coordinatorLayout) {
        // Plain assignments with no null checks. The non-null guarantee on every field comes from
        // bind refusing to reach this constructor when any view is missing.
        this.rootView = rootView;
        this.baseConstraint = baseConstraint;
        this.contactprofileLayout = contactprofileLayout;
        this.contactprofileLayoutAdministratorsCount = contactprofileLayoutAdministratorsCount;
        this.contactprofileLayoutAdministratorsIv = contactprofileLayoutAdministratorsIv;
        this.contactprofileLayoutAdministratorsLl = contactprofileLayoutAdministratorsLl;
        this.contactprofileLayoutAdministratorsTv = contactprofileLayoutAdministratorsTv;
        this.contactprofileLayoutAvatarEdit = contactprofileLayoutAvatarEdit;
        this.contactprofileLayoutBase = contactprofileLayoutBase;
        this.contactprofileLayoutChangePhotoLayout = contactprofileLayoutChangePhotoLayout;
        this.contactprofileLayoutChatbackground = contactprofileLayoutChatbackground;
        this.contactprofileLayoutChatbackgroundIv = contactprofileLayoutChatbackgroundIv;
        this.contactprofileLayoutChatbackgroundTv = contactprofileLayoutChatbackgroundTv;
        this.contactprofileLayoutDeleteLeaveGroupIv = contactprofileLayoutDeleteLeaveGroupIv;
        this.contactprofileLayoutDeleteLeaveGroupLl = contactprofileLayoutDeleteLeaveGroupLl;
        this.contactprofileLayoutDeleteLeaveGroupTv = contactprofileLayoutDeleteLeaveGroupTv;
        this.contactprofileLayoutDescription = contactprofileLayoutDescription;
        this.contactprofileLayoutDescriptionContainer = contactprofileLayoutDescriptionContainer;
        this.contactprofileLayoutDescriptionEdit = contactprofileLayoutDescriptionEdit;
        this.contactprofileLayoutDescriptionHintEdit = contactprofileLayoutDescriptionHintEdit;
        this.contactprofileLayoutDescriptionTitle = contactprofileLayoutDescriptionTitle;
        this.contactprofileLayoutDivider1 = contactprofileLayoutDivider1;
        this.contactprofileLayoutDivider2 = contactprofileLayoutDivider2;
        this.contactprofileLayoutEdit = contactprofileLayoutEdit;
        this.contactprofileLayoutFabAccept = contactprofileLayoutFabAccept;
        this.contactprofileLayoutFunctionsNotificationssettings = contactprofileLayoutFunctionsNotificationssettings;
        this.contactprofileLayoutFunctionsNotificationssettingsSwitch = contactprofileLayoutFunctionsNotificationssettingsSwitch;
        this.contactprofileLayoutGroupchatParticipants = contactprofileLayoutGroupchatParticipants;
        this.contactprofileLayoutGroupchatParticipantsCount = contactprofileLayoutGroupchatParticipantsCount;
        this.contactprofileLayoutName = contactprofileLayoutName;
        this.contactprofileLayoutNameEdit = contactprofileLayoutNameEdit;
        this.contactprofileLayoutNameHintEdit = contactprofileLayoutNameHintEdit;
        this.contactprofileLayoutParticipantCount = contactprofileLayoutParticipantCount;
        this.contactprofileLayoutParticipantsConsist = contactprofileLayoutParticipantsConsist;
        this.contactprofileLayoutParticipantsConsistEdit = contactprofileLayoutParticipantsConsistEdit;
        this.contactprofileLayoutParticipantsCount = contactprofileLayoutParticipantsCount;
        this.contactprofileLayoutParticipantsIv = contactprofileLayoutParticipantsIv;
        this.contactprofileLayoutParticipantsLl = contactprofileLayoutParticipantsLl;
        this.contactprofileLayoutParticipantsTitle = contactprofileLayoutParticipantsTitle;
        this.contactprofileLayoutParticipantsTv = contactprofileLayoutParticipantsTv;
        this.contactprofileLayoutPhoto = contactprofileLayoutPhoto;
        this.contactprofileLayoutSharedContent = contactprofileLayoutSharedContent;
        this.contactprofileLayoutSharedContentCount = contactprofileLayoutSharedContentCount;
        this.contactprofileLayoutSharedContentTitle = contactprofileLayoutSharedContentTitle;
        this.contactprofileLayoutToolbar = contactprofileLayoutToolbar;
        this.contactprofileLayoutToolbarAccept = contactprofileLayoutToolbarAccept;
        this.contactprofileLayoutToolbarBackarrow = contactprofileLayoutToolbarBackarrow;
        this.contactprofileLayoutToolbarEdit = contactprofileLayoutToolbarEdit;
        this.contactprofileLayoutToolbarText = contactprofileLayoutToolbarText;
        this.contactprofileLayoutTransferrightsCount = contactprofileLayoutTransferrightsCount;
        this.contactprofileLayoutTransferrightsIv = contactprofileLayoutTransferrightsIv;
        this.contactprofileLayoutTransferrightsLl = contactprofileLayoutTransferrightsLl;
        this.contactprofileLayoutTransferrightsTv = contactprofileLayoutTransferrightsTv;
        this.contactprofilePrtcpntsTitlePanel = contactprofilePrtcpntsTitlePanel;
        this.contactprofilePrtcpntsTitleSearchBtn = contactprofilePrtcpntsTitleSearchBtn;
        this.contactprofileSearchPrtcpntsClearBtn = contactprofileSearchPrtcpntsClearBtn;
        this.contactprofileSearchPrtcpntsCloseBtn = contactprofileSearchPrtcpntsCloseBtn;
        this.contactprofileSearchPrtcpntsPanel = contactprofileSearchPrtcpntsPanel;
        this.contactprofileSearchPrtcpntsSearchEt = contactprofileSearchPrtcpntsSearchEt;
        // Assigned from its own parameter, but bind passes the root for it. As a result
        // coordinatorLayout and rootView always refer to the same view in instances built by bind.
        this.coordinatorLayout = coordinatorLayout;
    }

    /**
     * The return type narrows ViewBinding's View to NestedScrollView, so callers can use scrolling
     * methods on the result without casting.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent and no attachment. LayoutInflater builds layout params
     * for the root only when a parent is given, so the root's layout attributes from the file are
     * not applied here.
     */
    @NonNull
    public static FragmentRbcontactprofileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and, when asked, attaches afterwards. That way
     * inflate returns the layout root rather than the parent, and passing parent still lets
     * LayoutInflater build layout params from it. When attachToParent is true, parent must be
     * non-null, or the addView call throws NullPointerException.
     */
    @NonNull
    public static FragmentRbcontactprofileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_rbcontactprofile, parent, false);
        // Attaching happens before bind. If bind then throws for a missing id, the unbound view
        // has already been added to the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Hands the inflated root to the same lookup path that external callers use, so inflated
        // and bound instances obey the same rules.
        return bind(root);
    }

    /**
     * Works on any view passed in, not only one from inflate, for example a view already inflated
     * elsewhere. It neither inflates nor attaches anything, and on success it returns a new
     * binding each call.
     */
    @NonNull
    public static FragmentRbcontactprofileBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. Each step assigns it before searching, so after
        // a break it still names the view that was not found.
        int id;
        // Labeled block. A failed lookup breaks past the constructor call to the error code after
        // the block, and a full pass returns from inside, so control reaches that code only on
        // failure. The label shares its name with the later String local; Java keeps labels and
        // variables in separate namespaces, so the two do not clash.
        missingId: {
            // Lookups run in alphabetical order of id name, from base_constraint to
            // contactprofile_search_prtcpnts_search_et, and the first null stops the chain. With
            // both base_constraint and contactprofile_layout_name missing, only base_constraint is
            // reported; adding it then exposes the next one.
            id = R.id.base_constraint;
            // ViewBindings.findChildViewById searches below rootView and returns null when no view
            // carries the id. Its generic result is cast to the local's declared type, so a view
            // of the wrong class fails here with ClassCastException, not with the missing-id
            // error.
            ConstraintLayout baseConstraint = ViewBindings.findChildViewById(rootView, id);
            if (baseConstraint == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout;
            LinearLayoutCompat contactprofileLayout = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayout == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_administrators_count;
            AppCompatTextView contactprofileLayoutAdministratorsCount = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutAdministratorsCount == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_administrators_iv;
            AppCompatImageView contactprofileLayoutAdministratorsIv = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutAdministratorsIv == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_administrators_ll;
            LinearLayoutCompat contactprofileLayoutAdministratorsLl = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutAdministratorsLl == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_administrators_tv;
            AppCompatTextView contactprofileLayoutAdministratorsTv = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutAdministratorsTv == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_avatar_edit;
            AppCompatImageView contactprofileLayoutAvatarEdit = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutAvatarEdit == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_base;
            LinearLayoutCompat contactprofileLayoutBase = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutBase == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_change_photo_layout;
            LinearLayoutCompat contactprofileLayoutChangePhotoLayout = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutChangePhotoLayout == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_chatbackground;
            LinearLayoutCompat contactprofileLayoutChatbackground = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutChatbackground == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_chatbackground_iv;
            // The first lookup typed as plain ImageView. Any ImageView subclass passes here, while
            // the AppCompatImageView lookups around it reject a plain ImageView.
            ImageView contactprofileLayoutChatbackgroundIv = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutChatbackgroundIv == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_chatbackground_tv;
            TextView contactprofileLayoutChatbackgroundTv = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutChatbackgroundTv == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_delete_leave_group_iv;
            AppCompatImageView contactprofileLayoutDeleteLeaveGroupIv = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutDeleteLeaveGroupIv == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_delete_leave_group_ll;
            LinearLayoutCompat contactprofileLayoutDeleteLeaveGroupLl = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutDeleteLeaveGroupLl == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_delete_leave_group_tv;
            AppCompatTextView contactprofileLayoutDeleteLeaveGroupTv = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutDeleteLeaveGroupTv == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_description;
            TextView contactprofileLayoutDescription = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutDescription == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_description_container;
            LinearLayoutCompat contactprofileLayoutDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutDescriptionContainer == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_description_edit;
            // EditText lookup: both a plain EditText and an AppCompatEditText pass. Only
            // contactprofile_search_prtcpnts_search_et requires the AppCompat class.
            EditText contactprofileLayoutDescriptionEdit = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutDescriptionEdit == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_description_hint_edit;
            AppCompatTextView contactprofileLayoutDescriptionHintEdit = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutDescriptionHintEdit == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_description_title;
            TextView contactprofileLayoutDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutDescriptionTitle == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_divider1;
            // Typed as View, so this and the next divider lookup can fail only by absence, never
            // by class.
            View contactprofileLayoutDivider1 = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutDivider1 == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_divider2;
            View contactprofileLayoutDivider2 = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutDivider2 == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_edit;
            ConstraintLayout contactprofileLayoutEdit = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutEdit == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_fab_accept;
            FloatingActionButton contactprofileLayoutFabAccept = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutFabAccept == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_functions_notificationssettings;
            RelativeLayout contactprofileLayoutFunctionsNotificationssettings = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutFunctionsNotificationssettings == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_functions_notificationssettings_switch;
            // Needs an actual SwitchCompat or a subclass. Swapping the layout to another switch
            // widget turns this line into a ClassCastException at bind time.
            SwitchCompat contactprofileLayoutFunctionsNotificationssettingsSwitch = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutFunctionsNotificationssettingsSwitch == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_groupchat_participants;
            // Only checks that the list view exists. Setting up its adapter is left to the code
            // holding the binding.
            RecyclerView contactprofileLayoutGroupchatParticipants = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutGroupchatParticipants == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_groupchat_participants_count;
            TextView contactprofileLayoutGroupchatParticipantsCount = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutGroupchatParticipantsCount == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_name;
            TextView contactprofileLayoutName = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutName == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_name_edit;
            EditText contactprofileLayoutNameEdit = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutNameEdit == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_name_hint_edit;
            AppCompatTextView contactprofileLayoutNameHintEdit = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutNameHintEdit == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_participant_count;
            TextView contactprofileLayoutParticipantCount = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutParticipantCount == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_participants_consist;
            ConstraintLayout contactprofileLayoutParticipantsConsist = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutParticipantsConsist == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_participants_consist_edit;
            LinearLayoutCompat contactprofileLayoutParticipantsConsistEdit = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutParticipantsConsistEdit == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_participants_count;
            AppCompatTextView contactprofileLayoutParticipantsCount = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutParticipantsCount == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_participants_iv;
            AppCompatImageView contactprofileLayoutParticipantsIv = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutParticipantsIv == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_participants_ll;
            LinearLayoutCompat contactprofileLayoutParticipantsLl = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutParticipantsLl == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_participants_title;
            AppCompatTextView contactprofileLayoutParticipantsTitle = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutParticipantsTitle == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_participants_tv;
            AppCompatTextView contactprofileLayoutParticipantsTv = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutParticipantsTv == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_photo;
            AppCompatImageView contactprofileLayoutPhoto = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutPhoto == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_shared_content;
            ConstraintLayout contactprofileLayoutSharedContent = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutSharedContent == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_shared_content_count;
            TextView contactprofileLayoutSharedContentCount = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutSharedContentCount == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_shared_content_title;
            TextView contactprofileLayoutSharedContentTitle = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutSharedContentTitle == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_toolbar;
            // The cast targets the appcompat Toolbar imported above, so the layout's toolbar
            // element must be that class for bind to succeed.
            Toolbar contactprofileLayoutToolbar = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutToolbar == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_toolbar_accept;
            ImageView contactprofileLayoutToolbarAccept = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutToolbarAccept == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_toolbar_backarrow;
            ImageView contactprofileLayoutToolbarBackarrow = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutToolbarBackarrow == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_toolbar_edit;
            // LinearLayout lookup. Changing this layout element to LinearLayoutCompat would fail
            // the cast, since that class extends ViewGroup rather than LinearLayout.
            LinearLayout contactprofileLayoutToolbarEdit = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutToolbarEdit == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_toolbar_text;
            TextView contactprofileLayoutToolbarText = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutToolbarText == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_transferrights_count;
            AppCompatTextView contactprofileLayoutTransferrightsCount = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutTransferrightsCount == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_transferrights_iv;
            AppCompatImageView contactprofileLayoutTransferrightsIv = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutTransferrightsIv == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_transferrights_ll;
            LinearLayoutCompat contactprofileLayoutTransferrightsLl = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutTransferrightsLl == null) {
                break missingId;
            }

            id = R.id.contactprofile_layout_transferrights_tv;
            AppCompatTextView contactprofileLayoutTransferrightsTv = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileLayoutTransferrightsTv == null) {
                break missingId;
            }

            id = R.id.contactprofile_prtcpnts_title_panel;
            ConstraintLayout contactprofilePrtcpntsTitlePanel = ViewBindings.findChildViewById(rootView, id);
            if (contactprofilePrtcpntsTitlePanel == null) {
                break missingId;
            }

            id = R.id.contactprofile_prtcpnts_title_search_btn;
            AppCompatImageView contactprofilePrtcpntsTitleSearchBtn = ViewBindings.findChildViewById(rootView, id);
            if (contactprofilePrtcpntsTitleSearchBtn == null) {
                break missingId;
            }

            id = R.id.contactprofile_search_prtcpnts_clear_btn;
            AppCompatImageView contactprofileSearchPrtcpntsClearBtn = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileSearchPrtcpntsClearBtn == null) {
                break missingId;
            }

            id = R.id.contactprofile_search_prtcpnts_close_btn;
            AppCompatImageView contactprofileSearchPrtcpntsCloseBtn = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileSearchPrtcpntsCloseBtn == null) {
                break missingId;
            }

            id = R.id.contactprofile_search_prtcpnts_panel;
            ConstraintLayout contactprofileSearchPrtcpntsPanel = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileSearchPrtcpntsPanel == null) {
                break missingId;
            }

            // Last of the 58 child lookups. Passing it means every required child was present and
            // of a compatible class.
            id = R.id.contactprofile_search_prtcpnts_search_et;
            AppCompatEditText contactprofileSearchPrtcpntsSearchEt = ViewBindings.findChildViewById(rootView, id);
            if (contactprofileSearchPrtcpntsSearchEt == null) {
                break missingId;
            }

            // The root is not looked up by id; bind casts the passed view itself. A root of
            // another class throws ClassCastException here, and only after all child lookups have
            // passed. The same cast value is then used both as the root and as coordinatorLayout.
            NestedScrollView coordinatorLayout = (NestedScrollView) rootView;

            // The argument order mirrors the constructor's parameter list one for one. Inserting a
            // view means adding it in the same position in the fields, the constructor and here.
            return new FragmentRbcontactprofileBinding((NestedScrollView) rootView, baseConstraint,
                    contactprofileLayout, contactprofileLayoutAdministratorsCount,
                    contactprofileLayoutAdministratorsIv, contactprofileLayoutAdministratorsLl,
                    contactprofileLayoutAdministratorsTv, contactprofileLayoutAvatarEdit,
                    contactprofileLayoutBase, contactprofileLayoutChangePhotoLayout,
                    contactprofileLayoutChatbackground, contactprofileLayoutChatbackgroundIv,
                    contactprofileLayoutChatbackgroundTv, contactprofileLayoutDeleteLeaveGroupIv,
                    contactprofileLayoutDeleteLeaveGroupLl, contactprofileLayoutDeleteLeaveGroupTv,
                    contactprofileLayoutDescription, contactprofileLayoutDescriptionContainer,
                    contactprofileLayoutDescriptionEdit, contactprofileLayoutDescriptionHintEdit,
                    contactprofileLayoutDescriptionTitle, contactprofileLayoutDivider1,
                    contactprofileLayoutDivider2, contactprofileLayoutEdit,
                    contactprofileLayoutFabAccept, contactprofileLayoutFunctionsNotificationssettings,
                    contactprofileLayoutFunctionsNotificationssettingsSwitch,
                    contactprofileLayoutGroupchatParticipants,
                    contactprofileLayoutGroupchatParticipantsCount, contactprofileLayoutName,
                    contactprofileLayoutNameEdit, contactprofileLayoutNameHintEdit,
                    contactprofileLayoutParticipantCount, contactprofileLayoutParticipantsConsist,
                    contactprofileLayoutParticipantsConsistEdit,
                    contactprofileLayoutParticipantsCount, contactprofileLayoutParticipantsIv,
                    contactprofileLayoutParticipantsLl, contactprofileLayoutParticipantsTitle,
                    contactprofileLayoutParticipantsTv, contactprofileLayoutPhoto,
                    contactprofileLayoutSharedContent, contactprofileLayoutSharedContentCount,
                    contactprofileLayoutSharedContentTitle, contactprofileLayoutToolbar,
                    contactprofileLayoutToolbarAccept, contactprofileLayoutToolbarBackarrow,
                    contactprofileLayoutToolbarEdit, contactprofileLayoutToolbarText,
                    contactprofileLayoutTransferrightsCount, contactprofileLayoutTransferrightsIv,
                    contactprofileLayoutTransferrightsLl, contactprofileLayoutTransferrightsTv,
                    contactprofilePrtcpntsTitlePanel, contactprofilePrtcpntsTitleSearchBtn,
                    contactprofileSearchPrtcpntsClearBtn, contactprofileSearchPrtcpntsCloseBtn,
                    contactprofileSearchPrtcpntsPanel, contactprofileSearchPrtcpntsSearchEt,
                    coordinatorLayout);
        }
        // Reached only through a break, with id still holding the failed lookup. getResourceName
        // turns the integer into the package:type/entry form, so a missing
        // contactprofile_layout_photo is reported by its name with type id, not by its raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as NullPointerException rather than a dedicated type. bind never
        // returns null, so callers get either a complete binding or this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
