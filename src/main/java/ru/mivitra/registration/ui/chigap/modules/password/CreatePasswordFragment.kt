/*
 * Lets the user set a password by typing it twice, passes both texts to PasswordViewModel and
 * turns the states it publishes into UI changes or navigation. The settings flag argument picks
 * between a registration layout (next and keep buttons) and a settings layout (toolbar with up
 * arrow and a separate create button). Text watchers on both fields enable the next button only
 * while the two texts are valid and equal. States arrive through LiveData and are dispatched by
 * render. Snackbar close clicks go back to the view model, and a HideSnackbar state hides the
 * current snackbar. The view binding exists only between onCreateView and onDestroyView.
 */
package ru.mivitra.registration.ui.chigap.modules.password

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingItem
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScope
import ru.mivitra.torronor.shared.android.view.utils.createErrorSnackbar
import ru.mivitra.torronor.shared.android.view.utils.setVisible
import ru.mivitra.profile.navigation.ProfileNavigator
import ru.mivitra.registration.domain.utils.isValidPassword
import ru.mivitra.registration.navigation.AuthNavigator
import ru.mivitra.registration.ui.chigap.R
import ru.mivitra.registration.ui.chigap.databinding.MrFragmentCreatePasswordBinding
import ru.mivitra.registration.ui.chigap.di.config.RegistrationComponent
import ru.mivitra.registration.ui.chigap.router.AuthRouter
import ru.mivitra.shared.android.utils.argumentBoolean
import ru.mivitra.shared.android.utils.argumentString
import ru.mivitra.shared.android.utils.hideKeyboard
import ru.mivitra.shared.android.utils.setOnClick
import timber.log.Timber

class CreatePasswordFragment : Fragment() {

    companion object {
        private const val ARG_KEY_NUMBER = "ru.torronor.registration.ARG_KEY_NUMBER"
        private const val ARG_KEY_MSISDN = "ru.torronor.registration.ARG_KEY_MSISDN"
        private const val ARG_KEY_UID = "ru.torronor.registration.ARG_KEY_UID"
        private const val ARG_KEY_SETTINGS_FLAG = "ru.torronor.registration.ARG_KEY_SETTINGS_FLAG"
    }

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws NullPointerException.
     */
    private var _binding: MrFragmentCreatePasswordBinding? = null
    private val binding get() = _binding!!

    /**
     * Holds the most recently shown snackbar so it can be hidden on a HideSnackbar state or when
     * the view is destroyed.
     */
    private var snackbar: Snackbar? = null

    private val number by argumentString(ARG_KEY_NUMBER)
    private val msisdn by argumentString(ARG_KEY_MSISDN)
    private val uid by argumentString(ARG_KEY_UID)
    /**
     * Compared with == true below, so only a true value switches to the settings layout; any other
     * value, including a missing one, keeps the registration layout.
     */
    private val isSettingsScreenFlag by argumentBoolean(ARG_KEY_SETTINGS_FLAG)

    /**
     * msisdn and uid from the arguments are handed to the Koin factory when the view model is
     * first created.
     */
    private val viewModel: PasswordViewModel by viewModel {
        parametersOf(msisdn, uid)
    }

    /**
     * Injected lazily with the host activity as a parameter, so they are resolved on first use,
     * when the fragment is attached.
     */
    private val authRouter: AuthRouter by inject { parametersOf(activity) }
    private val authNavigator: AuthNavigator by inject { parametersOf(activity) }
    private val profileNavigator: ProfileNavigator by inject { parametersOf(activity) }
    private val config: RegistrationComponent.Config by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = MrFragmentCreatePasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The layout is switched before listeners and the state observer are attached, so the
        // first rendered state already sees the final set of visible views.
        if (isSettingsScreenFlag == true) initSettingsScreenState()

