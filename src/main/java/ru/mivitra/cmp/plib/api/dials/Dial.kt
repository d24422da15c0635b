/*
 * Models call data that is passed between Android components as Parcelables, and turns call
 * confirmations into library function entities. Params holds the call fields. An IncomingCall
 * pairs a Params with a Confirm; its parcel form is the Params fields written inline, followed by
 * the Confirm written together with its class name. Confirm subtypes carry the numbers and ids,
 * and toPlibEntity converts them into Dial_Cnf or Conf_Cnf objects with rsp set to 0. Every parcel
 * constructor must read fields in exactly the order its writeToParcel writes them.
 */
package ru.mivitra.cmp.plib.api.dials

import android.os.Parcel
import android.os.Parcelable
import java.math.BigInteger
import ru.mivitra.cmp.plib.core.abstractions.PlibFunction
import ru.mivitra.cmp.plibwrapper.Conf_Cnf
import ru.mivitra.cmp.plibwrapper.Dial_Cnf
import ru.mivitra.cmp.plibwrapper.Function

/**
 * Sealed root for Params and the nested IncomingCall and Confirm hierarchies; of these, only
 * Params actually extends it.
 */
sealed class Dial {

    /**
     * Call data shared by peer and conference calls. chatId and confId have defaults so a peer
     * call can leave them out, while ConfCall.isValid requires them to be set.
     */
    data class Params(
            val callId : String,
            val dstNumber : String,
            val srcNumber : String,
            val voiceServer : String,
            val chatId : Long = 0,
            val confId : String = ""
    ) : Dial(), Parcelable {
        /**
         * Reads four strings, a long, then a string, mirroring writeToParcel. The !! throws if the
         * parcel holds a null where a string is expected, for example when the read order drifts
         * from the write order.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(callId)
            parcel.writeString(dstNumber)
            parcel.writeString(srcNumber)
            parcel.writeString(voiceServer)
            // chatId is the only primitive, so moving this write would shift every later read in
            // the parcel constructor.
            parcel.writeLong(chatId)
            parcel.writeString(confId)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR so the Android runtime finds the static CREATOR field that Parcelable
         * requires when unparceling Params.
         */
        companion object CREATOR : Parcelable.Creator<Params> {
            override fun createFromParcel(parcel: Parcel): Params {
                return Params(parcel)
            }

            override fun newArray(size: Int): Array<Params?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * An incoming call as a Params plus the Confirm to send back; isValid decides whether the
     * fields are complete for that kind of call.
     */
    sealed class IncomingCall(open val params: Params, open val confirm: Confirm) : Parcelable {

        abstract fun isValid(): Boolean

        data class PeerCall(override val params : Params, override val confirm: Confirm) : IncomingCall(params, confirm) {
            /**
             * Reads the Params fields inline, with no class header, then the Confirm. The class
             * loader lets readParcelable create whichever Confirm subclass was written.
             */
            constructor(parcel: Parcel) : this(
                    Params.CREATOR.createFromParcel(parcel),
                    parcel.readParcelable<Confirm>(PeerCall::class.java.classLoader)!!
            )

            /**
             * True only when all four string fields contain a non-whitespace character; a callId
             * of " " gives false. chatId and confId are not checked.
             */
            override fun isValid(): Boolean {
                return !params.callId.isBlank()
                        && !params.dstNumber.isBlank()
                        && !params.srcNumber.isBlank()
                        && !params.voiceServer.isBlank()
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                params.writeToParcel(parcel, flags)
                parcel.writeParcelable(confirm, flags)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<PeerCall> {
                override fun createFromParcel(parcel: Parcel): PeerCall {
                    return PeerCall(parcel)
                }

                override fun newArray(size: Int): Array<PeerCall?> {
                    return arrayOfNulls(size)
                }
            }
        }

        data class ConfCall(override val params : Params, override val confirm: Confirm) : IncomingCall(params, confirm) {
            constructor(parcel: Parcel) : this(
                Params.CREATOR.createFromParcel(parcel),
                parcel.readParcelable<Confirm>(ConfCall::class.java.classLoader)!!
            )

            /**
             * Adds conference checks to the peer ones: confId must be non-blank and chatId
             * positive, so a Params built with the default chatId 0 is rejected.
             */
            override fun isValid(): Boolean {
                return !params.callId.isBlank()
                        && !params.confId.isBlank()
                        && params.chatId > 0
                        && !params.dstNumber.isBlank()
                        && !params.srcNumber.isBlank()
                        && !params.voiceServer.isBlank()
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                params.writeToParcel(parcel, flags)
                parcel.writeParcelable(confirm, flags)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<ConfCall> {
                override fun createFromParcel(parcel: Parcel): ConfCall {
                    return ConfCall(parcel)
                }

                override fun newArray(size: Int): Array<ConfCall?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    /**
     * Reply to an incoming call. requestId is kept for parceling, but neither toPlibEntity copies
     * it into the library entity.
     */
    sealed class Confirm(open val requestId: Long) : PlibFunction, Parcelable {

        data class Peer(val dstNumber : String,
                        val srcNumber : String,
                        val callId : String,
                        override val requestId : Long
        ) : Confirm(requestId) {

            /**
             * Builds a Dial_Cnf from the numbers and call id, always with rsp 0.
             */
            override fun toPlibEntity(): Function {
                val cnf = Dial_Cnf()
                with(cnf) {
                    setDnum(dstNumber)
                    setSnum(srcNumber)
                    setCall_id(callId)
                    setRsp(0)
                }
                return cnf
            }

            /**
             * Field order here is dst, src, callId, requestId, unlike Params where callId comes
             * first; writeToParcel below must keep this same order.
             */
            constructor(parcel: Parcel) : this(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong()
            )


            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(dstNumber)
                dest.writeString(srcNumber)
                dest.writeString(callId)
                dest.writeLong(requestId)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Peer> {
                override fun createFromParcel(parcel: Parcel): Peer {
                    return Peer(parcel)
                }

                override fun newArray(size: Int): Array<Peer?> {
                    return arrayOfNulls(size)
                }
            }
        }

        data class Conf(val dstNumber: String,
                        val srcNumber: String,
                        val callId: String,
                        override val requestId: Long,
                        val chatId : Long,
                        val confId : String
                        ) : Confirm(requestId) {

            override fun toPlibEntity(): Function {
                val cnf = Conf_Cnf()
                with(cnf) {
                    setCall_id(callId)
                    // chatId is a signed long, and BigInteger.valueOf keeps its exact value,
                    // including a negative one.
                    setChat_id(BigInteger.valueOf(chatId))
                    setConf_id(confId)
                    setDnum(dstNumber)
                    setSnum(srcNumber)
                    setRsp(0)
                }
                return cnf
            }

            /**
             * Two longs are read back to back, requestId then chatId. Swapping their writes would
             * raise no error but would silently exchange the two values.
             */
            constructor(parcel: Parcel) : this(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString()!!
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(dstNumber)
                parcel.writeString(srcNumber)
                parcel.writeString(callId)
                parcel.writeLong(requestId)
                parcel.writeLong(chatId)
                parcel.writeString(confId)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Conf> {
                override fun createFromParcel(parcel: Parcel): Conf {
                    return Conf(parcel)
                }

                override fun newArray(size: Int): Array<Conf?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Redeclared abstract so each Confirm subtype must supply its own Function entity.
         */
        abstract override fun toPlibEntity(): Function

}

}
