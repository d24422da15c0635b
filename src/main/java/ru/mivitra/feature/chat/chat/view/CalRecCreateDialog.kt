/*
 * Turns a raw chat text into a draft calendar record and hands it back to the fragment that opened
 * this dialog. The companion show call puts the text in the arguments and makes the caller the
 * target fragment. onCreateDialog then uses regexes to pull a name, date, time and place from the
 * text, fills the form, and seeds two shared calendars, eventDateStart and eventDateEnd. Picker
 * listeners later overwrite the date or time fields of those same calendars. The create button
 * reads both calendars into a CalRecordDto, passes it to the DialogListener target and dismisses;
 * onDestroyView clears both calendars and drops the binding.
 */
package ru.mivitra.feature.chat.chat.view

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import org.koin.android.ext.android.inject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.Objects
import java.util.regex.Matcher
import java.util.regex.Pattern
import ru.mivitra.android.torronor.core.db.mod.calendar.api.entity.CalRecordDto
import ru.mivitra.feature.chat.R
import ru.mivitra.feature.chat.common.dialog.DialogListener
import ru.mivitra.feature.chat.databinding.DialogCalrecCreateBinding
import ru.mivitra.torronor.lib.android.helpers.locale.LocaleHelper
import ru.mivitra.shared.android.utils.setOnClick
import timber.log.Timber

class CalRecCreateDialog : AppCompatDialogFragment() {

