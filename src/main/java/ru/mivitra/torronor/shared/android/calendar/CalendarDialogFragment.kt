/*
 * Shows a MaterialCalendarView inside an AlertDialog and reports the chosen day or day range to
 * the target fragment. show() puts the mode into the arguments and sets the target fragment.
 * onCreate casts that target to CalendarDialogListener, and onCreateDialog inflates the binding,
 * wires up the calendar and adds the OK and Cancel buttons. The selection callbacks keep
 * selectedDate and selectedDateRange mutually exclusive, redraw the range decorators and rewrite
 * the header. The positive button sends whichever selection is held; the negative one sends an
 * empty list.
 */
package ru.mivitra.torronor.shared.android.calendar

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener
import com.prolificinteractive.materialcalendarview.OnRangeSelectedListener
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.Objects
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import ru.mivitra.torronor.shared.android.calendar.databinding.CommonsCalendarBinding

class CalendarDialogFragment : AppCompatDialogFragment(), KoinComponent, OnDateSelectedListener, OnRangeSelectedListener {

    /**
     * Locale-aware weekday, month and day pattern, built once per fragment and used by both the
     * single-date header and the range header.
     */
    private val monthDayFormat = SimpleDateFormat(
            DateFormat.getBestDateTimePattern(Locale.getDefault(), "EMMMd"), Locale.getDefault())

    //region Views
    private var _binding: CommonsCalendarBinding? = null
    /**
     * Non-null view of the binding, valid only between onCreateDialog and onDestroyView; reading
     * it outside that window throws.
     */
    private val binding: CommonsCalendarBinding
        get() = _binding!!

    private var calendarView: MaterialCalendarView? = null
    private var headerTitleTv: TextView? = null
    private var headerSubtitleTv: TextView? = null
    //endregion

    //region Decorators
    private val firstDayInRangeDecorator by lazy { newFirstDayInRangeDecorator() }
    /**
     * The decorators are lazy because building them calls requireContext. They are first touched
     * in initCalendar, once the fragment has a context, and the same instances are then
     * reconfigured for every new range.
     */
    private val lastDayInRangeDecorator by lazy { newLastDayInRangeDecorator() }
    private val dayInRangeExclusiveFirstAndLastDaysDecorator by lazy { newDayInRangeExclusiveFirstAndLastDaysDecorator() }
    //endregion

    private val minDateLimitToReport by inject<CalendarDay>(named("MinDateToRequestDetailReport"))

    /**
     * Set in onCreate; both button callbacks rely on it being initialized.
     */
    private lateinit var calendarDialogListener: CalendarDialogListener
    private var currentMonth: Int? = null
    /**
     * At most one of selectedDate and selectedDateRange is non-null, because each selection
     * callback clears the other.
     */
    private var selectedDate: CalendarDay? = null
    private var selectedDateRange: List<CalendarDay>? = null

    /**
     * Read from the arguments written by show(); falls back to COMMON when the arguments or the
     * key are absent.
     */
    private val mode: Serializable by lazy { arguments?.getSerializable(ARG_KEY_MODE) ?: CalendarMode.COMMON }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The target fragment set by show() must implement CalendarDialogListener, otherwise this
        // cast throws ClassCastException.
        calendarDialogListener = targetFragment as CalendarDialogListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The layout is inflated here because it becomes the AlertDialog's custom view rather than
        // a normal fragment view.
        _binding = CommonsCalendarBinding.inflate(LayoutInflater.from(context))
        initView()
        val alertDialogBuilder = AlertDialog.Builder(requireActivity())
                .setView(binding.root)

        initPositiveButton(alertDialogBuilder, R.string.commons_ok)
        initNegativeButton(alertDialogBuilder, R.string.commons_cancel)

