/*
 * Shows a form for calendar login and password, fills it with stored credentials each time the
 * screen starts, and on button click hands the typed values to the view model to save them and
 * load calendars. The view model reports progress and results as CalendarViewState values in a
 * LiveData. initReducer subscribes to it once, and render sends each state to a handler that
 * toggles the progress overlay, shows a snackbar, fills the fields or tells the navigator the
 * calendar was reloaded. onActivityCreated sets up listeners and the observer before onStart
 * triggers loading. A touch on the field's trailing icon switches the password between masked and
 * readable.
 */
package ru.mivitra.settings.modules.calendar.ui

import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.text.Layout.JUSTIFICATION_MODE_INTER_WORD
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.View
import io.reactivex.disposables.CompositeDisposable
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.mivitra.settings.modules.base.ui.BaseFragment
import ru.mivitra.settings.modules.base.utils.MessageUtils
import ru.mivitra.settings.modules.calendar.R
import ru.mivitra.settings.modules.calendar.databinding.FragmentCalendarBinding
import ru.mivitra.shared.android.utils.setOnClick
import timber.log.Timber

class CalendarFragment : BaseFragment<FragmentCalendarBinding>(FragmentCalendarBinding::inflate) {

    /**
     * Koin's viewModel delegate keeps this instance in the fragment's ViewModelStore, so the
     * states LiveData survives view recreation.
     */
    private val viewModel: CalendarViewModel by viewModel()
    private val disposables = CompositeDisposable()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        Timber.d("onActivityCreated()")

        initToolbar(R.string.fragment_calendar_toolbar_title)

        initListeners()

        initReducer()

        initViews()
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so returning to the screen reloads the stored credentials over
        // whatever was typed.
        viewModel.loadCurrentRegistrationData()
    }

    override fun onDestroyView() {
        disposables.dispose()

        super.onDestroyView()
    }

    private fun initReducer() {
        with(viewModel.states) {
            // Observes only when nothing is attached yet, so a repeated call does not register a
            // second observer that would render every state twice.
            if (!hasObservers()) {
                observe(viewLifecycleOwner) {
                    // Renders the LiveData's current value rather than the lambda argument; render
                    // accepts null.
                    render(value)
                }
            }
        }
    }

    private fun initViews() {
        // Makes links inside the description text clickable.
        binding.loadCalendarsDescription.movementMethod = LinkMovementMethod.getInstance()

        // justificationMode exists only from API 29, so older devices keep the default alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.loadCalendarsDescription.justificationMode = JUSTIFICATION_MODE_INTER_WORD
        }
    }

    private fun initListeners() {

        binding.loadCalendars.setOnClick {
            // The outcome comes back through states as CloseSettingsState or ErrorMessageState.
            viewModel.saveAndLoadCalendars(
                binding.calendarLoginEd.text.toString(),
                binding.calendarPasswordEd.text.toString()
            )
        }
        // Слушатель нажатия иконки показа пароля
        binding.calendarPasswordEd.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP && event.rawX >= (binding.calendarPasswordEd.right - widthDrawable)
            ) {
                // Reached only on ACTION_UP whose rawX falls within the last widthDrawable pixels
                // before the field's right edge; with right 1000, icon 48 and padding 16 the zone
                // starts at 936. isSelected holds the shown or hidden flag.
                binding.calendarPasswordEd.isSelected = !binding.calendarPasswordEd.isSelected
                if (binding.calendarPasswordEd.isSelected) {
                    binding.calendarPasswordEd.inputType =
                        (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT)
                } else {
                    binding.calendarPasswordEd.inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
            }
            // Returning false leaves the event unconsumed, so the EditText still handles focus and
            // cursor placement.
            false
        }
    }

    /**
     * Получить ширину иконки
     */
    private val widthDrawable: Int
        get() {
            // Index 2 of compoundDrawables is the right-hand drawable, the eye icon.
            var width =
                binding.calendarPasswordEd.compoundDrawables[2].bounds.width()
            // Adding the end padding widens the hit zone to cover the gap between the icon and the
            // field edge.
            width += binding.calendarPasswordEd.paddingEnd
            return width
        }

    private fun render(state: CalendarViewState?) {
        when (state) {
            // LiveData holds null until the first state is posted, and nothing is drawn for it.
            null -> Unit
            is CalendarViewState.ErrorState -> renderErrorState(state)
            is CalendarViewState.ErrorMessageState -> renderErrorMessageState(state)
            is CalendarViewState.LoadingState -> renderLoadingState()
            is CalendarViewState.CurrentRegistrationDataLoadedState -> renderCurrentRegistrationDataLoadedState(
                state
            )
            is CalendarViewState.CloseSettingsState -> renderCloseSettingsState()
        }
    }

    private fun renderLoadingState() {
        Timber.d("renderLoadingState()")

        setProgressBarVisibility(true)
    }

    private fun renderErrorState(state: CalendarViewState.ErrorState) {
        Timber.d("renderErrorState()")

        setProgressBarVisibility(false)

        // The error text is stored as a string resource id and resolved here.
        showError(getString(state.resIdText))
    }

    private fun renderErrorMessageState(state: CalendarViewState.ErrorMessageState) {
        Timber.d("renderErrorMessageState()")

        setProgressBarVisibility(false)

        showError(state.text)
    }

    private fun renderCurrentRegistrationDataLoadedState(state: CalendarViewState.CurrentRegistrationDataLoadedState) {
        Timber.d("renderCurrentRegistrationDataLoadedState(): ${state.login}")
        setProgressBarVisibility(false)

        setRegistrationData(state.login, state.password)
    }

    private fun renderCloseSettingsState() {
        Timber.d("renderCloseSettingsState()")

        // The progress overlay is left unchanged, and the navigator takes over after calendars
        // have been loaded.
        navigator.calendarReloaded()
    }

    private fun showError(text: String?) {
        // A null or empty message falls back to the generic R.string.error text.
        if (text.isNullOrEmpty()) {
            MessageUtils.showSnackbarMessage(binding.rootView, R.string.error)
        } else {
            MessageUtils.showSnackbarMessage(binding.rootView, text)
        }
    }

    private fun setRegistrationData(login: String?, password: String?) {
        binding.calendarLoginEd.setText(login)
        binding.calendarPasswordEd.setText(password)
    }

    private fun setProgressBarVisibility(isVisible: Boolean) {
        // GONE also removes the overlay from layout, not just from view.
        binding.progressBar.root.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
