package ru.mivitra.component.domain.interactor.message.sendqueue

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import org.koin.core.component.KoinComponent

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageExistence
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.QueuedMessageDto
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.cmp.plib.api.messages.ChatMessage
import ru.mivitra.component.domain.interactor.mappers.toUnixTimestampInMs
import ru.mivitra.component.domain.interactor.utils.plib.PlibOnlineValidator

import timber.log.Timber

/**
 * Посылает сообщения из очереди на отправку
 * Алгоритм работы:
 * - Берём очередь на отправку
 * - Если она пуста, финишируем работу этого воркера и выходим
 * - Если очередь не пуста:
 *   - Идёт на бекэнд
 *   - Получает ответ
 *   - Результат отправки передаётся в QueuedMessageInteractor (успех, ошибка или отложенная повторная отправка)
 *   - Если сообщение не обработано, работа завершается с retry, иначе переходит к следующему сообщению
 */
class MessageSendWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams), KoinComponent {

    private val queuedMessageInteractor: QueuedMessageInteractor
    private val plibOnlineValidator: PlibOnlineValidator

    init {
        // Dependencies come from the Koin root scope because WorkManager builds the worker with
        // only a context and parameters.
        queuedMessageInteractor = getKoin().scopeRegistry.rootScope.get()
        plibOnlineValidator = getKoin().scopeRegistry.rootScope.get()
    }

    /**
     * The dispatcher replaces a request it did not see running, and a request that starts meanwhile
     * is cancelled yet goes on sending: one run at a time, so the next reads the queue only after
     * the sent messages have left it.
     */
    override fun doWork(): Result = synchronized(MessageSendWorker::class.java) { sendQueued() }

    private fun sendQueued(): Result {
        Timber.tag(LOG_TAG).i("Work executed, attempt $runAttemptCount")
        val queuedMessagesList = queuedMessageInteractor.getQueuedMessagesList()
        // With an empty queue there is nothing to retry, so success ends the work.
        if (queuedMessagesList.isEmpty()) {
            Timber.tag(LOG_TAG).d("Queue empty, finishing work")
            return Result.success()
        }

        Timber.tag(LOG_TAG).d("Enqueued list size (%s)", queuedMessagesList.size)
        // A retry result lets WorkManager run the worker again after its backoff, without touching
        // any message.
        if (!plibOnlineValidator.isOnline()) {
            Timber.tag(LOG_TAG).d("Plib is offline, sending postponed")
            return Result.retry()
        }

        Timber.tag(LOG_TAG).d("Plib is online, continue with sending queued messages")
        // sendToBackend блокируется до получения результата отправки,
        // поэтому в этом цикле не проверяем состояние интернета
        for (m in queuedMessagesList) {
            Timber.tag(LOG_TAG).d(
                "Next msg: messageLocalId=%s, requestId=%s, retryCounter=%s, status=%s, body='%s'",
                m.messageLocalId,
                m.requestId,
                m.retryCounter,
                m.status,
                m.body
            )

            // The first message that stays queued stops the loop, so later messages are not sent
            // ahead of it and all wait for the next run.
            if (!sendToBackend(m)) {
                Timber.tag(LOG_TAG).w("Panic! Not processed")
                return Result.retry()
            }
        }

        Timber.tag(LOG_TAG).d("Sending loop finished")
        return Result.success()
    }

    /**
     * Returns true when the message reached a final state (sent or failed) and false when it stays
     * queued. It blocks the worker thread until the result arrives. Send errors become code pairs
     * so processResult always runs. Any exception inside processResult becomes false.
     */
    private fun sendToBackend(m: QueuedMessageDto): Boolean {
        // Результат отправки - пара (httpCode, result)
        // Для прошедших запросов: (httpCode, не null)
        // Для сетевых ошибок: (522, null)
        // Для непредвиденного вида ошибок: (520, null)
        return queuedMessageInteractor.sendMessage(m)
            // Не нужно проверять на успешность отправки - если запрос завершился ошибкой,
            // мы получим её здесь и сможем её обработать
            .map { res -> Pair<Int, ChatMessage.Sent?>(res.httpResultCode, res) }
            .onErrorReturn { err ->
                if (err is TorronorException.NetworkTransportError) {
                    // A transport error means no server answer, so the result is null.
                    return@onErrorReturn Pair(HTTP_CODE_CONNECTION_TIMEOUT, null)
                } else {
                    // Любая другая ошибка считается непредвиденной
                    return@onErrorReturn Pair(HTTP_CODE_UNKNOWN_ERROR, null)
                }
            }
            // Получаем результат обработки
            .map { sendingResult -> processResult(sendingResult, m) }
            // Ошибок быть не должно, посылаем панику
            .onErrorReturnItem(false)
            .blockingGet()
    }