        return alertDialogBuilder.create()
    }

    override fun onDestroyView() {
        // Drops the view references and the current selection so nothing outlives the dialog's
        // views.
        clearVars()
        _binding = null
        super.onDestroyView()
    }

    /**
     * Single-day pick: replaces any range, strips the range highlighting and shows the day in the
     * header. The selected flag is ignored.
     */
    override fun onDateSelected(widget: MaterialCalendarView, date: CalendarDay, selected: Boolean) {
        selectedDate = date
        selectedDateRange = null
        removeRangeDecorators(widget)
        updateSingleDateHeader(date)
    }

    /**
     * Range pick: takes the list of days the calendar reports for the range and treats its first
     * and last entries as the ends.
     */
    override fun onRangeSelected(widget: MaterialCalendarView, dates: MutableList<CalendarDay>) {
        selectedDate = null
        selectedDateRange = dates
        addRangeDecorators(widget, dates)
        updateDateRangeHeader(dates)
    }

    /**
     * Each decorator factory loads its background drawable and fails fast with
     * NullPointerException if the resource cannot be resolved.
     */
    private fun newFirstDayInRangeDecorator(): FirstDayInRangeDecorator {
        val selectionDrawable: Drawable = Objects.requireNonNull<Drawable>(
                ContextCompat.getDrawable(requireContext(), R.drawable.commons_calendar_day_selected_first_bg), "selectionDrawable=null.")
        return FirstDayInRangeDecorator(selectionDrawable)
    }

    private fun newLastDayInRangeDecorator(): LastDayInRangeDecorator {
        val selectionDrawable: Drawable = Objects.requireNonNull<Drawable>(
                ContextCompat.getDrawable(requireContext(), R.drawable.commons_calendar_day_selected_last_bg), "selectionDrawable=null.")
        return LastDayInRangeDecorator(selectionDrawable)
    }

    private fun newDayInRangeExclusiveFirstAndLastDaysDecorator(): DayInRangeExclusiveFirstAndLastDaysDecorator {
        val selectionDrawable: Drawable = Objects.requireNonNull<Drawable>(
                ContextCompat.getDrawable(requireContext(), R.drawable.commons_calendar_day_selected_in_range_bg), "selectionDrawable=null.")
        return DayInRangeExclusiveFirstAndLastDaysDecorator(selectionDrawable)
    }

    private fun initView() {
        initHeaderTitle()
        initHeaderSubtitle()
        initCalendar(binding.calendarView)
        setDefaultHeader()
    }

    private fun initHeaderTitle() {
        headerTitleTv = binding.headerTitleTv
    }

    private fun initHeaderSubtitle() {
        headerSubtitleTv = binding.headerSubtitleTv
            .apply { isSelected = true }
    }

    private fun setDefaultHeader() {
        CalendarDay.today().let(this::updateSingleDateHeader)
    }

    private fun initCalendar(calendarView: MaterialCalendarView) {
        // Starts with today selected. setDateSelected marks the day in the view, and calling
        // onDateSelected directly stores it in selectedDate and fills the header, so pressing OK
        // without a tap returns today.
        CalendarDay.today().run {
            currentMonth = month
            calendarView.setOnDateChangedListener(this@CalendarDialogFragment)
            calendarView.setOnRangeSelectedListener(this@CalendarDialogFragment)
            calendarView.addDecorator(firstDayInRangeDecorator)
            calendarView.addDecorator(lastDayInRangeDecorator)
            calendarView.addDecorator(dayInRangeExclusiveFirstAndLastDaysDecorator)
            calendarView.setDateSelected(this, true)
            onDateSelected(calendarView, this, true)
        }
        // Only the report mode limits the selectable days, to the span from the injected minimum
        // date up to today.
        if (isSelectPeriodToReportMode()) {
            setLimitToSelect(calendarView)
        }
        this.calendarView = calendarView
    }

    private fun isSelectPeriodToReportMode(): Boolean {
        return mode == CalendarMode.SELECT_PERIOD_TO_REPORT
    }

    private fun setLimitToSelect(calendarView: MaterialCalendarView): Unit = CalendarDay.today().run {
        // The bounds are changed through the calendar's state editor and take effect on commit().
        calendarView.state().edit()
            .setMaximumDate(CalendarDay.from(year, month, day))
            .setMinimumDate(minDateLimitToReport)
            .commit()
    }

    /**
     * OK reports the current selection together with the request code given to show().
     */
    private fun initPositiveButton(alertDialogBuilder: AlertDialog.Builder, @StringRes positiveBtnTextRes: Int): AlertDialog.Builder =
            alertDialogBuilder.setPositiveButton(positiveBtnTextRes) { _, _ ->
                calendarDialogListener.onDialogButtonClick(this, targetRequestCode, CalendarDialogListener.Button.POSITIVE, getSelectedDates())
            }

    /**
     * Cancel always reports an empty list, whatever is selected.
     */
    private fun initNegativeButton(alertDialogBuilder: AlertDialog.Builder, @StringRes negativeBtnTextRes: Int): AlertDialog.Builder =
            alertDialogBuilder.setNegativeButton(negativeBtnTextRes) { _, _ ->
                calendarDialogListener.onDialogButtonClick(this, targetRequestCode, CalendarDialogListener.Button.NEGATIVE, ArrayList())
            }

    /**
     * Returns the single date, the days of the range, or an empty list when nothing is selected.
     * For example, after picking Mar 3 to Mar 5 it holds three days.
     */
    private fun getSelectedDates(): MutableList<CalendarDay> {
        return mutableListOf<CalendarDay>().apply {
            selectedDate?.let { add(it) }
            selectedDateRange?.let { addAll(it) }
        }
    }

    /**
     * Clearing the ends makes shouldDecorate false in every range decorator, and
     * invalidateDecorators makes the calendar run them again.
     */
    private fun removeRangeDecorators(calendarView: MaterialCalendarView) {
        firstDayInRangeDecorator.setFirstDayInRange(null)
        lastDayInRangeDecorator.setLastDayInRange(null)
        dayInRangeExclusiveFirstAndLastDaysDecorator.setFirstAndLastDaysInRange(null, null)
        calendarView.invalidateDecorators()
    }

    private fun addRangeDecorators(calendarView: MaterialCalendarView, datesInRange: List<CalendarDay>) {
        // An empty range leaves the previous decoration unchanged.
        if (datesInRange.isEmpty()) return
        val firstDayInRange = datesInRange.first()
        val lastDayInRange = datesInRange.last()
        firstDayInRangeDecorator.setFirstDayInRange(firstDayInRange)
        lastDayInRangeDecorator.setLastDayInRange(lastDayInRange)
        dayInRangeExclusiveFirstAndLastDaysDecorator.setFirstAndLastDaysInRange(firstDayInRange, lastDayInRange)
        calendarView.invalidateDecorators()
    }

    /**
     * Null clears both header lines; a date shows a fixed title and the formatted day.
     */
    private fun updateSingleDateHeader(date: CalendarDay?) {
        if (date == null) {
            headerTitleTv?.text = null
            headerSubtitleTv?.text = null
            return
        }
        val dateResource = date.date
        headerTitleTv?.text = getString(R.string.commons_date)
        headerSubtitleTv?.text = monthDayFormat.format(dateResource)
    }

    private fun updateDateRangeHeader(datesInRange: List<CalendarDay>) {
        if (datesInRange.isEmpty()) {
            headerTitleTv?.text = null
            headerSubtitleTv?.text = null
            return
        }
        val firstDayInRange = datesInRange.first()
        val lastDayInRange = datesInRange.last()

        val firstDayInDate = firstDayInRange.date
        val lastDayInDate = lastDayInRange.date
        val firstDayInText = monthDayFormat.format(firstDayInDate)
        val lastDayInText = monthDayFormat.format(lastDayInDate)
        // The range text comes from a string resource pattern that takes the formatted first and
        // last days as its two arguments.
        val dateRangeText = getString(R.string.commons_calendar_date_range_pattern, firstDayInText, lastDayInText)

        headerTitleTv?.text = getString(R.string.commons_range_date)
        headerSubtitleTv?.text = dateRangeText
    }

    private fun clearVars() {
        calendarView = null
        headerTitleTv = null
        headerSubtitleTv = null
        selectedDate = null;
        selectedDateRange = null;
    }

    companion object {
        private const val ARG_KEY_MODE = "ru.torronor.common.ARG_KEY_MODE"

        fun show(
                fragment: Fragment, requestCode: Int = 0, mode: CalendarMode = CalendarMode.COMMON
        ) {
            // Without a fragment manager the dialog is silently not shown.
            val fm = fragment.fragmentManager ?: return
            CalendarDialogFragment().apply {
                // The mode goes into the arguments so it survives fragment recreation, and the
                // target fragment with its request code routes the result back.
                arguments = bundleOf(ARG_KEY_MODE to mode)
                setTargetFragment(fragment, requestCode)
            }.show(fm, null)
        }
    }
}
