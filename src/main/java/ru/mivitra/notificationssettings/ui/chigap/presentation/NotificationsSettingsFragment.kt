/*
 * Shows the notification settings for one scope (general, a contact or a group) and lets the user
 * change them through an MVI base class. The base class gets LoadNotificationsSettings as its
 * starting intent, and each rendered state's payload replaces the adapter's list. Tapping a row
 * opens a bottom sheet of options; picking one posts a ChangeSetting intent. Choosing a custom
 * sound instead opens the ringtone picker, whose result returns through onActivityResult and is
 * posted the same way. Every posted item carries the scope, which is derived lazily from the
 * arguments that newInstance writes, and the view binding is valid only between onCreateView and
 * onDestroyView.
 */
package ru.mivitra.notificationssettings.ui.chigap.presentation

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.media.RingtoneManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScope
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScopeType
import ru.mivitra.notificationssettings.domain.helpers.ContactHelper
import ru.mivitra.notificationssettings.domain.helpers.NotificationsSettingsHelper
import ru.mivitra.notificationssettings.domain.model.NotificationsSettingItem
import ru.mivitra.notificationssettings.domain.model.enums.SettingName
import ru.mivitra.notificationssettings.domain.model.enums.SettingValueType
import ru.mivitra.notificationssettings.domain.model.enums.type.SettingTypeSoundSelect
import ru.mivitra.notificationssettings.domain.model.enums.type.SettingTypeSwitchable
import ru.mivitra.notificationssettings.domain.model.mvi.NotificationsSettingsIntent
import ru.mivitra.notificationssettings.domain.model.mvi.NotificationsSettingsState
import ru.mivitra.notificationssettings.domain.model.value.SettingValue
import ru.mivitra.notificationssettings.domain.model.value.SettingValueSoundSelect
import ru.mivitra.notificationssettings.ui.chigap.R
import ru.mivitra.notificationssettings.ui.chigap.databinding.FragmentNotificationsBinding
import ru.mivitra.notificationssettings.ui.ew.di.NotificationsSettingsComponent
import ru.mivitra.notificationssettings.ui.ew.presentation.NotificationsSettingsViewModel
import ru.mivitra.notificationssettings.ui.chigap.presentation.bottomsheet.BottomDialog
import ru.mivitra.notificationssettings.ui.chigap.presentation.recycler.NotificationsSettingsAdapter
import ru.mivitra.notificationssettings.ui.chigap.utils.openRingtonePicker
import ru.mivitra.notificationssettings.ui.chigap.utils.getTitleRes
import ru.mivitra.notificationssettings.ui.chigap.utils.toType
import ru.mivitra.notificationssettings.ui.chigap.utils.toValue
import ru.mivitra.shared.android.mvi.rx.MviFragment
import ru.mivitra.shared.android.utils.init

/**
 * The third type argument is Nothing, so this screen can never produce a value of that type.
 */
