/*
 * Shows the URL from the intent extra ARG_KEY_BROWSER_URL in a WebView and passes the page's file
 * downloads to BrowserViewModel. The download listener hands each download's metadata to the view
 * model, which keeps the request id it gets back. A broadcast receiver, registered only between
 * onStart and onStop, reports ACTION_DOWNLOAD_COMPLETE ids back to the view model. The view model
 * answers by posting BrowserViewState values, and render turns these into a snackbar for errors or
 * a navigation to Destination.AndroidBrowserScreen with the download's URL. The progress bar is
 * shown when loading starts and hidden when the page finishes or an error arrives.
 */
package ru.mivitra.torronor.appbase.ui.browser

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.webkit.DownloadListener
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.mivitra.torronor.appbase.databinding.ActivityBrowserBinding
import ru.mivitra.torronor.appbase.navigation.Destination
import ru.mivitra.torronor.appbase.ui.TorronorBaseActivity
import ru.mivitra.torronor.appbase.ui.browser.data.RequestMetadata
import ru.mivitra.torronor.shared.android.view.utils.createSnackbar
import ru.mivitra.torronor.shared.android.webkit.TorronorWebViewClient
import timber.log.Timber

class BrowserActivity : TorronorBaseActivity() {

    companion object {
        const val ARG_KEY_BROWSER_URL = "ru.mivitra.torronor.ARG_KEY_BROWSER_URL"
    }

    private var _binding: ActivityBrowserBinding? = null
    /**
     * Throws IllegalStateException if read before onCreate sets _binding.
     */
    private val binding get() = checkNotNull(_binding)

    private val viewModel: BrowserViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is set first because initReducer, initWebView and loadUrl all read it.
        // initWebView runs before loadUrl so the client, the settings and the download listener
        // are in place for the first page.
        _binding = ActivityBrowserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initReducer()
        initWebView()
        loadUrl()
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregisterReceiver in onStop. Completion broadcasts sent while the activity
        // is stopped do not reach this receiver.
        registerReceiver(
            onCompleteDownloadFileListener,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(onCompleteDownloadFileListener)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        binding.webView.apply {

            // Both overrides hide the progress bar, so it disappears whether the load finishes or
            // reports an error, whichever comes first.
            webViewClient = object : TorronorWebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    binding.webViewProgressBar.visibility = View.GONE
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    binding.webViewProgressBar.visibility = View.GONE
                }
            }

            // Pinch zoom is on while the on-screen zoom buttons stay hidden. useWideViewPort lets
            // pages use their viewport meta tag.
            settings.builtInZoomControls = true
            settings.displayZoomControls = false
            settings.setSupportZoom(true)
            settings.useWideViewPort = true
            requestFocus(View.FOCUS_DOWN)
            setDownloadListener(onDownloadListener)
        }

        binding.webView.settings.javaScriptEnabled = true
    }

    private fun loadUrl() {
        // Without the extra nothing is loaded, and the progress bar keeps its visibility from the
        // layout.
        intent.getStringExtra(ARG_KEY_BROWSER_URL)?.let { url ->
            binding.webViewProgressBar.visibility = View.VISIBLE
            binding.webView.loadUrl(url)
        }
    }

    private fun initReducer() {
        viewModel.states.apply {
            // Guards against adding a second observer. Each change renders the current value of
            // states rather than the value passed to the callback.
            if (!hasObservers()) {
                observe(this@BrowserActivity, {
                    render(viewModel.states.value)
                })
            }
        }
    }

    private val onCompleteDownloadFileListener = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The receiver is registered only for ACTION_DOWNLOAD_COMPLETE, so this check drops
            // only intents that arrive with some other action.
            if (isNotValidAction(intent))
                return
            val requestId = getRequestIdFrom(intent)
            viewModel.onCompleteDownloadFile(requestId)
        }

        private fun isNotValidAction(intent: Intent) =
            DownloadManager.ACTION_DOWNLOAD_COMPLETE != intent.action

        private fun getRequestIdFrom(intent: Intent): Long {
            // A missing extra gives 0. The view model has no URL stored for that id, so it ignores
            // it.
            return intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0)
        }
    }

    /**
     * The fifth callback argument, the content length, is not used.
     */
    private val onDownloadListener =
        DownloadListener { url, userAgent, contentDisposition, mimeType, _ ->
            val metadata = RequestMetadata(
                url = url,
                userAgent = userAgent,
                contentDisposition = contentDisposition,
                mimeType = mimeType
            )
            viewModel.onDownloadFile(metadata)
        }

    private fun render(state: BrowserViewState?) {
        when (state) {
            is BrowserViewState.ErrorState -> renderErrorState(state)
            is BrowserViewState.ErrorMessageState -> renderErrorMessageState(state)
            is BrowserViewState.DownloadFileState -> renderDownloadFileState(state)
            // states has no value until the first post, and a null value renders nothing.
            null -> Unit
        }
    }

    private fun renderErrorState(state: BrowserViewState.ErrorState) {
        Timber.d("renderErrorState()")
        // resIdText is a string resource id, such as R.string.error, which the view model posts
        // when starting a download throws.
        binding.rootView.createSnackbar(state.resIdText).show()
    }

    private fun renderErrorMessageState(state: BrowserViewState.ErrorMessageState) {
        Timber.d("renderErrorMessageState()")

        // An ErrorMessageState with a null message shows nothing.
        state.message?.let { message ->
            binding.rootView.createSnackbar(message).show()
        }
    }

    private fun renderDownloadFileState(state: BrowserViewState.DownloadFileState) {
        Timber.d("renderDownloadFileState()")

        // Opens the finished download's source URL through the AndroidBrowserScreen destination.
        navigator.navigate(Destination.AndroidBrowserScreen(state.url))
    }
}
