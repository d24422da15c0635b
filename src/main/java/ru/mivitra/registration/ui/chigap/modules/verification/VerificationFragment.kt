/*
 * Drives the screen where the user enters a four-digit confirmation code split across four
 * single-character fields. Input reaches the view model by three routes: the next button, the menu
 * action, or automatically once the combined text reaches the length in an integer resource. An
 * SMS code receiver can also fill the fields, and that triggers the same automatic check. The view
 * model publishes `VerificationViewState` values through `states`. `render` maps each one to
 * progress, tint and snackbar changes or to navigation through `AuthRouter`. Binding, listeners
 * and the state observer live only between `onCreateView` and `onDestroyView`.
 */
package ru.mivitra.registration.ui.chigap.modules.verification

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

import com.google.android.material.snackbar.Snackbar

import java.util.concurrent.TimeUnit

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import ru.mivitra.torronor.shared.android.view.utils.AlertDialogUtils
import ru.mivitra.torronor.shared.android.view.utils.createErrorSnackbar
import ru.mivitra.torronor.shared.android.view.utils.setVisible
import ru.mivitra.registration.domain.delegates.SmsOtpReceiverFragmentDelegate
import ru.mivitra.registration.navigation.AuthNavigator
import ru.mivitra.registration.ui.chigap.R
import ru.mivitra.registration.ui.chigap.databinding.MrFragmentVerificationBinding
import ru.mivitra.registration.ui.chigap.router.AuthRouter
import ru.mivitra.shared.android.utils.argumentString
import ru.mivitra.shared.android.utils.hideKeyboard
import ru.mivitra.shared.android.utils.setOnClick
import ru.mivitra.shared.android.utils.showKeyboard
import ru.mivitra.shared.lib.time.utils.TimeUtils

import timber.log.Timber

internal class VerificationFragment : Fragment() {

    /**
     * Read from the fragment arguments and null when a key is absent; `number` goes back to the
     * msisdn screen, and all three are needed before the password screen opens.
     */
    private val number: String? by argumentString(ARG_KEY_NUMBER)
    private val msisdn: String? by argumentString(ARG_KEY_MSISDN)
    private val uid: String? by argumentString(ARG_KEY_UID)

    /**
     * Configured for four-digit codes; it is started and stopped with the fragment in
     * `onStart`/`onStop` and answers in `onActivityResult`.
     */
    private val smsOtpReceiverFragmentDelegate =
        SmsOtpReceiverFragmentDelegate(SmsOtpReceiverFragmentDelegate.OtpPattern.OTP_4_DIGITS)

    /**
     * The parameters are taken when the view model is first created, so `msisdn` and `uid` must
     * already be in the arguments by then.
     */
    private val viewModel: VerificationViewModel by viewModel {
        parametersOf(this.msisdn, this.uid)
    }

    private val navigator: AuthNavigator by inject { parametersOf(activity) }
    /**
     * Built with the current activity as its parameter; every navigation on this screen goes
     * through it.
     */
    private val router: AuthRouter by inject { parametersOf(activity) }

    /**
     * Non-null only from `onCreateView` until `onDestroyView`.
     */
    private var _binding: MrFragmentVerificationBinding? = null
    /**
     * Throws if read outside that window, so callbacks that can fire later must check `_binding`
     * instead, as `applyReceivedOtp` does.
     */
    private val binding get() = _binding!!

