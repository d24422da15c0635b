/*
 * Binds the chat_attachments_panel layout: a FrameLayout root holding six attachment buttons, for
 * contact, document, gallery, location, photo and video. Each button is a LinearLayoutCompat with
 * an icon and a label. inflate builds the view tree and hands it to bind, which finds all eighteen
 * children by ID and passes them to the private constructor in one call. Fields are final and set
 * once, so a holder stays tied to the view tree it was bound to. Any missing child aborts binding
 * with an exception that names its ID.
 */
package ru.mivitra.feature.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.feature.chat.R;

public final class ChatAttachmentsPanelBinding implements ViewBinding {
  /**
   * The outer FrameLayout is not among the eighteen looked-up views and is reached only through
   * getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Кнопка Контакт.
   */
  @NonNull
  public final LinearLayoutCompat contactFl;

  /**
   * Icon of the contact button. Like every icon and label here, it is found by ID from the root,
   * not from contactFl, so the IDs must be unique under the whole panel.
   */
  @NonNull
  public final AppCompatImageView contactIv;

  @NonNull
  public final AppCompatTextView contactTv;

  /**
   * Кнопка Документ.
   */
  @NonNull
  public final LinearLayoutCompat documentFl;

  @NonNull
  public final AppCompatImageView documentIv;

  @NonNull
  public final AppCompatTextView documentTv;

  /**
   * Кнопка Галерея.
   */
  @NonNull
  public final LinearLayoutCompat galleryFl;

  @NonNull
  public final AppCompatImageView galleryIv;

  @NonNull
  public final AppCompatTextView galleryTv;

  /**
   * Кнопка Локация.
   */
  @NonNull
  public final LinearLayoutCompat locationFl;

  @NonNull
  public final AppCompatImageView locationIv;

  @NonNull
  public final AppCompatTextView locationTv;

  /**
   * Кнопка Фото.
   */
  @NonNull
  public final LinearLayoutCompat photoFl;

  @NonNull
  public final AppCompatImageView photoIv;

  @NonNull
  public final AppCompatTextView photoTv;

  /**
   * Кнопка Видео.
   */
  @NonNull
  public final LinearLayoutCompat videoFl;

  @NonNull
  public final AppCompatImageView videoIv;

  @NonNull
  public final AppCompatTextView videoTv;

