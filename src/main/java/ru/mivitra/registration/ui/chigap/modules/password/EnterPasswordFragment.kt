/*
 * Collects a password, sends it to PasswordViewModel for checking and renders each
 * PasswordViewState the view model emits. Button clicks and text edits call into the view model or
 * change button state, and the view model answers through its states LiveData, which render
 * dispatches to one handler per state. The handlers toggle the progress bar, show or hide an error
 * snackbar, start a password reset, or navigate onward. The view binding and the snackbar exist
 * only between onCreateView and onDestroyView, so every handler relies on the view being alive.
 */
package ru.mivitra.registration.ui.chigap.modules.password

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingItem
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScope
import ru.mivitra.torronor.shared.android.view.utils.createErrorSnackbar
import ru.mivitra.torronor.shared.android.view.utils.setVisible
import ru.mivitra.registration.navigation.AuthNavigator
import ru.mivitra.registration.ui.chigap.R
import ru.mivitra.registration.ui.chigap.databinding.MrFragmentEnterPasswordBinding
import ru.mivitra.registration.ui.chigap.di.config.RegistrationComponent
import ru.mivitra.registration.ui.chigap.router.AuthRouter
import ru.mivitra.shared.android.utils.argumentString
import ru.mivitra.shared.android.utils.hideKeyboard
import ru.mivitra.shared.android.utils.setOnClick

import timber.log.Timber

class EnterPasswordFragment : Fragment() {

    /**
     * Backing field for the binding; the binding getter throws if it is read before onCreateView
     * or after onDestroyView.
     */
    private var _binding: MrFragmentEnterPasswordBinding? = null
    private val binding: MrFragmentEnterPasswordBinding
        get() = _binding!!

    /**
     * These argument values may be null, which is why renderPasswordResetDoneState guards each one
     * with an early return.
     */
    private val number by argumentString(KEY_NUMBER)
    private val msisdn by argumentString(KEY_MSISDN)
    private val uid by argumentString(KEY_UID)

    /**
     * The view model is created with msisdn and uid, either of which may be null.
     */
    private val viewModel: PasswordViewModel by viewModel { parametersOf(msisdn, uid) }
    /**
     * Both the router and the navigator receive the host activity as an injection parameter.
     */
    private val router: AuthRouter by inject { parametersOf(activity) }
    private val navigator: AuthNavigator by inject { parametersOf(activity) }
    private val config: RegistrationComponent.Config by inject()

