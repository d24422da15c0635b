/*
 * Defines a sealed hierarchy of throwables that sorts failures into critical errors, temporary
 * errors and business-layer notices, with authentication notices as a nested subgroup of the
 * notices. Each leaf is a data class that redeclares message and errorCode, so two instances with
 * the same values compare equal. Because every group is sealed, a `when` over the groups or leaves
 * can be exhaustive.
 */
package ru.mivitra.android.torronor.plib.shared.api

/**
 * Narrows Throwable's nullable message to a non-null String and leaves errorCode open so each leaf
 * can declare its own default; no cause is ever passed to Throwable.
 */
sealed class TorronorException(
    override val message: String,
    open val errorCode: Int,
) : Throwable() {

    // Critical errors
    sealed class CriticalError(
        message: String,
        errorCode: Int,
    ) : TorronorException(message, errorCode)

    data class FatalPlibError(
        override val message: String,
        override val errorCode: Int = 0,
    ) : CriticalError(message, errorCode)

    data class IllegalStateOrData(
        override val message: String,
        override val errorCode: Int = 0,
    ) : CriticalError(message, errorCode)

    data class BadRequest(
        override val message: String,
        override val errorCode: Int = 0,
    ) : CriticalError(message, errorCode)

    /**
     * Unlike the zero default used by most leaves, errorCode defaults to 107 here; a
     * caller-supplied value replaces it.
     */
    data class FileIsMissing(
        override val message: String,
        override val errorCode: Int = 107,
    ) : CriticalError(message, errorCode)

    // Temporary errors
    sealed class TemporaryError(
        message: String,
        errorCode: Int,
    ) : TorronorException(message, errorCode)

    /**
     * Defaults errorCode to 12 and belongs to TemporaryError rather than CriticalError, unlike
     * FileIsMissing.
     */
    data class FileIsLoading(
        override val message: String,
        override val errorCode: Int = 12,
    ) : TemporaryError(message, errorCode)

    data class NetworkTransportError(
        override val message: String,
        override val errorCode: Int = 0,
    ) : TemporaryError(message, errorCode)

    data class RequestError(
        override val message: String,
        override val errorCode: Int = 0,
    ) : TemporaryError(message, errorCode)

    data class ServiceUnavailable(
        override val message: String,
        override val errorCode: Int = 0,
    ) : TemporaryError(message, errorCode)

    // Business-layer notices
    sealed class BusinessLayerNotice(
        message: String,
        errorCode: Int,
    ) : TorronorException(message, errorCode)

    data class RegistrationRequired(
        override val message: String,
        override val errorCode: Int = 0,
    ) : BusinessLayerNotice(message, errorCode)

    data class RegistrationRevoked(
        override val message: String,
        override val errorCode: Int = 0,
    ) : BusinessLayerNotice(message, errorCode)

    data class ServiceForbidden(
        override val message: String,
        override val errorCode: Int = 0,
    ) : BusinessLayerNotice(message, errorCode)

    data class BillingRequestError(
        override val message: String,
        override val errorCode: Int = 0,
    ) : BusinessLayerNotice(message, errorCode)

    // Business-layer auth notices
    sealed class Auth(message: String) : BusinessLayerNotice(
        message = message,
        errorCode = 0,
    ) {
        // Has no errorCode parameter, so errorCode is always the 0 that Auth passes up;
        // supportedMethods defaults to an empty list and takes part in data-class equality.
        data class AuthenticationNeeded(
            override val message: String = "Backend requests authentication",
            val supportedMethods: List<AuthMethod.Supported> = emptyList(),
        ) : Auth(message)

        data class UnsupportedMethod(
            override val message: String = "Unsupported auth method requested",
        ) : Auth(message)
    }
}