    /**
     * Holds only the most recently shown snackbar; each `showSnackbar` call overwrites it, and
     * `renderHideSnackbar` and `onDestroyView` act on it.
     */
    private var snackbar: Snackbar? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        Timber.tag(TAG).d("onCreateView()")
        // Created with attachToRoot false, because the fragment manager attaches the returned root
        // itself.
        _binding = MrFragmentVerificationBinding.inflate(inflater, container, false)
        return binding.root

    }

    /**
     * The snackbar is hidden and released before the binding, since it was created from a view of
     * this layout.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        snackbar?.setVisible(false)
        snackbar = null
        _binding = null
    }

    /**
     * The binding exists by now, so text, listeners and the state observer can all be set up; the
     * observer is registered last, so listeners are already in place when the first state renders.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Timber.tag(TAG).d("onActivityCreated()")
        initMsisdn()
        initListeners()
        initReducer()
    }

    override fun onStart() {
        super.onStart()
        Timber.tag(TAG).d("onStart()")
        // Started before the view model, and stopped in `onStop` in the same order, so the
        // receiver runs for exactly the started period.
        smsOtpReceiverFragmentDelegate.onStart(this)
        viewModel.onStart()
    }

    override fun onResume() {
        super.onResume()
        Timber.tag(TAG).d("onResume()")
        // Each time the screen returns to the foreground, the keyboard opens on the first field;
        // `onPause` closes it again.
        binding.codeEt1.showKeyboard()

    }

    override fun onPause() {
        super.onPause()
        Timber.tag(TAG).d("onPause()")
        hideKeyboard()
    }

    override fun onStop() {
        super.onStop()
        Timber.tag(TAG).d("onStop()")
        smsOtpReceiverFragmentDelegate.onStop(this)
        viewModel.onStop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The delegate reports whether this result belongs to its own request; other results are
        // ignored here.
        if (smsOtpReceiverFragmentDelegate.isIntendedForRequestCode(requestCode)) {
            // A null result, such as a cancelled or unreadable message, leaves the fields
            // unchanged.
            smsOtpReceiverFragmentDelegate.getOtpStringOrNullFromIntent(resultCode, data)?.let {
                applyReceivedOtp(it)

            }
        }
    }

    private fun initMsisdn() {
        // The prefix is added before formatting, so a msisdn of "79001234567" is shown as
        // "+79001234567"; a null msisdn would be shown as "+null".
        binding.welcomeInfoText.text = getString(
            R.string.mr_chigap_fragment_verification_code_info,
            PREFIX_MSISDN + msisdn
        )
    }

    private fun initReducer() {
        with(viewModel.states) {
            // The observer is bound to the view lifecycle, so it is removed with the view; the
            // check keeps a still-registered observer from being duplicated.
            if (!hasObservers()) observe(viewLifecycleOwner) { render(value) }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu is cleared first, so only this screen's entries are shown.
        menu.clear()
        inflater.inflate(R.menu.mr_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The enter action submits the code the same way the next button does and consumes the
        // event.
        if (item.itemId == R.id.mr_menu_action_enter) {
            verifyCode()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    private fun initListeners() {
        // Manual submit sends whatever is in the fields, even when some are empty.
        binding.nextButton.setOnClick {
            verifyCode()
        }
        binding.wrongNumberButton.setOnClick {
            viewModel.onWrongNumberClick()
        }
        binding.welcomeInfoButton.setOnClick {
        }
        // Resending is left to the view model; the resulting state decides what the screen does.
        binding.resendCodeButton.setOnClick {
            viewModel.onResendCodeClick()
        }
        // Each of the first three fields moves focus to the next one once it holds a character.
        // Every field re-runs the full-length check on each edit, so typing the last digit submits
        // without a tap.
        binding.codeEt1.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                if (!p0.isNullOrEmpty()) {
                    binding.codeEt2.requestFocus()
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                autoVerifyCode()
            }

        })
        binding.codeEt2.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                if (!p0.isNullOrEmpty()) {
                    binding.codeEt3.requestFocus()
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                autoVerifyCode()
            }
        })
        binding.codeEt3.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                if (!p0.isNullOrEmpty()) {
                    binding.codeEt4.requestFocus()
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                autoVerifyCode()
            }
        })
        // The last field has no next field, so it only runs the length check.
        binding.codeEt4.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                autoVerifyCode()
            }

            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })

        // Each focus listener draws the focused field in the primary colour and returns it to the
        // normal text colour on blur. That also replaces, or clears, any error tint applied by the
        // two wrong-code states.
        binding.codeEt1.setOnFocusChangeListener { view, b ->
            if (b) {
                view.background.setColorFilter(
                    resources.getColor(R.color.colorPrimary),
                    PorterDuff.Mode.ADD
                )

                val editText = view as EditText
                if (!editText.text.isNullOrEmpty()) {
                    // Puts the cursor after the single character, so a new key press appends
                    // rather than inserts before it.
                    editText.setSelection(1, 1)
                }
                editText.setTextColor(editText.resources.getColor(R.color.colorPrimary))
            } else {
                // On blur the background tint is removed entirely, not just recoloured.
                view.background.clearColorFilter()
                (view as EditText).setTextColor(resources.getColor(R.color.textColorPrimary))
            }
        }
        binding.codeEt2.setOnFocusChangeListener { view, b ->
            if (b) {
                view.background.setColorFilter(
                    resources.getColor(R.color.colorPrimary),
                    PorterDuff.Mode.ADD
                )

                val editText = view as EditText
                if (!editText.text.isNullOrEmpty()) {
                    editText.setSelection(1, 1)
                }
                editText.setTextColor(editText.resources.getColor(R.color.colorPrimary))
            } else {
                view.background.clearColorFilter()
                (view as EditText).setTextColor(resources.getColor(R.color.textColorPrimary))
            }
        }
        binding.codeEt3.setOnFocusChangeListener { view, b ->
            if (b) {
                view.background.setColorFilter(
                    resources.getColor(R.color.colorPrimary),
                    PorterDuff.Mode.ADD
                )

                val editText = view as EditText
                if (!editText.text.isNullOrEmpty()) {
                    editText.setSelection(1, 1)
                }
                editText.setTextColor(editText.resources.getColor(R.color.colorPrimary))
            } else {
                view.background.clearColorFilter()
                (view as EditText).setTextColor(resources.getColor(R.color.textColorPrimary))
            }
        }
        binding.codeEt4.setOnFocusChangeListener { view, b ->
            if (b) {
                view.background.setColorFilter(
                    resources.getColor(R.color.colorPrimary),
                    PorterDuff.Mode.ADD
                )

                val editText = view as EditText
                if (!editText.text.isNullOrEmpty()) {
                    editText.setSelection(1, 1)
                }
                editText.setTextColor(editText.resources.getColor(R.color.colorPrimary))
            } else {
                view.background.clearColorFilter()
                (view as EditText).setTextColor(resources.getColor(R.color.textColorPrimary))
            }
        }

        // When delete is pressed in an empty field, focus steps back to the previous field.
        // Returning false lets the field's own key handling still run.
        binding.codeEt2.setOnKeyListener { view, keyCode, keyEvent ->
            if (keyCode == KeyEvent.KEYCODE_DEL && keyEvent.action == KeyEvent.ACTION_DOWN) {
                if (binding.codeEt2.text.isEmpty()) {
                    binding.codeEt1.requestFocus()
                }
            }
            false
        }
        binding.codeEt3.setOnKeyListener { view, keyCode, keyEvent ->
            if (keyCode == KeyEvent.KEYCODE_DEL && keyEvent.action == KeyEvent.ACTION_DOWN) {
                if (binding.codeEt3.text.isEmpty()) {
                    binding.codeEt2.requestFocus()
                }
            }
            false
        }
        binding.codeEt4.setOnKeyListener { view, keyCode, keyEvent ->
            if (keyCode == KeyEvent.KEYCODE_DEL && keyEvent.action == KeyEvent.ACTION_DOWN) {
                if (binding.codeEt4.text.isEmpty()) {
                    binding.codeEt3.requestFocus()
                }
            }
            false
        }
    }

    private fun autoVerifyCode() {
        // The target length comes from a resource, not a constant, so it must agree with the four
        // fields and with the four-character check in `applyReceivedOtp`.
        val codeMaxLength =
            requireContext().resources.getInteger(R.integer.mr_fragment_verification_code_max_length)
        val lengthText =
            "" + binding.codeEt1.text + binding.codeEt2.text + binding.codeEt3.text + binding.codeEt4.text
        // With a length of 4, fields "1","2","3","4" give "1234" and submit; fields "1","2","","4"
        // give "124" and do nothing. Replacing one digit of a full code submits again.
        if (codeMaxLength == lengthText.length) {
            verifyCode()
        }
    }

    private fun verifyCode() {
        // Empty fields add nothing, so the string can be shorter than four characters; the view
        // model receives it unchanged.
        val code =
            "" + binding.codeEt1.text + binding.codeEt2.text + binding.codeEt3.text + binding.codeEt4.text
        viewModel.verifyCode(code)
    }


    /**
     * Преобразует состояния в состояние UI
     *
     */
    private fun render(state: VerificationViewState?) {
        // A null state value is ignored. Each state handler updates only the views named in it, so
        // earlier tints, timers or visibility stay until another state changes them.
        when (state) {
            null -> Unit
            is VerificationViewState.ErrorState -> renderErrorState(state)
            is VerificationViewState.LoadingState -> renderLoadingState()
            is VerificationViewState.ResendCodeState -> renderResendCodeState(state)
            is VerificationViewState.SupportCallState -> renderSupportCallState()
            is VerificationViewState.WrongNumberState -> renderWrongNumberState()
            is VerificationViewState.VerifiedCodeState -> renderVerifiedCodeState()
            is VerificationViewState.WrongVerifiedCodeState -> renderWrongVerifiedCodeState()
            is VerificationViewState.WrongLeghtCodeState -> renderWrongLeghtCodeState()
            is VerificationViewState.ErrorLoadingState -> renderErrorLoadingState(state)
            is VerificationViewState.FinishTimerState -> renderFinishTimerState()
            is VerificationViewState.UpdateTimerState -> renderUpdateTimerState(state)
            is VerificationViewState.ErrorMessageState -> renderErrorMessageState(state)
            is VerificationViewState.HideSnackbar -> renderHideSnackbar()
        }
    }

    private fun renderLoadingState() {
        Timber.tag(TAG).d("renderLoadingState()")
        // The keyboard is hidden so it does not cover the progress indicator while the request
        // runs.
        hideKeyboard()
        binding.progressBar.visibility = View.VISIBLE
    }

    /**
     * Error handlers all hide the progress bar before showing their message.
     */
    private fun renderErrorState(state: VerificationViewState.ErrorState) {
        Timber.tag(TAG).d("renderErrorState()")
        binding.progressBar.visibility = View.INVISIBLE
        showSnackbar(state.resIdText)
    }

    private fun renderErrorMessageState(state: VerificationViewState.ErrorMessageState) {
        Timber.tag(TAG).d("renderErrorMessageState()")
        binding.progressBar.visibility = View.INVISIBLE
        val text = state.text
        // A null or empty server message falls back to the generic error string.
        if (text.isNullOrEmpty()) {
            showSnackbar(R.string.error)
        } else {
            showSnackbar(text)
        }

    }

    private fun renderResendCodeState(state: VerificationViewState.ResendCodeState) {
        Timber.tag(TAG).d("renderResendCodeState()")
        // The msisdn screen is opened again with the original `number`.
        router.navigateToMsisdnScreen(number)

    }

    private fun renderSupportCallState() {
        Timber.tag(TAG).d("renderSupportCallState()")
        // Navigation needs a context here, so it throws if the fragment is detached.
        router.navigateToSupportCallScreen(requireContext())
    }

    private fun renderWrongNumberState() {
        Timber.tag(TAG).d("renderWrongNumberState()")
        // OK returns to the msisdn screen with the current `number`; cancel only closes the
        // dialog.
        AlertDialogUtils.showAlertDialog(
            this,
            R.string.mr_chigap_fragment_verification_wrong_number,
            "",
            R.string.ok,
            R.string.cancel,
            { dialog, which -> router.navigateToMsisdnScreen(number) },
            { dialog, which -> dialog.dismiss() }
        )
    }

    private fun renderVerifiedCodeState() {
        Timber.tag(TAG).d("renderVerifiedCodeState()")
        val router = this.router
        // Navigation happens only when all three arguments are present; if any is missing the
        // state is dropped without feedback.
        val number = this.number ?: return
        val msisdn = this.msisdn ?: return
        val uid = this.uid ?: return
        router.navigateToCreatePasswordScreen(false, number, msisdn, uid)
    }

    private fun renderErrorLoadingState(state: VerificationViewState.ErrorLoadingState) {
        Timber.tag(TAG).d("renderErrorLoadingState()")
        binding.progressBar.visibility = View.INVISIBLE
        showSnackbar(state.resIdText)
    }

    private fun renderUpdateTimerState(state: VerificationViewState.UpdateTimerState) {
        Timber.tag(TAG).d("renderUpdateTimerState()")
        // Milliseconds are shown as minutes and seconds; for example, 65000 becomes "01:05".
        binding.timerTextView.text =
            TimeUtils.format(state.milliseconds, "mm:ss", TimeUnit.MILLISECONDS)
    }

    private fun renderWrongVerifiedCodeState() {
        Timber.tag(TAG).d("renderWrongVerifiedCodeState()")
        binding.progressBar.visibility = View.INVISIBLE
        // All four fields get the error tint and text colour, which stay until each field gains or
        // loses focus.
        binding.codeEt1.background.setColorFilter(
            binding.codeEt1.resources.getColor(R.color.textErrorAccentColor),
            PorterDuff.Mode.ADD
        )
        binding.codeEt1.setTextColor(binding.codeEt1.resources.getColor(R.color.textErrorAccentColor))
        binding.codeEt2.background.setColorFilter(
            binding.codeEt2.resources.getColor(R.color.textErrorAccentColor),
            PorterDuff.Mode.ADD
        )
        binding.codeEt2.setTextColor(binding.codeEt2.resources.getColor(R.color.textErrorAccentColor))
        binding.codeEt3.background.setColorFilter(
            binding.codeEt3.resources.getColor(R.color.textErrorAccentColor),
            PorterDuff.Mode.ADD
        )
        binding.codeEt3.setTextColor(binding.codeEt3.resources.getColor(R.color.textErrorAccentColor))
        binding.codeEt4.background.setColorFilter(
            binding.codeEt4.resources.getColor(R.color.textErrorAccentColor),
            PorterDuff.Mode.ADD
        )
        binding.codeEt4.setTextColor(binding.codeEt4.resources.getColor(R.color.textErrorAccentColor))


        showSnackbar(R.string.mr_chigap_fragment_verification_wrong_code)
    }


    private fun renderWrongLeghtCodeState() {
        Timber.tag(TAG).d("renderWrongLeghtCodeState()")
        // Only the empty fields are marked, so the user sees which positions are still missing;
        // filled fields keep their colours.
        if (binding.codeEt1.text.isNullOrEmpty()) {
            binding.codeEt1.background.setColorFilter(
                binding.codeEt1.resources.getColor(R.color.textErrorAccentColor),
                PorterDuff.Mode.ADD
            )
            binding.codeEt1.setTextColor(binding.codeEt1.resources.getColor(R.color.textErrorAccentColor))
        }
        if (binding.codeEt2.text.isNullOrEmpty()) {
            binding.codeEt2.background.setColorFilter(
                binding.codeEt2.resources.getColor(R.color.textErrorAccentColor),
                PorterDuff.Mode.ADD
            )
            binding.codeEt2.setTextColor(binding.codeEt2.resources.getColor(R.color.textErrorAccentColor))
        }
        if (binding.codeEt3.text.isNullOrEmpty()) {
            binding.codeEt3.background.setColorFilter(
                binding.codeEt3.resources.getColor(R.color.textErrorAccentColor),
                PorterDuff.Mode.ADD
            )
            binding.codeEt3.setTextColor(binding.codeEt3.resources.getColor(R.color.textErrorAccentColor))
        }
        if (binding.codeEt4.text.isNullOrEmpty()) {
            binding.codeEt4.background.setColorFilter(
                binding.codeEt4.resources.getColor(R.color.textErrorAccentColor),
                PorterDuff.Mode.ADD
            )
            binding.codeEt4.setTextColor(binding.codeEt4.resources.getColor(R.color.textErrorAccentColor))
        }
        showSnackbar(R.string.mr_chigap_fragment_verification_wrong_code)
    }

    private fun renderFinishTimerState() {
        Timber.tag(TAG).d("renderFinishTimerState()")
        // Once the timer ends, the timer, code entry and wrong-number button are hidden, and
        // resending becomes the only action left.
        binding.timerTextView.visibility = View.GONE
        binding.timerTextInfo.visibility = View.GONE
        binding.codeContainer.visibility = View.GONE
        binding.wrongNumberButton.visibility = View.GONE
        binding.resendCodeButton.visibility = View.VISIBLE
    }

    /**
     * Заполняет поля ввода кодом подтверждения из СМС
     *
     * @param otp код подтверждения
     */
    private fun applyReceivedOtp(otp: String) {
        // Codes of any other length are ignored, so the fields never hold a partial SMS code.
        if (otp.length != 4) {
            return
        }
        _binding?.apply {
            // Each setText fires that field's watcher, so focus moves forward and the full-length
            // check runs again. Once the fourth field is set, the code can be submitted without
            // any tap. The fields are cleared first so only the last setText reaches full length.
            listOf(codeEt1, codeEt2, codeEt3, codeEt4).forEach { it.text.clear() }
            codeEt1.setText(otp[0].toString())
            codeEt2.setText(otp[1].toString())
            codeEt3.setText(otp[2].toString())
            codeEt4.setText(otp[3].toString())
        }
    }


    private fun renderHideSnackbar() {
        // Only hides the snackbar; the reference is kept until the next `showSnackbar` or
        // `onDestroyView`.
        snackbar?.setVisible(false)
    }

    private fun showSnackbar(text: String) {
        // The close action tells the view model through `hideSnackbar`, so the view model tracks
        // the dismissal instead of the view closing it directly.
        snackbar = binding.rootView.createErrorSnackbar(text, R.string.close_x) {
            viewModel.hideSnackbar()
        }
        snackbar?.setVisible(true)
    }

    private fun showSnackbar(@StringRes res: Int) {
        // Same as the text overload but takes a string resource; both replace the stored snackbar.
        snackbar =
            binding.rootView.createErrorSnackbar(
                res,
                R.string.close_x
            ) { viewModel.hideSnackbar() }
        snackbar?.setVisible(true)
    }

    companion object {
        /**
         * Tag for every Timber lifecycle and render log line on this screen.
         */
        const val TAG = "REGISTER/VERIFY"
        /**
         * Argument keys read by the `argumentString` delegates; callers must put values under
         * these exact keys.
         */
        const val ARG_KEY_MSISDN = "ru.torronor.registration.ARG_KEY_MSISDN"
        const val ARG_KEY_NUMBER = "ru.torronor.registration.ARG_KEY_NUMBER"
        /**
         * Put in front of the msisdn in the welcome text.
         */
        const val PREFIX_MSISDN = "+"
        const val ARG_KEY_IS_SETTINGS_FLAG =
            "ru.torronor.registration.ARG_KEY_SETTINGS_FLAG"
        const val ARG_KEY_UID = "ru.torronor.registration.ARG_KEY_UID"
    }
}
