/*
 * Base profile screen that inflates a shared layout and makes its toolbar the activity's action
 * bar. It shows optional rows according to the component config and forwards their clicks to the
 * view model or to the host activity's navigator. newInstance stores the scope type and id in
 * arguments, and the lazy scope rebuilds a ProfileScope from them. That scope feeds the view model
 * and every navigator call, and render keeps the notifications switch matching the state.
 */
package ru.mivitra.rbgroupchatprofile.ui.chigap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScope
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScopeType
import ru.mivitra.rbgroupchatprofile.core.RbContactProfileComponent
import ru.mivitra.rbgroupchatprofile.domain.di.RbBaseProfileFragment
import ru.mivitra.rbgroupchatprofile.domain.di.RbProfileState
import ru.mivitra.rbgroupchatprofile.navigation.RbCommonProfileNavigator
import ru.mivitra.rbgroupchatprofile.ui.chigap.databinding.FragmentRbcontactprofileBinding
import ru.mivitra.rbgroupchatprofile.ui.chigap.group.RbGroupProfileFragment
import ru.mivitra.shared.android.utils.setOnClick

abstract class RbProfileFragment<Intent : Any, State: RbProfileState, Subscription>(
    initialIntent: Intent,
): RbBaseProfileFragment<Intent, State, Subscription>(
    initialIntent = initialIntent
) {

    companion object {

        private const val KEY_ID = "id"
        private const val KEY_TYPE = "type"

        /**
         * Only Group scopes are accepted and become an RbGroupProfileFragment; any other scope
         * throws IllegalArgumentException.
         */
        fun newInstance(scope: ProfileScope): RbProfileFragment<*, *, *> {
            return when (scope) {
                is ProfileScope.Group -> {
                    RbGroupProfileFragment().withArguments {
                        // The enum ordinal and id written here are the keys that the scope
                        // property reads back.
                        putInt(KEY_TYPE, scope.type.ordinal)
                        putLong(KEY_ID, scope.id)
                    }
                }

                else -> throw IllegalArgumentException("RbContactProfileFragment() is not exist")
            }
        }
    }

    private var _binding: FragmentRbcontactprofileBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; access outside that window throws
     * NullPointerException.
     */
    protected open val binding: FragmentRbcontactprofileBinding get() = _binding!!

    protected val componentConfig: RbContactProfileComponent.Config by inject()
    /**
     * The cast runs on each access, so a host activity that does not implement
     * RbCommonProfileNavigator fails with ClassCastException on the first click.
     */
    private val navigator get() = activity as RbCommonProfileNavigator

    /**
     * Resolved lazily with the scope as its parameter, so the arguments must already be set when
     * the view model is first used.
     */
    private val baseViewModel by inject<RbProfileViewModel> {
        parametersOf(scope)
    }

    // Only the group scope is supported by this fragment
    protected val scope: ProfileScope by lazy {
        // A missing id yields 0 from getLong, and any type other than GROUP fails with
        // IllegalStateException.
        val id = requireArguments().getLong(KEY_ID)
        when (requireArguments().getInt(KEY_TYPE)) {
            ProfileScopeType.GROUP.ordinal -> {
                ProfileScope.Group(id = id)
            }
            else -> error("Wrong type inserted into the fragment newInstance() method.")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRbcontactprofileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The host must be an AppCompatActivity; the toolbar gets an empty title and an up button.
        with(activity as AppCompatActivity) {
            setSupportActionBar(binding.contactprofileLayoutToolbar)
            supportActionBar?.apply {
                title = ""
                setDisplayHomeAsUpEnabled(true)
                setHomeButtonEnabled(true)
            }
        }
        binding.contactprofileLayoutFunctionsNotificationssettings.isVisible = componentConfig.enableNotificationSettings
        binding.contactprofileLayoutSharedContent.isVisible = componentConfig.sharedContentEnabled

        binding.contactprofileLayoutFunctionsNotificationssettings.setOnClickListener {
            // Toggles the switch at once and reports the new value; render later sets the switch
            // again from isEnabledNotifications.
            if (binding.contactprofileLayoutFunctionsNotificationssettingsSwitch.isChecked) {
                binding.contactprofileLayoutFunctionsNotificationssettingsSwitch.isChecked = false
                baseViewModel.onNotificationsSettingsChange(false)
            } else {
                binding.contactprofileLayoutFunctionsNotificationssettingsSwitch.isChecked = true
                baseViewModel.onNotificationsSettingsChange(true)
            }
        }

        binding.contactprofileLayoutChatbackground.setOnClick {
            navigator.openRbChatBackgroundSelectorScreen(scope = scope)
        }

        binding.contactprofileLayoutSharedContent.setOnClick {
            navigator.openRbSharedContentScreen(scope = scope)
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun render(state: State) {
        with(state) {
            // This overwrites any local toggle, so the state decides the final switch position.
            binding.contactprofileLayoutFunctionsNotificationssettingsSwitch.isChecked = isEnabledNotifications
        }
    }

    override fun onDestroyView() {
        // Released before super so the fragment keeps no views once its view is destroyed.
        _binding = null
        super.onDestroyView()
    }
}