internal class NotificationsSettingsFragment :
    MviFragment<NotificationsSettingsIntent, NotificationsSettingsState, Nothing>(
        NotificationsSettingsIntent.LoadNotificationsSettings
    ) {
    /**
     * Holds a value only between onCreateView and onDestroyView; it is null at all other times so
     * the destroyed view hierarchy is not kept alive.
     */
    private var _binding: FragmentNotificationsBinding? = null

    override val layoutResource: Int = R.layout.fragment_notifications

    /**
     * Throws NullPointerException if read outside the view's lifetime, for example from a callback
     * that runs after onDestroyView.
     */
    private val binding get() = _binding!!

    private val disposable = CompositeDisposable()

    /**
     * One adapter lives as long as the fragment and is reattached to each new RecyclerView; every
     * row tap goes to onSettingClick.
     */
    private val adapter: NotificationsSettingsAdapter by lazy {
        NotificationsSettingsAdapter(this::onSettingClick)
    }

    /**
     * Lazy because requireContext throws before the fragment is attached; its first use is in
     * showChangeSettingDialog, which runs only from a tap on a visible row.
     */
    private val bottomListDialogManager: BottomDialog by lazy {
        BottomDialog(requireContext())
    }

    private val contactHelper: ContactHelper by inject()

    /**
     * Decides which sound buttons appear in the dialog; a sound type missing from its options is
     * never offered.
     */
    private val availableSoundOptions: NotificationsSettingsComponent.AvailableSoundOptions by inject()

    private val notificationsSettingsHelper: NotificationsSettingsHelper by inject()

    override fun render(state: NotificationsSettingsState) {
        // Each state replaces the whole list, so the adapter always shows exactly the latest
        // payload.
        adapter.items = state.payload
    }

    /**
     * The scope type comes back as an ordinal written by newInstance, so both sides must use the
     * same SettingsScopeType order. A contact with no msisdn keeps a Contact scope by its id alone;
     * any unknown type falls back to General. The id is read lazily, so only the Contact and Group
     * branches touch it.
     */
    private val scope: SettingsScope by lazy {
        val id: Long by lazy { requireArguments().getLong(KEY_ID) }
        val type: Int = requireArguments().getInt(KEY_TYPE)

        if (type == SettingsScopeType.CONTACT.ordinal) {
            contactHelper.getContactMsisdnByContactId(id)?.let { msisdn ->
                SettingsScope.Contact(id = id, optionalId = msisdn)
            } ?: SettingsScope.Contact(id = id)
        } else if (type == SettingsScopeType.GROUP.ordinal) {
            SettingsScope.Group(id = id)
        } else {
            SettingsScope.General
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment system adds the returned root view to the
        // container itself.
        return FragmentNotificationsBinding.inflate(inflater, container, false).also {
            _binding = it
        }.root
    }

    /**
     * The scope is passed as a Koin parameter, so the view model is built for this one scope.
     * Reading scope here evaluates the lazy value, which needs the arguments set by newInstance.
     */
    override fun provideViewModel() = getViewModel<NotificationsSettingsViewModel> {
        parametersOf(scope)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar(binding.chgToolbar)
        // The shared init helper attaches the long-lived adapter to the freshly inflated
        // RecyclerView.
        binding.notificationssettingsRecycler.init(adapter)
    }

    override fun onStop() {
        super.onStop()
        // clear disposes the current subscriptions but, unlike dispose, leaves the container
        // usable after the fragment starts again.
        disposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching unregisters the RecyclerView from the adapter, which outlives the view, so the
        // old view can be released before the binding is dropped.
        binding.notificationssettingsRecycler.adapter = null
        _binding = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Choose ringtone result
        if (resultCode == RESULT_OK) {
            // Only a non-null extra counts as a pick; its toString becomes the stored custom
            // sound.
            val uri = data?.extras?.get(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
            if (uri != null) {
                val settingName: SettingName
                val value: SettingValue

                when (requestCode) {
                    RC_RINGTONE_MESSAGE_REQUEST -> {
                        settingName = SettingName.MESSAGE_SOUND
                        value = SettingValueSoundSelect.CustomSound(uri.toString())
                    }

                    RC_RINGTONE_CALL_REQUEST -> {
                        settingName = SettingName.CALL_SOUND
                        value = SettingValueSoundSelect.CustomSound(uri.toString())
                    }

                    else -> {
                        // A successful result with a URI but a request code this fragment did not
                        // send is passed on unchanged.
                        super.onActivityResult(requestCode, resultCode, data)
                        return
                    }
                }

                // For example, request code 102 with a picked URI becomes CALL_SOUND set to
                // CustomSound of that URI string, tagged with this fragment's scope.
                val item = NotificationsSettingItem(name = settingName, value = value, scope = scope)
                postIntent(NotificationsSettingsIntent.ChangeSetting(item))
                // Returning here keeps a handled result from also reaching the base
                // implementation.
                return
            }
        }

        // A cancelled picker, a non-OK result or a missing URI ends here, so nothing is posted and
        // the stored setting stays as it was.
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun initToolbar(toolbar: Toolbar? = null) {
        // The cast throws if the host activity is not an AppCompatActivity.
        with(activity as AppCompatActivity) {
            // Both branches call setSupportActionBar with the same argument, so a null toolbar is
            // passed through as null.
            toolbar?.let {
                setSupportActionBar(it)
            } ?: setSupportActionBar(toolbar)
            // The !! needs an action bar to exist after the call; with a toolbar installed, the
            // toolbar serves as that action bar.
            supportActionBar!!.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
                setTitle(R.string.chigap_notifications_label)
            }
            // This resolves to the fragment's own setHasOptionsMenu, because the activity receiver
            // of with has no such method.
            setHasOptionsMenu(true)
        }
    }

    fun onSettingClick(item: NotificationsSettingItem) {

        // The when has only an else branch, so every setting name opens the change dialog.
        when (item.name) {
            else -> {
                showChangeSettingDialog(item)
            }
        }
    }

    private fun showChangeSettingDialog(item: NotificationsSettingItem) {
        // The list is filled by value type below; a type with no branch leaves it empty.
        val items: MutableList<NotificationSettingsDialogItem> = ArrayList()

        // Each cast assumes the stored value matches the name's value type; a mismatch throws
        // ClassCastException. Any other value type shows a dialog with the title and no buttons.
        when (item.name.valueType) {
            SettingValueType.SWITCHABLE -> {
                // Option "Default"
                items.add(
                    NotificationSettingsDialogItem(
                        title = requireContext().getString(R.string.chigap_notifications_value_default),
                        isActive = isActiveSettingValueSwitchable(
                            item.value as SettingTypeSwitchable,
                            SettingTypeSwitchable.DEFAULT
                        ),
                        onSelect = {
                            onSwitchableSettingSelected(
                                item.name,
                                SettingTypeSwitchable.DEFAULT
                            )
                        })
                )
                // Option "Off"
                items.add(
                    NotificationSettingsDialogItem(
                        title = requireContext().getString(R.string.chigap_notifications_value_off),
                        isActive = isActiveSettingValueSwitchable(
                            item.value as SettingTypeSwitchable,
                            SettingTypeSwitchable.OFF
                        ),
                        onSelect = {
                            onSwitchableSettingSelected(
                                item.name,
                                SettingTypeSwitchable.OFF
                            )
                        })
                )
                // Option "On"
                items.add(
                    NotificationSettingsDialogItem(
                        title = requireContext().getString(R.string.chigap_notifications_value_on),
                        isActive = isActiveSettingValueSwitchable(
                            item.value as SettingTypeSwitchable,
                            SettingTypeSwitchable.ON
                        ),
                        onSelect = {
                            onSwitchableSettingSelected(
                                item.name,
                                SettingTypeSwitchable.ON
                            )
                        })
                )
            }
            SettingValueType.SOUND_SELECT -> {
                // Option "Torronor"
                if (availableSoundOptions.options.contains(SettingTypeSoundSelect.TORRONOR)) {
                    items.add(
                        NotificationSettingsDialogItem(
                            title = requireContext().getString(R.string.chigap_notifications_value_torronor),
                            isActive = isActiveSettingValueSoundSelect(
                                item.value as SettingValueSoundSelect,
                                SettingTypeSoundSelect.TORRONOR
                            ),
                            onSelect = {
                                onSoundSelectSettingSelected(
                                    item.name,
                                    SettingTypeSoundSelect.TORRONOR
                                )
                            })
                    )
                }

                // Option "System"
                if (availableSoundOptions.options.contains(SettingTypeSoundSelect.DEFAULT)) {
                    items.add(
                        NotificationSettingsDialogItem(
                            title = requireContext().getString(R.string.chigap_notifications_value_system),
                            isActive = isActiveSettingValueSoundSelect(
                                item.value as SettingValueSoundSelect,
                                SettingTypeSoundSelect.DEFAULT
                            ),
                            onSelect = {
                                onSoundSelectSettingSelected(
                                    item.name,
                                    SettingTypeSoundSelect.DEFAULT
                                )
                            })
                    )
                }

                // Option "Off"
                if (availableSoundOptions.options.contains(SettingTypeSoundSelect.OFF)) {
                    items.add(
                        NotificationSettingsDialogItem(
                            title = requireContext().getString(R.string.chigap_notifications_value_off),
                            isActive = isActiveSettingValueSoundSelect(
                                item.value as SettingValueSoundSelect,
                                SettingTypeSoundSelect.OFF
                            ),
                            onSelect = {
                                onSoundSelectSettingSelected(
                                    item.name,
                                    SettingTypeSoundSelect.OFF
                                )
                            })
                    )
                }

                // Option "Choose sound"
                if (availableSoundOptions.options.contains(SettingTypeSoundSelect.SELECT_SOUND)) {
                    items.add(
                        NotificationSettingsDialogItem(
                            title = requireContext().getString(R.string.chigap_notifications_value_customsound),
                            isActive = isActiveSettingValueSoundSelect(
                                item.value as SettingValueSoundSelect,
                                SettingTypeSoundSelect.SELECT_SOUND
                            ),
                            onSelect = {
                                onSoundSelectSettingSelected(
                                    item.name,
                                    SettingTypeSoundSelect.SELECT_SOUND
                                )
                            })
                    )
                }
            }
            else -> {

            }
        }

        // The dialog title comes from the setting name, whatever buttons were built.
        bottomListDialogManager.show(
            title = requireContext().getString(item.name.getTitleRes()),
            buttons = items
        )
    }

    private fun isActiveSettingValueSoundSelect(
        settingValue: SettingValueSoundSelect,
        itemValue: SettingTypeSoundSelect
    ): Boolean {
        // This compares the kind of sound, not the stored value itself. The TORRONOR case, for
        // example, is checked against toType() of the current value.
        return settingValue.toType() == itemValue
    }

    private fun isActiveSettingValueSwitchable(
        settingValue: SettingTypeSwitchable,
        itemValue: SettingTypeSwitchable
    ): Boolean {
        // Plain enum equality: if the current value is ON, only the "On" button is marked active.
        return settingValue == itemValue
    }

    private fun onSwitchableSettingSelected(name: SettingName, value: SettingTypeSwitchable) {
        val item = NotificationsSettingItem(name = name, value = value, scope = scope)
        postIntent(NotificationsSettingsIntent.ChangeSetting(item))
    }

    private fun onSoundSelectSettingSelected(name: SettingName, value: SettingTypeSoundSelect) {
        // A custom sound posts nothing yet; the chosen URI arrives later in onActivityResult under
        // the request code picked here.
        if (value == SettingTypeSoundSelect.SELECT_SOUND) {
            // The stored ringtone for this name and scope is handed to the picker as its current
            // choice.
            val currentRingtone = notificationsSettingsHelper.getCurrentRingtoneBySettingName(
                context = requireContext(),
                settingName = name,
                scope = scope
            )
            // getSoundSelectionRequestCode throws for names other than MESSAGE_SOUND and
            // CALL_SOUND, so the "Choose sound" option must only be offered for those two
            // settings.
            openRingtonePicker(
                requestCode = getSoundSelectionRequestCode(name),
                currentRingtone = currentRingtone,
                isNotification = name == SettingName.MESSAGE_SOUND
            )
        } else {
            // Every choice other than a custom sound becomes its stored value through toValue and
            // is posted at once.
            val item = NotificationsSettingItem(name = name, value = value.toValue(), scope = scope)
            postIntent(NotificationsSettingsIntent.ChangeSetting(item))
        }
    }

    companion object {
        /**
         * Writes the scope as its id plus the ordinal of its type; the lazy scope property reads
         * these keys back, so the two must stay in step.
         */
        fun newInstance(moduleTypeValue: SettingsScope) =
            NotificationsSettingsFragment().apply {
                arguments = Bundle().apply {
                    putLong(KEY_ID, moduleTypeValue.id)
                    putInt(KEY_TYPE, moduleTypeValue.type.ordinal)
                }
            }

        private const val KEY_ID = "id"
        private const val KEY_TYPE = "type"

        /**
         * The two codes must differ from each other and from any other request code this fragment
         * sends, because onActivityResult uses them to tell which sound setting the picked URI
         * belongs to.
         */
        private const val RC_RINGTONE_MESSAGE_REQUEST = 101
        private const val RC_RINGTONE_CALL_REQUEST = 102

        /**
         * Maps a sound setting to its picker request code and throws IllegalArgumentException for
         * any other setting name.
         */
        private fun getSoundSelectionRequestCode(name: SettingName): Int =
            when (name) {
                SettingName.MESSAGE_SOUND -> RC_RINGTONE_MESSAGE_REQUEST
                SettingName.CALL_SOUND -> RC_RINGTONE_CALL_REQUEST
                else -> throw IllegalArgumentException("Setting should be SoundSelect type.")
            }
    }
}
