package ru.mivitra.settings.general.ui

import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatDialogFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.FontSetting
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ThemeSetting
import ru.mivitra.darktheme.domain.ChangeThemeInterface
import ru.mivitra.darktheme.ui.ew.presentation.DarkThemeViewModel
import ru.mivitra.darktheme.ui.ew.presentation.DarkThemeViewState
import ru.mivitra.darktheme.ui.ew.presentation.ThemeSettingAction
import ru.mivitra.feature.logging.ui.EngineeringFragment
import ru.mivitra.torronor.shared.android.caldav.utils.di.CalDavComponent
import ru.mivitra.settings.general.R
import ru.mivitra.settings.general.databinding.FragmentSettingsBinding
import ru.mivitra.settings.general.di.SettingsFeature
import ru.mivitra.settings.general.dialog.DialogListener
import ru.mivitra.settings.general.dialog.SettingActionProcessor
import ru.mivitra.settings.general.dialog.SettingsDialogs
import ru.mivitra.settings.modules.agreement.ui.AgreementFragment
import ru.mivitra.settings.modules.base.entity.SettingId
import ru.mivitra.settings.modules.base.ui.BaseFragment
import ru.mivitra.settings.modules.base.utils.MessageUtils.showSnackbarMessage
import ru.mivitra.settings.modules.blocking.ui.ew.ui.BlockingFragment
import ru.mivitra.settings.modules.calendar.ui.CalendarFragment
import ru.mivitra.settings.modules.font.font.ChangeFontInterface
import ru.mivitra.settings.modules.font.font.FontSettingAction
import ru.mivitra.settings.modules.font.ui.FontViewModel
import ru.mivitra.settings.modules.font.ui.FontViewState
import ru.mivitra.settings.modules.language.ui.chigap.ui.LanguageFragment
import ru.mivitra.settings.modules.loading.ui.LoadingFragment
import ru.mivitra.settings.modules.sorting.ui.SortingFragment
import ru.mivitra.shared.android.utils.observe
import ru.mivitra.shared.android.utils.setOnClick
import ru.mivitra.shared.feature.toggles.FeatureFlag

