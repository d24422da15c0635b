/*
 * Declares a loader that queues message loads, given either as four separate values or bundled in
 * a MessageLoadTask.
 */
package ru.mivitra.component.domain.interactor.message.loader.messages

interface QueuedMessageLoader {
    fun enqueue(
        chatId: Long,
        isPrivateChat: Boolean,
        start: Long,
        offset: Int
    )

    fun enqueue(task: MessageLoadTask)
}