    /**
     * Holds the most recently shown snackbar so that HideSnackbar and onDestroyView can hide it.
     */
    private var snackbar: Snackbar? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = MrFragmentEnterPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Listeners and the state observer are set up here, after the view and its binding already
     * exist.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initListeners()
        initReducer()
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    private fun initReducer() {
        with(viewModel.states) {
            // The observer is tied to the view lifecycle, and the hasObservers guard skips
            // registration when one is already attached; it renders the LiveData's current value
            // rather than the lambda argument.
            if (!hasObservers()) observe(viewLifecycleOwner) { render(value) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The snackbar is attached to the binding's root view, so it is hidden before the binding
        // is released.
        snackbar?.setVisible(false)
        snackbar = null
        _binding = null
    }

    private fun initListeners() {
        binding.welcomeInfoButton.setOnClick { }
        // setNextButtonState is called only from the text watcher, so until the text changes this
        // button keeps the state the layout gives it.
        binding.nextButton.setOnClick { verifyPassword() }
        binding.forgotButton.setOnClick { viewModel.onForgotPasswordClick() }
        with(binding.passEditText) {
            addTextChangedListener(object : TextWatcher {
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

                // Whitespace-only input such as "   " counts as blank and disables the button.
                override fun afterTextChanged(s: Editable?) {
                    setNextButtonState(s.toString().isNotBlank())
                }
            })
            onFocusChangeListener = View.OnFocusChangeListener { _, _ ->
            }
        }
    }

    private fun verifyPassword() {
        viewModel.verifyPassword(binding.passEditText.text.toString())
    }

    /**
     * A null state matches no branch and renders nothing.
     */
    private fun render(state: PasswordViewState?) {
        when (state) {
            is PasswordViewState.ErrorState -> renderErrorState(state)
            is PasswordViewState.LoadingState -> renderLoadingState()
            is PasswordViewState.ErrorMessageState -> renderErrorMessageState(state)
            is PasswordViewState.ErrorLoadingState -> renderErrorLoadingState(state)
            is PasswordViewState.ForgotPasswordState -> renderForgotPasswordState(state)
            is PasswordViewState.PasswordResetDoneState -> renderPasswordResetDoneState(state)
            is PasswordViewState.PasswordResetErrorState -> renderPasswordResetErrorState()
            is PasswordViewState.VerifiedPasswordResultState -> renderVerifiedPasswordResultState(
                state
            )
            is PasswordViewState.WrongPasswordResultState -> renderWrongPasswordResultState()
            is PasswordViewState.HideSnackbar -> renderHideSnackbar()
        }
    }

    private fun renderLoadingState() {
        Timber.d("renderLoadingState()")
        // The keyboard is hidden while the progress bar shows that a request is running.
        hideKeyboard()
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun renderErrorState(state: PasswordViewState.ErrorState) {
        Timber.d("renderErrorState()")
        binding.progressBar.visibility = View.INVISIBLE
        showSnackBar(state.resIdText)
    }

    private fun renderErrorMessageState(state: PasswordViewState.ErrorMessageState) {
        Timber.d("renderErrorMessageState()")
        binding.progressBar.visibility = View.INVISIBLE
        // An empty or null message falls back to the generic error: text "" shows R.string.error.
        state.text.takeUnless { it.isNullOrEmpty() }?.let {
            showSnackBar(it)
        } ?: showSnackBar(R.string.error)
    }

    private fun showSnackBar(text: String) {
        // Each call replaces the stored snackbar, and its close action reports to the view model
        // instead of hiding the snackbar directly.
        snackbar = binding.rootView.createErrorSnackbar(text, R.string.close_x) {
            viewModel.hideSnackbar()
        }
        snackbar?.setVisible(true)
    }

    private fun showSnackBar(@StringRes res: Int) {
        snackbar = binding.rootView.createErrorSnackbar(res, R.string.close_x) {
            viewModel.hideSnackbar()
        }
        snackbar?.setVisible(true)
    }

    private fun renderErrorLoadingState(state: PasswordViewState.ErrorLoadingState) {
        Timber.d("renderErrorLoadingState()")
        binding.progressBar.visibility = View.INVISIBLE
        showSnackBar(state.resIdText)
    }

    /**
     * This state shows the progress bar and immediately asks the view model to reset the password.
     */
    private fun renderForgotPasswordState(state: PasswordViewState.ForgotPasswordState) {
        Timber.d("renderForgotPasswordState()")
        binding.progressBar.visibility = View.VISIBLE
        viewModel.resetPassword()
    }

    private fun renderPasswordResetDoneState(state: PasswordViewState.PasswordResetDoneState) {
        // Navigation happens only if number, msisdn and uid are all present; otherwise the method
        // returns and nothing happens.
        router.navigateToVerificationScreen(number ?: return, msisdn ?: return, uid ?: return)
    }

    private fun renderPasswordResetErrorState() {
        binding.progressBar.visibility = View.INVISIBLE
        showSnackBar(R.string.mr_chigap_fragment_create_unable_to_reset_password)
    }

    private fun renderHideSnackbar() {
        snackbar?.setVisible(false)
    }

    private fun renderVerifiedPasswordResultState(state: PasswordViewState.VerifiedPasswordResultState) {
        Timber.d("renderVerifiedPasswordResultState()")
        // The flag records that a password is set, in the General scope, before auth is completed
        // through the navigator.
        viewModel.setSettingsItem(
            SettingItem(
                scope = SettingsScope.General,
                name = "ru.mivitra.coredata.PASSWORD_IS_SET",
                value = "ENABLED"
            )
        )
        binding.progressBar.visibility = View.INVISIBLE
        navigator.authComplete()
    }

    private fun renderWrongPasswordResultState() {
        Timber.d("renderWrongPasswordResultState()")
        binding.progressBar.visibility = View.INVISIBLE
        showSnackBar(R.string.mr_chigap_fragment_enter_pass_wrong_password)
    }

    private fun setErrorInput(til: TextInputLayout, isError: Boolean) {
        til.error = if (isError) "!" else null
    }

    /**
     * An inactive button is both disabled and dimmed to half opacity; an active one is enabled at
     * full opacity.
     */
    private fun setNextButtonState(isActive: Boolean) {
        if (isActive) {
            binding.nextButton.alpha = 1f
            binding.nextButton.isEnabled = true
        } else {
            binding.nextButton.alpha = 0.5f
            binding.nextButton.isEnabled = false
        }
    }

    companion object {
        /**
         * Keys for reading the fragment's arguments; whoever creates this fragment must put the
         * values under these same keys.
         */
        private const val KEY_NUMBER = "ru.torronor.registration.ARG_KEY_NUMBER"
        private const val KEY_MSISDN = "ru.torronor.registration.ARG_KEY_MSISDN"
        private const val KEY_UID = "ru.torronor.registration.ARG_KEY_UID"
    }
}
