package ru.mivitra.cmp.plib.api.status

/**
 * Возможные виды статуса
 *
 */
public enum class UserStatusValue(public val plibValue: Int) {

    /**
     * Нет данных о подключении пользователя
     */
    UNKNOWN(-2),

    /**
     * Пользователь не подключен
     */
    DISABLED(-1),

    /**
     * Онлайн
     */
    ONLINE(0),

    /**
     * Занят
     */
    BUSY(1),

    /**
     * Не беспокоить
     */
    DND(2),

    /**
     * Неактивен
     */
    INACTIVE_AUTO(3),

    /**
     * Нет на работе
     */
    NOT_AT_WORK(4),

    /**
     * Не на месте
     */
    OUT_OF_PLACE(5),

    /**
     * Не на месте авто
     */
    OUT_OF_PLACE_AUTO(6),

    /**
     * В звонке
     */
    CALLING(7);

    internal companion object {

        private val byPlibValue = values().associateBy { it.plibValue }

        /**
         * Any code not in the table, for example 9 or -3, maps to UNKNOWN rather than throwing.
         */
        fun fromInt(bkvalue: Short) = byPlibValue[bkvalue.toInt()] ?: UNKNOWN
    }

    public fun isKnown(): Boolean {
        // Both negative codes, -2 and -1, count as not known, and every code from 0 up counts as
        // known.
        return this != DISABLED && this != UNKNOWN
    }
}
