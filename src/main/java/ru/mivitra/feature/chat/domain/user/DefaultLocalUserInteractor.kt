/*
 * Adapts LocalUserInteractor onto a UserInteractor for user actions and status and onto a
 * ContactsProvider for contact data. Block and unblock are built with Single.create, so the inner
 * request starts anew on each subscription. Its outcome is handed to a
 * DefaultChatResultCompletableObserver that holds the emitter and turns it into a ChatResult. The
 * status and contact streams are passed through, with only the subscription scheduler changed.
 */
package ru.mivitra.feature.chat.domain.user

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsSearchDTO
import ru.mivitra.android.torronor.core.db.mod.contacts.api.provider.ContactsProvider
import ru.mivitra.cmp.plib.api.status.OnlineStatus
import ru.mivitra.cmp.plib.api.status.UserStatus
import ru.mivitra.component.domain.interactor.user.UserInteractor
import ru.mivitra.feature.chat.domain.chatresult.ChatResult
import ru.mivitra.feature.chat.domain.chatresult.DefaultChatResultCompletableObserver

/**
 * Wraps UserInteractor and ContactsProvider for chat. Every call except isTorronorNumber is
 * subscribed on the io scheduler.
 */
class DefaultLocalUserInteractor(
  private val userInteractor: UserInteractor,
  private val contactsProvider: ContactsProvider
) : LocalUserInteractor {

  override fun blockUser(userId: String): Single<ChatResult> {
    return Single.create { emitter ->
      userInteractor.blockUser(userId)
        .subscribeOn(Schedulers.io())
        .subscribe(DefaultChatResultCompletableObserver(emitter))
    }
  }

  override fun unblockUser(userId: String): Single<ChatResult> {
    return Single.create { emitter ->
      userInteractor.unblockUser(userId)
        .subscribeOn(Schedulers.io())
        .subscribe(DefaultChatResultCompletableObserver(emitter))
    }
  }

  override fun observeOnlineStatus(msisdn: String): Observable<OnlineStatus> {
    return userInteractor.observeOnlineStatus(msisdn)
      .subscribeOn(Schedulers.io())
  }

  override fun observeUserStatus(msisdn: String): Observable<UserStatus> {
    return userInteractor.observeStatus(msisdn)
      .subscribeOn(Schedulers.io())
  }

  override fun getSimpleContactsInfoByMsisdns(msisdns: List<String>): Observable<List<ContactsSearchDTO>> {
    return contactsProvider.getByMsisdnsAsObservable(msisdns)
      .subscribeOn(Schedulers.io())
  }

  /**
   * No scheduler is set here, so the work runs wherever the caller subscribes unless the
   * provider's Single picks one itself.
   */
  override fun isTorronorNumber(msisdn: String): Single<Boolean> {
    return contactsProvider.isTorronorNumber(msisdn)
  }

}
