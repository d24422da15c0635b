package ru.mivitra.torronor.lib.android.status.observer.domain

import ru.mivitra.torronor.lib.android.status.api.ComboStatus

// A status with an empty msisdn and a zero timestamp means that all known statuses are to be dropped.
fun ComboStatus.isDropAllStatusesOff(): Boolean =
    (userStatus?.msisdn?.isEmpty() == true
            && userStatus.timestamp == 0L
            )
            .or(
                onlineStatus?.msisdn?.isEmpty() == true
                        && onlineStatus.timestamp == 0L
            )
