/*
 * Displays and edits the notification settings of one scope (general, a single contact or a group)
 * as an MVI screen. On start it posts LoadNotificationsSettings, and each rendered state replaces
 * the recycler's items. Tapping a row opens a list dialog whose options depend on the setting's
 * value type. Each choice becomes a ChangeSetting intent carrying the same scope the ViewModel was
 * built with. A custom sound is picked through the system ringtone picker, and its result comes
 * back in onActivityResult, matched by request code to the message or call sound.
 */
package ru.mivitra.notificationssettings.ui.ew.presentation

import android.app.Activity
import android.content.Intent
import android.media.RingtoneManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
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
import ru.mivitra.notificationssettings.domain.model.value.SettingValueSoundSelect
import ru.mivitra.notificationssettings.ui.ew.R
import ru.mivitra.notificationssettings.ui.ew.databinding.FragmentNotificationsBinding
import ru.mivitra.notificationssettings.ui.ew.databinding.SettingsToolbarBinding
import ru.mivitra.notificationssettings.ui.ew.di.NotificationsSettingsComponent
import ru.mivitra.notificationssettings.ui.ew.presentation.recycler.NotificationsSettingsAdapter
import ru.mivitra.notificationssettings.ui.chigap.utils.openRingtonePicker
import ru.mivitra.notificationssettings.ui.chigap.utils.toValue
import ru.mivitra.torronor.shared.android.view.utils.ListDialog
import ru.mivitra.shared.android.mvi.rx.MviFragment
import ru.mivitra.shared.android.utils.init

