package ru.mivitra.feature.chat.chat.messages.view

import android.view.ContextMenu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.LiveData
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileUploadStatus
import ru.mivitra.feature.chat.R
import ru.mivitra.feature.chat.chat.ChatAction
import ru.mivitra.torronor.lib.android.fileinteractor.api.FileState
import ru.mivitra.torronor.lib.android.fileinteractor.utils.getFileSizeInMb
import ru.mivitra.torronor.lib.android.throwables.isPlibNetworkError
import ru.mivitra.torronor.lib.android.utils.storage.media.FileUtils
import ru.mivitra.shared.android.utils.setOnClick
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import timber.log.Timber

abstract class WithFileViewHolder(
    settings: MessageViewHolderSettings,
    parent: ViewGroup,
    view: View
) : MessageViewHolder(settings, parent, view) {

    /**
     * Главная иконка на которой отображаются состояния: скачивается, скачать, загрузить заново и
     * воспроизвести, прогресс бар, ошибка с возможностью повторной загрузки
     * */
    protected val iconIv = view.findViewById<AppCompatImageView>(R.id.icon_iv).apply {
        // Taps on the icon are routed by the drawable id stored in its tag, see
        // setIconIvClickableState.
        setOnClickListener(this@WithFileViewHolder)
    }

    /**
     * Размер файла в метрах рядом с названием файла
     * */
    protected open val fileSizeTv: AppCompatTextView? = view.findViewById<AppCompatTextView>(R.id.file_size_tv)

    /**
     * В случае неудач при загрузке файла, здесь помещается сообщение об ошибке
     * */
    private val fileErrorTv = view.findViewById<AppCompatTextView>(R.id.file_error_tv)

    /**
     * Время отправки сообщения
     * */
    private val timeTv = view.findViewById<AppCompatTextView>(R.id.time_tv)

    /**
     * Название файла
     * */
    private val fileNameTV = view.findViewById<AppCompatTextView>(R.id.file_name_tv)

    /**
     * ID ресурса иконки скачивания файла
     * */
    protected open val downloadIconResId: Int = R.drawable.chat_ic_msg_download_transparent_24dp

    /**
     * Блокировка для синхронного доступа к [fileDownloadingDisposable]
     * */
    protected val fileDownloadingDisposableLock = Any()

    /**
     * Disposable процесса скачивания файла
     * */
    protected var fileDownloadingDisposable: Disposable? = null

    /**
     * Блокировка для синхронного доступа к [filePreviewDownloadingDisposable]
     * */
    private val filePreviewDownloadingDisposableLock = Any()

    /**
     * Disposable процесса скачивания превью файла
     * */
    private var filePreviewDownloadingDisposable: Disposable? = null

    /**
     * Блокировка для синхронного доступа к [fileUploadingDisposable]
     * */
    private val fileUploadingDisposableLock = Any()

    /**
     * Disposable процесса загрузки файла
     * */
    private var fileUploadingDisposable: Disposable? = null

    /**
     * ID ресурса иконки прогресс бара
     * */
    protected open val progressBarIconResId: Int = R.drawable.chat_ic_msg_progress_bar_transparent_24dp

    /**
     * ID ресурса иконки повторной загрузки файла
     * */
    protected open val retryIconResId: Int = R.drawable.chat_ic_msg_retry_transparent_24dp

    /**
     * ID ресурса иконки воспроизведения
     * */
    protected open val playIconResId: Int = R.drawable.chat_ic_msg_play_transparent_24dp

    /**
     * ID ресурса иконки паузы
     * */
    protected open val pauseIconResId: Int = R.drawable.chat_ic_msg_pause_primary_dark_24dp

    /**
     * Превью изображения. Если это сообщение файла
     * */
    private val previewIv = view.findViewById<AppCompatImageView>(R.id.preview_iv)

    /**
     * Состояние файла
     * */
    private var fileState: FileState? = null

    /**
     * Ошибка скачивания файла
     * */
    @Volatile
    protected var fileDownloadingThrowable: Throwable? = null

    /**
     * Ошибка загрузки файла
     * */
    @Volatile
    protected var fileUploadingThrowable: Throwable? = null

    /**
     * True while the interactor reports FileIsLoading. In that state onNext keeps the warning text
     * instead of showing a percentage.
     */
    private var isDownloadingFileErrorFlag: Boolean = false

    /**
     * Загрузчик изображения
     * */
    private val previewLoader: MessageImageLoader? by lazy {
        // null when the layout has no preview view. In that case setPreview does nothing.
        previewIv?.let {
            MessageImageLoader(
                it,
                settings.glideRequestManager,
                settings.glideRequestOptionsForPreview,
                settings.animDurationInMs
            )
        }
    }

    companion object {
        /**
         * Задержка перед повторной загрузкой файла
         * */
        private const val DELAY_BEFORE_RETRY_DOWNLOAD_FILE = 3000L

        /**
         * Анимация вращения для состояния скачивания файла
         * */
        val ROTATE_ANIM_DEFAULT = RotateAnimation(
            0f, 359f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            interpolator = LinearInterpolator()
            repeatCount = Animation.INFINITE
            duration = 700L
        }
    }

    /**
     * This runs after the property initializers above, so previewIv and iconIv are already set.
     * Open properties overridden in subclasses are not initialized yet at this point.
     */
    init {
        // Инициализация слушателей
        initListeners()

        initMsgContainer()

        initOpenContextMenu()
    }

    /**
     * Every branch that does not return early ends in super.onClick, so views this class does not
     * handle still reach the base class.
     */
    override fun onClick(view: View?) {
        // A null view cannot be matched by id or tag, so it goes straight to the base class.
        if (view == null) return super.onClick(view)

        when (view.id) {
            R.id.avatar_iv -> {
                super.onClick(view)
                return
            }

            else -> {
                // A visible checkbox means multiple-choice mode. The base class gets the click
                // first, and the download and retry icons still act afterwards. The preview and
                // the container only reach super here, so they never open or download content in
                // this mode.
                if (itemCheckBox?.visibility == View.VISIBLE) {
                    super.onClick(view)

                    val viewTag = view.getTag(R.id.tag_view_id)

                    // Only iconIv is given an Int tag in this class. Views without one skip the
                    // icon actions in this mode.
                    if (viewTag !is Int) return

                    when {
                        // The tag is the drawable id last set by setIconIvClickableState. When the
                        // icon is not clickable the tag is 0, which matches neither branch.
                        viewTag == downloadIconResId -> downloadFile(message)
                        // A download error wins over an upload error. A message with
                        // NEED_TO_UPLOAD counts as an upload error, so retry starts the upload.
                        viewTag == retryIconResId -> {
                            when {
                                isFileDownloadingError() -> downloadFile(message)
                                isFileUploadingError() -> uploadFile(message)
                            }
                        }
                    }

                    return
                }
            }
        }

        val viewTag = view.getTag(R.id.tag_view_id)

        // Any view with an Int tag is treated as the icon and returns here, even when its tag
        // matches no known icon.
        if (viewTag is Int) {
            when {
                // Если пользователь нажал на иконку скачивания, то скачиваем контент сообщения
                viewTag == downloadIconResId -> downloadFile(message)
                // Если пользователь нажал на иконку возобновления/загрузки контента сообщения
                viewTag == retryIconResId -> {
                    when {
                        isFileDownloadingError() -> downloadFile(message)
                        isFileUploadingError() -> uploadFile(message)
                    }
                }
            }
            return
        }

        // Если пользователь нажал на превью изображения или контейнер сообщения
        if (view.id == R.id.preview_iv || view.id == R.id.msg_container_cv) {
            val fileLocalPath = message.fileLocalPath

            // Если у сообщения пустой путь к файлу, то файл надо скачать и открыть после скачивания
            if (fileLocalPath.isNullOrBlank()) {
                downloadFile(message)
                return
            } else {
                // Если сообщение содержит путь к файлу, то посылаем событие для открытия контента
                // сообщения
                processAction(ChatAction.OpenMessageContent(message))
                return
            }
        }

        super.onClick(view)
    }

    override fun onCreateContextMenu(
        menu: ContextMenu?,
        v: View?,
        menuInfo: ContextMenu.ContextMenuInfo?
    ) {
        menu ?: return
        // Share and the base items are added only outside multiple-choice mode, so the menu stays
        // empty in that mode.
        if (!isMultipleChoiceModeActive) {
            addMenuItem(menu, R.string.chat_share)
            super.onCreateContextMenu(menu, v, menuInfo)
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Menu items use string resource ids as item ids, so R.string.chat_share doubles as the
        // share item id. Every item counts as handled.
        if (item.itemId == R.string.chat_share) {
            processAction(ChatAction.ShareMessageFile(message))
        } else
            super.onMenuItemClick(item)
        return true
    }

    override fun bindTo(
        message: Message,
        inTheBottomOfTheList: Boolean,
        boxChecking: (Int, Boolean) -> Unit,
        isMultipleChoiceMode: LiveData<Boolean>,
        multiChoicedMessagesList: List<Message>,
        firstUnreadMessageIndex: LiveData<Long>?
    ) {
        super.bindTo(
            message,
            inTheBottomOfTheList,
            boxChecking,
            isMultipleChoiceMode,
            multiChoicedMessagesList,
            firstUnreadMessageIndex
        )

        // State is rendered after super.bindTo, because the checks below read the freshly bound
        // message.
        renderState(message)

        previewIv?.invalidate()
        previewIv?.requestLayout()
    }

    override fun clear() {
        super.clear()

        // Stored errors and subscriptions belong to the previous message. Without this reset, a
        // recycled holder would show the old error or receive the old progress.
        fileState = null
        fileDownloadingThrowable = null
        fileUploadingThrowable = null
        disposeFileDownloading()
        disposeFilePreviewDownloading()
        disposeFileUploading()
        clearIconIv()
        clearFileSizeText()
        clearPreview()
    }

    /**
     * Отображает информацию в зависимости от сцеинария
     *
     * 0. сообщение отправляется
     * 1. сообщение загружено на сервер
     * 2. файл можно загрузить
     * 3. файл загружается
     * 4. файл существует в кэше
     * */
    protected open fun renderState(message: Message) {
        // The order matters. Upload checks come before download checks, and a live upload comes
        // before a stored NEED_TO_UPLOAD status. When none match, the local path decides between
        // the download states and the upload states.
        if (isFileUploading(message)) {
            setFileUploadingState()
            uploadFile(message)
            return
        } else if (isFileNeedToUpload(message)) {
            setFileUploadingErrorState()
            // Nothing is uploading now, so only the last known progress is fetched for the
            // NEED_TO_UPLOAD message.
            requestTransferProgress()
            return
        } else if (isFileUploaded(message)) {
            setFileExistsState()
            return
        } else if (isFileDownloading(message)) {
            setFileDownloadingState()
            downloadFile(message)
            return
        }

        val fileLocalPath = message.fileLocalPath

        // Without a local path, only a download error can apply. With a path, only an upload error
        // (including NEED_TO_UPLOAD) can apply.
        if (fileLocalPath.isNullOrBlank()) {
            if (isFileDownloadingError()) setFileDownloadingErrorState()
            else setFileNotExistState()
        } else
            if (isFileUploadingError()) setFileUploadingErrorState()
            else setFileExistsState()
    }

    /**
     * Вызывается при начале скачивания файла
     * */
    protected open fun onFileDownloadStart() {
        setFileDownloadingState()
    }

    /**
     * Отображает процент скачивания файла
     * */
    protected open fun onFileDownloadProgress(progressPercent: Int) {
        setFileSizeText("$progressPercent%")
    }

    /**
     * Запоминает ошибку скачивания файла и заново отображает состояние
     * */
    protected open fun onFileDownloadError(e: Throwable) {
        Timber.e(e)
        fileDownloadingThrowable = e
        // Re-rendering after the throwable is stored lets the fallback branch of renderState pick
        // the error state.
        renderState(message)
    }

    /**
     * Вызывается при начале загрузки файла
     * */
    protected open fun onFileUploadStart() {
        setFileUploadingState()
    }

    /**
     * Отображает процент загрузки файла
     * */
    protected open fun onFileUploadProgress(progressPercent: Int) {
        setFileSizeText("$progressPercent%")
    }

    /**
     * Запоминает ошибку загрузки файла и заново отображает состояние
     * */
    protected open fun onFileUploadError(e: Throwable) {
        Timber.e(e)
        fileUploadingThrowable = e
        // The throwable is stored first so that isFileUploadingError is already true when
        // renderState runs.
        renderState(message)
    }

    /**
     * Сообщение имеет локальный путь до файла, следовательно он существует
     * */
    protected open fun setFileExistsState() {
        fileState = FileState.EXISTS
    }

    /**
     * Файл на устройстве не существует
     * */
    protected open fun setFileNotExistState() {
        fileState = FileState.NOT_EXIST
    }

    /**
     * Файл скачивается
     * */
    protected open fun setFileDownloadingState() {
        fileState = FileState.DOWNLOADING
    }

    /**
     * Файл не скачался и нужно отобразить ошибку
     * */
    protected open fun setFileDownloadingErrorState() {
        fileState = FileState.DOWNLOADING_ERROR
    }

    /**
     * Сообщение загружается
     * */
    protected open fun setFileUploadingState() {
        fileState = FileState.UPLOADING
    }

    /**
     * Сообщение не загружается и нужно отобразить ошибку
     * */
    protected open fun setFileUploadingErrorState() {
        fileState = FileState.UPLOADING_ERROR
    }

    /**
     * Устанавливает размер файла и скрывает ошибку
     * */
    protected fun setFileSize() {
        setFileSizeText(message.getFileSizeInMb(context))
    }

    /**
     * Отображает ошибку и скрывает размер файла
     * @param text - текст ошибки
     * */
    protected fun setFileError(text: String) {
        setFileErrorText(text)
        fileSizeHide()
        hideFileName()
    }

    /**
     * Отображает информацию о размере файла в метрах и скрывает ошибку
     * @param fileSizeInMb - размер файла в метрах
     * */
    private fun setFileSizeText(fileSizeInMb: String) {
        // Showing a size or a percentage always hides the error text and shows the name again.
        // setFileError does the reverse.
        showFileSizeText(fileSizeInMb)
        hideFileError()
        showFileName()
    }

    /**
     * Отображает информацию о размере файла в метрах
     * @param fileSizeInMb - размер файла в метрах
     * */
    private fun showFileSizeText(fileSizeInMb: String) {
        // A local copy is needed because an open property cannot be smart-cast after the null
        // check.
        val fileSizeTv = fileSizeTv ?: return

        if (fileSizeTv.visibility != View.VISIBLE)
            fileSizeTv.visibility = View.VISIBLE

        fileSizeTv.text = fileSizeInMb
    }

    /**
     * Скрывает размер файла
     * */
    private fun fileSizeHide() {
        // GONE removes the field from the layout. clearFileSizeText uses INVISIBLE instead, which
        // keeps the space.
        fileSizeTv?.visibility = View.GONE
    }

    /**
     * Отображает ошибку в случае неудчаной загрузки файла
     * @param fileError - текст ошибки
     * */
    private fun setFileErrorText(fileError: String) {
        fileErrorTv ?: return

        if (fileErrorTv.visibility != View.VISIBLE)
            fileErrorTv.visibility = View.VISIBLE

        fileErrorTv.text = fileError
    }

    /**
     * Скрывает ошибку
     * */
    private fun hideFileError() {
        fileErrorTv ?: return

        fileErrorTv.visibility = View.GONE
        showFileName()
    }

    private fun hideFileName() {
        fileNameTV ?: return

        if (fileNameTV.visibility == View.VISIBLE) {
            fileNameTV.visibility = View.GONE
        }
    }

    private fun showFileName() {
        fileNameTV ?: return

        if (fileNameTV.visibility != View.VISIBLE)
            fileNameTV.visibility = View.VISIBLE
    }

    /**
     * Если не получается скачать файл во время загрузки сообщений, то отображается
     * текущая ошибка
     * */
    private fun setFileNotDownloadingError() {
        // This warning is shown when the interactor reports TorronorException.FileIsLoading.
        setFileError(resources.getString(R.string.chat_downloading_warning))
    }

    /**
     * Файл не получилось скачать и нужно отобразить ошибку
     * */
    protected fun setFileSizeDownloadingError() {
        setFileError(resources.getString(R.string.chat_downloading_error))
    }

    /**
     * Файл не получилось загрузить и нужно отобразить ошибку
     * */
    protected fun setFileSizeUploadingError() {
        setFileError(resources.getString(R.string.chat_uploading_error))
    }

    /**
     * Файл не получилось скачать/загрузить из-за проблемы с интернетом и нужно отобразить ошибку
     * */
    protected fun setFileSizeConnectionError() {
        setFileError(resources.getString(R.string.chat_connection_error))
    }

    /**
     * Отображает иконку для скачивания файла. При нажатии на которую начинается скачивание
     * */
    protected fun setIconIvDownloadableState() {
        stopIconIvAnimation()
        setIconIvClickableState(downloadIconResId)
        showIconIv()
    }

    /**
     * Отображает прогресс бар и блокирует иконку для клика (чтоб при нажатии на иконку ничего
     * не происходило)
     * */
    protected fun setIconIvProgressBarState() {
        iconIv.setImageResource(progressBarIconResId)
        startIconIvAnimation()
        setIconIvNotClickableState()
        showIconIv()
    }

    /**
     * Отображает иконку повторной загрузки. При нажатии на которую файл загружается по новой
     * */
    protected fun setIconIvRetryState() {
        stopIconIvAnimation()
        setIconIvClickableState(retryIconResId)
        showIconIv()
    }

    /**
     * Отображает иконку воспроизведения. При нажатии на которую начинается воспроизведение
     * */

    protected open fun setIconIvPlayableState() {
        stopIconIvAnimation()
        setIconIvClickableState(playIconResId)
        showIconIv()
    }

    /**
     * Отображает иконку паузы
     * */
    protected fun setIconIvPausableState() {
        stopIconIvAnimation()
        setIconIvClickableState(pauseIconResId)
        showIconIv()
    }

    /**
     * Устанавливаем нужную иконку в iconIV и ставит состояние iconIV активным для клика
     * @param drawableRes - id ресурса нужной иконки
     * */
    protected fun setIconIvClickableState(drawableRes: Int) {
        iconIv.setImageResource(drawableRes)
        iconIv.setTag(R.id.tag_view_id, drawableRes)
        iconIv.isClickable = true
    }

    /**
     * Ставит состояние iconIV неактивным для клика
     * */
    protected fun setIconIvNotClickableState() {
        // Tag 0 stops onClick from matching any icon id, because Android resource ids are never 0.
        iconIv.setTag(R.id.tag_view_id, 0)
        iconIv.isClickable = false
    }

    /**
     * Очищает поле с размером файла и делает его невидимым
     * */
    protected fun clearFileSizeText() {
        val fileSizeTv = fileSizeTv ?: return

        if (fileSizeTv.visibility == View.VISIBLE)
            // INVISIBLE keeps the row height stable while the holder is rebound.
            fileSizeTv.visibility = View.INVISIBLE

        fileSizeTv.text = ""
    }

    /**
     * Делает iconIV видимым
     * */
    protected open fun showIconIv() {
        if (iconIv.visibility != View.VISIBLE)
            iconIv.visibility = View.VISIBLE
    }

    /**
     * Делает iconIV невидимым
     * */
    protected open fun hideIconIv() {
        if (iconIv.visibility == View.VISIBLE)
            iconIv.visibility = View.GONE
    }

    /**
     * Запускает дефолтную анимацию iconIV
     * */
    protected fun startIconIvAnimation() {
        // All holders share one animation instance from the companion object.
        iconIv.startAnimation(ROTATE_ANIM_DEFAULT)
    }

    /**
     * Очищает анимацию iconIV
     * */
    protected fun stopIconIvAnimation() {
        // Setting the animation to null stops the rotation started by startIconIvAnimation.
        iconIv.animation = null
    }

    /**
     * Очищает iconIV
     * */
    protected fun clearIconIv() {
        hideIconIv()
        iconIv.setImageDrawable(null)
        stopIconIvAnimation()
        setIconIvNotClickableState()
    }

    /**
     * При отоюражении сообщения пытается подтянуть файл предпросиммторки изображения. Если оно уже
     * загружен - просто показывает превью
     * */
    protected fun downloadAndShowPreview(message: Message) {
        val filePreviewLocalPath = message.filePreviewLocalPath

        // Without a preview path, the preview download starts only if one is not already running
        // for this message, so rebinding does not start duplicates.
        if (filePreviewLocalPath.isNullOrBlank()) {
            if (!isFilePreviewDownloading(message))
                downloadFilePreview(message)
        } else
            setPreview()
    }

    /**
     * Определяет тип ошибки скачивания файла и отображает соотвествующую информацию
     * */
    protected fun determineAndSetFileSizeDownloadingError() {
        // Network errors get the connection text, and every other error gets the generic download
        // text.
        if (!fileDownloadingThrowable.isPlibNetworkError())
            setFileSizeDownloadingError()
        else
            setFileSizeConnectionError()
    }

    /**
     * Определяет тип ошибки загрузки файла и отображает соотвествующую информацию
     * */
    protected fun determineAndSetFileSizeUploadingError() {
        if (!fileUploadingThrowable.isPlibNetworkError())
            setFileSizeUploadingError()
        else
            setFileSizeConnectionError()
    }

    /**
     * Устанвливает загруженное изображение в качестве превью, если это нужно
     * */
    protected fun setPreview() {
        previewIv ?: return
        val previewLoader = previewLoader ?: return

        val message = message

        val filePreviewLocalPath = message.filePreviewLocalPath
        val fileLocalPath = message.fileLocalPath

        // The preview file is preferred, and the full file is used only as a fallback. If both are
        // blank, nothing is loaded.
        val filePath: String? =
            if (!filePreviewLocalPath.isNullOrBlank())
                filePreviewLocalPath
            else {
                if (fileLocalPath.isNullOrBlank())
                    null
                else
                    fileLocalPath
            }

        Timber.tag("IMAGE_DAMAGE").d("PATH: \n filePreviewLocalPath: $filePreviewLocalPath")

        if (filePath.isNullOrBlank()) return

        // A path that cannot be turned into a URI leaves the preview as it is.
        val fileUriString = FileUtils.getFileUriAsStringOrNull(filePath) ?: return

        previewLoader.loadUri(fileUriString, true)

        // Only INVISIBLE is switched back, because that is the only hidden state clearPreview
        // sets.
        if (previewIv.visibility == View.INVISIBLE)
            previewIv.visibility = View.VISIBLE

        setFileSize()
    }

    /**
     * Очищаем превью
     * */
    protected fun clearPreview() {
        previewIv ?: return

        if (previewIv.visibility != View.INVISIBLE)
            previewIv.visibility = View.INVISIBLE

        previewIv.setImageDrawable(null)
    }

    /**
     * @return true, если файл существует в кеше
     * */
    protected fun isFileExistsState() = fileState == FileState.EXISTS

    /**
     * @return true, если файла нет в кеше
     * */
    protected fun isFileNotExistState() = fileState == FileState.NOT_EXIST

    /**
     * @return true, если файл скачивается
     * */
    protected fun isFileDownloadingState() = fileState == FileState.DOWNLOADING

    /**
     * @return true, если файл не скачался и нужно отбразить ошибку
     * */
    protected fun isFileDownloadingErrorState() = fileState == FileState.DOWNLOADING_ERROR

    /**
     * @return true, если сообщение загружается на сервер
     * */
    protected fun isFileUploadingState() = fileState == FileState.UPLOADING

    /**
     * @return true, если сообщение не загружается на сервер и нужно отобразить ошибку загрузки
     * */
    protected fun isFileUploadingErrorState() = fileState == FileState.UPLOADING_ERROR

    /**
     * @return поступил ли на сервер запрос на скачивание файла данного сообщения. Не учитывает
     * результат этого скачивания, может быть изначально завершиться ошибкой.
     * */
    protected fun isFileDownloading(message: Message): Boolean {
        // A message without smscMessageId is never reported as downloading.
        return message.smscMessageId?.let {
            settings.fileInteractor.isDownloading(it)
        } ?: false
    }

    /**
     * @return поступил ли на сервер запрос на скачивание превью файла данного сообщения. Не учитывает
     * результат этого скачивания, может быть изначально завершиться ошибкой.
     * */
    protected fun isFilePreviewDownloading(message: Message): Boolean {
        return message.smscMessageId?.let {
            settings.fileInteractor.isPreviewDownloading(it)
        } ?: false
    }

    /**
     * @return поступил ли на сервер запрос на загрузку файла данного сообщения. Не учитывает
     * результат такой загрузки, может быть изначально завершиться ошибкой.
     * */
    protected fun isFileUploading(message: Message): Boolean {
        return message.smscMessageId?.let {
            settings.fileInteractor.isUploading(it)
        } ?: false
    }

    /**
     * @return нужно загрузить файл данного сообщения на сервер.
     * */
    protected fun isFileNeedToUpload(message: Message): Boolean {
        // This reads the stored status only, not whether an upload is running now.
        return message.fileUploadStatus == MessageFileUploadStatus.NEED_TO_UPLOAD
    }

    /**
     * @return файл данного сообщения загружен на сервер.
     * */
    protected fun isFileUploaded(message: Message): Boolean {
        return message.fileUploadStatus == MessageFileUploadStatus.UPLOADED
    }

    /**
     * @return 'true' если при скачивании файла произошла ошибка
     * */
    protected fun isFileDownloadingError(): Boolean = fileDownloadingThrowable != null

    /**
     * @return 'true' если при загрузке файла произошла ошибка или файл нужно загрузить на сервер
     * */
    protected fun isFileUploadingError(): Boolean =
        fileUploadingThrowable != null || isFileNeedToUpload(message)

    /**
     * Начинает скачивание файла сообщения и отображает процент процесса скачивания
     * */
    protected open fun downloadFile(message: Message) {
        // Очищает старый Disposable для загрузки файла
        disposeFileDownloading()

        // The old subscription is disposed before this check, so a message without smscMessageId
        // also cancels any earlier download.
        val smscMessageId = message.smscMessageId ?: return

        // Подписываемся на интерактор в главный поток
        Observable
            .fromCallable {
                // The flag is reset on every retry subscription, so progress percentages appear
                // again once the file stops reporting FileIsLoading.
                isDownloadingFileErrorFlag = false
                settings.fileInteractor.startDownload(message)
            }
            .flatMap { it }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { throwable -> handleFileDownloadError(throwable) }
            .observeOn(Schedulers.io())
            .retryWhen { errors ->
                errors.map { throwable -> retryDownloadFileOrThrowError(throwable) }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnDispose {
                Timber.d("downloadFile(): onDispose(): smscMessageId=%d", smscMessageId)
            }
            .subscribe(object : Observer<Int> {
                override fun onNext(progressPercent: Int) {
                    // While the warning is shown, progress only keeps the downloading state and
                    // does not overwrite the warning text with a percentage.
                    if (isDownloadingFileErrorFlag) {
                        setFileDownloadingState()
                    } else {
                        onFileDownloadProgress(progressPercent)
                    }
                }

                override fun onComplete() {
                    Timber.d("downloadFile(): onComplete(): smscMessageId=%d", smscMessageId)
                }

                // onSubscribe arrives once on the subscribing thread. Retries resubscribe only
                // upstream, so the stored disposable covers the whole chain.
                override fun onSubscribe(disposable: Disposable) {
                    synchronized(fileDownloadingDisposableLock) {
                        // Under the lock, any disposable stored in the meantime is replaced, so at
                        // most one download subscription stays live per holder.
                        disposeFileDownloading()
                        fileDownloadingDisposable = disposable
                    }
                    Timber.d(
                        "downloadFile(): onSubscribe(): smscMessageId=%d, disposable=%s",
                        smscMessageId,
                        disposable
                    )
                    onFileDownloadStart()
                }

                override fun onError(e: Throwable) {
                    Timber.d("downloadFile(): onError(): e=%s", e.toString())
                }
            })
    }

    /**
     * Если файл уже скачивается, отображает предупреждение и состояние скачивания,
     * иначе обрабатывает ошибку скачивания
     * */
    protected fun handleFileDownloadError(throwable: Throwable) {
        // FileIsLoading means the transfer is already in progress elsewhere. It is shown as a
        // warning with a spinner, and onFileDownloadError is not called.
        if (throwable is TorronorException.FileIsLoading) {
            isDownloadingFileErrorFlag = true
            setFileNotDownloadingError()
            setFileDownloadingState()
        } else {
            onFileDownloadError(throwable)
        }
    }

    /**
     * Ждёт перед повторным скачиванием, если файл уже скачивается, иначе пробрасывает ошибку
     * */
    protected fun retryDownloadFileOrThrowError(throwable: Throwable) {
        // Any other error is rethrown into retryWhen's stream, which ends the retries with that
        // error.
        if (throwable !is TorronorException.FileIsLoading) throw throwable
        // 3000 ms between attempts. This blocks the io thread running retryWhen.
        Thread.sleep(DELAY_BEFORE_RETRY_DOWNLOAD_FILE)
    }

    /**
     * Начинает скачивание превью файла сообщения
     * */
    protected fun downloadFilePreview(message: Message) {
        // Очищает старый Disposable для загрузки файла
        disposeFilePreviewDownloading()

        val smscMessageId = message.smscMessageId ?: return

        // Подписываемся на интерактор в главный поток
        settings.fileInteractor.startDownloadPreview(message)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnDispose {
                Timber.d("downloadFilePreview(): onDispose(): smscMessageId=%d", smscMessageId)
            }
            .subscribe(object : Observer<Int> {
                // Preview progress is ignored. The preview appears when the holder is bound again
                // with filePreviewLocalPath set.
                override fun onNext(progressPercent: Int) {

                }

                override fun onComplete() {
                    Timber.d("downloadFilePreview(): onComplete(): smscMessageId=%d", smscMessageId)
                }

                override fun onSubscribe(disposable: Disposable) {
                    synchronized(filePreviewDownloadingDisposableLock) {
                        disposeFilePreviewDownloading()
                        filePreviewDownloadingDisposable = disposable
                    }
                    Timber.d(
                        "downloadFilePreview(): onSubscribe(): smscMessageId=%d, disposable=%s",
                        smscMessageId,
                        disposable
                    )
                }

                // Preview errors are only logged. No error state is shown, and a later bind may
                // try again.
                override fun onError(e: Throwable) {
                    Timber.d("downloadFilePreview(): onError(): e=%s", e.toString())
                }
            })
    }

    /**
     * Начинает загрузку файла сообщения и отображает процент процесса загрузки
     * */
    protected fun uploadFile(message: Message) {
        // Очищает старый Disposable для загрузки файла
        disposeFileUploading()

        // As in downloadFile, the old upload is disposed even when the message has no
        // smscMessageId.
        val smscMessageId = message.smscMessageId ?: return

        // Подписываемся на интерактор в главный поток
        settings.fileInteractor.startUpload(message)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .startWith(
                settings.fileInteractor.getBackendFilename(message)
                    .map { it.progress }
                    .toSingle(0)
                    .toObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            )
            .doOnDispose {
                Timber.d("uploadFile(): onDispose(): smscMessageId=%d", smscMessageId)
            }
            .subscribe(object : Observer<Int> {
                override fun onNext(progressPercent: Int) {
                    Timber.tag("UPLOAD_START").d("uploadFile(): onNext(): progressPercent=" + progressPercent)
                    onFileUploadProgress(progressPercent)
                }

                override fun onComplete() {
                    Timber.d("uploadFile(): onComplete(): smscMessageId=%d", smscMessageId)
                }

                override fun onSubscribe(disposable: Disposable) {
                    synchronized(fileUploadingDisposableLock) {
                        disposeFileUploading()
                        fileUploadingDisposable = disposable
                    }
                    Timber.d(
                        "uploadFile(): onSubscribe(): smscMessageId=%d, disposable=%s",
                        smscMessageId,
                        disposable
                    )
                    onFileUploadStart()
                }

                override fun onError(e: Throwable) {
                    Timber.d("uploadFile(): onError(): e=%s", e.toString())
                    // Unlike downloads, upload errors reach onFileUploadError and re-render the
                    // state.
                    onFileUploadError(e)
                }
            })
    }

    /**
     * Запрашивает прогресс загрузки для несохраненного сообщения
     */
    private fun requestTransferProgress() {
        // This goes into the holder's shared disposables rather than a dedicated field, so calling
        // it again does not cancel the earlier request.
        settings.fileInteractor.getBackendFilename(message)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = {
                    if (isFileNeedToUpload(message)) {
                        onFileUploadProgress(it.progress)
                    }
                },
                onComplete = { },
                onError = { }
            )
            .addTo(disposables)
    }

    /**
     * Очищает [fileDownloadingDisposable]
     * */
    protected fun disposeFileDownloading() {
        synchronized(fileDownloadingDisposableLock) {
            val disposable = fileDownloadingDisposable
            // Disposing is idempotent, and the field is cleared even when the disposable had
            // already ended.
            if (disposable != null && !disposable.isDisposed) {
                disposable.dispose()
            }
            fileDownloadingDisposable = null
        }
    }

    /**
     * Очищает [filePreviewDownloadingDisposable]
     * */
    private fun disposeFilePreviewDownloading() {
        synchronized(filePreviewDownloadingDisposableLock) {
            val disposable = filePreviewDownloadingDisposable
            if (disposable != null && !disposable.isDisposed) {
                disposable.dispose()
            }
            filePreviewDownloadingDisposable = null
        }
    }

    /**
     * Очищает [fileUploadingDisposable]
     * */
    private fun disposeFileUploading() {
        synchronized(fileUploadingDisposableLock) {
            val disposable = fileUploadingDisposable
            if (disposable != null && !disposable.isDisposed) {
                disposable.dispose()
            }
            fileUploadingDisposable = null
        }
    }

    private fun initMsgContainer() {
        val msgContainer: LinearLayoutCompat? =
            view.findViewById(R.id.msg_container_cv)
        msgContainer?.setOnClickListener(this)
    }

    /**
     * Инициализация слушателей
     * */
    private fun initListeners() {
        // Preview taps go through this class's onClick, which opens the file or starts its
        // download.
        previewIv?.setOnClick { onClick(previewIv) }
    }

    private fun initOpenContextMenu() {
        previewIv?.setOnLongClickListener {
            // The result of tryShowContextMenu decides whether the long press counts as consumed.
            return@setOnLongClickListener tryShowContextMenu()
        }
    }
}
