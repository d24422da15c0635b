package ru.mivitra.android.torronor.core.db.mod.core.session.provider

import androidx.room.RoomDatabase
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import ru.mivitra.android.torronor.core.db.mod.core.component.CoreDbComponent
import ru.mivitra.android.torronor.core.db.mod.core.session.entity.SessionInfo

/**
 * Session storage over Room, where the table holds at most one row with id 1.
 */
class DbUserSessionProvider(roomDatabase: RoomDatabase) : UserSessionProvider {
    private val roomDatabase = roomDatabase

    private val coreDbComponent = CoreDbComponent.provide(roomDatabase)

    /**
     * @return RX-Хранилище, в которое будет помещена [SessionInfo] сессии, либо ничего
     * если сессии не существует.
     */
    override fun getSessionInfo(): Maybe<SessionInfo> {
        return coreDbComponent.sessionInfoDao().getSessionInfoAsMaybe()
    }

    /**
     * @return RX-Хранилище, в которое будет помещена [SessionInfo] сессии-кандидата.
     */
    override fun getSessionInfoAsObservable(): Observable<SessionInfo> {
        return coreDbComponent.sessionInfoDao().getSessionInfoAsObservable()
    }

    /**
     * @return RX-Хранилище, в которое будет помещена [SessionInfo] сессии-кандидата, либо пустой список,
     * если такая сессия не создана.
     */
    override fun getSessionInfoAsListObservable(): Observable<List<SessionInfo>> {
        return coreDbComponent.sessionInfoDao().getSessionInfoAsListObservable()
    }


    /**
     * Операция отложенного создания сессии-кандидата пользователя.
     *
     * @param msisdn Номер телефона пользователя.
     * @param sessionId Очередной сгенерированный идентификатора сессии пользователя.
     * @param deviceId Сгенерированный серверной частью идентификатор мобильного устройства пользователя.
     * @return RX-Хранилище, в которое будет помещена [SessionInfo] сессии-кандидата,
     * либо ошибка, если сессия уже создана.
     */
    override fun createSession(msisdn: String, sessionId: String, deviceId: String): Single<SessionInfo> {
        // defer runs the check and the insert on each subscription, not when the Single is built.
        return Single.defer {
            try {
                val sessionInfo = SessionInfo(
                        msisdn = msisdn,
                        sessionId = sessionId,
                        deviceId = deviceId,
                        createdAt = getCurrentUnixTime())

                // An existing row gives the "already created" error. If a row appears after the
                // check, the insert throws and the catch below reports it instead.
                when {
                    coreDbComponent.sessionInfoDao().getSessionInfo() != null -> {
                        return@defer Single.error<SessionInfo>(getErrorSessionAlreadyCreated())
                    }
                    else -> coreDbComponent.sessionInfoDao().insertSessionInfo(sessionInfo)
                }

                // Emits the instance built here, not a row read back from the table.
                Single.just(sessionInfo)
            } catch (exception: Exception) {
                // Any failure, including a constraint violation, becomes an IllegalStateException
                // carrying only the message text.
                return@defer Single.error<SessionInfo>(getErrorSessionCantBeCreated("Unknown error: " + exception.message))
            }
        }
    }

    /**
     * Операция уничтожения сессии пользователя.
     *
     * @return Пустое RX-Хранилище.
     * @see CoreDbComponent.destroySession
     */
    override fun destroySession(): Completable {
        return coreDbComponent.destroySession()
    }

    /**
     * Операция очистки данных о сессии-кандидате.
     *
     * @return Пустое RX-Хранилище.
     */
    override fun clearRegistrationData(): Completable {
        return Completable.fromAction {
            // Deletes all rows and completes normally even when the table is already empty.
            coreDbComponent.sessionInfoDao().clear()
        }
    }

    /**
     * Операция обновления аватарки пользователя
     *
     * @param avatarId новый идентификатор аватарки
     *
     * @return RX-хранилище, содержащее получившуюсю сессию
     */
    override fun updateUserAvatar(avatarId: Long): Single<SessionInfo> {
        return Single.defer {
            // Zero updated rows means no session, so the caller gets an error rather than an empty
            // result.
            val updatedCount = coreDbComponent.sessionInfoDao().updateUserAvatar(avatarId)
            when (updatedCount) {
                0 -> Single.error(IllegalStateException("Session not exists."))
                else -> coreDbComponent.sessionInfoDao().getSessionInfoAsMaybe().toSingle()
            }
        }
    }

    /**
     * Операция обновления имени пользователя
     *
     * @param userName новое имя пользователя
     *
     * @return RX-хранилище, содержащее получившуюсю сессию
     */
    override fun updateUserName(userName: String): Single<SessionInfo> {
        return Single.defer {
            // Same flow as updateUserAvatar: zero updated rows gives an error, otherwise the row
            // is re-read.
            val updatedCount = coreDbComponent.sessionInfoDao().updateUserName(userName)
            when (updatedCount) {
                0 -> Single.error(IllegalStateException("Session not exists."))
                else -> coreDbComponent.sessionInfoDao().getSessionInfoAsMaybe().toSingle()
            }
        }
    }

    /**
     * @return IllegalStateException, не допускающего операции "создание новой сессии".
     */
    private fun getErrorSessionAlreadyCreated(): IllegalStateException {
        return IllegalStateException("Session has already been created. Before creating a new session, " +
                "you must destroy the current session")
    }

    /**
     * @return IllegalStateException, ошибка выполнения операции "создание новой сессии".
     */
    private fun getErrorSessionCantBeCreated(error: String): IllegalStateException {
        return IllegalStateException("Session can't be created: error=$error")
    }


    private fun getCurrentUnixTime(): Long {
        // Whole seconds, truncated: 1999 ms gives 1.
        return System.currentTimeMillis() / 1000
    }
}
