/*
 * Provides the shared base screen for contact profiles: it binds one layout, builds the toolbar,
 * and wires the notification switch, chat-background row and shared-content row. The profile scope
 * is rebuilt from fragment arguments that newInstance writes, and both the view model and the
 * navigation calls use it. Subclasses push each new State into render, which updates the
 * background preview and the switch. The binding exists only between onCreateView and
 * onDestroyView, so render and the click handlers must run inside that window.
 */
package ru.mivitra.contactprofile.ui.chigap.presentation

import android.content.ContentResolver
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScope
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScopeType
import ru.mivitra.contactprofile.domain.di.BaseProfileFragment
import ru.mivitra.contactprofile.domain.di.ContactProfileComponent
import ru.mivitra.contactprofile.domain.di.ProfileState
import ru.mivitra.contactprofile.domain.navigation.CommonProfileNavigator
import ru.mivitra.contactprofile.ui.chigap.R
import ru.mivitra.contactprofile.ui.chigap.databinding.FragmentContactprofileBinding
import ru.mivitra.contactprofile.ui.chigap.presentation.contact.ContactProfileFragment
import ru.mivitra.notificationssettings.domain.helpers.ContactHelper
import ru.mivitra.shared.android.utils.loadImage
import ru.mivitra.shared.android.utils.setOnClick
import timber.log.Timber

