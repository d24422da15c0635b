/*
 * Hosts notification settings for one scope: general, a contact or a group. The scope travels in
 * the launching intent as a type ordinal and an id written by createIntent, and moduleType
 * rebuilds it from those extras. The rebuilt scope parameterises the fragment resolved from Koin
 * on first creation and is also serialised into the destination saved as the last activity.
 */
package ru.mivitra.torronor.appbase.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScope
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScopeType
import ru.mivitra.torronor.appbase.R
import ru.mivitra.torronor.appbase.navigation.Destination

internal class NotificationsSettingsActivity : TorronorBaseActivity() {

    /**
     * A missing or unknown type falls back to General, and the id, which defaults to 0, is read
     * only for Contact and Group. For example, type CONTACT.ordinal with id 42 gives
     * SettingsScope.Contact(42).
     */
    private val moduleType: SettingsScope by lazy {
        val id = lazy { intent.getLongExtra(KEY_ID, 0L) }
        when (intent.getIntExtra(KEY_TYPE, SettingsScopeType.GENERAL.ordinal)) {
            SettingsScopeType.CONTACT.ordinal -> SettingsScope.Contact(id.value)
            SettingsScopeType.GROUP.ordinal -> SettingsScope.Group(id.value)
            else -> SettingsScope.General
        }
    }

    override val containerViewId = R.id.container

    override val fragmentManager: FragmentManager = supportFragmentManager

    override fun getValueForSaveInLastActivity() =
        Destination.NotificationsSettings(scope = moduleType).toString()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nav_host)
        // On recreation the restored fragments are kept.
        if (savedInstanceState != null) return
        val notificationSettingFragment = getKoin().scopeRegistry.rootScope.get<Fragment>(
            named("notificationSettingFragment")
        ) { parametersOf(moduleType) }
        router.showFragment(notificationSettingFragment)
    }

    companion object {

        private const val KEY_TYPE = "type"
        private const val KEY_ID = "id"

        /**
         * Ordinals written here are matched back in moduleType, so reordering SettingsScopeType
         * would change how intents that already exist decode.
         */
        fun createIntent(context: Context, primaryKey: SettingsScope) =
            Intent(context, NotificationsSettingsActivity::class.java).apply {
                putExtra(KEY_TYPE, primaryKey.type.ordinal)
                putExtra(KEY_ID, primaryKey.id)
            }
    }
}
