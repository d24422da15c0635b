package ru.mivitra.feature.chat.api

/**
 * Delivery status codes that the backend reports for an outgoing message (HTTP-like), as stored
 * in Message.statusCode. UNKNOWN is a message that has no answer yet.
 */
enum class MessageStatusCode(val statusCode: Int) {
    UNKNOWN(-1),
    OK(200),
    BAD_REQUEST(400),
    UNAUTHORIZED(401),
    PAYMENT_REQUIRED(402),
    FORBIDDEN(403),
    NOT_FOUND(404),
    METHOD_NOT_ALLOWED(405),
    NOT_ACCEPTABLE(406),
    INTERNAL_SERVER_ERROR(500)
}
