/*
 * Phone-number entry screen that shows a fixed region code and an agreement checkbox, passes input
 * to MsisdnViewModel and turns the states it publishes into view changes, snackbars or navigation.
 * On creation it fills the views from its arguments, then attaches listeners, then subscribes to
 * the view model's state stream. The Next button or an automatic legacy-preferences migration
 * calls registerMsisdn, and the resulting states flow back through render. The binding, snackbar
 * and legacy preferences are shared across callbacks, and the binding exists only between
 * onCreateView and onDestroyView.
 */
package ru.mivitra.registration.ui.chigap.modules.msisdn

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.mivitra.design.theme.api.ThemeUtils
import ru.mivitra.torronor.shared.android.view.utils.createErrorSnackbar
import ru.mivitra.torronor.shared.android.view.utils.setVisible
import ru.mivitra.region.core.RegionProvider
import ru.mivitra.registration.domain.utils.getLanguage
import ru.mivitra.registration.navigation.AuthNavigator
import ru.mivitra.registration.ui.chigap.R
import ru.mivitra.registration.ui.chigap.databinding.MrFragmentMsisdnBinding
import ru.mivitra.registration.ui.chigap.di.config.RegistrationComponent
import ru.mivitra.registration.ui.chigap.modules.msisdn.item.RegionsAdapter
import ru.mivitra.registration.ui.chigap.router.AuthRouter
import ru.mivitra.shared.android.utils.hideKeyboard
import ru.mivitra.shared.android.utils.setOnClick
import ru.mivitra.shared.android.utils.showKeyboard
import timber.log.Timber

class MsisdnFragment : Fragment() {

    private var _binding: MrFragmentMsisdnBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so every binding access must stay
     * inside the view lifecycle.
     */
    private val binding: MrFragmentMsisdnBinding
        get() = _binding!!

    private val viewModel: MsisdnViewModel by viewModel()

    private var adapter: RegionsAdapter? = null
    private var snackbar: Snackbar? = null
    /**
     * Reopened on every onStart and passed to the view model on both registration paths; null when
     * opening it failed.
     */
    private var legacyPreferences: SharedPreferences? = null