/**
 * Представляет из себя экранную форму общих настроек и управляет ею.
 *
 * * **внутреннее состояние**:
 *  * [viewModel] модель представления, содержит состояние экранной формы;
 *
 * * **срединный слой**:
 *  * [binding] источник данных из которого поступают события пользовательского ввода;
 *  * [render] функция принимает [SettingsViewState] и на основании этого выбирает функцию отрисовки;
 *  * [renderErrorState] отображает состояние ошибки;
 *  * [renderErrorMessageState] отображает состояние ошибки(сообщение);
 *
 * * **Внешний слой**:
 *  * [initToolbar] инициализация тулбара;
 *  * [initReducer] старт обработки состояний изменения формы (отображаемых функцией [render]);
 *  * [viewModel.onStart] старт первоначальной загрузки данных;
 *  * [navigator] через этот объект происходит переход к экрану звонка в поддержку;
**/
internal class SettingsFragment :
    BaseFragment<FragmentSettingsBinding>(FragmentSettingsBinding::inflate),
    DialogListener, SettingActionProcessor {

    /**
     * Состояние экрана настроек.
     * [viewModel] - модель представления
     */
    private val viewModel: SettingsViewModel by viewModel()

    /**
     * DI фичи настроек.
     * [config] - конфиг фичи.
     */
    private val config: SettingsFeature.Config by inject()

    /**
     * Состояние настройки темной темы.
     * [darkThemeViewModel] - модель представления
     */
    private val darkThemeViewModel: DarkThemeViewModel by viewModel()

    /**
     * Состояние настройки шрифта.
     * [fontViewModel] - модель представления
     */
    private val fontViewModel: FontViewModel by viewModel()

    /**
     * Состояние настройки шрифта.
     * [fontSettingState] - текущая настройка шрифта.
     */
    private lateinit var fontSettingState: FontSetting

    /**
     * Состояние настройки темной темы.
     * [themeSettingState] - текущая настройка темы.
     */
    private lateinit var themeSettingState: ThemeSetting

    /**
     * Список разрешенных настроек для данного проекта.
     * [supportedSettingsList] - список разрешенных настроек.
     */
    private val supportedSettingsList: List<SettingId> by lazy {
        // Resolved on first access, which is the first initViews call.
        config.settingsItems
    }

    /**
     * Обработка диалогов для действий с настройками.
     * [settingsDialog] - обработчик диалогов настроек.
     */
    private val settingsDialog: SettingsDialogs = SettingsDialogs(this)

    /**
     * Конфигурация календаря.
     * [configCalDav] - конфиг компонента календаря.
     */
    private val configCalDav: CalDavComponent.Config by inject()

    /**
     * The steps run in this order so views and click handlers exist before initReducer starts
     * delivering states to render.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Инициализация тулбара (заголовок).
        initToolbar(R.string.fragment_settings_toolbar_title)
        // Инициализация внешнего вида этой формы
        initViews()
        // Инициализация бизнес-логики этой формы
        initListeners()
        // Старт обработки состояний изменения формы данной формы.
        initReducer()
    }

    override fun onStart() {
        super.onStart()
        // Initial loading runs on every onStart, after the observers from onActivityCreated are
        // registered, so the loaded states reach the render functions.
        viewModel.onStart()
        // Начальное состояние режима темной темы.
        darkThemeViewModel.onLoadStatesDarkThemeModes()
        // Начальное состояние режима шрифта.
        fontViewModel.onLoadStatesFontModes()
    }

    /**
     * Старт обработки состояний изменения формы для этой формы, отображаемых функцией [render].
     */
    private fun initReducer() {

        // Моделью, формирующей состояние.
        val reducer = viewModel.mediatorStates

        // Моделью, формирующей состояние с DarkThemeViewModel.
        val reducerDarkTheme = darkThemeViewModel.states

        // Моделью, формирующей состояние с FontViewModel.
        val reducerFont = fontViewModel.states

        // Старт обработки, если еще не запущена.
        if (!reducer.hasObservers()) {
            // The callback ignores its argument and passes the LiveData's current value to render,
            // so render must accept null. The guard checks hasObservers, while the two guards
            // below check hasActiveObservers.
            reducer.observe(owner = viewLifecycleOwner) {
                render(reducer.value)
            }
        }
        // Старт обработки, если еще не запущена.
        if (!reducerDarkTheme.hasActiveObservers()) {
            reducerDarkTheme.observe(owner = viewLifecycleOwner) {
                darkThemeRender(reducerDarkTheme.value)
            }
        }
        // Старт обработки, если еще не запущена.
        if (!reducerFont.hasActiveObservers()) {
            reducerFont.observe(owner = viewLifecycleOwner) {
                fontRender(reducerFont.value)
            }
        }
    }

    /**
     * Инициализация внешнего вида этой формы.
     */
    @Suppress("ComplexMethod")
    private fun initViews() {
        // Every SettingId is visited so each row is set explicitly. A row is visible only when the
        // config lists it and isAvailable allows it.
        SettingId.all.forEach { settingId ->
            if (settingId !in supportedSettingsList || !isAvailable(settingId)) {
                setVisibilitySettingItem(settingId, View.GONE)
            } else {
                setVisibilitySettingItem(settingId, View.VISIBLE)
            }
        }
    }

    /**
     * Maps each setting id to its row on this screen and applies the given visibility to that row.
     */
    @Suppress("ComplexMethod")
    private fun setVisibilitySettingItem(settingId: SettingId, visibility: Int) {

        // The when is used as an expression without else, so every SettingId must be listed here.
        // Ids mapped to null have no row on this screen, and setting their visibility does
        // nothing.
        val view: View? = when (settingId) {
            SettingId.SettingsChat -> null
            SettingId.Language -> binding.languageButton
            SettingId.Agreement -> binding.agreementButton
            SettingId.Blocking -> binding.blockingButton
            SettingId.Sorting -> binding.sortingButton
            SettingId.Loading -> binding.loadingButton
            SettingId.SupportCall -> binding.supportCallButton
            SettingId.RoutingGsm -> binding.routingButton
            SettingId.AttachmentChatBot -> binding.botButton
            SettingId.DarkTheme -> binding.rlThemeSettings
            SettingId.SaveToGallery -> binding.saveToGalleryButton
            SettingId.Font -> binding.rlFontSettings
            SettingId.Calendar -> binding.rlCalendarSettings
            SettingId.LentaByDefault -> null
            SettingId.Password -> null
        }

        view?.visibility = visibility
    }

    /**
     * Only Calendar has an extra condition. Because && binds tighter than ||, this reads as "not
     * Calendar, or (flag enabled and API level allows it)".
     */
    private fun isAvailable(settingId: SettingId): Boolean {
        return !settingId.isCalendar() ||
                isEnableCalendar() && isVersion26OrLater()
    }

    private fun SettingId.isCalendar(): Boolean {
        return this == SettingId.Calendar
    }

    private fun isEnableCalendar(): Boolean {
        return configCalDav.enableCalendar == FeatureFlag.ENABLED
    }

    private fun isVersion26OrLater(): Boolean {
        // VERSION_CODES.O is API 26, so the check passes on API 26 itself and on every level above
        // it.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    }

    /**
     * Инициализация бизнес-логики этой формы.
     */
    private fun initListeners() {

        // При нажатии происходит вызов формы выбора языка.
        binding.languageButton.setOnClick {
            router.showFragment(LanguageFragment())
        }

        // При нажатии происходит вызов формы user agreement.
        binding.agreementButton.setOnClick {
            router.showFragment(AgreementFragment())
        }

        // При нажатии происходит вызов формы управления черным списком.
        binding.blockingButton.setOnClick {
            router.showFragment(
                BlockingFragment()
            )
        }

        // При нажатии происходит вызов формы управления сортировкой.
        binding.sortingButton.setOnClick {
            router.showFragment(
                SortingFragment()
            )
        }

        // При нажатии происходит вызов формы управления загрузкой медиаконтента.
        binding.loadingButton.setOnClick {
            router.showFragment(
                LoadingFragment()
            )
        }

        // При нажатии на кнопку темы оформления открывается диалог выбора темы.
        binding.themeButton.setOnClick {
            // themeSettingState is lateinit and is assigned only in
            // darkThemeRenderSetDarkThemeModesState. A tap before the first SetDarkThemeModesState
            // arrives is ignored.
            if (!::themeSettingState.isInitialized) return@setOnClick
            settingsDialog.processAction(
                ThemeSettingAction.SetThemeSetting(
                    themeSetting = themeSettingState
                )
            )
        }

        // При нажатии на кнопку шрифта открывается диалог выбора шрифта.
        binding.fontButton.setOnClick {
            // fontSettingState is lateinit and is assigned only in fontRenderSetFontModesState. A
            // tap before the first SetFontModesState arrives is ignored.
            if (!::fontSettingState.isInitialized) return@setOnClick
            settingsDialog.processAction(
                FontSettingAction.SetFontSetting(
                    fontSetting = fontSettingState
                )
            )
        }

        // При нажатии происходит переход к экрану звонка в поддержку.
        binding.supportCallButton.setOnClick {
            navigator.settingsStartSupportCallScreen()
        }

        // При нажатии на пункт маршрутизации через GSM - меняем состояние переключателя.
        binding.routingButton.setOnClick {
            // The switch itself is not flipped here. It changes only when SetGsmRoutingState or
            // ErrorChangeGsmRoutingState is rendered.
            viewModel.onGsmRoutingModeChange(!binding.routingSwitch.isChecked)
        }

        // При нажатии на пункт подключения чат-бота - меняем состояние переключателя.
        binding.botButton.setOnClick {
            viewModel.onChatBotAttachmentModeChange(!binding.botSwitch.isChecked)
        }

        // Открываем фрагмент инженерки.
        if (config.engineerLogger) {
            binding.versionTextView.setOnClick {
                router.showFragment(EngineeringFragment())
            }
        }

        // При касании переключателя сохранения в галерею - меняем его состояние.
        binding.saveToGallerySwitch.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_UP) {
                viewModel.onSaveToGalleryModeChange(!binding.saveToGallerySwitch.isChecked)
            }
            // Returning false leaves the touch unconsumed, so the switch still toggles itself. The
            // view model receives the negation of the state shown before the touch.
            false
        }

        // При нажатии на кнопку календаря - происходит вызов формы календаря.
        binding.calendarButton.setOnClick {
            router.showFragment(CalendarFragment())
        }

    }

    /**
     * Only SetThemeSetting is handled; any other action throws NotImplementedError.
     */
    override fun processAction(action: ThemeSettingAction) {
        when (action) {
            is ThemeSettingAction.SetThemeSetting -> themeSettingChange(action.themeSetting)
            else -> throw NotImplementedError("An action is not implemented: $action")
        }
    }

    /**
     * Both overloads of themeSettingChange share one name, and the argument type (FontSetting or
     * ThemeSetting) selects the overload. Only SetFontSetting is handled; any other action throws
     * NotImplementedError.
     */
    override fun processAction(action: FontSettingAction) {
        when (action) {
            is FontSettingAction.SetFontSetting -> themeSettingChange(action.fontSetting)
            else -> throw NotImplementedError("An action is not implemented: $action")
        }
    }

    /**
     * Смена шрифта.
     * @param fontSetting [FontSetting] настройка шрифта
     * @param changeFontInterfaceImpl [ChangeFontInterface] уведомляется о смене шрифта
     */
    private fun themeSettingChange(
        fontSetting: FontSetting,
        changeFontInterfaceImpl: ChangeFontInterface = (requireActivity() as ChangeFontInterface)
    ) {
        // The default argument casts the host activity, so the activity must implement
        // ChangeFontInterface or the cast throws ClassCastException. requireActivity also throws
        // IllegalStateException while the fragment is detached.
        when (fontSetting) {
            FontSetting.NORMAL -> {
                fontViewModel.onLargeFontOnOffModeChange(false)
                changeFontInterfaceImpl.onFontChanged()
            }
            FontSetting.LARGE -> {
                fontViewModel.onLargeFontOnOffModeChange(true)
                changeFontInterfaceImpl.onFontChanged()
            }
        }
    }

    /**
     * Смена темы.
     * @param themeSetting [ThemeSetting] настройка темы
     * @param changeThemeInterfaceImpl [ChangeThemeInterface] уведомляется о смене темы
     */
    private fun themeSettingChange(
        themeSetting: ThemeSetting,
        changeThemeInterfaceImpl: ChangeThemeInterface = (requireActivity() as ChangeThemeInterface)
    ) {
        // The host activity must implement ChangeThemeInterface for the default argument to work.
        // The pairs written here match what darkThemeRenderSetDarkThemeModesState reads back: AUTO
        // is auto=true/onOff=false, DARK is auto=false/onOff=true, LIGHT is both false.
        when (themeSetting) {
            ThemeSetting.AUTO -> {
                darkThemeViewModel.onDarkThemeAutoModeChange(true)
                darkThemeViewModel.onDarkThemeOnOffModeChange(false)
                changeThemeInterfaceImpl.onThemeChanged()
            }
            ThemeSetting.DARK -> {
                darkThemeViewModel.onDarkThemeOnOffModeChange(true)
                darkThemeViewModel.onDarkThemeAutoModeChange(false)
                changeThemeInterfaceImpl.onThemeChanged()
            }
            ThemeSetting.LIGHT -> {
                darkThemeViewModel.onDarkThemeOnOffModeChange(false)
                darkThemeViewModel.onDarkThemeAutoModeChange(false)
                changeThemeInterfaceImpl.onThemeChanged()
            }
        }
    }

    /**
     * Отображает состояние формы (моделью которого является [viewState] : [SettingsViewState])
     *
     * @param viewState - состояние формы
     */
    private fun render(viewState: SettingsViewState?) {
        // A null state matches no branch, so nothing is rendered.
        when (viewState) {
            null -> Unit
            is SettingsViewState.ErrorState -> renderErrorState(viewState)
            is SettingsViewState.ErrorMessageState -> renderErrorMessageState(viewState)
            is SettingsViewState.ErrorChangeGsmRoutingState ->
                renderErrorChangeGsmRoutingState(viewState)
            is SettingsViewState.VersionState -> renderVersionState(viewState)
            is SettingsViewState.ChangingGsmRoutingState -> renderChangingGsmRoutingState()
            is SettingsViewState.SetGsmRoutingState -> renderSetGsmRoutingState(viewState)
            is SettingsViewState.ChangingChatBotAttachmentState ->
                renderChangingChatBotAttachmentState()
            is SettingsViewState.SetChatBotAttachmentState ->
                renderSetChatBotAttachmentState(viewState)
            is SettingsViewState.ErrorChatBotAttachmentState ->
                renderErrorChatBotAttachmentState(viewState)
            is SettingsViewState.ChangingSaveToGalleryState -> renderChangingSaveToGalleryState()
            is SettingsViewState.SetSaveToGalleryState -> renderSetSaveToGalleryState(viewState)
            is SettingsViewState.ErrorSaveToGalleryState -> renderErrorSaveToGalleryState(viewState)
        }
    }

    private fun darkThemeRender(viewStateDarkTheme: DarkThemeViewState?) {
        when (viewStateDarkTheme) {
            is DarkThemeViewState.ErrorState -> darkThemeRenderErrorState(viewStateDarkTheme)
            is DarkThemeViewState.ErrorMessageState -> darkThemeRenderErrorMessageState(viewStateDarkTheme)
            is DarkThemeViewState.DarkThemeModeChangedState -> darkThemeRenderDarkThemeModeChangedStateState(viewStateDarkTheme)
            is DarkThemeViewState.SetDarkThemeModesState -> darkThemeRenderSetDarkThemeModesState(viewStateDarkTheme)
        }
    }

    private fun fontRender(viewStateFont: FontViewState?) {
        when (viewStateFont) {
            is FontViewState.ErrorState -> fontRenderErrorState(viewStateFont)
            is FontViewState.ErrorMessageState -> fontRenderErrorMessageState(viewStateFont)
            is FontViewState.LargeFontModeChangedState -> fontRenderLargeFontModeChangedStateState(viewStateFont)
            is FontViewState.SetFontModesState -> fontRenderSetFontModesState(viewStateFont)
        }
    }

    /**
     * Отображает состояние errorMessage
     *
     * @param errorMessageState - состояние ошибки(сообщение)
     */
    private fun renderErrorMessageState(errorMessageState: SettingsViewState.ErrorMessageState) {
        // Only the routing progress bar is hidden here; the bot and gallery progress bars keep
        // their visibility.
        binding.routingProgressBar.visibility = View.INVISIBLE
        val errorMassage = errorMessageState.text
        // A null or empty text falls back to the generic R.string.error message.
        if (errorMassage.isNullOrEmpty()) {
            binding.root.showSnackbarMessage(R.string.error)
        } else {
            binding.root.showSnackbarMessage(errorMassage)
        }
    }

    /**
     * Отображает состояние ошибки
     *
     * @param errorState - состояние ошибки
     */
    private fun renderErrorState(errorState: SettingsViewState.ErrorState) {
        // No progress bar or switch is changed; only the message resource is shown.
        binding.root.showSnackbarMessage(errorState.resIdText)
    }

    /**
     * Отображает состояние ошибки
     *
     * @param errorChangeGsmRoutingState - состояние ошибки
     */
    private fun renderErrorChangeGsmRoutingState(
        errorChangeGsmRoutingState: SettingsViewState.ErrorChangeGsmRoutingState
    ) {
        binding.routingProgressBar.visibility = View.INVISIBLE
        // On failure the switch is reset to previousState, so it shows the last confirmed value,
        // and the error text is shown.
        binding.routingSwitch.isChecked = errorChangeGsmRoutingState.previousState
        binding.root.showSnackbarMessage(errorChangeGsmRoutingState.resIdText)
    }

    /**
     * Отображает состояние загрузки версии приложения
     *
     * @param versionState - состояние загруженной версии
     */
    private fun renderVersionState(versionState: SettingsViewState.VersionState) {
        // The loaded version is substituted into the app_current_version format string.
        binding.versionTextView.text = getString(
            R.string.app_current_version,
            versionState.version
        )
    }

    /**
     * Отображает состояние отображения прогресса установки маршрутизации звонков через ГСМ.
     */
    private fun renderChangingGsmRoutingState() {
        binding.routingProgressBar.visibility = View.VISIBLE
    }

    /**
     * Отображает состояние успешного завершения установки маршрутизации звонков через ГСМ(отображаемое значение).
     *
     * @param setGsmRoutingState - состояние отображаемое завершения установки маршрутизации звонков.
     */
    private fun renderSetGsmRoutingState(
        setGsmRoutingState: SettingsViewState.SetGsmRoutingState
    ) {
        binding.routingProgressBar.visibility = View.INVISIBLE
        binding.routingSwitch.isChecked = setGsmRoutingState.isEnable
    }

    /**
     * Отображает состояние отображения прогресса установки "Подключить чат-бота".
     */
    private fun renderChangingChatBotAttachmentState() {
        binding.botProgressBar.visibility = View.VISIBLE
    }

    /**
     * Отображает состояние успешного завершения установки "Подключить чат-бота"(отображаемое значение).
     *
     * @param setChatBotAttachmentState - состояние отображаемое завершения установки "Подключить чат-бота".
     */
    private fun renderSetChatBotAttachmentState(
        setChatBotAttachmentState: SettingsViewState.SetChatBotAttachmentState
    ) {
        binding.botProgressBar.visibility = View.INVISIBLE
        binding.botSwitch.isChecked = setChatBotAttachmentState.isEnable
    }

    /**
     * Отображает состояние ошибки
     *
     * @param errorChatBotAttachmentState - состояние ошибки
     */
    private fun renderErrorChatBotAttachmentState(
        errorChatBotAttachmentState: SettingsViewState.ErrorChatBotAttachmentState
    ) {
        binding.botProgressBar.visibility = View.INVISIBLE
        // Unlike the GSM routing error, this path restores the switch without showing a snackbar.
        binding.botSwitch.isChecked = errorChatBotAttachmentState.previousState
    }

    /**
     * Отображает состояние отображения прогресса установки сохранения в галерею.
     */
    private fun renderChangingSaveToGalleryState() {
        binding.saveToGalleryProgressBar.visibility = View.VISIBLE
    }

    /**
     * Отображает состояние успешного завершения установки сохранения в галерею(отображаемое значение).
     *
     * @param setSaveToGalleryState - состояние отображаемое завершения установки сохранения в галерею.
     */
    private fun renderSetSaveToGalleryState(
        setSaveToGalleryState: SettingsViewState.SetSaveToGalleryState
    ) {
        binding.saveToGalleryProgressBar.visibility = View.INVISIBLE
        binding.saveToGallerySwitch.isChecked = setSaveToGalleryState.isEnable
    }

    /**
     * Отображает состояние ошибки
     *
     * @param errorSaveToGalleryState - состояние ошибки
     */
    private fun renderErrorSaveToGalleryState(
        errorSaveToGalleryState: SettingsViewState.ErrorSaveToGalleryState
    ) {
        binding.saveToGalleryProgressBar.visibility = View.INVISIBLE
        // The switch is reset to previousState, which undoes the toggle the switch made itself on
        // touch.
        binding.saveToGallerySwitch.isChecked = errorSaveToGalleryState.previousState
    }

    /// Темная тема
    private fun darkThemeRenderErrorState(errorState: DarkThemeViewState.ErrorState) {
        binding.root.showSnackbarMessage(errorState.resIdText)
    }

    private fun darkThemeRenderErrorMessageState(errorMessageState: DarkThemeViewState.ErrorMessageState) {
        val errorMassage = errorMessageState.text
        // A null or empty text falls back to the generic R.string.error message.
        if (errorMassage.isNullOrEmpty()) {
            binding.root.showSnackbarMessage(R.string.error)
        } else {
            binding.root.showSnackbarMessage(errorMassage)
        }
    }

    /**
     * Changed-mode states cause no UI update here. The label and themeSettingState change only
     * through SetDarkThemeModesState.
     */
    private fun darkThemeRenderDarkThemeModeChangedStateState(stateView: DarkThemeViewState.DarkThemeModeChangedState) {
    }

    private fun darkThemeRenderSetDarkThemeModesState(stateView: DarkThemeViewState.SetDarkThemeModesState) {
        // Auto mode takes precedence: darkThemeOnOff is checked only when darkThemeAuto is false.
        // This order must stay in step with the pairs written in themeSettingChange.
        if (stateView.darkThemeAuto) {
            themeSettingState = ThemeSetting.AUTO
            binding.tvThemeSettingsState.setText(
                R.string.fragment_settings_auto_theme_radio_text
            )
        } else {
            if (stateView.darkThemeOnOff) {
                themeSettingState = ThemeSetting.DARK
                binding.tvThemeSettingsState.setText(
                    R.string.fragment_settings_dark_theme_radio_text
                )
            } else {
                themeSettingState = ThemeSetting.LIGHT
                binding.tvThemeSettingsState.setText(
                    R.string.fragment_settings_light_theme_radio_text
                )
            }
        }
    }

    /// Управление шрифтом
    private fun fontRenderErrorState(errorState: FontViewState.ErrorState) {
        binding.root.showSnackbarMessage(errorState.resIdText)
    }

    private fun fontRenderErrorMessageState(errorMessageState: FontViewState.ErrorMessageState) {
        val errorMassage = errorMessageState.text
        // A null or empty text falls back to the generic R.string.error message.
        if (errorMassage.isNullOrEmpty()) {
            binding.root.showSnackbarMessage(R.string.error)
        } else {
            binding.root.showSnackbarMessage(errorMassage)
        }
    }

    /**
     * Changed-mode states cause no UI update here. The label and fontSettingState change only
     * through SetFontModesState.
     */
    private fun fontRenderLargeFontModeChangedStateState(stateView: FontViewState.LargeFontModeChangedState) {
    }

    /**
     * Large font maps to LARGE and anything else to NORMAL. This is the only place
     * fontSettingState is assigned.
     */
    private fun fontRenderSetFontModesState(stateView: FontViewState.SetFontModesState) {
        if (stateView.isLargeFont) {
            fontSettingState = FontSetting.LARGE
            binding.tvFontSettingsState.setText(
                R.string.fragment_settings_large_font_text
            )
        } else {
            fontSettingState = FontSetting.NORMAL
            binding.tvFontSettingsState.setText(
                R.string.fragment_settings_normal_font_text
            )
        }
    }

    override fun onDialogItemClick(
        requestCode: Int,
        itemIndex: Int,
        dialog: AppCompatDialogFragment
    ) {
        // Dialog item clicks are forwarded to settingsDialog with unchanged arguments.
        settingsDialog.onDialogItemClick(requestCode, itemIndex, dialog)
    }
}
