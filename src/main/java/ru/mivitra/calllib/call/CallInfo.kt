/*
 * Holds the state of one call as an immutable value that Android can pass between components
 * through a Parcel. The secondary constructor makes a changed copy of an existing call: each
 * argument left null keeps the value from the source call, so this copy cannot reset a nullable
 * field back to null. writeToParcel and the Parcel constructor must handle the same fields in the
 * same order, with CalleeInfo and VideoSize nested as their own Parcelables. EMPTY gives a blank
 * call to start from.
 */
package ru.mivitra.calllib.call

import android.os.Parcel
import android.os.Parcelable
import ru.mivitra.android.torronor.sip.api.conf.ActiveConf

/**
 * Нельзя удалять поля. Можно добавлять новые
 */
data class CallInfo(
    /** Id звонка */
    val callId: String?,
    /** Id предварительной инфо о звонке */
    val preCallId: String?,
    /** Адрес абонента */
    val callee: String?,
    /** Имя и аватар абонента */
    val calleeInfo: CalleeInfo?,
    /** Timestamp начала звонка */
    val startTimestamp: Long,
    /** Timestamp установки соединения. Если == 0, значит, соединение не установлено */
    val confirmedTimestamp: Long,
    /** Какой звонок - входящий, или исходящий */
    val isIncoming: Boolean,
    /** Видеозвонок или нет */
    val isVideo: Boolean,
    /** Разрешение видео */
    val videoSize: VideoSize?,
    /** Канал звонка (SIP/GSM) */
    val isGsm: Boolean,
    /** Выключение микрофона */
    val isMuted: Boolean,
    /** Использование аудио через спикер */
    val isSpeaker: Boolean,
    /** Использование аудио через bluetooth */
    val isBluetooth: Boolean,
    /** Есть ли bluetooth */
    val hasBluetooth: Boolean,
    /** Подключать ли звонок как можно скорее */
    val connectAsap: Boolean,
    /** Завершен ли звонок */
    val finished: Boolean,

    /** Отвечен ли на этом клиенте */
    val isAnswered: Boolean = false,
    /** Отвечен ли звонок на другом клиенте */
    val isAnsweredOnAnotherClient: Boolean = false,
    /** Сброшен ли звонок на этом клиенте */
    val isDeclinedSelfCall: Boolean = false,
    /** Сброшен ли звонок на другом клиенте */
    val isDeclinedByAnotherClient: Boolean = false,

    /** Звонок в конференции */
    val confCall: ActiveConf? = null
) : Parcelable {

    /** Копия звонка from, в которой заменены переданные непустые поля */
    constructor(
        from: CallInfo,
        callId: String? = null,
        preCallId: String? = null,
        callee: String? = null,
        calleeInfo: CalleeInfo? = null,
        startTimestamp: Long? = null,
        confirmedTimestamp: Long? = null,
        isIncoming: Boolean? = null,
        isVideo: Boolean? = null,
        videoSize: VideoSize? = null,
        isGsm: Boolean? = null,
        isMuted: Boolean? = null,
        isSpeaker: Boolean? = null,
        isBluetooth: Boolean? = null,
        hasBluetooth: Boolean? = null,
        connectAsap: Boolean? = null,
        finished: Boolean? = null,
        isAnswered: Boolean? = null,
        isAnsweredOnAnotherClient: Boolean? = null,
        isDeclinedSelfCall: Boolean? = null,
        isDeclinedByAnotherClient: Boolean? = null,
        confCall: ActiveConf? = null
    ) : this(
        callId ?: from.callId,
        preCallId ?: from.preCallId,
        callee ?: from.callee,
        calleeInfo ?: from.calleeInfo,
        startTimestamp ?: from.startTimestamp,
        confirmedTimestamp ?: from.confirmedTimestamp,
        isIncoming ?: from.isIncoming,
        isVideo ?: from.isVideo,
        videoSize ?: from.videoSize,
        isGsm ?: from.isGsm,
        isMuted ?: from.isMuted,
        isSpeaker ?: from.isSpeaker,
        isBluetooth ?: from.isBluetooth,
        hasBluetooth ?: from.hasBluetooth,
        connectAsap ?: from.connectAsap,
        finished ?: from.finished,
        isAnswered ?: from.isAnswered,
        isAnsweredOnAnotherClient ?: from.isAnsweredOnAnotherClient,
        isDeclinedSelfCall ?: from.isDeclinedSelfCall,
        isDeclinedByAnotherClient ?: from.isDeclinedByAnotherClient,
        confCall ?: from.confCall
    )

    /**
     * No file descriptor flags are reported for this object.
     */
    override fun describeContents() = 0

    /**
     * Writes every field in declaration order. The Parcel constructor reads them back by position
     * alone, so a new field must be written and read at the same place in both; otherwise every
     * later value is read shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(callId)
        parcel.writeString(preCallId)
        parcel.writeString(callee)
        // A null calleeInfo is written as a null marker, and readParcelable then returns null for
        // it.
        parcel.writeParcelable(calleeInfo, flags)
        parcel.writeLong(startTimestamp)
        parcel.writeLong(confirmedTimestamp)
        // Each Boolean is stored as one byte, 1 or 0. The reader treats any non-zero byte as true.
        parcel.writeByte(if (isIncoming) 1 else 0)
        parcel.writeByte(if (isVideo) 1 else 0)
        parcel.writeParcelable(videoSize, flags)
        parcel.writeByte(if (isGsm) 1 else 0)
        parcel.writeByte(if (isMuted) 1 else 0)
        parcel.writeByte(if (isSpeaker) 1 else 0)
        parcel.writeByte(if (isBluetooth) 1 else 0)
        parcel.writeByte(if (hasBluetooth) 1 else 0)
        parcel.writeByte(if (connectAsap) 1 else 0)
        parcel.writeByte(if (finished) 1 else 0)
        parcel.writeByte(if (isAnswered) 1 else 0)
        parcel.writeByte(if (isAnsweredOnAnotherClient) 1 else 0)
        parcel.writeByte(if (isDeclinedSelfCall) 1 else 0)
        parcel.writeByte(if (isDeclinedByAnotherClient) 1 else 0)
        // confCall is the last value written, which matches the last value read in the Parcel
        // constructor.
        parcel.writeParcelable(confCall, flags)
    }

    /**
     * The companion is named CREATOR because Android looks up the static Parcelable.Creator by
     * that name when it rebuilds a CallInfo from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CallInfo> {
        override fun createFromParcel(parcel: Parcel) = CallInfo(parcel)
        /**
         * Returns an array of the given size with every slot null.
         */
        override fun newArray(size: Int) = arrayOfNulls<CallInfo>(size)
        /**
         * Has no ids, both timestamps at 0, and every flag false, so by its own doc the connection
         * is not established. It can serve as the source for the copy constructor. For example,
         * CallInfo(EMPTY, isIncoming = true) gives an incoming call with every other field left
         * blank.
         */
        val EMPTY = CallInfo(
            null,
            null,
            null,
            null,
            0,
            0,
            false,
            false,
            null,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            null
        )
    }

    /**
     * Reads the values back in exactly the order writeToParcel wrote them. The nested class
     * loaders let readParcelable find the CREATOR of each nested type.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(CalleeInfo::class.java.classLoader),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readParcelable(VideoSize::class.java.classLoader),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readParcelable(ActiveConf::class.java.classLoader)
    )

    /**
     * name is non-null, so a null string read from the Parcel becomes an empty string. avatartUri
     * stays nullable.
     */
    data class CalleeInfo(val name: String, val avatartUri: String?) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString()
        )

        // Writes name first and then avatartUri, which is the order the Parcel constructor reads
        // them.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(avatartUri)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<CalleeInfo> {
            override fun createFromParcel(parcel: Parcel) = CalleeInfo(parcel)
            override fun newArray(size: Int) = arrayOfNulls<CalleeInfo>(size)
        }
    }

    /**
     * Unlike CalleeInfo, this is not a data class, so equality is by reference. Two CallInfo
     * values that hold different VideoSize objects with the same width and height do not compare
     * equal.
     */
    class VideoSize(val width: Int, val height: Int) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt()
        )

        /**
         * Writes width and then height as two ints, which is the order the Parcel constructor
         * reads them.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(width)
            parcel.writeInt(height)
        }

        override fun describeContents() = 0

        /**
         * This is the Creator Android uses to rebuild a VideoSize from a Parcel, found through the
         * class loader passed in CallInfo's Parcel constructor.
         */
        companion object CREATOR : Parcelable.Creator<VideoSize> {
            override fun createFromParcel(parcel: Parcel) = VideoSize(parcel)
            override fun newArray(size: Int) = arrayOfNulls<VideoSize>(size)
        }
    }
}
