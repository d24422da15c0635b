/*
 * Message delivery statuses, each carrying an integer code in the SWIG enum style that is read by
 * swigValue() and mapped back by swigToEnum(). All constants use the no-argument constructor, so
 * their codes run from 0 to 6 in declaration order.
 */
package ru.mivitra.cmp.plib.drafts

enum class TorronorMessageStatus {
    MSG_STATUS_UNKNOWN,
    MSG_STATUS_SENDED,
    MSG_STATUS_DELIVERED,
    MSG_STATUS_NOT_DELIVERED,
    MSG_STATUS_READ,
    MSG_STATUS_NOT_SENDED,
    MSG_STATUS_READ_LOCAL;

    fun swigValue(): Int {
        return swigValue
    }

    companion object {
        /**
         * The array index is tried first, which matches when codes equal ordinals (4 gives
         * MSG_STATUS_READ). Otherwise all constants are scanned, and if none match, for example
         * with -1 or 7, an IllegalArgumentException is thrown.
         */
        fun swigToEnum(swigValue: Int): TorronorMessageStatus {
            val swigValues = TorronorMessageStatus::class.java.enumConstants ?: arrayOf()
            if (swigValue < swigValues.size && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) return swigValues[swigValue]
            for (swigEnum in swigValues) if (swigEnum.swigValue == swigValue) return swigEnum
            throw IllegalArgumentException("No enum ${TorronorMessageStatus::class.java} with value $swigValue")
        }
    }

    private constructor() {
        // Takes the next code from the shared counter, so each constant gets one more than the
        // previous one.
        swigValue = SwigNext.next++
    }

    /**
     * Sets an explicit code and restarts the counter after it, so later constants continue from
     * swigValue + 1.
     */
    private constructor(swigValue: Int) {
        this.swigValue = swigValue
        SwigNext.next = swigValue + 1
    }

    private constructor(swigEnum: TorronorMessageStatus) {
        swigValue = swigEnum.swigValue
        SwigNext.next = swigValue + 1
    }

    private val swigValue: Int

    /**
     * Holds the next code to hand out while the constants are being constructed.
     */
    private object SwigNext {
        var next = 0
    }
}
