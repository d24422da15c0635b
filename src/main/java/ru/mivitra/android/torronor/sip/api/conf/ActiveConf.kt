/*
 * Holds one conference's call id, participant numbers, chat id, conference id, last response code,
 * voice and an existence flag, and carries them between Android components as a Parcelable.
 */
package ru.mivitra.android.torronor.sip.api.conf

import android.os.Parcel
import android.os.Parcelable

data class ActiveConf(
	val callId: String,
	val numbers: List<String>,
	val chatId: Long,
	val confId: String,
	val lastRsp: Int,
	val voice: String,
	val exists: Boolean = false
) : Parcelable {

	// Equality ignores confId, lastRsp, voice and exists; numbers are compared regardless of order
	override fun equals(other: Any?): Boolean = (other is ActiveConf)
			&& callId == other.callId
			&& chatId == other.chatId
			&& numbers.size == other.numbers.size
			&& numbers.containsAll(other.numbers)

	/**
	 * Hashing only callId stays consistent with equals, because equal instances always share the
	 * same callId.
	 */
	override fun hashCode(): Int = callId.hashCode()

	override fun describeContents(): Int = 0

	/**
	 * Field order here must match the read order in createFromParcel; exists travels as the int 1
	 * or 0.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(callId)
		dest.writeStringList(numbers)
		dest.writeLong(chatId)
		dest.writeString(confId)
		dest.writeInt(lastRsp)
		dest.writeString(voice)
		dest.writeInt(if (exists) 1 else 0)
	}

	override fun toString(): String =
		"ActiveConf(callId=$callId, numbers=$numbers, chatId=$chatId, confId=$confId, lastRsp=$lastRsp, voice=$voice, exists=$exists)"


	class Creator : Parcelable.Creator<ActiveConf> {
		/**
		 * Reads the fields back in write order; any nonzero int for exists becomes true.
		 */
		override fun createFromParcel(source: Parcel): ActiveConf = ActiveConf(
			source.readString()!!,
			source.createStringArrayList()!!,
			source.readLong(),
			source.readString()!!,
			source.readInt(),
			source.readString()!!,
			source.readInt() != 0
		)

		override fun newArray(size: Int): Array<ActiveConf?> = arrayOfNulls(size)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ActiveConf> = Creator()
	}
}
