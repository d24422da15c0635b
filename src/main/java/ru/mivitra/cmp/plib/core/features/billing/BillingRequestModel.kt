/*
 * Defines billing request payloads that each convert themselves into the matching plib wrapper
 * request through toPlibEntity. Every call builds a new wrapper object and copies the Kotlin
 * fields onto its snake_case properties, so one payload instance can be converted repeatedly.
 */
package ru.mivitra.cmp.plib.core.features.billing

import ru.mivitra.cmp.plib.core.abstractions.PlibFunction
import ru.mivitra.cmp.plibwrapper.Billing_Balance_Req
import ru.mivitra.cmp.plibwrapper.Billing_CreditAmounts_Req
import ru.mivitra.cmp.plibwrapper.Billing_MobileTransfer_Req
import ru.mivitra.cmp.plibwrapper.Billing_RequestCredit_Req
import ru.mivitra.cmp.plibwrapper.Function

/**
 * Describes billing requests with their payload and type combined
 * Used to manage billing API requests
 */
internal class BillingRequestModel {

    object Action {

        /**
         * As a data class, two transfers with the same sum, recipient and language compare equal.
         */
        internal data class TransferMoney(
            val sumTotal: Int,
            val recipientMsisdn: String,
            val language: String
        ) : PlibFunction {
            override fun toPlibEntity(): Function = Billing_MobileTransfer_Req().apply {
                lang = language
                // sumTotal widens from Int to Long for the wrapper field, so every Int fits; for
                // example, 500 becomes 500L.
                sum_total = sumTotal.toLong()
                recipient = recipientMsisdn
            }
        }

        /**
         * Balance takes no arguments, so one shared object serves every balance request.
         */
        internal object Balance : PlibFunction {
            override fun toPlibEntity(): Function = Billing_Balance_Req()
        }

        internal data class CreditAmounts(val language: String) : PlibFunction {
            override fun toPlibEntity(): Function = Billing_CreditAmounts_Req().apply {
                lang = language
            }
        }

        internal data class RequestCredit(
            val requestCode: String,
            val language: String
        ) : PlibFunction {
            override fun toPlibEntity(): Function = Billing_RequestCredit_Req().apply {
                lang = language
                request_code = requestCode
            }
        }
    }
}
