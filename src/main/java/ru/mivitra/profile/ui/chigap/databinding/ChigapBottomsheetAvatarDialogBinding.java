/*
 * Wraps the inflated avatar bottom sheet layout and holds direct references to its camera, close
 * and gallery rows, each made of a row container, an icon and a label. Callers get an instance
 * from inflate, which builds the view tree and hands it to bind, or they call bind on a tree they
 * already have. bind looks up all nine children by ID in a fixed order and either builds the
 * holder or throws, naming the first ID it could not find. The fields are final and set once, so
 * the object keeps no other state.
 */
package ru.mivitra.profile.ui.chigap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.profile.ui.chigap.R;

public final class ChigapBottomsheetAvatarDialogBinding implements ViewBinding {

    /**
     * bind casts the view it is given to this type, so a layout root of any other type fails there
     * with a ClassCastException.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Each row is exposed as container, icon and label; all nine are looked up by bind and none of
     * them can be null once an instance exists.
     */
    @NonNull
    public final LinearLayoutCompat tmProfileDialogItemCamera;
    @NonNull
    public final AppCompatImageView tmProfileDialogItemCameraIv;
    @NonNull
    public final TextView tmProfileDialogItemCameraTv;
    @NonNull
    public final LinearLayoutCompat tmProfileDialogItemClose;
    @NonNull
    public final AppCompatImageView tmProfileDialogItemCloseIv;
    @NonNull
    public final TextView tmProfileDialogItemCloseTv;
    @NonNull
    public final LinearLayoutCompat tmProfileDialogItemGallery;
    @NonNull
    public final AppCompatImageView tmProfileDialogItemGalleryIv;
    @NonNull
    public final TextView tmProfileDialogItemGalleryTv;

    /**
     * Private, so instances come only from bind, after every view has been checked for null.
     */
    private ChigapBottomsheetAvatarDialogBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayoutCompat tmProfileDialogItemCamera,
            @NonNull AppCompatImageView tmProfileDialogItemCameraIv,
            @NonNull TextView tmProfileDialogItemCameraTv,
            @NonNull LinearLayoutCompat tmProfileDialogItemClose,
            @NonNull AppCompatImageView tmProfileDialogItemCloseIv,
            @NonNull TextView tmProfileDialogItemCloseTv,
            @NonNull LinearLayoutCompat tmProfileDialogItemGallery,
            @NonNull AppCompatImageView tmProfileDialogItemGalleryIv,
            @NonNull TextView tmProfileDialogItemGalleryTv
    ) {
        this.rootView = rootView;
        this.tmProfileDialogItemCamera = tmProfileDialogItemCamera;
        this.tmProfileDialogItemCameraIv = tmProfileDialogItemCameraIv;
        this.tmProfileDialogItemCameraTv = tmProfileDialogItemCameraTv;
        this.tmProfileDialogItemClose = tmProfileDialogItemClose;
        this.tmProfileDialogItemCloseIv = tmProfileDialogItemCloseIv;
        this.tmProfileDialogItemCloseTv = tmProfileDialogItemCloseTv;
        this.tmProfileDialogItemGallery = tmProfileDialogItemGallery;
        this.tmProfileDialogItemGalleryIv = tmProfileDialogItemGalleryIv;
        this.tmProfileDialogItemGalleryTv = tmProfileDialogItemGalleryTv;
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ChigapBottomsheetAvatarDialogBinding inflate(@NonNull LayoutInflater inflater
    ) {
        // Inflates with no parent, so the root's layout attributes are not resolved against any
        // container and the view is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChigapBottomsheetAvatarDialogBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is passed only so the root's layout attributes are resolved against it;
        // attaching is left to the addView below, so the view returned here is the layout root
        // itself rather than the parent.
        View root = inflater.inflate(R.layout.chigap_bottomsheet_avatar_dialog, parent, false);
        // When attachToParent is true, parent must be non-null, because the view is added to it
        // here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChigapBottomsheetAvatarDialogBinding bind(@NonNull View rootView) {
        // Holds the ID of the view being looked up, so after a failed lookup leaves the block it
        // still names the missing view for the message below.
        int id;
        // Any break out of this labeled block skips the return and falls through to the throw, so
        // one error path serves all nine lookups.
        missingId:
        {
            // Only the first missing ID in this order is reported; for example, if both the camera
            // icon and the gallery label are absent, the message names the camera icon's ID.
            id = R.id.tm_profile_dialog_item_camera;
            LinearLayoutCompat tmProfileDialogItemCamera = ViewBindings.findChildViewById(rootView, id);
            if (tmProfileDialogItemCamera == null) {
                break missingId;
            }

            id = R.id.tm_profile_dialog_item_camera_iv;
            AppCompatImageView tmProfileDialogItemCameraIv = ViewBindings.findChildViewById(rootView, id);
            if (tmProfileDialogItemCameraIv == null) {
                break missingId;
            }

            id = R.id.tm_profile_dialog_item_camera_tv;
            TextView tmProfileDialogItemCameraTv = ViewBindings.findChildViewById(rootView, id);
            if (tmProfileDialogItemCameraTv == null) {
                break missingId;
            }

            id = R.id.tm_profile_dialog_item_close;
            LinearLayoutCompat tmProfileDialogItemClose = ViewBindings.findChildViewById(rootView, id);
            if (tmProfileDialogItemClose == null) {
                break missingId;
            }

            id = R.id.tm_profile_dialog_item_close_iv;
            AppCompatImageView tmProfileDialogItemCloseIv = ViewBindings.findChildViewById(rootView, id);
            if (tmProfileDialogItemCloseIv == null) {
                break missingId;
            }

            id = R.id.tm_profile_dialog_item_close_tv;
            TextView tmProfileDialogItemCloseTv = ViewBindings.findChildViewById(rootView, id);
            if (tmProfileDialogItemCloseTv == null) {
                break missingId;
            }

            id = R.id.tm_profile_dialog_item_gallery;
            LinearLayoutCompat tmProfileDialogItemGallery = ViewBindings.findChildViewById(rootView, id);
            if (tmProfileDialogItemGallery == null) {
                break missingId;
            }

            id = R.id.tm_profile_dialog_item_gallery_iv;
            AppCompatImageView tmProfileDialogItemGalleryIv = ViewBindings.findChildViewById(rootView, id);
            if (tmProfileDialogItemGalleryIv == null) {
                break missingId;
            }

            id = R.id.tm_profile_dialog_item_gallery_tv;
            TextView tmProfileDialogItemGalleryTv = ViewBindings.findChildViewById(rootView, id);
            if (tmProfileDialogItemGalleryTv == null) {
                break missingId;
            }

            return new ChigapBottomsheetAvatarDialogBinding((LinearLayoutCompat) rootView,
                    tmProfileDialogItemCamera,
                    tmProfileDialogItemCameraIv,
                    tmProfileDialogItemCameraTv,
                    tmProfileDialogItemClose,
                    tmProfileDialogItemCloseIv,
                    tmProfileDialogItemCloseTv,
                    tmProfileDialogItemGallery,
                    tmProfileDialogItemGalleryIv,
                    tmProfileDialogItemGalleryTv
            );
        }
        // getResourceName turns the numeric ID into its full package:type/entry name, so the
        // message identifies the missing view by name.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces at once as a NullPointerException that carries the resource
        // name, instead of as a null field met later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
