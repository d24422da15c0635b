/*
 * Binds the commons_calendar layout, whose root must be a LinearLayoutCompat, to a calendar view
 * and two header text views. inflate builds the tree and passes its root to bind, which finds the
 * three children by ID in the order calendar_view, header_subtitle_tv, header_title_tv and stops
 * at the first one absent, throwing a NullPointerException with its resource name. Once built, the
 * binding only exposes these references through final fields and getRoot.
 */
package ru.mivitra.torronor.shared.android.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import ru.mivitra.torronor.shared.android.calendar.R;

public final class CommonsCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCalendarView calendarView;

  @NonNull
  public final AppCompatTextView headerSubtitleTv;

  @NonNull
  public final AppCompatTextView headerTitleTv;

  private CommonsCalendarBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCalendarView calendarView, @NonNull AppCompatTextView headerSubtitleTv,
      @NonNull AppCompatTextView headerTitleTv) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.headerSubtitleTv = headerSubtitleTv;
    this.headerTitleTv = headerTitleTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonsCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonsCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout parameters; attaching is done separately
    // below, so root is always the layout's own top view.
    View root = inflater.inflate(R.layout.commons_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonsCalendarBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.calendar_view;
      MaterialCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.header_subtitle_tv;
      AppCompatTextView headerSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (headerSubtitleTv == null) {
        break missingId;
      }

      id = R.id.header_title_tv;
      AppCompatTextView headerTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleTv == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here even after all children were found.
      return new CommonsCalendarBinding((LinearLayoutCompat) rootView, calendarView,
          headerSubtitleTv, headerTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
