package ru.mivitra.android.torronor.domain.feature.contactx.sync.config.api

/**
 * With all defaults only minLength (3) restricts numbers, since the default phoneNumbersFilter
 * accepts every number.
 */
data class ContactXAcpSyncNumberFilterConfig(
    /** Пропуск номеров, начинающихся со звёздочки */
    val skipIfStartingWithAsterisk: Boolean = false,

    /** Выборка номеров по минимальной длине */
    val minLength: Int = 3,

    /** Выборка только контактов с международными номерами */
    val onlyContactsWithInternationalNumber: Boolean = false,

    /** Фильтр к номерам для исключения номеров из синхронизации */
    val phoneNumbersFilter: PhoneNumbersFilter =  PhoneNumbersFilter { true },
)