  /**
   * Only bind calls this constructor. Parameter order must match the argument list there: the
   * eighteen children share three types, so a swap would still compile.
   */
  private ChatAttachmentsPanelBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat contactFl, @NonNull AppCompatImageView contactIv,
      @NonNull AppCompatTextView contactTv, @NonNull LinearLayoutCompat documentFl,
      @NonNull AppCompatImageView documentIv, @NonNull AppCompatTextView documentTv,
      @NonNull LinearLayoutCompat galleryFl, @NonNull AppCompatImageView galleryIv,
      @NonNull AppCompatTextView galleryTv, @NonNull LinearLayoutCompat locationFl,
      @NonNull AppCompatImageView locationIv, @NonNull AppCompatTextView locationTv,
      @NonNull LinearLayoutCompat photoFl, @NonNull AppCompatImageView photoIv,
      @NonNull AppCompatTextView photoTv, @NonNull LinearLayoutCompat videoFl,
      @NonNull AppCompatImageView videoIv, @NonNull AppCompatTextView videoTv) {
    // The assignments store references only; the views remain part of the inflated layout tree.
    this.rootView = rootView;
    this.contactFl = contactFl;
    this.contactIv = contactIv;
    this.contactTv = contactTv;
    this.documentFl = documentFl;
    this.documentIv = documentIv;
    this.documentTv = documentTv;
    this.galleryFl = galleryFl;
    this.galleryIv = galleryIv;
    this.galleryTv = galleryTv;
    this.locationFl = locationFl;
    this.locationIv = locationIv;
    this.locationTv = locationTv;
    this.photoFl = photoFl;
    this.photoIv = photoIv;
    this.photoTv = photoTv;
    this.videoFl = videoFl;
    this.videoIv = videoIv;
    this.videoTv = videoTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAttachmentsPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // This single-argument form passes no parent, so the root gets no parent layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAttachmentsPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for it. Attaching is
    // then done explicitly, and a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.chat_attachments_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatAttachmentsPanelBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks out of this block on null, so the exception below
    // reports the first missing view in this order.
    missingId: {
      // Lookups follow button order: frame, icon and text for contact, then the same for document,
      // gallery, location, photo and video.
      id = R.id.contact_fl;
      LinearLayoutCompat contactFl = ViewBindings.findChildViewById(rootView, id);
      if (contactFl == null) {
        break missingId;
      }

      id = R.id.contact_iv;
      AppCompatImageView contactIv = ViewBindings.findChildViewById(rootView, id);
      if (contactIv == null) {
        break missingId;
      }

      id = R.id.contact_tv;
      AppCompatTextView contactTv = ViewBindings.findChildViewById(rootView, id);
      if (contactTv == null) {
        break missingId;
      }

      id = R.id.document_fl;
      LinearLayoutCompat documentFl = ViewBindings.findChildViewById(rootView, id);
      if (documentFl == null) {
        break missingId;
      }

      id = R.id.document_iv;
      AppCompatImageView documentIv = ViewBindings.findChildViewById(rootView, id);
      if (documentIv == null) {
        break missingId;
      }

      id = R.id.document_tv;
      AppCompatTextView documentTv = ViewBindings.findChildViewById(rootView, id);
      if (documentTv == null) {
        break missingId;
      }

      id = R.id.gallery_fl;
      LinearLayoutCompat galleryFl = ViewBindings.findChildViewById(rootView, id);
      if (galleryFl == null) {
        break missingId;
      }

      id = R.id.gallery_iv;
      AppCompatImageView galleryIv = ViewBindings.findChildViewById(rootView, id);
      if (galleryIv == null) {
        break missingId;
      }

      id = R.id.gallery_tv;
      AppCompatTextView galleryTv = ViewBindings.findChildViewById(rootView, id);
      if (galleryTv == null) {
        break missingId;
      }

      id = R.id.location_fl;
      LinearLayoutCompat locationFl = ViewBindings.findChildViewById(rootView, id);
      if (locationFl == null) {
        break missingId;
      }

      id = R.id.location_iv;
      AppCompatImageView locationIv = ViewBindings.findChildViewById(rootView, id);
      if (locationIv == null) {
        break missingId;
      }

      id = R.id.location_tv;
      AppCompatTextView locationTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTv == null) {
        break missingId;
      }

      id = R.id.photo_fl;
      LinearLayoutCompat photoFl = ViewBindings.findChildViewById(rootView, id);
      if (photoFl == null) {
        break missingId;
      }

      id = R.id.photo_iv;
      AppCompatImageView photoIv = ViewBindings.findChildViewById(rootView, id);
      if (photoIv == null) {
        break missingId;
      }

      id = R.id.photo_tv;
      AppCompatTextView photoTv = ViewBindings.findChildViewById(rootView, id);
      if (photoTv == null) {
        break missingId;
      }

      id = R.id.video_fl;
      LinearLayoutCompat videoFl = ViewBindings.findChildViewById(rootView, id);
      if (videoFl == null) {
        break missingId;
      }

      id = R.id.video_iv;
      AppCompatImageView videoIv = ViewBindings.findChildViewById(rootView, id);
      if (videoIv == null) {
        break missingId;
      }

      id = R.id.video_tv;
      AppCompatTextView videoTv = ViewBindings.findChildViewById(rootView, id);
      if (videoTv == null) {
        break missingId;
      }

      // This line is reached only when all eighteen lookups succeeded. The root cast throws if the
      // layout root is not a FrameLayout.
      return new ChatAttachmentsPanelBinding((FrameLayout) rootView, contactFl, contactIv, contactTv,
          documentFl, documentIv, documentTv, galleryFl, galleryIv, galleryTv, locationFl,
          locationIv, locationTv, photoFl, photoIv, photoTv, videoFl, videoIv, videoTv);
    }
    // For example, if every view except video_tv exists, id still holds R.id.video_tv here and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