abstract class ProfileFragment<Intent : Any, State : ProfileState, Subscription>(
    initialIntent: Intent
) : BaseProfileFragment<Intent, State, Subscription>(initialIntent) {

    protected override val layoutResource: Int? = R.layout.fragment_contactprofile

    private var _binding: FragmentContactprofileBinding ?= null
    /**
     * Throws NullPointerException if read before onCreateView sets the binding or after
     * onDestroyView clears it.
     */
    protected open val binding: FragmentContactprofileBinding get() = _binding!!

    /**
     * Resolved once from the Koin root scope on first use; render reads it to decide whether the
     * background preview is updated at all.
     */
    protected val componentConfig by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().scopeRegistry.rootScope.get<ContactProfileComponent.Config>()
    }

    /**
     * The view model is built with the profile scope as its parameter, so its first use also
     * evaluates scope and therefore needs the fragment arguments.
     */
    private val baseViewModel: ProfileViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().scopeRegistry.rootScope.get<ProfileViewModel> { parametersOf(scope) }
    }

    private val contactHelper: ContactHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().scopeRegistry.rootScope.get<ContactHelper>()
    }

    /**
     * Rebuilds the scope from the arguments newInstance stores. A missing optional id becomes an
     * empty string, and an unknown type ordinal fails through error() with IllegalStateException.
     */
    protected val scope: ProfileScope by lazy {
        val id = requireArguments().getLong(KEY_ID)
        val optionalId = requireArguments().getString(KEY_OPTIONAL_ID).orEmpty()
        val type = requireArguments().getInt(KEY_TYPE)

        when (type) {
            ProfileScopeType.CONTACT.ordinal -> ProfileScope.Contact(id, optionalId)
            ProfileScopeType.GROUP.ordinal -> ProfileScope.Group(id)
            else -> error("Wrong type inserted into the fragment newInstance() method.")
        }
    }

    /**
     * Casts the host activity on every access, so a host that does not implement
     * CommonProfileNavigator fails with ClassCastException at click time.
     */
    private val navigator: CommonProfileNavigator get() = activity as CommonProfileNavigator

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Binds to the view the base class inflated from layoutResource; if that view is null, the
        // binding stays null and the next line throws.
        _binding = view?.let { FragmentContactprofileBinding.bind(it) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requires an AppCompatActivity host so the layout's toolbar can become the support action
        // bar.
        val activity = (this.activity as AppCompatActivity).apply {
            setSupportActionBar(binding.contactprofileLayoutToolbar)
        }
        activity.supportActionBar?.apply {
            setHasOptionsMenu(true)
            this.setDisplayHomeAsUpEnabled(true)
            this.setDisplayShowHomeEnabled(true)
        }

        // Tapping the row flips the switch and reports the new value; for example, a checked
        // switch becomes unchecked and false is sent to the view model.
        binding.contactprofileLayoutFunctionsNotificationssettings.setOnClickListener {
            if (binding.contactprofileLayoutFunctionsNotificationssettingsSwitch.isChecked) {
                binding.contactprofileLayoutFunctionsNotificationssettingsSwitch.isChecked = false
                baseViewModel.onNotificationsSettingsChange(false)
            } else {
                binding.contactprofileLayoutFunctionsNotificationssettingsSwitch.isChecked = true
                baseViewModel.onNotificationsSettingsChange(true)
            }
        }

        binding.contactprofileLayoutFunctionsChatbackground.setOnClick {
            navigator.openChatBackgroundSelectorScreen(scope)
        }

        binding.contactprofileLayoutSharedContent.setOnClick {
            navigator.openSharedContentScreen(scope)
        }
    }

    /**
     * The switch is overwritten from state on each render, so the state value wins over any local
     * toggle.
     */
    override fun render(state: State) {
        if (componentConfig.enableChatBackgroundSettings) {
            Timber.tag("BACKGROUND_CHAT").d("ProfileFragment render() str bcgrnd: ${state.chatBackground}")
            // A value marked as default loads the theme's background; any other value is parsed
            // directly as a Uri.
            binding.contactprofileLayoutFunctionsChatbackgroundPreview.loadImage(
                if (state.chatBackground.isDefaultBackground()) getDefaultBackgroundOnCurrentTheme()
                else Uri.parse(state.chatBackground)
            )
        }

        binding.contactprofileLayoutFunctionsNotificationssettingsSwitch.isChecked = state.isEnabledNotifications
    }

    /**
     * Resolves the theme attribute to a resource id and turns it into an android.resource URI of
     * the form package/type/entry, which loadImage can open.
     */
    private fun getDefaultBackgroundOnCurrentTheme(): Uri {
        Timber.tag("BACKGROUND_CHAT").d("ProfileFragment getDefaultBackgroundOnCurrentTheme()")
        val typedValue = TypedValue()
        requireContext().theme.resolveAttribute(R.attr.chat_background_drawable, typedValue, true)

        val resId: Int = typedValue.resourceId
        val chatBackgroundUri = Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(resources.getResourcePackageName(resId))
            .appendPath(resources.getResourceTypeName(resId))
            .appendPath(resources.getResourceEntryName(resId))
            .build()

        return chatBackgroundUri
    }

    // Case-insensitive check for the default background marker
    private fun String.isDefaultBackground(): Boolean {
        // The match is a substring test, so any value containing "default" in any letter case
        // counts as default.
        return this.contains(DEFAULT_BG_CONTAINS_KEY, true)
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment stops holding views once they are destroyed.
        _binding = null
        super.onDestroyView()
    }

    companion object {
        private const val DEFAULT_BG_CONTAINS_KEY = "default"

        private const val KEY_ID = "id"
        private const val KEY_TYPE = "type"
        private const val KEY_OPTIONAL_ID = "optional_id"

        /**
         * Stores the type ordinal, id and optional id under the keys that scope reads back. Only
         * contact scopes produce a fragment; any other scope throws IllegalArgumentException.
         */
        fun newInstance(scope: ProfileScope): ProfileFragment<*, *, *> = when (scope) {
            is ProfileScope.Contact -> ContactProfileFragment()
                .withArguments {
                    putInt(KEY_TYPE, scope.type.ordinal)
                    putLong(KEY_ID, scope.id)
                    putString(KEY_OPTIONAL_ID, scope.optionalId)
                }
            else -> throw IllegalArgumentException("Unsupported scope: $scope")
        }
    }
}
