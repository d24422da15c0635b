/*
 * Holds typed references to the calendar settings screen's views: login and password fields with
 * their labels, two text views about loading calendars, a nested progress-bar binding, and the
 * LinearLayout root. Callers get an instance from inflate, which builds the layout and passes it
 * to bind, or by calling bind on a view they already inflated. bind resolves every child by id
 * before it calls the private constructor, so every public field is non-null once an instance
 * exists. All fields are final and are set only in that constructor.
 */
package ru.mivitra.settings.modules.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.settings.modules.base.databinding.ViewProgressBarBinding;
import ru.mivitra.settings.modules.calendar.R;

public final class FragmentCalendarBinding implements ViewBinding {
  /**
   * getRoot returns this field; bind passes the same LinearLayout both here and to the public
   * rootView field, so both refer to one view.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final EditText calendarLoginEd;

  @NonNull
  public final TextView calendarLoginTv;

  @NonNull
  public final EditText calendarPasswordEd;

  @NonNull
  public final TextView calendarPasswordTv;

  @NonNull
  public final TextView loadCalendars;

  @NonNull
  public final TextView loadCalendarsDescription;

  /**
   * A nested binding wrapping the included progress-bar view, so the caller reaches that view's
   * children through it rather than through a raw View.
   */
  @NonNull
  public final ViewProgressBarBinding progressBar;

  /**
   * Public alias of the root, always the same object as rootView_ when built through bind.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Private so that instances come only from bind, after every required lookup has succeeded.
   */
  private FragmentCalendarBinding(@NonNull LinearLayout rootView_,
      @NonNull EditText calendarLoginEd, @NonNull TextView calendarLoginTv,
      @NonNull EditText calendarPasswordEd, @NonNull TextView calendarPasswordTv,
      @NonNull TextView loadCalendars, @NonNull TextView loadCalendarsDescription,
      @NonNull ViewProgressBarBinding progressBar, @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.calendarLoginEd = calendarLoginEd;
    this.calendarLoginTv = calendarLoginTv;
    this.calendarPasswordEd = calendarPasswordEd;
    this.calendarPasswordTv = calendarPasswordTv;
    this.loadCalendars = loadCalendars;
    this.loadCalendarsDescription = loadCalendarsDescription;
    this.progressBar = progressBar;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout params suited to it, but attachToRoot
    // is false; attaching, when requested, happens explicitly on the next lines.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs all child lookups, so a layout missing any required id fails here, after any
    // attach has already happened.
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its id.
    int id;
    // Labeled block: each failed lookup breaks out past the return, leaving id set to the view
    // that was not found. For example, if calendar_password_ed is absent, the two login lookups
    // succeed, id holds R.id.calendar_password_ed, and the exception names that resource.
    missingId: {
      id = R.id.calendar_login_ed;
      EditText calendarLoginEd = ViewBindings.findChildViewById(rootView, id);
      if (calendarLoginEd == null) {
        break missingId;
      }

      id = R.id.calendar_login_tv;
      TextView calendarLoginTv = ViewBindings.findChildViewById(rootView, id);
      if (calendarLoginTv == null) {
        break missingId;
      }

      id = R.id.calendar_password_ed;
      EditText calendarPasswordEd = ViewBindings.findChildViewById(rootView, id);
      if (calendarPasswordEd == null) {
        break missingId;
      }

      id = R.id.calendar_password_tv;
      TextView calendarPasswordTv = ViewBindings.findChildViewById(rootView, id);
      if (calendarPasswordTv == null) {
        break missingId;
      }

      id = R.id.load_calendars;
      TextView loadCalendars = ViewBindings.findChildViewById(rootView, id);
      if (loadCalendars == null) {
        break missingId;
      }

      id = R.id.load_calendars_description;
      TextView loadCalendarsDescription = ViewBindings.findChildViewById(rootView, id);
      if (loadCalendarsDescription == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The included layout is wrapped by its own binding only after the null check, so bind never
      // receives a missing view.
      ViewProgressBarBinding binding_progressBar = ViewProgressBarBinding.bind(progressBar);

      // The root is cast to LinearLayout; a root of any other type throws ClassCastException
      // instead of the missing-view error.
      return new FragmentCalendarBinding((LinearLayout) rootView, calendarLoginEd, calendarLoginTv,
          calendarPasswordEd, calendarPasswordTv, loadCalendars, loadCalendarsDescription,
          binding_progressBar, (LinearLayout) rootView);
    }
    // Reached only through a break; id still holds the last id tried, which is turned into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
