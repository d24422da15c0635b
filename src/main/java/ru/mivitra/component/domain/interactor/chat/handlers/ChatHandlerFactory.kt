package ru.mivitra.component.domain.interactor.chat.handlers

/**
 * Picks a handler by the chat's runtime type. The handler is typed to the argument's type.
 */
interface ChatHandlerFactory {
    /**
     * Creates a [ChatHandler] to handle the specified chat object.
     *
     * @param chat - chat object, depending on the type of which the appropriate handler can be chosen
     * @return - a ChatHandler object capable of handling the chat object
     */
    fun <ChatType : Any> createChatHandler(chat: ChatType): ChatHandler<ChatType>
}
