/*
 * Base class for quoted previews. It finds the sender-name view in the subclass's layout, fetches
 * the sender name off the main thread, and shows or hides the view according to the result. clear
 * removes every child of the shared parent, not just this holder's views, and disposes pending
 * lookups.
 */
package ru.mivitra.feature.chat.chat.quoted.holder

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.feature.chat.R
import ru.mivitra.feature.chat.chat.ChatState
import ru.mivitra.feature.chat.domain.message.MessageInfoInteractor
import timber.log.Timber

abstract class QuotedHolder(
    private val chatState: ChatState?,
    private val parent: ViewGroup,
    private val view: View
) : KoinComponent {
    /**
     * This is null when the subclass layout has no quoted_name_tv, and then bind skips the name
     * lookup entirely.
     */
    private val nameTv by lazy {
        view.findViewById<AppCompatTextView>(R.id.quoted_name_tv)
    }
    private val messageInfoInteractor: MessageInfoInteractor by inject()

    private val disposables = CompositeDisposable()

    open fun bind(quotedMessage: Message) {
        nameTv?.let {
            setName(quotedMessage)
        }
    }

    open fun clear() {
        // This empties the entire container passed in as parent, which QuotedController relies on
        // before inflating the next holder.
        parent.removeAllViews()
        disposables.clear()
    }

    private fun setName(message: Message) {
        // The lookup subscribes on the io scheduler and delivers on the main thread. An error, or
        // a null or empty name, hides the view. The subscription is added to disposables, so clear
        // stops any result that arrives after the views are removed.
        messageInfoInteractor.getSenderNameBy(message, chatState)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    nameTv?.visibility = View.GONE
                    Timber.e(it)
                },
                onSuccess = {
                    if (it.isNullOrEmpty()) {
                        nameTv?.visibility = View.GONE
                    } else {
                        nameTv?.visibility = View.VISIBLE
                        nameTv?.text = it
                    }
                }
            ).addTo(disposables)
    }
}