    companion object {
        private const val CALREC_RAW_TEXT = "CALREC_RAW_TEXT"
        /**
         * The star lets this match an empty prefix, so find() succeeds on any non-blank text; text
         * that starts with a digit gives an empty name.
         */
        private const val RAW_CALREC_NAME_REGEXP = "^[^\\d]*"//название до цифр
        /**
         * The leftmost match that reaches the end starts right after the last digit, so "Meeting
         * 15.9.14 office" gives " office" with its leading space, and text ending in a digit gives
         * no place.
         */
        private const val RAW_CALREC_PLACE_REGEXP = "[^\\d]+$"//место после цифр
        /**
         * The five alternatives differ only in the separator. Each needs the date to start the
         * text or follow whitespace, and each lets the date be followed by the end of the text or
         * by whitespace and anything after it.
         */
        private const val RAW_CALREC_DATE_REGEXP =//день месяц/год | день/месяц/год(например 12-12-16 или 15.9.14)
            "(^|\\s)\\d{1,2}\\.\\d{1,2}\\.\\d{2,4}($|\\s|\\s+|\\s.*|\\s+.*)|" +
            "(^|\\s)\\d{1,2}:\\d{1,2}:\\d{2,4}($|\\s|\\s+|\\s.*|\\s+.*)|" +
            "(^|\\s)\\d{1,2}/\\d{1,2}/\\d{2,4}($|\\s|\\s+|\\s.*|\\s+.*)|" +
            "(^|\\s)\\d{1,2}\\\\\\d{1,2}\\\\\\d{2,4}($|\\s|\\s+|\\s.*|\\s+.*)|" +
            "(^|\\s)\\d{1,2}-\\d{1,2}-\\d{2,4}($|\\s|\\s+|\\s.*|\\s+.*)"
        private const val RAW_CALREC_TIME_REGEXP =//часы:минуты (например 12:00)
            "(^|\\s)\\d{1,2}\\.\\d{1,2}($|\\s|\\s+|\\s.*|\\s+.*)|" +
            "(^|\\s)\\d{1,2}:\\d{1,2}($|\\s|\\s+|\\s.*|\\s+.*)|" +
            "(^|\\s)\\d{1,2}/\\d{1,2}($|\\s|\\s+|\\s.*|\\s+.*)|" +
            "(^|\\s)\\d{1,2}\\\\\\d{1,2}($|\\s|\\s+|\\s.*|\\s+.*)|" +
            "(^|\\s)\\d{1,2}-\\d{1,2}($|\\s|\\s+|\\s.*|\\s+.*)"
        private const val RAW_CALREC_DATETIME_SPLITTER_REGEXP = "\\.|:|-|\\\\|\\/"//. или : или \ или / или -

        /**
         * Reminder offsets in minutes, chosen by spinner position and subtracted from the start
         * time when the record is built.
         */
        private const val REMIND_15_MIN = 15
        private const val REMIND_30_MIN = 30
        private const val REMIND_1_HOUR = 60
        private const val REMIND_2_HOURS = 120

        /**
         * Any exception thrown while creating or showing the dialog is logged through Timber and
         * not rethrown, so the caller gets no signal that the dialog failed to appear.
         */
        fun show(fragment: Fragment, requestCode: Int, calRecRawTxt: String) {
            try {
                tryShowDialog(fragment, requestCode, calRecRawTxt)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        /**
         * Keeping the raw text in the arguments bundle lets onCreateDialog read it again if the
         * fragment is recreated.
         */
        private fun newInstance(calRecRawTxt: String): CalRecCreateDialog =
            CalRecCreateDialog().apply {
                arguments = bundleOf(
                    CALREC_RAW_TEXT to calRecRawTxt
                )
            }

        private fun tryShowDialog(fragment: Fragment, requestCode: Int, calRecRawTxt: String) {
            // A caller with no fragment manager gets no dialog and no error.
            val fragmentManager = fragment.fragmentManager
                ?: return
            newInstance(calRecRawTxt).apply {
                // The target fragment and request code are how onCreate finds the DialogListener
                // and how the create click reports targetRequestCode.
                setTargetFragment(fragment, requestCode)
                show(fragmentManager, null)
            }
        }
    }

    private var _binding: DialogCalrecCreateBinding? = null
    /**
     * Throws if read before onCreateDialog inflates the view or after onDestroyView has nulled it.
     */
    private val binding get() = _binding!!
    private val localeHelper: LocaleHelper by inject<LocaleHelper>()

    /**
     * Resolved on first use, which must happen while the fragment is attached because it calls
     * requireContext.
     */
    private val locale: Locale by lazy { localeHelper.getCurrentLocale(requireContext()) }
    /**
     * Holds the moment the dialog instance was created; the pickers open on it and the
     * two-digit-year rule takes its century from it.
     */
    private var calendar: Calendar = Calendar.getInstance()
    /**
     * The date listeners and the time listeners each set only their own fields on these calendars,
     * so picking a date keeps the chosen time and picking a time keeps the chosen date.
     */
    private val eventDateStart = GregorianCalendar()
    private val eventDateEnd = GregorianCalendar()
    private var remindTime: Int = 0
    private lateinit var dialogListener: DialogListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the target fragment is null or does not implement DialogListener, so
        // show must have set a compatible target.
        dialogListener = targetFragment as DialogListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Missing arguments throw with the message "args=null."
        val args = Objects.requireNonNull(arguments, "args=null.")!!
        val rawTxt = args.getCharSequence(CALREC_RAW_TEXT)
        _binding = DialogCalrecCreateBinding.inflate(LayoutInflater.from(context))
        if (!rawTxt.isNullOrBlank()) {
            binding.apply {
                val rawCalRecNamePattern: Pattern =
                    Pattern.compile(RAW_CALREC_NAME_REGEXP)//название до цифр
                val rawCalRecDatePattern: Pattern =
                    Pattern.compile(RAW_CALREC_DATE_REGEXP)//день месяц/год | день/месяц/год(например 12-12-16 или 15.9.14)
                val rawCalRecTimePattern: Pattern =
                    Pattern.compile(RAW_CALREC_TIME_REGEXP)//часы:минуты (например 12:00)
                val rawCalRecPlacePattern: Pattern =
                    Pattern.compile(RAW_CALREC_PLACE_REGEXP)//место после цифр
                val rawCalRecNameMatcher: Matcher = rawCalRecNamePattern.matcher(rawTxt)
                val rawCalRecDateMatcher: Matcher = rawCalRecDatePattern.matcher(rawTxt)
                val rawCalRecTimeMatcher: Matcher = rawCalRecTimePattern.matcher(rawTxt)
                val rawCalRecPlaceMatcher: Matcher = rawCalRecPlacePattern.matcher(rawTxt)

                // The name keeps any spaces before the first digit, so "Meeting 15.9.14" fills in
                // "Meeting ".
                dialogCalrecCreateNameEt.setText(if (rawCalRecNameMatcher.find()) rawCalRecNameMatcher.group() else "")
                val eventDate =
                    if (rawCalRecDateMatcher.find()) rawCalRecDateMatcher.group().trim() else ""
                dialogCalrecCreateDateStartTextbutton.apply { text = eventDate.ifEmpty { "__.__.____" } }
                dialogCalrecCreateDateEndTextbutton.apply { text = eventDate.ifEmpty { "__.__.____" } }
                // The splitter accepts '.', ':', '-', '\' and '/'. For example, "15.9.14" splits
                // to ["15", "9", "14"], giving day 15, month index 8 and year 14 of the current century.
                val partsDate =
                    eventDate.split(RAW_CALREC_DATETIME_SPLITTER_REGEXP.toRegex())
                    // Text with no date splits into one empty part, so this block is skipped and
                    // both calendars keep their construction time. Otherwise clear() zeroes every
                    // field first, so a parsed date starts at 00:00:00.000 until a time is
                    // applied.
                    if (partsDate.isNotEmpty() && partsDate.size >= 3) {
                    eventDateStart.clear()
                    eventDateEnd.clear()
                    val year: Int = partsDate[2].toInt().let {
                        // A four-digit part such as "2016" passes through unchanged; the century
                        // is added only when the part has one or two digits.
                        if (partsDate[2].length <= 2) it + calendar.get(Calendar.YEAR) / 100 * 100 else it
                    }
                    // Calendar months count from zero, so "9" becomes 8.
                    val month: Int = partsDate[1].toInt().minus(1)
                    val dayOfMonth: Int = partsDate[0].toInt()
                    eventDateStart.set(year, month, dayOfMonth)
                    eventDateEnd.set(year, month, dayOfMonth)
                }

                val eventTime =
                    if (rawCalRecTimeMatcher.find()) rawCalRecTimeMatcher.group().trim() else ""
                dialogCalrecCreateTimeStartTextbutton.apply { text = eventTime.ifEmpty { "__:__" } }
                dialogCalrecCreateTimeEndTextbutton.apply { text = eventTime.ifEmpty { "__:__" } }
                val eventPartsTime =
                    eventTime.split(RAW_CALREC_DATETIME_SPLITTER_REGEXP.toRegex())
                // Hours and minutes are assigned on the date already set, today when no date was
                // found. For example, "12:30" after a parsed date gives 12:30 on that day.
                if (eventPartsTime.isNotEmpty() && eventPartsTime.size >= 2) {
                    eventDateStart.getTime(eventPartsTime[0].toInt(), eventPartsTime[1].toInt())
                    eventDateEnd.getTime(eventPartsTime[0].toInt(), eventPartsTime[1].toInt())

                    Timber.tag("CALENDAR").d("eventDateStart $eventDateStart")
                    Timber.tag("CALENDAR").d("eventDateEnd $eventDateEnd")
                }

                // The matchers for name, date, time and place each run on the whole text
                // independently, so their order has no effect on the results.
                dialogCalrecCreatePlaceEt.setText(if (rawCalRecPlaceMatcher.find()) rawCalRecPlaceMatcher.group() else "")
            }
        }
        // Must run after the binding is inflated, because every listener it sets up reads views
        // through binding.
        initListeners()

        // The dialog has no built-in buttons; create and cancel are views in the inflated layout
        // and are wired in initListeners.
        return AlertDialog.Builder(requireActivity())
            .setView(binding.root)
            .create()
    }

    private fun initListeners() {
        // DatePickerDialog reports a zero-based month, the same as Calendar, so getDate can store
        // it unchanged.
        val startDateListener =
            DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                binding.dialogCalrecCreateDateStartTextbutton.text =
                    eventDateStart.getDate(year, monthOfYear, dayOfMonth)
            }
        val endDateListener =
            DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                binding.dialogCalrecCreateDateEndTextbutton.text =
                    eventDateEnd.getDate(year, monthOfYear, dayOfMonth)
            }

