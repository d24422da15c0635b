/*
 * Binds the chat_rv_time_right layout, a LinearLayoutCompat root with four children: isGsmIv, a
 * status group, a status image and a time text. Views come either from inflate, which may attach
 * the result to a parent, or from bind on an existing view; both go through bind. bind resolves
 * the children in declaration order and throws on the first missing one, so a returned holder has
 * every field set.
 */
package ru.mivitra.feature.chat.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.feature.chat.commons.R;

public final class ChatRvTimeRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView isGsmIv;

  @NonNull
  public final LinearLayoutCompat statusGroup;

  /**
   * Изображение для статуса.
   */
  @NonNull
  public final AppCompatImageView statusIv;

  /**
   * Время для сообщения.
   */
  @NonNull
  public final AppCompatTextView timeTv;

  private ChatRvTimeRightBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView isGsmIv, @NonNull LinearLayoutCompat statusGroup,
      @NonNull AppCompatImageView statusIv, @NonNull AppCompatTextView timeTv) {
    this.rootView = rootView;
    this.isGsmIv = isGsmIv;
    this.statusGroup = statusGroup;
    this.statusIv = statusIv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRvTimeRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRvTimeRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the root, while attachment stays manual. Passing true
    // with no parent throws.
    View root = inflater.inflate(R.layout.chat_rv_time_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRvTimeRightBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip construction and fall through to the error
    // code, with id holding the last ID tried.
    missingId: {
      id = R.id.is_gsm_iv;
      AppCompatImageView isGsmIv = ViewBindings.findChildViewById(rootView, id);
      if (isGsmIv == null) {
        break missingId;
      }

      id = R.id.status_group;
      LinearLayoutCompat statusGroup = ViewBindings.findChildViewById(rootView, id);
      if (statusGroup == null) {
        break missingId;
      }

      id = R.id.status_iv;
      AppCompatImageView statusIv = ViewBindings.findChildViewById(rootView, id);
      if (statusIv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      AppCompatTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The root cast throws if the layout root is not a LinearLayoutCompat, even when all
      // children were found.
      return new ChatRvTimeRightBinding((LinearLayoutCompat) rootView, isGsmIv, statusGroup,
          statusIv, timeTv);
    }
    // For example, if only time_tv is absent, the message ends with the full resource name of
    // time_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