class NotificationsSettingsFragment :
    MviFragment<NotificationsSettingsIntent, NotificationsSettingsState, Nothing>(
        NotificationsSettingsIntent.LoadNotificationsSettings
    ) {

    companion object {

        private const val KEY_ID = "id"
        private const val KEY_TYPE = "type"
        private const val RC_RINGTONE_MESSAGE_REQUEST = 101
        private const val RC_RINGTONE_CALL_REQUEST = 102

        /**
         * Only the scope's id and the ordinal of its type are stored, and the lazy scope property
         * rebuilds the scope from them, so the fragment must be created here to get a non-general
         * scope.
         */
        fun newInstance(moduleTypeValue: SettingsScope) = NotificationsSettingsFragment().apply { arguments = Bundle().apply {
            putLong(KEY_ID, moduleTypeValue.id)
            putInt(KEY_TYPE, moduleTypeValue.type.ordinal)
        } }

        /**
         * Only MESSAGE_SOUND and CALL_SOUND have request codes. Choosing a custom sound for any
         * other sound-select setting throws before the picker opens.
         */
        private fun SettingName.getSoundSelectionRequestCode(): Int {
            return when (this) {
                SettingName.MESSAGE_SOUND -> RC_RINGTONE_MESSAGE_REQUEST
                SettingName.CALL_SOUND -> RC_RINGTONE_CALL_REQUEST
                else -> throw IllegalArgumentException("Setting should be SoundSelect type.")
            }
        }
    }

    override val layoutResource: Int = R.layout.fragment_notifications

    /**
     * The adapter outlives the view: it is detached in onDestroyView and attached again in the
     * next onViewCreated.
     */
    private val adapter by lazy { NotificationsSettingsAdapter(this::onSettingClick) }
    private val disposable = CompositeDisposable()
    /**
     * This is lazy because requireContext only works once the fragment is attached.
     */
    private val listDialogManager by lazy { ListDialog(requireContext()) }
    private val contactHelper by inject<ContactHelper>()
    private val availableSoundOptions by inject<NotificationsSettingsComponent.AvailableSoundOptions>()
    private val notificationsSettingsHelper by inject<NotificationsSettingsHelper>()

    private var _binding: FragmentNotificationsBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView and throws outside that window.
     */
    private val binding get() = _binding!!

    /**
     * The scope is computed once on first access, for example by provideViewModel, and requires
     * the arguments written by newInstance.
     */
    private val scope: SettingsScope by lazy {
        // This is read only in the contact and group branches; getLong returns 0 if the key is
        // absent.
        val id by lazy { requireArguments().getLong(KEY_ID) }
        val type = requireArguments().getInt(KEY_TYPE)
        // For example, the CONTACT ordinal with id 42 gives Contact(42, msisdn) when the helper
        // finds a number. The GROUP ordinal gives Group(42). Any other ordinal, including a
        // missing type read as 0 when that is not CONTACT or GROUP, gives General.
        when (type) {
            SettingsScopeType.CONTACT.ordinal -> {
                val contactId = id
                // If no msisdn is found for the contact, the scope keeps the contact id alone, so
                // changes made on this screen still apply to this contact only.
                contactHelper.getContactMsisdnByContactId(contactId)?.let { msisdnValue ->
                    SettingsScope.Contact(contactId, msisdnValue)
                } ?: SettingsScope.Contact(contactId)
            }
            SettingsScopeType.GROUP.ordinal -> SettingsScope.Group(id)
            else -> SettingsScope.General
        }
    }

    /**
     * The scope is passed as a Koin parameter, so loading and the fragment's ChangeSetting items
     * refer to the same scope.
     */
    override fun provideViewModel(): NotificationsSettingsViewModel = getViewModel { parametersOf(scope) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The view is not attached to the container here; the fragment framework adds the returned
        // root itself.
        _binding = FragmentNotificationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar binding is taken from the same root view, so the toolbar views must be part
        // of fragment_notifications.
        SettingsToolbarBinding.bind(binding.root).run {
            initToolbar(toolbar)
        }
        binding.notificationssettingsRecycler.init(adapter)
        binding.notificationssettingsRecycler.addItemDecoration(
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        )
    }

    override fun onStop() {
        super.onStop()
        // clear disposes the current subscriptions but keeps the composite usable after the next
        // start, unlike dispose.
        disposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching lets the destroyed RecyclerView release the long-lived adapter before the
        // binding is dropped.
        binding.notificationssettingsRecycler.adapter = null
        _binding = null
    }

    override fun render(state: NotificationsSettingsState) {
        // Each state replaces the whole list with its payload; no diffing happens here.
        adapter.items = state.payload
    }

    private fun initToolbar(toolbar: Toolbar? = null) {
        (activity as AppCompatActivity).run {
            toolbar?.let { setSupportActionBar(it) } ?: setSupportActionBar(toolbar)
            supportActionBar!!.run {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
                setTitle(R.string.notifications_label)
            }
        }
        // This opts the fragment into options-menu callbacks alongside the home/up button enabled
        // above.
        setHasOptionsMenu(true)
    }

    /**
     * Only the setting's name is used; the dialog does not mark the current value.
     */
    fun onSettingClick(item: NotificationsSettingItem) {
        showChangeSettingDialog(item.name)
    }

//region ================= Создание и обработка состояния диалога изменения настройки =================

    private fun showChangeSettingDialog(settingName: SettingName) {
        // Each entry pairs a label with the action run when it is picked. Entries appear in the
        // order they are added.
        val list = mutableListOf<Pair<String, () -> Unit>>()
        // Switchable settings always get the same three options: default, off and on.
        when (settingName.valueType) {
            SettingValueType.SWITCHABLE -> {
                list.add(
                    requireContext().getString(R.string.notifications_value_default)
                            to { onSwitchableSettingSelected(settingName, SettingTypeSwitchable.DEFAULT) }
                )
                list.add(
                    requireContext().getString(R.string.notifications_value_off)
                            to { onSwitchableSettingSelected(settingName, SettingTypeSwitchable.OFF) }
                )
                list.add(
                    requireContext().getString(R.string.notifications_value_on)
                            to { onSwitchableSettingSelected(settingName, SettingTypeSwitchable.ON) }
                )
            }
            SettingValueType.SOUND_SELECT -> {
                // Sound options are filtered by the injected available set but always appear in
                // the fixed order custom app sound, system, off, choose sound. If the set is
                // empty, an empty dialog is shown.
                if (availableSoundOptions.options.contains(SettingTypeSoundSelect.TORRONOR)) {
                    list.add(
                        requireContext().getString(R.string.notifications_value_torronor)
                                to { onSoundSelectSettingSelected(settingName, SettingTypeSoundSelect.TORRONOR) }
                    )
                }
                if (availableSoundOptions.options.contains(SettingTypeSoundSelect.DEFAULT)) {
                    list.add(
                        requireContext().getString(R.string.notifications_value_system)
                                to { onSoundSelectSettingSelected(settingName, SettingTypeSoundSelect.DEFAULT) }
                    )
                }
                if (availableSoundOptions.options.contains(SettingTypeSoundSelect.OFF)) {
                    list.add(
                        requireContext().getString(R.string.notifications_value_off)
                                to { onSoundSelectSettingSelected(settingName, SettingTypeSoundSelect.OFF) }
                    )
                }
                if (availableSoundOptions.options.contains(SettingTypeSoundSelect.SELECT_SOUND)) {
                    list.add(
                        requireContext().getString(R.string.notifications_value_customsound)
                                to { onSoundSelectSettingSelected(settingName, SettingTypeSoundSelect.SELECT_SOUND) }
                    )
                }
            }
        }
        listDialogManager.show(list)
    }

    private fun onSwitchableSettingSelected(name: SettingName, value: SettingTypeSwitchable) {
        // The switchable value is stored as is, tagged with this screen's scope.
        val item = NotificationsSettingItem(name, value, scope)
        postIntent(NotificationsSettingsIntent.ChangeSetting(item))
    }

    private fun onSoundSelectSettingSelected(name: SettingName, value: SettingTypeSoundSelect) {
        // Choosing a custom sound changes nothing yet. The picker opens with the current ringtone
        // preselected, and the change is posted only when it returns a URI.
        if (value == SettingTypeSoundSelect.SELECT_SOUND) {
            requireContext().run {
                val currentRingtoneUriString = notificationsSettingsHelper.getCurrentRingtoneBySettingName(
                    context = this,
                    scope = scope,
                    settingName = name
                )
                openRingtonePicker(
                    requestCode = name.getSoundSelectionRequestCode(),
                    currentRingtone = currentRingtoneUriString,
                    isNotification = name == SettingName.MESSAGE_SOUND
                )
            }
        } else {
            // Every non-custom choice is converted with toValue and posted at once.
            val item = NotificationsSettingItem(name, value.toValue(), scope)
            postIntent(NotificationsSettingsIntent.ChangeSetting(item))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed picker results are handed to super and never change a setting.
        if (resultCode != Activity.RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data)
            return
        }
        // The picked URI is stored as its string form. A missing extra, such as when the picker's
        // silent entry is chosen and no URI comes back, falls through to super via the elvis
        // branch.
        data?.extras?.get(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)?.let {
            when (requestCode) {
                RC_RINGTONE_MESSAGE_REQUEST -> {
                    val item = NotificationsSettingItem(
                        name = SettingName.MESSAGE_SOUND,
                        value = SettingValueSoundSelect.CustomSound(it.toString()),
                        scope = scope
                    )
                    postIntent(NotificationsSettingsIntent.ChangeSetting(item))
                }
                RC_RINGTONE_CALL_REQUEST -> {
                    val item = NotificationsSettingItem(
                        name = SettingName.CALL_SOUND,
                        value = SettingValueSoundSelect.CustomSound(it.toString()),
                        scope = scope
                    )
                    postIntent(NotificationsSettingsIntent.ChangeSetting(item))
                }
                else -> {
                    // Request codes this fragment did not issue go to super unchanged.
                    super.onActivityResult(requestCode, resultCode, data)
                    return
                }
            }
        } ?: super.onActivityResult(requestCode, resultCode, data)
    }

//endregion
}