        val startTimeListener =
            TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
                binding.dialogCalrecCreateTimeStartTextbutton.text =
                    eventDateStart.getTime(hourOfDay, minute)
            }
        val endTimeListener =
            TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
                binding.dialogCalrecCreateTimeEndTextbutton.text =
                    eventDateEnd.getTime(hourOfDay, minute)
            }

        binding.dialogCalrecCreateDateStartTextbutton.setOnClick {
            showDateDialog(startDateListener)
        }
        binding.dialogCalrecCreateTimeStartTextbutton.setOnClick {
            showTimeDialog(startTimeListener)
        }
        binding.dialogCalrecCreateDateEndTextbutton.setOnClick {
            showDateDialog(endDateListener)
        }
        binding.dialogCalrecCreateTimeEndTextbutton.setOnClick {
            showTimeDialog(endTimeListener)
        }
        binding.dialogCalrecCreateRemindSpinner.apply {
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                // Positions 0 to 4 map to no offset, 15, 30, 60 and 120 minutes; any other
                // position leaves remindTime as it was.
                override fun onItemSelected(
                    p0: AdapterView<*>?,
                    p1: View?,
                    position: Int,
                    p3: Long
                ) {
                    when (position) {
                        0 -> remindTime = 0
                        1 -> remindTime = REMIND_15_MIN
                        2 -> remindTime = REMIND_30_MIN
                        3 -> remindTime = REMIND_1_HOUR
                        4 -> remindTime = REMIND_2_HOURS
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                    remindTime = 0
                }

            }
        }

        binding.dialogCalrecCreateButtonCreate.setOnClick {
            Timber.tag("CALENDAR")
                .d("CalRecCreateDialog initListeners() dialogCalrecCreateButtonCreate.onClick eventDateStart: $eventDateStart eventDateEnd $eventDateEnd")
            // eventStart and eventEnd are read before getRemindDate runs, because getRemindDate
            // shifts eventDateStart in place; eventRemind has to stay after them or eventStart would
            // carry the reminder offset.
            dialogListener.onDialogCreateClickAndGetData(
                targetRequestCode,
                CalRecordDto(
                    eventStart = eventDateStart.timeInMillis,
                    eventEnd = eventDateEnd.timeInMillis,
                    eventRemind = getRemindDate(eventDateStart).timeInMillis,
                    eventTitle = binding.dialogCalrecCreateNameEt.text.toString(),
                    eventPlace = binding.dialogCalrecCreatePlaceEt.text.toString(),
                    eventDescription = binding.dialogCalrecCreateDescriptionEt.text.toString()
                ),
                this
            )
            // The dialog closes only after the listener call returns; if that call throws, the
            // dialog stays open.
            dismiss()
        }
        binding.dialogCalrecCreateButtonCancel.setOnClick {
            dismiss()
        }
    }


    /**
     * Sets only the year, month and day on the receiver and keeps its time fields. It returns the
     * result as dd.MM.yyyy in the current locale, so year 2016, month 11, day 12 gives
     * "12.12.2016".
     */
    private fun GregorianCalendar.getDate(
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int
    ): String {
        Timber.tag("CALENDAR").d(
            "CalRecCreateDialog initListeners() timeListener year: $year, month: $monthOfYear, dayOfMonth: $dayOfMonth"
        )
        set(Calendar.YEAR, year)
        set(Calendar.MONTH, monthOfYear)
        set(Calendar.DAY_OF_MONTH, dayOfMonth)

        val sdfDate = SimpleDateFormat("dd.MM.yyyy", locale)
        return sdfDate.format(time).toString()
    }

    /**
     * Pads each value to two digits for the label and sets hour and minute on the receiver, with
     * seconds and milliseconds zeroed so the timestamp falls exactly on the minute; 9 and 5 give
     * "09:05".
     */
    private fun GregorianCalendar.getTime(hourOfDay: Int, minute: Int): String {
        Timber.tag("CALENDAR")
            .d("CalRecCreateDialog initListeners() timeListener hour: $hourOfDay, minute: $minute")
        val hour =
            if (hourOfDay < 10) "0$hourOfDay" else hourOfDay.toString()
        val mins =
            if (minute < 10) "0$minute" else minute.toString()
        Timber.tag("CALENDAR").d("CalRecCreateDialog initListeners() timeListener eventDate: $this")
        set(Calendar.HOUR_OF_DAY, hour.toInt())
        set(Calendar.MINUTE, mins.toInt())
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        return "$hour:$mins"
    }

    /**
     * The picker opens on the fixed calendar field, not on the date already chosen or parsed.
     */
    private fun showDateDialog(dateListener: DatePickerDialog.OnDateSetListener) {
        DatePickerDialog(
            requireContext(),
            R.style.TimePickerDialogTheme,
            dateListener,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    private fun showTimeDialog(timeListener: TimePickerDialog.OnTimeSetListener) {
        // The final true selects the 24-hour picker, which matches the HOUR_OF_DAY value stored by
        // getTime.
        TimePickerDialog(
            requireContext(),
            R.style.TimePickerDialogTheme,
            timeListener,
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE
            ), true
        ).show()
    }

    /**
     * Changes the passed calendar in place and returns that same instance. With remindTime 30 and
     * a start of 12:00, the calendar moves to 11:30; with remindTime 0 it stays unchanged.
     */
    private fun getRemindDate(cal: GregorianCalendar): GregorianCalendar {
        cal.add(Calendar.MINUTE, -remindTime)
        return cal
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // InsetDrawable takes its inset in pixels, so the rounded background is drawn 60 px
            // inside the window on every side.
            setBackgroundDrawable(
                InsetDrawable(
                    requireContext().getDrawable(R.drawable.dialog_corneradius_background),
                    60
                )
            )
            setWindowAnimations(R.style.AnimatedDialog)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing both calendars together with the binding resets the draft whenever the view is
        // torn down.
        eventDateStart.clear()
        eventDateEnd.clear()
        _binding = null
    }

}
