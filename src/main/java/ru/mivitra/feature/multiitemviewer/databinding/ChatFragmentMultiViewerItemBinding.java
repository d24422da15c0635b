/*
 * Wraps the chat_fragment_multi_viewer_item layout, whose top element is itself the PhotoView, so
 * rootView and imageView are the same object. inflate hands the inflated root to bind, which only
 * casts it; there are no child lookups and no missing-ID error here.
 */
package ru.mivitra.feature.multiitemviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;

import ru.mivitra.feature.multiitemviewer.R;

public final class ChatFragmentMultiViewerItemBinding implements ViewBinding {
  @NonNull
  private final PhotoView rootView;

  @NonNull
  public final PhotoView imageView;

  private ChatFragmentMultiViewerItemBinding(@NonNull PhotoView rootView,
      @NonNull PhotoView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public PhotoView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentMultiViewerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentMultiViewerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_fragment_multi_viewer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragmentMultiViewerItemBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message "rootView" before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is any type other than PhotoView.
    PhotoView imageView = (PhotoView) rootView;

    return new ChatFragmentMultiViewerItemBinding((PhotoView) rootView, imageView);
  }
}
