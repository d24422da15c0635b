package ru.mivitra.torronor.shared.android.caldav.utils.di

import java.util.LinkedList
import okhttp3.HttpUrl
import ru.mivitra.shared.feature.toggles.FeatureFlag

class CalDavComponent {

    /**
     * Whether calendars are synced at all, and what the service discovery found: the principal,
     * its calendar home sets, the calendars in them and the user's addresses.
     */
    data class Config(
        val enableCalendar: FeatureFlag,
        var principal: HttpUrl? = null,
        val homeSets: MutableSet<HttpUrl> = HashSet(),
        val calendars: MutableSet<HttpUrl> = HashSet(),
        val emails: MutableList<String> = LinkedList(),
    )
}