    private fun processResult(
        sendingResult: Pair<Int, ChatMessage.Sent?>,
        m: QueuedMessageDto
    ): Boolean {
        val httpCode = sendingResult.first
        val sent = sendingResult.second
        // Success needs both code 200 and a server result. A 200 without a result falls through to
        // the later checks.
        if (httpCode == 200 && sent != null) {
            queuedMessageInteractor.sendSucceed(
                m.messageLocalId,
                sent.smId,
                sent.messageId,
                // При успешной отправке submitDate проставлен
                sent.submitDate.toUnixTimestampInMs()
            )
            Timber.tag(LOG_TAG).d("Message was sent successfully")
            return true
        }

        // Пришла fatal error, не допускающая повторной отправки (400, 402, 404, 406, 0)
        // Или после нескольких неудачных попыток (retryCounter > 2) сообщение считается не отправленным
        if (FATAL_ERRORS.contains(httpCode) && sent != null || m.retryCounter > 2) {
            queuedMessageInteractor.sendFailed(
                m.messageLocalId,
                sent?.smId,
                sent?.messageId,
                sent?.submitDate.toUnixTimestampInMs(),
                if (FATAL_ERRORS.contains(httpCode)) MessageExistence.EXISTS else MessageExistence.NOT_EXISTS,
                httpCode,
                m.chatId
            )
            Timber.tag(LOG_TAG).d(
                "Unrecoverable sending error (httpCode:%s; retryCounter:%s)",
                httpCode, m.retryCounter
            )
            // Returning true lets the loop move on to the next message.
            return true
        }

        // Сетевая ошибка
        if (httpCode == HTTP_CODE_CONNECTION_TIMEOUT) {
            // Говорим апи о том, что сообщение будет перепослано
            if (m.retryCounter == 0) {
                queuedMessageInteractor.sendPostponed(m.messageLocalId)
            }
            Timber.tag(LOG_TAG)
                .d("Network error, will retry soon (httpCode:%s; retryCounter:%s)", httpCode, m.retryCounter)
            return false
        }

        // Нефатальная ошибка (401): повторяем отправку с новым requestId
        if (httpCode in NON_FATAL_REMOTE_ERRORS && sent != null) {
            queuedMessageInteractor.sendPostponedWithNewRequestId(m.messageLocalId)
            Timber.tag(LOG_TAG).d(
                "Non fatal error, will retry soon (httpCode:%s; retryCounter:%s)",
                httpCode, m.retryCounter
            )
            return false
        }

        // Всё остальное, будем пытаться ещё и ещё
        // Тип ошибки: Internal error - 520 либо любой неизвестный нам код ошибки
        queuedMessageInteractor.sendPostponed(m.messageLocalId)
        Timber.tag(LOG_TAG).d(
            "Temp sending error, will retry soon (httpCode:%s; retryCounter:%s)",
            httpCode, m.retryCounter
        )
        return false
    }

    companion object {
        const val LOG_TAG = "MessageQueue"

        const val WORK_BACKOFF_DELAY_SECS = 15L

        const val WORK_UNIQUE_NAME = "Torronor:MessageSendWorker"

        // Коды fatal error
        val FATAL_ERRORS = listOf(400, 402, 404, 406, 0)

        // Коды не-fatal error (401)
        val NON_FATAL_REMOTE_ERRORS = listOf(401)

        // При непредвиденной ошибке во время отправки вернём этот код
        const val HTTP_CODE_UNKNOWN_ERROR = 520

        // Если плиб не дошёл
        const val HTTP_CODE_CONNECTION_TIMEOUT = 522
    }
}
