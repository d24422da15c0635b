package ru.mivitra.shared.android.mvi.rx

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.Collections
import java.util.WeakHashMap

/** The view models that have had their initial intent in this process. */
private val viewModelsWithInitialIntent: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

/**
 * Binds a view to its [MviViewModel] while the view exists: renders each state, passes on each
 * subscription, and posts [initialIntent] once, when the screen is first shown.
 */
abstract class MviFragment<Intent, State, Subscription>(
    private val initialIntent: Intent? = null
) : Fragment() {

    /** The layout that [onCreateView] inflates; null leaves the view to the subclass. */
    protected open val layoutResource: Int? = null

    /** The state last rendered; null before the first one. */
    protected var currentState: State? = null
        private set

    private var mviViewModel: MviViewModel<Intent, *, State, out Subscription>? = null
    private val viewDisposables = CompositeDisposable()
    private var initialIntentPosted = false

    protected abstract fun provideViewModel(): MviViewModel<Intent, *, State, out Subscription>

    protected abstract fun render(state: State)

    protected open fun onSubscriptionReceived(subscription: Subscription) {}

    protected fun postIntent(intent: Intent) {
        requireNotNull(mviViewModel) { "No view model before the view is created" }.postIntent(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A screen restored from a saved state may keep its view model, which has had the intent.
        initialIntentPosted = savedInstanceState != null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        layoutResource?.let { inflater.inflate(it, container, false) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = provideViewModel().also { mviViewModel = it }
        viewModel.state
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { currentState = it; render(it) }
            .addTo(viewDisposables)
        viewModel.subscription
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onSubscriptionReceived(it) }
            .addTo(viewDisposables)
        if (!initialIntentPosted || viewModel !in viewModelsWithInitialIntent) {
            initialIntentPosted = true
            viewModelsWithInitialIntent.add(viewModel)
            initialIntent?.let(::postIntent)
        }
    }

    override fun onDestroyView() {
        viewDisposables.clear()
        super.onDestroyView()
    }

    protected companion object {
        /** Gives the fragment the arguments that [init] writes; screens call it in both forms. */
        fun <F : Fragment> F.withArguments(init: Bundle.() -> Unit): F = apply { arguments = Bundle().apply(init) }

        @JvmName("withArgumentsOf")
        fun <F : Fragment> withArguments(fragment: F, init: Bundle.() -> Unit): F = fragment.withArguments(init)
    }
}