        initListeners()
        initReducer()
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    private fun initSettingsScreenState() {
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        // Pins the root view below the toolbar, which becomes visible only in settings mode.
        params.topToBottom = binding.toolbar.id

        binding.welcomeTitleBar.visibility = View.GONE
        binding.nextButton.visibility = View.GONE
        binding.keepButton.visibility = View.GONE

        binding.toolbar.visibility = View.VISIBLE
        binding.createPassButton.visibility = View.VISIBLE
        binding.rootView.layoutParams = params

        initToolbar()
    }

    private fun initToolbar() {
        (activity as AppCompatActivity).apply {
            setSupportActionBar(binding.toolbar)
            // Not null here, because setSupportActionBar has just installed the toolbar as the
            // action bar.
            supportActionBar!!.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
                setDisplayShowTitleEnabled(true)
                setTitle(R.string.mr_chigap_fragment_enter_pass_input_title)
            }
            // Resolves to the fragment's own method; without it onOptionsItemSelected would not
            // receive the up-arrow click.
            setHasOptionsMenu(true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow behaves like the system back button.
            android.R.id.home -> {
                activity?.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun initReducer() {
        // Prevents a second observer if this runs again while one is still attached; the observer
        // is bound to viewLifecycleOwner, so it is removed when the view is destroyed.
        if (!viewModel.states.hasObservers()) {
            viewModel.states.observe(viewLifecycleOwner, Observer {
                render(viewModel.states.value)
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references after the view is gone; the snackbar is hidden and released as
        // well.
        _binding = null
        snackbar?.setVisible(false)
        snackbar = null
    }

    private fun initListeners(){
        binding.welcomeInfoButton.setOnClick { }

        binding.nextButton.setOnClick {
            createPassword()
        }

        binding.createPassButton.setOnClick {
            createPassword()
        }

        binding.keepButton.setOnClick {
            viewModel.onKeepThisStepClick()
        }

        // Each edit clears both error marks and re-evaluates the next button. For example,
        // "abc12345" here and "abc1234" in the second field leave it disabled; it becomes enabled
        // only once both pass isValidPassword and are equal.
        binding.passEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                setErrorInput(false)
                setNextButtonState(
                    s.toString().isValidPassword() &&
                            binding.passRetryEditText.text.toString().isValidPassword() &&
                            (s.toString() == binding.passRetryEditText.text.toString())
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        // Same check from the second field's side, so whichever field changes last decides the
        // button state.
        binding.passRetryEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                setErrorInput(false)
                setNextButtonState(
                    s.toString().isValidPassword() &&
                            binding.passEditText.text.toString().isValidPassword() &&
                            (s.toString() == binding.passEditText.text.toString())
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        binding.passEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) setErrorInput(false)
        }
    }

    /**
     * Both raw texts go to the view model. The watchers gate only nextButton, so createPassButton
     * in settings mode can submit mismatched or invalid input, which the view model answers
     * through the wrong-password states.
     */
    private fun createPassword(){
        viewModel.onCreatePasswordAndNextClick(
            binding.passEditText.text.toString(),
            binding.passRetryEditText.text.toString()
        )
    }

    private fun render(state: PasswordViewState?) {
        // A null state matches no branch, so nothing is rendered.
        when (state){
            is PasswordViewState.ErrorState -> renderErrorState(state)
            is PasswordViewState.LoadingState -> renderLoadingState()
            is PasswordViewState.ErrorMessageState -> renderErrorMessageState(state)
            is PasswordViewState.ErrorLoadingState -> renderErrorLoadingState(state)
            is PasswordViewState.WrongPasswordValidState -> renderWrongPasswordValidState()
            is PasswordViewState.WrongPasswordEqualsState -> renderWrongPasswordEqualsState()
            is PasswordViewState.KeepThisStepState -> renderKeepThisStepState(state)
            is PasswordViewState.PasswordCreatedState -> renderPasswordCreatedState(state)
            is PasswordViewState.HideSnackbar -> renderHideSnackbar()
        }
    }

    private fun renderLoadingState(){
        Timber.d("renderLoadingState()")
        hideKeyboard()
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun renderErrorState(state: PasswordViewState.ErrorState){
        Timber.d("renderErrorState()")
        binding.progressBar.visibility = View.INVISIBLE
        showSnackbar(state.resIdText)
    }

    private fun renderErrorMessageState(state: PasswordViewState.ErrorMessageState){
        Timber.d("renderErrorMessageState()")
        binding.progressBar.visibility = View.INVISIBLE
        // A null or empty message falls back to the generic error string.
        if (state.text.isNullOrEmpty()) {
            showSnackbar(R.string.error)
        } else showSnackbar(state.text)
    }

    private fun renderErrorLoadingState(state: PasswordViewState.ErrorLoadingState){
        Timber.d("renderErrorLoadingState()")
        binding.progressBar.visibility = View.INVISIBLE
        showSnackbar(state.resIdText)
    }

    private fun renderWrongPasswordValidState(){
        Timber.d("renderWrongPasswordValidState()")
        binding.progressBar.visibility = View.INVISIBLE
        setErrorInput(true)
        showSnackbar(R.string.mr_chigap_fragment_create_pass_wrong_valid_text)
    }

    private fun renderWrongPasswordEqualsState(){
        Timber.d("renderWrongPasswordEqualsState()")
        binding.progressBar.visibility = View.INVISIBLE
        setErrorInput(true)
        showSnackbar(R.string.mr_chigap_fragment_create_pass_wrong_equals_text)
    }

    /**
     * Skipping this step completes authorization without creating a password.
     */
    private fun renderKeepThisStepState(state: PasswordViewState.KeepThisStepState){
        Timber.d("renderKeepThisStepState()")
        binding.progressBar.visibility = View.INVISIBLE
        authNavigator.authComplete()
    }

    private fun renderPasswordCreatedState(state: PasswordViewState.PasswordCreatedState){
        Timber.d("renderPasswordCreatedState()")
        // Records in the general settings scope that a password is set, before leaving the screen.
        val item = SettingItem(
            SettingsScope.General, "ru.mivitra.coredata.PASSWORD_IS_SET", "ENABLED")

        viewModel.setSettingsItem(item)
        binding.progressBar.visibility = View.INVISIBLE
        // The settings flow returns to the profile's first screen; the registration flow completes
        // authorization.
        if (isSettingsScreenFlag == true) {
            profileNavigator.profileStartFirstScreen()
        } else authNavigator.authComplete()
    }

    private fun setErrorInput(isError: Boolean){
        // Both fields are marked or cleared together, since a validity or mismatch error concerns
        // the pair.
        binding.passInputContainer.error = if (isError) "!" else null
        binding.passRetryInputContainer.error = if (isError) "!" else null
    }

    private fun setNextButtonState(isActive: Boolean){
        // A disabled button is drawn at half opacity as well as being non-clickable.
        if (isActive) {
            binding.nextButton.alpha = 1f
            binding.nextButton.isEnabled = true
        } else {
            binding.nextButton.alpha = 0.5f
            binding.nextButton.isEnabled = false
        }
    }

    private fun renderHideSnackbar() {
        snackbar?.setVisible(false)
    }

    /**
     * Each call builds a new snackbar and replaces the stored reference, so later hiding affects
     * only the most recent one. Its close action notifies the view model.
     */
    private fun showSnackbar(text: String) {
        snackbar = binding.rootView.createErrorSnackbar(
            text, R.string.close_x
        ) {
            viewModel.hideSnackbar()
        }
        snackbar?.setVisible(true)
    }

    /**
     * Same as the text version, but takes a string resource id.
     */
    private fun showSnackbar(res: Int) {
        snackbar = binding.rootView.createErrorSnackbar(
            res, R.string.close_x
        ) {
            viewModel.hideSnackbar()
        }
        snackbar?.setVisible(true)
    }

}