    private val language: String by getLanguage()
    private val router: AuthRouter by inject { parametersOf(activity) }
    private val navigator: AuthNavigator by inject { parametersOf(activity) }
    /**
     * Resolved lazily with the language, so the region list depends on the language that
     * getLanguage provides.
     */
    private val regionProvider: RegionProvider by inject { parametersOf(language) }
    private val config: RegistrationComponent.Config by inject()
    private val themeUtils: ThemeUtils by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = MrFragmentMsisdnBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The order matters: the number and checkbox are set before listeners exist, so these initial
     * values do not fire the TextWatcher or onAgreementChangeState, and the cursor is placed last,
     * once the text is present.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initNumber()
        initListeners()
        initReducer()
        initViews()
        initNumberCursor()
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
        checkLegacyPreferencesForPossibleMigration()
    }

    override fun onResume() {
        super.onResume()
        setNextButtonState(binding.agreementCheckBox.isChecked)
        // The keyboard opens only when no agreement argument was stored, such as on a first launch
        // with a null isAgreement. A recreation from the theme change always stores one.
        if (arguments?.get(ARG_AGREEMENT) == null) binding.msisdnEditText.showKeyboard()
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    private fun initViews() {
        binding.agreementContainer.isVisible = !config.hideAndDisablePublicLicense
    }

    private fun initNumber() {
        val number = arguments?.getString(ARG_NUMBER)
        val isAgreement = arguments?.getBoolean(ARG_AGREEMENT)
        // Uses the first supported region and throws if the list is empty; a country code of 7
        // becomes "+7" after the insert below.
        val countryCodeEdditableBuilder = StringBuilder(regionProvider.getSupportedRegions().first().countryCode.toString())

        countryCodeEdditableBuilder.insert(0, "+")
        binding.msisdnRegionCode.setText(countryCodeEdditableBuilder)
        binding.msisdnEditText.setText(number)
        // getBoolean already yields false for a missing key, so the elvis only covers absent
        // arguments.
        binding.agreementCheckBox.isChecked = isAgreement ?: false
    }

    private fun initNumberCursor() {
        // A missing key reads as 0, which skips focusing. A positive value must not exceed the
        // restored text length, or setSelection throws.
        val startCur = arguments?.getInt(ARG_CURSOR_POS) ?: 0
        if (startCur > 0) {
            binding.msisdnEditText.requestFocus()
            binding.msisdnEditText.setSelection(startCur, startCur)
        }
    }

    private fun initReducer() {
        with(viewModel.states) {
            // The hasObservers guard avoids a second subscription to the same stream. The callback
            // renders the stream's current value, cast to MsisdnViewState.
            if (!hasObservers()) observe(viewLifecycleOwner) { render(this.value as MsisdnViewState) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null

        // Hides and drops the snackbar so that no reference to the destroyed view remains.
        snackbar?.setVisible(false)
        snackbar = null
    }

    private fun initListeners() {
        with(binding) {
            welcomeInfoButton.setOnClick {
            }

            nextButton.setOnClick { registerMsisdn() }
            agreementButton.setOnClick { viewModel.onAgreementClick() }
            agreementCheckBox.setOnCheckedChangeListener { _, isChecked ->
                viewModel.onAgreementChangeState(isChecked)
            }
            // After each edit the Next button is re-evaluated against the current checkbox value.
            msisdnEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    setNextButtonState(binding.agreementCheckBox.isChecked)
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            })
        }
    }

    /**
     * Manual path: the agreement comes from the checkbox and isMigration is false.
     */
    private fun registerMsisdn() {
        viewModel.registerMsisdn(
            msisdn = binding.msisdnEditText.text.toString(),
            region = regionProvider.getSupportedRegions().first(),
            isAgreement = binding.agreementCheckBox.isChecked,
            isMigration = false,
            legacyPreferences = legacyPreferences
        )
    }

    /**
     * Migration path: the agreement is forced to true whatever the checkbox shows.
     */
    private fun registerMsisdnByMigration(number: String) {
        viewModel.registerMsisdn(
            msisdn = number,
            region = regionProvider.getSupportedRegions().first(),
            isAgreement = true,
            isMigration = true,
            legacyPreferences = legacyPreferences
        )
    }

    /**
     * Maps each state subtype to exactly one handler; the when must stay exhaustive as states are
     * added.
     */
    private fun render(state: MsisdnViewState) {
        when (state) {
            is MsisdnViewState.ErrorState -> renderErrorState(state)
            is MsisdnViewState.LoadingState -> renderLoadingState()
            is MsisdnViewState.AgreementState -> renderAgreementState()
            is MsisdnViewState.SetAgreementOptionsVisibility -> renderAgreementOptionsVisibility(
                state
            )
            is MsisdnViewState.ErrorMessageState -> renderErrorMessageState(state)
            is MsisdnViewState.VerificationState -> renderVerificationState(state)
            is MsisdnViewState.EnterPasswordState -> renderEnterPasswordState(state)
            is MsisdnViewState.ErrorLoadingState -> renderErrorLoadingState(state)
            is MsisdnViewState.OnlineState -> renderOnlineState(state.migration)
            is MsisdnViewState.AgreementChangeState -> renderAgreementChangeState(state)
            is MsisdnViewState.ThemeScaleChangeState -> renderThemeScaleChangeState(state)
            is MsisdnViewState.HideSnackbar -> renderHideSnackbar()
        }
    }

    private fun renderLoadingState() {
        Timber.d("renderLoadingState()")
        hideKeyboard()
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun renderErrorState(state: MsisdnViewState.ErrorState) {
        Timber.d("renderErrorState()")
        binding.progressBar.visibility = View.INVISIBLE
        showSnackbar(state.resIdText)
    }

    private fun renderErrorMessageState(state: MsisdnViewState.ErrorMessageState) {
        Timber.d("renderErrorMessageState() = ${state}.text")
        binding.progressBar.visibility = View.INVISIBLE
        when {
            // A null or empty server text falls back to the generic error string.
            state.text.isNullOrEmpty() -> showSnackbar(R.string.error)
            else -> showSnackbar(state.text)
        }
    }

    private fun renderErrorLoadingState(state: MsisdnViewState.ErrorLoadingState) {
        Timber.d("renderErrorLoadingState()")
        showSnackbar(state.resIdText)
    }

    private fun renderAgreementState() {
        Timber.d("renderAgreementState()")
        // The view model is asked to reset its state before the router leaves this screen; the
        // verification, password and theme handlers do the same.
        viewModel.setEmptyState()
        router.navigateToAgreementScreen()
    }

    private fun renderAgreementOptionsVisibility(visibility: MsisdnViewState.SetAgreementOptionsVisibility) {
        binding.agreementContainer.isVisible = visibility.visible
    }

    private fun renderVerificationState(state: MsisdnViewState.VerificationState) {
        Timber.d("renderVerificationState()")
        viewModel.setEmptyState()
        router.navigateToVerificationScreen(state.number, state.msisdn, state.uid)
    }

    private fun renderEnterPasswordState(state: MsisdnViewState.EnterPasswordState) {
        Timber.d("renderVerificationState()")
        viewModel.setEmptyState()
        router.navigateToEnterPasswordScreen(state.number, state.msisdn, state.uid)
    }

    /**
     * A migration continues to password creation with empty values; otherwise the navigator
     * completes authentication.
     */
    private fun renderOnlineState(migration: Boolean) {
        when {
            migration -> router.navigateToCreatePasswordScreen(false, "", "", "")
            else -> navigator.authComplete()
        }
    }

    private fun renderAgreementChangeState(state: MsisdnViewState.AgreementChangeState) {
        Timber.d("renderAgreementChangeState(${state.isSelected})")
        setNextButtonState(state.isSelected)
    }

    private fun renderThemeScaleChangeState(state: MsisdnViewState.ThemeScaleChangeState) {
        Timber.d("renderThemeScaleChangeState()")
        // Applies the theme, then reopens this screen with the current number, checkbox and
        // cursor, which newInstance stores and initNumber and initNumberCursor restore.
        themeUtils.setTheme(activity as AppCompatActivity)
        viewModel.setEmptyState()
        router.navigateToMsisdnScreen(
            number = binding.msisdnEditText.text.toString(),
            isAgreement = binding.agreementCheckBox.isChecked,
            cursorPos = binding.msisdnEditText.selectionStart
        )
    }

    private fun setNextButtonState(isSelected: Boolean) {
        // Next is enabled only with the agreement checked and exactly 9 characters; with 8
        // characters it stays disabled at alpha 0.5.
        if (isSelected && binding.msisdnEditText.text.length == 9) {
            binding.nextButton.alpha = 1.0f
            binding.nextButton.isEnabled = true
        } else {
            binding.nextButton.alpha = 0.5f
            binding.nextButton.isEnabled = false
        }
    }

    // Picks up a number stored by the legacy app and registers it automatically
    private fun checkLegacyPreferencesForPossibleMigration() {
        // requireContext throws when the fragment is detached, and runCatching turns that into
        // null.
        legacyPreferences = runCatching {
            requireContext().getSharedPreferences(LEGACY_PREF_VIMO_MNO, Context.MODE_PRIVATE)
        }.getOrNull()
        val phoneWithCode = legacyPreferences?.getString(LEGACY_PREF_VIMO_MNO_PHONE_KEY, null)
        // substringAfter returns the text after the first "992", or the whole string if it is
        // absent. Example: "992123456789" yields "123456789", which passes the 9-character check,
        // while "99212345" yields "12345" and is dropped.
        val number = phoneWithCode?.substringAfter("992")
            ?.takeIf { it.length == 9 }
        // Runs on every onStart, so a stored number is submitted again on each restart while the
        // preference still holds it. Setting the text and checkbox here also fires the TextWatcher
        // and onAgreementChangeState.
        number?.let {
            binding.msisdnEditText.setText(it)
            binding.agreementCheckBox.isChecked = true
            registerMsisdnByMigration(it)
        }
    }

    private fun renderHideSnackbar() {
        snackbar?.setVisible(false)
    }

    private fun showSnackbar(text: String?) {
        // Replaces any previous snackbar reference, and the close action reports the dismissal to
        // the view model.
        snackbar = binding.rootView.createErrorSnackbar(
            text.orEmpty(),
            R.string.close_x
        ) {
            viewModel.hideSnackbar()
        }
        snackbar?.setVisible(true)
    }

    private fun showSnackbar(@StringRes res: Int) {
        snackbar = binding.rootView.createErrorSnackbar(
            res,
            R.string.close_x
        ) {
            viewModel.hideSnackbar()
        }
        snackbar?.setVisible(true)
    }

    companion object {

        /**
         * Argument keys shared between newInstance and the init methods; renaming one side breaks
         * state restoration.
         */
        const val ARG_NUMBER = "ru.mivitra.registration.ui.chigap.ARG_NUMBER"
        const val ARG_AGREEMENT = "ru.mivitra.registration.ui.chigap.ARG_AGREEMENT"
        const val ARG_CURSOR_POS = "ru.mivitra.registration.ui.chigap.ARG_CURSOR_POS"
        /**
         * File name and key of the legacy preferences read during migration.
         */
        const val LEGACY_PREF_VIMO_MNO = "vimomno"
        const val LEGACY_PREF_VIMO_MNO_PHONE_KEY = "phoneno"

        fun newInstance(
            countryCode: Int?,
            number: String?,
            isAgreement: Boolean?,
            cursorPos: Int?
        ) = MsisdnFragment().apply {
            // bundleOf keeps null entries, so a null isAgreement still leaves ARG_AGREEMENT
            // readable as null in onResume.
            arguments = bundleOf(
                ARG_NUMBER to number,
                ARG_AGREEMENT to isAgreement,
                ARG_CURSOR_POS to cursorPos
            )
        }

    }
}
