/*
 * Wraps the chat_cldr_period layout, whose root is a ViewPager with no bound children. inflate
 * builds the view, and bind rejects null and casts it to ViewPager.
 */
package ru.mivitra.feature.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import ru.mivitra.feature.chat.R;

public final class ChatCldrPeriodBinding implements ViewBinding {
  @NonNull
  private final ViewPager rootView;

  private ChatCldrPeriodBinding(@NonNull ViewPager rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCldrPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCldrPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is manual, so attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.chat_cldr_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCldrPeriodBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is made. The cast throws if the root is not a ViewPager.
    return new ChatCldrPeriodBinding((ViewPager) rootView);
  }
}
