/*
 * Binds the camera fragment layout to typed fields. inflate builds the tree from its layout
 * resource and hands the root to bind, which looks up twelve required child views by id, among
 * them a CameraView from the Fotoapparat library. If any lookup returns null, bind throws
 * NullPointerException naming that view; otherwise it builds one immutable object. The root view
 * is stored twice, as root and as the public rootView field, and both hold the same object.
 */
package ru.mivitra.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.fotoapparat.view.CameraView;

import ru.mivitra.camera.R;

public final class McFragmentCameraBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; it is the same object as the public rootView field below.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ToggleButton cameraButton;

  @NonNull
  public final RelativeLayout cameraMenu;

  @NonNull
  public final TextView cameraPermissionTextView;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final ImageButton captureButton;

  @NonNull
  public final ImageButton doneButton;

  @NonNull
  public final ToggleButton flashButton;

  @NonNull
  public final ImageView previewImageView;

  @NonNull
  public final RelativeLayout previewMenu;

  @NonNull
  public final ImageButton remakeButton;

  /**
   * Public alias of the root, set from the same rootView argument in bind, so callers can reach
   * the root without getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SeekBar zoomSeekBar;

  private McFragmentCameraBinding(@NonNull ConstraintLayout root,
      @NonNull ToggleButton cameraButton, @NonNull RelativeLayout cameraMenu,
      @NonNull TextView cameraPermissionTextView, @NonNull CameraView cameraView,
      @NonNull ImageButton cancelButton, @NonNull ImageButton captureButton,
      @NonNull ImageButton doneButton, @NonNull ToggleButton flashButton,
      @NonNull ImageView previewImageView, @NonNull RelativeLayout previewMenu,
      @NonNull ImageButton remakeButton, @NonNull ConstraintLayout rootView,
      @NonNull SeekBar zoomSeekBar) {
    this.root = root;
    this.cameraButton = cameraButton;
    this.cameraMenu = cameraMenu;
    this.cameraPermissionTextView = cameraPermissionTextView;
    this.cameraView = cameraView;
    this.cancelButton = cancelButton;
    this.captureButton = captureButton;
    this.doneButton = doneButton;
    this.flashButton = flashButton;
    this.previewImageView = previewImageView;
    this.previewMenu = previewMenu;
    this.remakeButton = remakeButton;
    this.rootView = rootView;
    this.zoomSeekBar = zoomSeekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static McFragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static McFragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand makes inflate return the
    // fragment's root, which bind needs. An attachToParent of true requires a non-null parent.
    View root = inflater.inflate(R.layout.mc_fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static McFragmentCameraBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves the id of the first view not found for
    // the message below.
    missingId: {
      id = R.id.camera_button;
      ToggleButton cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.camera_menu;
      RelativeLayout cameraMenu = ViewBindings.findChildViewById(rootView, id);
      if (cameraMenu == null) {
        break missingId;
      }

      id = R.id.camera_permission_text_view;
      TextView cameraPermissionTextView = ViewBindings.findChildViewById(rootView, id);
      if (cameraPermissionTextView == null) {
        break missingId;
      }

      id = R.id.camera_view;
      // This view's type comes from io.fotoapparat; the layout element under camera_view must be
      // that CameraView or a subclass, or the assignment fails with ClassCastException.
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      ImageButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.capture_button;
      ImageButton captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = R.id.done_button;
      ImageButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.flash_button;
      ToggleButton flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.preview_image_view;
      ImageView previewImageView = ViewBindings.findChildViewById(rootView, id);
      if (previewImageView == null) {
        break missingId;
      }

      id = R.id.preview_menu;
      RelativeLayout previewMenu = ViewBindings.findChildViewById(rootView, id);
      if (previewMenu == null) {
        break missingId;
      }

      id = R.id.remake_button;
      ImageButton remakeButton = ViewBindings.findChildViewById(rootView, id);
      if (remakeButton == null) {
        break missingId;
      }

      // This cast runs before the zoom_seek_bar lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException even when that seek bar is missing.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.zoom_seek_bar;
      SeekBar zoomSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (zoomSeekBar == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root, so root and rootView2 are the same
      // ConstraintLayout.
      return new McFragmentCameraBinding((ConstraintLayout) rootView, cameraButton, cameraMenu,
          cameraPermissionTextView, cameraView, cancelButton, captureButton, doneButton,
          flashButton, previewImageView, previewMenu, remakeButton, rootView2, zoomSeekBar);
    }
    // Reached only after a break; getResourceName turns the saved numeric id into a readable name,
    // such as one ending in id/zoom_seek_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
