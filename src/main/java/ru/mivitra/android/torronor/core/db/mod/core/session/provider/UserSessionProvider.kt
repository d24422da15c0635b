package ru.mivitra.android.torronor.core.db.mod.core.session.provider

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import ru.mivitra.android.torronor.core.db.mod.core.session.entity.SessionInfo

/**
 * Session storage contract. createSession returns an error while a session exists, so
 * destroySession or clearRegistrationData must run first. Both update methods return the session
 * as stored after the change. getSessionInfo completes empty when there is no session. The list
 * observable emits an empty list in that case, which lets callers react when no session exists.
 */
interface UserSessionProvider {

    /**
     * @return RX-Хранилище, в которое будет помещена [SessionInfo] сессии, либо ничего
     * если сессии не существует.
     */
    fun getSessionInfo(): Maybe<SessionInfo>

    /**
     * @return RX-Хранилище, в которое будет помещена [SessionInfo] сессии-кандидата.
     */
    fun getSessionInfoAsObservable(): Observable<SessionInfo>

    /**
     * @return RX-Хранилище, в которое будет помещена [SessionInfo] сессии-кандидата, либо пустой список,
     * если такая сессия не создана.
     */
    fun getSessionInfoAsListObservable(): Observable<List<SessionInfo>>

    /**
     * Операция отложенного создания сессии-кандидата пользователя.
     *
     * @param msisdn Номер телефона пользователя.
     * @param sessionId Очередной сгенерированный идентификатора сессии пользователя.
     * @param deviceId Сгенерированный серверной частью идентификатор мобильного устройства пользователя.
     *
     * @return RX-Хранилище, в которое будет помещена [SessionInfo] сессии-кандидата,
     * либо ошибка, если сессия уже создана.
     */
    fun createSession(msisdn: String, sessionId: String, deviceId: String) : Single<SessionInfo>

    /**
     * Операция уничтожения сессии пользователя.
     *
     * @return Пустое RX-Хранилище.
     */
    fun destroySession(): Completable

    /**
     * Операция очистки данных о сессии-кандидате.
     *
     * @return Пустое RX-Хранилище.
     */
    fun clearRegistrationData(): Completable

    /**
     * Операция обновления аватарки пользователя
     *
     * @param avatarId новый идентификатор аватарки
     *
     * @return RX-хранилище, содержащее получившуюсю сессию
     */
    fun updateUserAvatar(avatarId: Long): Single<SessionInfo>

    /**
     * Операция обновления имени пользователя
     *
     * @param userName новое имя пользователя
     *
     * @return RX-хранилище, содержащее получившуюсю сессию
     */
    fun updateUserName(userName: String): Single<SessionInfo>
}
