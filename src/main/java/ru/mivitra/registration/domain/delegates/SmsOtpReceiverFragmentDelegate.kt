package ru.mivitra.registration.domain.delegates

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.fragment.app.Fragment

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

import timber.log.Timber

/**
 * @brief фрагмент обработки получения и валидации пришедшего кода с сервера
 *
 * @param pattern маска для определения длины пароля
 */
class SmsOtpReceiverFragmentDelegate (private val pattern: OtpPattern) {
    companion object {
        /**
         * The \b anchors need exactly four standalone digits, so "12345" does not match and "code
         * 4821." gives "4821".
         */
        private const val OTP_4_DIGITS_REGEXP = "\\b(\\d{4})\\b"
        private const val OTP_5_DIGITS_REGEXP = "\\b(\\d{5})\\b"
        /**
         * The consent activity is started with this code, and isIntendedForRequestCode matches
         * results against it.
         */
        private const val SMS_CONSENT_REQUEST = 10200
    }

    /**
     * @brief перечисления с длинной пароля
     *
     * @property regexpString объект кода пароля
     */
    enum class OtpPattern(internal val regexpString: String) {
        OTP_4_DIGITS(OTP_4_DIGITS_REGEXP),
        OTP_5_DIGITS(OTP_5_DIGITS_REGEXP)
    }

    /**
     * Receiver для обработки пришедшего кода
     */
    private var smsVerificationReceiver: BroadcastReceiver? = null

    /**
     * Обработка событий связанная со стартом верфиикации SMS-кода
     *
     * @param hostFragment фрагмент хоста верификации SMS-кода
     */
    fun onStart(hostFragment: Fragment) {
        // A second onStart first unregisters the old receiver, so only one receiver is ever
        // registered.
        if (smsVerificationReceiver != null) this.onStop(hostFragment)
        val client = SmsRetriever.getClient(hostFragment.requireContext())
        // A null sender lets the consent prompt cover messages from any sender.
        client.startSmsUserConsent(null)
        smsVerificationReceiver = createBroadcastReceiver(hostFragment)
        val intentFilter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        // SEND_PERMISSION accepts broadcasts only from senders that hold the Play services
        // permission.
        hostFragment.requireActivity().registerReceiver(
            smsVerificationReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null
        )
    }

    /**
     * Обработка событий связанная с остановкой верфиикации SMS-кода
     *
     * @param hostFragment фрагмент хоста верификации SMS-кода
     */
    fun onStop(hostFragment: Fragment) {
        hostFragment.requireActivity().unregisterReceiver(this.smsVerificationReceiver)
        // Clearing the field lets onStart tell whether a receiver is still registered.
        this.smsVerificationReceiver = null
    }

    /**
     * Обработка событий связанная с выполнением onActivityResult
     *
     * @param resultCode код успешной верификации SMS-кода
     * @param data информация об операции
     */
    fun getOtpStringOrNullFromIntent(resultCode: Int, data: Intent?): String? {
        // Returns null when the user declines consent or when no data comes back.
        if (resultCode != Activity.RESULT_OK || data == null) return null
        val message = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
        if (message != null) {
            val oneTimeCode = extractOtpFromSms(message)
            if (oneTimeCode != null) {
                // The log masks the code itself.
                Timber.tag("REG/VERIFY").w("fragment onActivityResult($resultCode) -> [***] ")
                return oneTimeCode
            }
        }
        return null
    }

    /**
     * Функция обработки верификации SMS-кода
     *
     * @param hostFragment фрагмент хоста верификации SMS-кода
     * @return объект верификации SMS-кода
     */
    private fun createBroadcastReceiver(hostFragment: Fragment): BroadcastReceiver {
        return object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (SmsRetriever.SMS_RETRIEVED_ACTION != intent.action) return
                val extras = intent.extras
                // If the status is missing or of another type, the result is null and nothing
                // happens.
                val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as? Status
                when(smsRetrieverStatus?.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        // extras is non-null here because the status was read from it. A missing
                        // consent activity is ignored.
                        try {
                            val consentIntent =
                                extras!!.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                            if (consentIntent != null)
                                // The result comes back through the host's onActivityResult with
                                // SMS_CONSENT_REQUEST.
                                hostFragment.startActivityForResult(
                                    consentIntent, SMS_CONSENT_REQUEST
                                )
                        } catch (error: ActivityNotFoundException) {
                            // ignored
                        }
                    }
                    CommonStatusCodes.TIMEOUT -> {
                        // Время ожидания
                    }
                }
            }
        }
    }

    /**
     * Получение пароля пришедшего с сервера
     *
     * @param sms текущее СМС для валидации пароля
     * @return пароль пришедший с сервера
     */
    private fun extractOtpFromSms(sms: String): String? {
        // The first match gives [whole match, group 1], and lastOrNull takes the digits from group
        // 1.
        return pattern.regexpString.toRegex(RegexOption.MULTILINE)
            .find(sms)?.groupValues?.run {
                if (size == 2) this else null
            }?.lastOrNull()
    }

    /**
     * Обработка событий связанная с запросом разрешений от пользователя
     *
     * @param requestCode запрашиваемый код разрешения
     * @return успешность получения разрешения
     */
    fun isIntendedForRequestCode(requestCode: Int): Boolean {
        return requestCode == SMS_CONSENT_REQUEST
    }
}
