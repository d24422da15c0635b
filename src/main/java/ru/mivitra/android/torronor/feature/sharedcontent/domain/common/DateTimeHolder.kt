package ru.mivitra.android.torronor.feature.sharedcontent.domain.common

/**
 * [unixTimestampInMs] — таймстамп в Unix-миллисекундах
 * [monthNumberSinceEpoch] — номер месяца, отсчитываемый от начала эпохи Unix
 */
class DateTimeHolder(val unixTimestampInMs: Long, val monthNumberSinceEpoch: Int)
