package ru.mivitra.torronor.shared.android.caldav.utils

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Toast

import at.bitfire.dav4jvm.Dav4jvm
import at.bitfire.dav4jvm.DavCalendar
import at.bitfire.dav4jvm.DavResource
import at.bitfire.dav4jvm.Response
import at.bitfire.dav4jvm.UrlUtils
import at.bitfire.dav4jvm.exception.DavException
import at.bitfire.dav4jvm.exception.HttpException
import at.bitfire.dav4jvm.property.CalendarColor
import at.bitfire.dav4jvm.property.CalendarData
import at.bitfire.dav4jvm.property.CalendarDescription
import at.bitfire.dav4jvm.property.CalendarHomeSet
import at.bitfire.dav4jvm.property.CalendarUserAddressSet
import at.bitfire.dav4jvm.property.CurrentUserPrincipal
import at.bitfire.dav4jvm.property.DisplayName
import at.bitfire.dav4jvm.property.ResourceType
import at.bitfire.dav4jvm.property.SupportedAddressData
import at.bitfire.dav4jvm.property.SupportedCalendarComponentSet

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.io.Reader
import java.io.StringReader
import java.net.URI
import java.time.Duration
import java.time.Period
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAmount
import java.util.GregorianCalendar
import java.util.HashSet
import java.util.LinkedList
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue

import kotlin.random.Random

import net.fortuna.ical4j.data.CalendarBuilder
import net.fortuna.ical4j.data.CalendarOutputter
import net.fortuna.ical4j.data.ParserException
import net.fortuna.ical4j.model.Calendar
import net.fortuna.ical4j.model.Component
import net.fortuna.ical4j.model.DateList
import net.fortuna.ical4j.model.DateTime
import net.fortuna.ical4j.model.Property
import net.fortuna.ical4j.model.component.CalendarComponent
import net.fortuna.ical4j.model.component.VAlarm
import net.fortuna.ical4j.model.component.VEvent
import net.fortuna.ical4j.model.parameter.Value
import net.fortuna.ical4j.model.property.Action
import net.fortuna.ical4j.model.property.Description
import net.fortuna.ical4j.model.property.DtEnd
import net.fortuna.ical4j.model.property.DtStart
import net.fortuna.ical4j.model.property.ExDate
import net.fortuna.ical4j.model.property.Location
import net.fortuna.ical4j.model.property.RRule
import net.fortuna.ical4j.model.property.Summary
import net.fortuna.ical4j.model.property.Uid
import net.fortuna.ical4j.model.property.Url
import net.fortuna.ical4j.model.property.Version

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.xbill.DNS.Lookup
import org.xbill.DNS.Type
import org.xmlpull.v1.XmlPullParserException

import ru.mivitra.android.torronor.core.db.mod.messaging.api.calendar.entity.CalRecord
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.feature.chatcalendar.domain.CalendarRemindInteractor
import ru.mivitra.torronor.shared.android.caldav.R
import ru.mivitra.torronor.shared.android.caldav.utils.credential.Credentials
import ru.mivitra.torronor.shared.android.caldav.utils.credential.LoginModel
import ru.mivitra.torronor.shared.android.caldav.utils.di.CalDavComponent
import ru.mivitra.torronor.shared.android.caldav.utils.interactors.CalDavInteractor
import ru.mivitra.shared.android.utils.toast
import ru.mivitra.shared.feature.toggles.FeatureFlag
import ru.mivitra.shared.utils.rx.actOnSuccess

import timber.log.Timber

/**
 * Several methods subscribe to Rx chains and drop the returned Disposable, which is what the
 * CheckResult suppression covers. Only loadCalendars adds its subscription to disposables.
 */
@SuppressLint("CheckResult")
class CalendarFinder(
    val context: Context,
    private val calendarRemindInteractor: CalendarRemindInteractor,
    private val calDavInteractor: CalDavInteractor,
    private val chatInfoProvider: ChatInfoProvider
) : KoinComponent, AutoCloseable {

    /**
     * getCredentials runs on first access. That access comes from httpClient's initializer, so it
     * blocks the constructing thread until the credentials arrive from the io scheduler.
     */
    private val loginModel: LoginModel? by lazy { getCredentials() }
    /**
     * One client per instance, shared by every request. Each network method takes okHttpClient
     * from it and, when that is null, returns an empty, null or completed result without
     * contacting the server.
     */
    private val httpClient: HttpClient = HttpClient.Builder(null, loginModel?.credentials).build()
    /**
     * Shared between the two modes of download. Per-resource callbacks only enqueue hrefs here,
     * and the final call with a null URL drains the queue in batches.
     */
    private val toDownload = LinkedBlockingQueue<HttpUrl>()
    /**
     * Used as the sole participant of every calendar chat and as both sender and recipient when
     * events are saved.
     */
    private val calendarMsisdn = "calendar"
    private val disposables = CompositeDisposable()
    /**
     * Read only for the calendar feature flag. Inside findInitialConfiguration, a local val with
     * the same name hides this field after the flag check.
     */
    private val config: CalDavComponent.Config by inject()

    /**
     * Rebuilds the local calendar list from the server on the io scheduler and shows the result as
     * a toast on the main thread. The principal returned by discovery is dropped and only
     * completion matters. In RxJava 2, a null result from fromCallable is signalled as a
     * NullPointerException, so a null from findInitialConfiguration (flag disabled, no base URI,
     * no principal) reaches onError and shows the failure toast.
     */
    fun loadCalendars() {
        // Deletion completes before discovery starts. If discovery then fails, the local calendars
        // stay deleted.
        calDavInteractor.deleteAllCalendars()
            .andThen(Single.fromCallable { findInitialConfiguration() })
            .flatMapCompletable { Completable.complete() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.tag(TAG).e("loadCalendars() onError $it")
                    showToast(R.string.caldav_login_failed)
                },
                onComplete = {
                    Timber.tag(TAG).e("loadCalendars() onComplete")
                    showToast(R.string.caldav_login_succeeded)
                }
            )
            .addTo(disposables)
    }

    /**
     * Closes the shared HTTP client that every network call of this instance goes through.
     */
    @Throws(IOException::class)
    override fun close() {
        Timber.tag(TAG).d("httpClient close")
        httpClient.close()
    }

    /**
     * ServiceInfo collects discovery results while they are found. scanCalDavResponse fills it
     * from each PROPFIND response, and checkHomeSet uses it. The sets drop URLs that several
     * responses report more than once.
     */
    class Configuration {
        data class ServiceInfo(var principal: HttpUrl? = null,
                               // calendar home set URLs as CalDAV services may provide multiple home sets
                               val homeSets: MutableSet<HttpUrl> = HashSet(),
                               val calendars: MutableSet<HttpUrl> = HashSet(),
                               // extracted email addresses (only for caldav)
                               val emails: MutableList<String> = LinkedList()
        )
    }

    /**
     * Finds the user's principal URL for a service.
     * @param service
     * *            service to be detected
     * *
     * @return principal URL of the user
     *
     * @return null if the service has not been found or the calendar has been disabled
     */
    @Throws(DavException::class, IOException::class, XmlPullParserException::class)
    fun findInitialConfiguration(service: Service = Service.CALDAV): HttpUrl? {
        // Checked before any logging or network traffic, so a disabled calendar costs nothing.
        if (config.enableCalendar == FeatureFlag.DISABLED) return null

        Timber.tag(TAG).d("loginModel $loginModel")
        Timber.tag(TAG).d("httpClient $httpClient")

        val baseURI = loginModel?.baseURI ?: return null

        // A fresh ServiceInfo, so every call starts with no principal, home sets or calendars.
        val config = Configuration.ServiceInfo()
        Timber.tag(TAG).d("Finding initial ${service.wellKnownName} service configuration")

        // getCredentials always builds the base URI with a mailto scheme. Any other scheme ends
        // discovery with null.
        if (!baseURI.scheme.equals("mailto", ignoreCase = true)) return null

        val mailbox = baseURI.schemeSpecificPart
        val posAt = mailbox.lastIndexOf("@")
        if (posAt != -1) mailbox.substring(posAt + 1)
        // the service is always discovered at this domain
        val domain = "yandex.ru"

        // config was just created, so principal is still null here and this block always runs.
        if (config.principal == null) {
            Timber.tag(TAG).d("No principal found at user-given URL, trying to discover it: $domain")
            try {
                // Exceptions from DNS or HTTP are caught and logged, so discovery goes on with a
                // null principal. In that case the let calls below skip the principal-based steps.
                config.principal = discoverPrincipalUrl(domain, service)
            } catch (e: Exception) {
                Timber.tag(TAG).e("${service.toString()} service discovery failed: $e")
            }

            // Depth-0 PROPFIND on the principal. It can add home sets and calendars, and it can
            // replace config.principal with a principal the response reports.
            config.principal?.let { checkUserGivenURL(it, config) }
            if (config.homeSets != null) {
                // With no home sets, nothing is listed, so checkHomeSet also skips the
                // deleted-calendar check.
                checkHomeSet(config)
            }

            // Runs after home-set scanning, so it queries whichever principal scanCalDavResponse
            // left in config.
            config.principal?.let { config.emails.addAll(queryEmailAddress(it)) }
        }

        // Null here means no CalDAV principal was found.
        return config.principal
    }


    /**
     * Get user's login data from [CalDavInteractor]
     *
     * @return User's credentials via [LoginModel] object
     */
    @Suppress("SetWorkerMayBlock")
    private fun getCredentials(): LoginModel {

        // Blocks the calling thread until the interactor delivers the credential pair on the io
        // scheduler.
        val requirePrincipal =
            calDavInteractor.getCredentials()
                .subscribeOn(Schedulers.io()).blockingGet()

        // The pair's first value becomes the user name and its second the email. A missing pair
        // gives empty strings for both.
        val userName = requirePrincipal?.first ?: ""
        val userEmail = requirePrincipal?.second ?: ""

        val credentials = Credentials(userName, userEmail)

        // The user name becomes the scheme-specific part of a mailto URI, which
        // findInitialConfiguration checks for its scheme.
        val baseURI = URI("mailto:", credentials.userName, null)
        return LoginModel(baseURI, credentials)
    }

    /**
     * Syncs the events of one calendar chat by running a calendar-query REPORT for VEVENT
     * components on its URL. Returns silently when the chat has no calendar URL. OkHttp's
     * toHttpUrl throws IllegalArgumentException for a malformed URL.
     */
    private fun updateCalRecords(chatInfo: ChatInfo) {
        val okHttpClient = httpClient?.okHttpClient ?: return
        val httpUrl = chatInfo.calendarUrl?.toHttpUrl() ?: return
        val calendar = DavCalendar(okHttpClient, httpUrl)

        // getEventsForCalendar supplies the per-response callback, and this lambda only says which
        // REPORT to run with it.
        getEventsForCalendar(
            chatInfo.chatId,
            calendar
        ) { callback ->
            calendar.calendarQuery("VEVENT", null, null, callback)
        }
    }

    /**
     * Check user-given URL and find calendar collections.
     *
     * @param baseURL      base URL for service detection (account data or user-entered url)
     * @param config       service info to be filled with user-given collections
     */
    private fun checkUserGivenURL(baseURL: HttpUrl, config: Configuration.ServiceInfo) {
        val okHttpClient = httpClient?.okHttpClient ?: return

        Timber.tag(TAG).d("Check ing user-given URL: $baseURL")

        val davBase = DavResource(okHttpClient, baseURL, Dav4jvm.log)
        // Depth-0 PROPFIND for resource type, calendar home set and current-user principal. Every
        // response goes through scanCalDavResponse. Failures are logged, and config is left with
        // whatever was collected before the failure.
        try {
            davBase
                .propfind(
                    0,
                    ResourceType.NAME,
                    CalendarHomeSet.NAME,
                    CurrentUserPrincipal.NAME
                ) { response, _ -> scanCalDavResponse(response, config) }
        } catch (e: Exception) {
            Timber.tag(TAG).e("PROPFIND/OPTIONS on user-given URL failed: $e")
        }
    }

    /**
     * Lists each home set at depth 1 and scans every successful member response, which adds
     * calendar collections and syncs them at once through fromDavResponse. Calendars are cleared
     * first, so afterwards the set holds only what this pass found. A home set that answers 403,
     * 404 or 410 is removed through the iterator. Other HTTP status codes are caught and ignored
     * for that home set. Exceptions other than HttpException propagate to the caller.
     */
    @Throws(DavException::class, IOException::class, XmlPullParserException::class)
    private fun checkHomeSet(config: Configuration.ServiceInfo) {
        val okHttpClient = httpClient?.okHttpClient ?: return

        config.calendars.clear()
        var listed = false
        val homeSetIterator = config.homeSets.iterator()
        homeSetIterator.forEach { homeSet ->
            Timber.tag(TAG).e("Listing home set $homeSet")
            try {
                DavResource(okHttpClient, homeSet).propfind(
                    1,
                    ResourceType.NAME,
                    DisplayName.NAME,
                    SupportedAddressData.NAME,
                    CalendarDescription.NAME,
                    CalendarColor.NAME,
                    SupportedCalendarComponentSet.NAME
                ) { response, _ ->
                    if (!response.isSuccess()) return@propfind
                    scanCalDavResponse(response, config)
                }
                // Reached only when the PROPFIND for this home set returned without an
                // HttpException.
                listed = true
            } catch (e: HttpException) {
                if (e.code in arrayOf(403, 404, 410))
                    homeSetIterator.remove()
            }
        }
        // Only after a home set was listed, so a failed discovery deletes nothing. This subscribes
        // and returns at once. The check runs on io without being awaited.
        if (listed) checkDeletedCalendars(config)
    }

    /**
     * toMutableList copies the URLs, so later changes to config.calendars do not reach the list
     * the interactor receives.
     */
    private fun checkDeletedCalendars(config: Configuration.ServiceInfo) {
        calDavInteractor.checkDeletedCalendars(config.calendars.toMutableList())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe()
    }

    /**
     * Queries the calendar user addresses (emails) of the current user.
     *
     * @param principal  URL of current-user principal
     *
     */
    private fun queryEmailAddress(principal: HttpUrl): List<String> {
        val okHttpClient = httpClient?.okHttpClient ?: return emptyList()
        val emails = LinkedList<String>()
        try {
            DavResource(okHttpClient, principal, Dav4jvm.log)
                .propfind(0, CalendarUserAddressSet.NAME) { response, _ ->
                    response[CalendarUserAddressSet::class.java]?.let { addressSet ->
                        addressSet.hrefs.forEach { href ->
                            val uri = URI(href)
                            if (uri.scheme.equals("mailto", ignoreCase = true))
                                emails += uri.schemeSpecificPart
                        }
                    }
                }
        } catch (e: Exception) {
            Timber.tag(TAG).e("Couldn't query user email address: $e")
        }

        return emails
    }


    /**
     * Two modes. A non-null URL is only queued. A null URL drains the queue in batches of at most
     * MAX_MULTIGET_RESOURCES, fetches each batch, and then runs the deleted-event and
     * recurring-event checks with every href fetched. For example, 120 queued hrefs are fetched as
     * batches of 50, 50 and 20, and bunch then holds all 120.
     */
    private fun download(
        chatId: Long,
        calendar: DavCalendar,
        url: HttpUrl?
    ) {
        val bunch = LinkedList<HttpUrl>()

        url?.let { toDownload += it }

        // process URLs in toDownload
        if (url == null) {
            while (toDownload.size > 0) {
                val max = MAX_MULTIGET_RESOURCES
                // take next resources from toDownload, download them and add them to "bunch"
                val next = LinkedList<HttpUrl>()
                toDownload.drainTo(next, max)
                downloadRemote(chatId, calendar, next)
                bunch += next
            }
            // Runs only after every batch, so the interactor receives the complete list of hrefs
            // still present on the server for this chat.
            processDeletedEvents(chatId, bunch)
            processPeriodicEvents(chatId)
        }
    }

    /**
     * Fire-and-forget. The check is neither awaited nor observed for errors.
     */
    private fun processPeriodicEvents(chatId: Long) {
        calDavInteractor.checkPeriodicCalRecord(chatId).subscribe()
    }

    /**
     * One multiget REPORT for the batch. Non-successful responses are logged and skipped. A
     * successful response without calendar data throws DavException out of the callback, which
     * ends this multiget call.
     */
    private fun downloadRemote(
        chatId: Long,
        calendar: DavCalendar,
        bunch: List<HttpUrl>
    ) {
        Timber.tag(TAG).d("Downloading ${bunch.size} iCalendars: $bunch")

        calendar.multiget(bunch) { response, _ ->
            if (!response.isSuccess()) {
                Timber.tag(TAG).d("Received non-successful multiget response for ${response.href}")
                return@multiget
            }

            val iCalendar =
                response[CalendarData::class.java]?.iCalendar
                    ?: throw DavException("Received multi-get response without address data")

            // The response href is the record URL. Every VEVENT in one resource is stored under
            // this same URL.
            processVEvent(StringReader(iCalendar), response.href, chatId)
        }
    }

    /**
     * Get response deleted events and call delete process in db
     *
     * @param chatId - id of channel event which events processing
     * @param bunch - list of HttpUrl resources for request
     */
    private fun processDeletedEvents(chatId: Long, bunch: List<HttpUrl>) {
        // Fire-and-forget, like processPeriodicEvents.
        Timber.tag(TAG).d("processDeletedEvents bunch $bunch")
        calDavInteractor.checkDeletedEvents(chatId, bunch).subscribe()
    }

    /**
     * Get response data of responses to update the db entries
     *
     * @param reader Reader with Response
     * @param url    HttpUrl of current event
     * @param chatId identifier of current calendar
     */
    @Throws(IOException::class, ParserException::class)
    private fun processVEvent(reader: Reader, url: HttpUrl, chatId: Long) {
        // CalendarBuilder throws ParserException for malformed iCalendar text. A resource can hold
        // a recurring master event plus overridden occurrences, each override carrying a
        // RECURRENCE-ID.
        val components = CalendarBuilder().build(reader)
            .getComponents<CalendarComponent>(Component.VEVENT)
        Timber.tag(TAG).d("process events $components url = $url")
        // recurrence ids of the modified occurrences of recurring events
        val recurrenceDates: MutableList<Long> = mutableListOf()
        // The override times are collected in a separate pass before any event is stored, so the
        // master receives all of them as excluded dates whatever order the components come in.
        components.forEach { component ->
            val vEvent = (component as VEvent)
            vEvent.recurrenceId?.date?.let { date ->
                recurrenceDates.add(date.time)
            }
        }

        // concatMapCompletable waits for each event's insert or update to complete before it
        // subscribes to the next event's lookup, so events of one resource are applied one at a
        // time in component order.
        Observable.fromIterable(components)
            .map { it as VEvent }
            .concatMapCompletable { event ->
                calDavInteractor
                    .getCalRecordForUrl(url.toString())
                    .toObservable()
                    .flatMapCompletable { calRecordsFromUrl ->
                        val currentRecurrence = getCurrentRecurrence(recurrenceDates, event)
                        // No matching stored record means the event is new and is inserted.
                        // Otherwise the matching record is updated.
                        val calRecord = getCalRecordUpdated(calRecordsFromUrl, event)
                        if (calRecord == null)
                            insertCalRecord(chatId, event, currentRecurrence, url)
                        else
                            updateCalRecord(calRecord, event, currentRecurrence)
                    }
            }.andThen(Completable.complete())
            .subscribe()
    }

    /**
     * For overrides at times T1 and T2, the master (no RECURRENCE-ID) gets [T1, T2] and each
     * override gets an empty list.
     */
    private fun getCurrentRecurrence(recurrenceDates: List<Long>, event: VEvent?) =
        if (event?.recurrenceId == null) recurrenceDates else emptyList()

    /**
     * With no records for the URL, returns null. An override matches only the record whose
     * eventRecurrence equals its RECURRENCE-ID time, and returns null when none does. An event
     * without RECURRENCE-ID takes the first record returned for the URL.
     */
    private fun getCalRecordUpdated(
        calRecords: List<CalRecord>,
        event: VEvent?
    ): CalRecord? {
        if (calRecords.isEmpty()) return null
        return if (event?.recurrenceId?.date?.time != null)
            calRecords.find { calRecord ->
                calRecord.eventRecurrence != null
                        && calRecord.eventRecurrence == event.recurrenceId.date.time
            }
        else calRecords.first()
    }

    /**
     * For an override, blocks on the URL lookup and returns the id of the first record stored
     * there. A master gets null. A null URL is looked up as an empty string.
     */
    private fun getParentCalRecord(event: VEvent, url: String?): Long? {
        return if (event.recurrenceId != null) {
            calDavInteractor.getCalRecordForUrl(url ?: "")
                .blockingGet().firstOrNull()?.id
        } else null
    }

    /**
     * Builds a record from the event and saves it together with a planned message, then hands the
     * saved record to the reminder check. needSync is false because the data came from the server.
     * Excluded dates are every EXDATE date followed by the override times: EXDATE D1,D2 plus one
     * override T1 gives [D1, D2, T1].
     */
    private fun insertCalRecord(
        chatId: Long,
        event: VEvent,
        recurrenceDates: List<Long>,
        url: HttpUrl
    ): Completable {

        Timber.tag(TAG)
            .d("process events RRule ===== ${event.getProperty<Property>(Property.RRULE)}")
        Timber.tag(TAG)
            .d("process events ExDate ===== ${event.getProperty<Property>(Property.EXDATE)}")
        Timber.tag(TAG)
            .d("process events ExRule ===== ${event.getProperty<Property>(Property.EXRULE)}")
        Timber.tag(TAG)
            .d("process events RDate ===== ${event.getProperty<Property>(Property.RDATE)}")

        val rule = event.getProperty<RRule>(Property.RRULE)
        // An event can carry several EXDATE properties, and each one can hold several dates, hence
        // the nested map and flatten.
        val exDates = event.properties.filterIsInstance<ExDate>()

        val listExDates =
            exDates.map { exDate ->
                exDate.dates.map { date ->
                    date.time
                }
            }.flatten().plus(recurrenceDates)

        return event.let {
            val eventStart = it.startDate.date.time

            Single.just(
                CalRecord(
                    chatId = chatId,
                    eventStart = eventStart,
                    eventEnd = it.endDate.date.time,
                    eventRemind = getRemindDate(it).timeInMillis,
                    eventTitle = it.summary.value,
                    eventPlace = it.location?.value,
                    eventDescription = it.description?.value,
                    needSync = false,
                    eventUrl = url.toString(),
                    eventRRule = rule?.value,
                    eventParentCalId = getParentCalRecord(it, url.toString()),
                    eventExDates = listExDates,
                    eventRecurrence = it.recurrenceId?.date?.time,
                    eventLastModified = it.lastModified?.date?.time
                )
            ).flatMap { calRecord ->
                Timber.tag(TAG).d("process events calRecord1 ===== $calRecord")
                // The record passed to ifNeedRemindCreate is the one this call emits, not the one
                // built above.
                calendarRemindInteractor.savePlannedCalRecordAndMessage(
                    calRecord = calRecord,
                    senderMsisdn = calendarMsisdn,
                    recepientCalendar = calendarMsisdn
                )
            }.flatMapCompletable { calRecord ->
                Timber.tag(TAG).d("process events calRecord2 ===== $calRecord")
                calendarRemindInteractor.ifNeedRemindCreate(calRecord)
            }
        }
    }

    /**
     * Skips the write when the server copy is not newer and there are no override dates. A missing
     * server last-modified counts as Long.MAX_VALUE, so the record is always rewritten. A missing
     * stored one counts as 0. With both at 1000 and no overrides, the write is skipped. At 1001
     * the record is rewritten. A master with overrides is always rewritten, so its excluded dates
     * take in the override times.
     */
    private fun updateCalRecord(
        calRecord: CalRecord,
        event: VEvent,
        recurrenceDates: List<Long>
    ): Completable {

        if ((event.lastModified?.date?.time ?: Long.MAX_VALUE) <= (calRecord.eventLastModified
                ?: 0L) && recurrenceDates.isEmpty()
        ) {
            return Completable.complete()
        }

        val exDates = event.properties.filterIsInstance<ExDate>()
        val listExDates =
            exDates.map { exDate ->
                exDate.dates.map { date ->
                    date.time
                }
            }.flatten().plus(recurrenceDates)

        val rule = event.getProperty<RRule>(Property.RRULE)
        // copy keeps the fields not listed here, such as id, chatId, eventUrl and needSync.
        return Single.just(calRecord.copy(eventStart = event.startDate.date.time,
            eventEnd = event.endDate.date.time,
            eventRemind = getRemindDate(event).timeInMillis,
            eventTitle = event.summary.value,
            eventPlace = event.location?.value,
            eventDescription = event.description?.value,
            eventRRule = rule?.value,
            eventParentCalId = getParentCalRecord(event, calRecord.eventUrl),
            eventExDates = listExDates,
            eventRecurrence = event.recurrenceId?.date?.time,
            eventLastModified = event.lastModified?.date?.time)
        ).flatMapCompletable {
            calDavInteractor.updateCalRecord(it)
        }
    }

    /**
     * Reminder time is the event start plus the first alarm's offset in minutes. A trigger of
     * -PT15M is -900 seconds, which gives -15 minutes, so the reminder is 15 minutes before the
     * start. A Period counts only its days component, so -1 days gives -1440 minutes. With no
     * alarm, the offset is 0 and the reminder falls at the start.
     */
    private fun getRemindDate(event: VEvent): GregorianCalendar {
        val alarm = getAlarm(event)

        val remindTime = if (alarm is Period) {
            getRemindTimePeriod(alarm)
        } else {
            getRemindTimeDuration(alarm)
        }

        val calendar = GregorianCalendar()
        calendar.time = event.startDate.date
        calendar.add(java.util.Calendar.MINUTE, remindTime)

        return calendar
    }

    /**
     * Only the first alarm counts. A trigger given as an absolute date-time has no duration, so it
     * gives null and therefore a zero offset.
     */
    private fun getAlarm(event: VEvent): TemporalAmount? {
        val alarms = event.alarms
        return alarms.firstOrNull()?.trigger?.duration
    }

    /**
     * Integer division truncates toward zero, so -90 seconds becomes -1 minute.
     */
    private fun getRemindTimeDuration(alarm: TemporalAmount?) =
        (alarm?.get(ChronoUnit.SECONDS) ?: 0L).div(60).toInt()

    private fun getRemindTimePeriod(alarm: TemporalAmount?) =
        (alarm as Period).days * 24 * 60

    /**
     * Runs the query with a callback that skips the calendar's own entry and any sub-collection,
     * and queues each successful member's href. Only after the query has returned does
     * download(null) drain the queue, so every href found is in the queue before fetching starts.
     */
    private fun getEventsForCalendar(
        chatId: Long,
        calendar: DavCalendar,
        calendarQuery: ((Response, Response.HrefRelation) -> Unit) -> Unit
    ) {
        calendarQuery callback@{ response, relation ->
            if (relation != Response.HrefRelation.MEMBER) return@callback
            // sub-collections are not events
            val isCollection =
                response[ResourceType::class.java]?.types?.contains(ResourceType.COLLECTION) == true
            if (isCollection) return@callback
            if (response.isSuccess()) {
                Timber.tag(TAG).d("Found remote resource: ${response.hrefName()}")
                download(chatId, calendar, response.href)
            }
        }
        download(chatId, calendar, null)
    }

    /**
     * Takes the principal candidate from current-user-principal, resolved against the requested
     * URL. If the resource itself is a principal, its own href replaces that candidate. A calendar
     * collection is recorded and synced through fromDavResponse while this response is still being
     * scanned. Home-set hrefs get a trailing slash, so "/cal" and "/cal/" end up as one set entry.
     */
    private fun scanCalDavResponse(dav: Response, config: Configuration.ServiceInfo) {
        var principal: HttpUrl? = null

        dav[CurrentUserPrincipal::class.java]?.href?.let {
            // resolve gives null for an href it cannot resolve, leaving no candidate.
            principal = dav.requestedUrl.resolve(it)
        }

        dav[ResourceType::class.java]?.let { resourceType ->
            if (resourceType.types.contains(ResourceType.CALENDAR)) {
                config.calendars.add(dav.href)
                fromDavResponse(dav)
            }
            if (resourceType.types.contains(ResourceType.PRINCIPAL))
                principal = dav.href
        }

        dav[CalendarHomeSet::class.java]?.let { homeSet ->
            homeSet.hrefs.forEach { href ->
                dav.requestedUrl.resolve(href)?.let { homeUrl ->
                    UrlUtils.withTrailingSlash(homeUrl).let { url ->
                        Timber.tag(TAG).d("Found calendar home-set at $url")
                        config.homeSets += url
                    }
                }
            }
        }

        // accept the principal only if it provides the CalDAV service
        principal?.let {
            if (providesService(it, Service.CALDAV))
                config.principal = it
        }
    }

    /**
     * Sends OPTIONS and checks the DAV capabilities for "calendar-access". HttpException and
     * DavException are logged and give false. Any other exception, such as an IOException, is
     * rethrown after logging.
     */
    @Throws(IOException::class, HttpException::class)
    fun providesService(url: HttpUrl, service: Service): Boolean {
        var provides = false
        val okHttpClient = httpClient?.okHttpClient ?: return provides

        try {
            val resource = DavResource(okHttpClient, url, Dav4jvm.log)
            resource.options { davCapabilities, _ ->
                when (service) {
                    Service.CALDAV -> provides = davCapabilities.contains("calendar-access")
                }
            }
        } catch (e: Exception) {
            Timber.tag(TAG).e("Couldn't detect services on $url: $e")
            if (e !is HttpException && e !is DavException)
                throw e
        }
        return provides
    }

    /**
     * Detects the most appropriate URL for a given service at a domain using
     * DNS SRV records and well-known URL paths.
     */
    @Throws(IOException::class, HttpException::class, DavException::class)
    fun discoverPrincipalUrl(domain: String, service: Service): HttpUrl? {
        // Builds an SRV name such as "_caldavs._tcp.example.org". The chosen SRV record supplies
        // host and port, and without one the domain on port 443 is used. Context paths are tried
        // in order: paths from TXT records, then the well-known path, then "/". The first path
        // whose current-user-principal is confirmed as CalDAV wins. A failing path is logged and
        // the next one is tried. Returns null when every path fails.
        val baseUrls = LinkedList<String>()
        var host = domain
        var port = 443

        // SRV lookups
        val dnsName = "_${service.wellKnownName}s._tcp.$domain"
        Timber.tag(TAG).d("Looking up SRV records for $dnsName")

        val srvLookup = Lookup(dnsName, Type.SRV)
        DavUtils.prepareLookup(context, srvLookup)
        val srvRecords = DavUtils.selectSRVRecord(srvLookup.run() ?: emptyArray())
        srvRecords?.let {
            // service found, overwrite domain
            host = it.target.toString(true)
            port = it.port
            Timber.tag(TAG).d("Found $service service at https://$host:$port")
        } ?: Timber.tag(TAG).d("Didn't find $service service, trying at https://$domain:443")

        val txtLookup = Lookup(dnsName, Type.TXT)
        DavUtils.prepareLookup(context, txtLookup)
        baseUrls += DavUtils.pathsFromTXTRecords(txtLookup.run())
        baseUrls.add("/.well-known/" + service.wellKnownName)
        baseUrls.add("/")

        for (path in baseUrls) {
            try {
                // OkHttp's encodedPath throws IllegalArgumentException for a path that does not
                // start with "/". The catch below turns that into trying the next path.
                val baseUrl = HttpUrl.Builder()
                    .scheme("https").host(host).port(port)
                    .encodedPath(path).build()
                Timber.tag(TAG).d("Trying to determine principal from initial context path=$baseUrl")
                val principal = getCurrentUserPrincipal(baseUrl, service)
                if (principal != null)
                    return principal
            } catch (e: Exception) {
                Timber.tag(TAG).e("No resource found: $e")
            }
        }
        return null
    }

    private fun showToast(stringId: Int) {
        // Called from loadCalendars' callbacks, which are observed on the main thread.
        context.toast(stringId, Toast.LENGTH_LONG)
    }

    /**
     * Queries the current-user-principal from a URL.
     * @return the user principal
     *
     */
    @Throws(IOException::class, HttpException::class, DavException::class, XmlPullParserException::class)
    fun getCurrentUserPrincipal(url: HttpUrl, service: Service?): HttpUrl? {
        // Depth-0 PROPFIND for current-user-principal. The href is resolved against the requested
        // URL and kept only if the service is non-null and OPTIONS confirms it. A null service
        // therefore always gives null. Exceptions from the PROPFIND reach the caller, which moves
        // on to the next path.
        val okHttpClient = httpClient?.okHttpClient ?: return null
        var principal: HttpUrl? = null

        Timber.tag(TAG).d("httpClient = $httpClient" + "url = " + url + " okHttpClient = " +okHttpClient)
        DavResource(okHttpClient, url, Dav4jvm.log)
            .propfind(
                0,
                CurrentUserPrincipal.NAME
            ) { response, _ ->
                response[CurrentUserPrincipal::class.java]?.href?.let {
                    response.requestedUrl.resolve(it)?.let { hrefUrl ->
                        if (service != null && providesService(hrefUrl, service)) {
                            principal = hrefUrl
                        }
                    }
                }
            }

        return principal
    }

    /**
     * Creates or updates a local calendar according to a WebDAV response.
     * If a calendar with the same URL already exists, it will be updated,
     * otherwise it will be inserted.
     *
     * @param dav [at.bitfire.dav4jvm.Response] with information about the collection
     * *
     */
    private fun fromDavResponse(dav: Response) {
        // ignore collections which don't support events
        dav[SupportedCalendarComponentSet::class.java]?.let { supportedComponentSet ->
            if (!supportedComponentSet.supportsEvents) return
        }

        // Trailing slash added so the URL matches the form used for lookups and for storing
        // calendarUrl on chats.
        val url = UrlUtils.withTrailingSlash(dav.href)
        val displayName = dav[DisplayName::class.java]?.displayName?.trim() ?: ""
        val description = dav[CalendarDescription::class.java]?.description

        // Looks up the chat by calendar URL. It inserts a chat when none exists, otherwise updates
        // the first one, and then syncs the events of the resulting chat. A collection without
        // supported-calendar-component-set is treated as supporting events. The chain is
        // subscribed without being awaited.
        calDavInteractor.getCalendarForUrl(url.toString())
            .flatMap { chatInfo ->
                if (chatInfo.isEmpty())
                    // A missing display name is stored as an empty title.
                    insertCalendar(displayName, description, url.toString())
                else
                    updateCalendar(chatInfo.first(), displayName, description)
            }.map { updateCalRecords(it) }
            .subscribe()
    }

    /**
     * Wraps a new chat for the calendar. nextLong excludes its upper bound, so the id lies in
     * [Long.MIN_VALUE, -1]. insertChatInfoCalendar runs as soon as the lambda runs, because
     * Single.just takes an already computed value.
     */
    private fun insertCalendar(
        displayName: String,
        description: String?,
        url: String
    ): Single<ChatInfo> {
        // The generated id is negative.
        val chatId = Random.nextLong(Long.MIN_VALUE, 0L)

        return Single.just(
            ChatInfo(
                chatId = chatId,
                chatType = ChatType.PRIVATE,
                chatTitle = displayName,
                chatDescription = description,
                participantsMsisdn = listOf(calendarMsisdn),
                participantsCount = 1,
                calendarUrl = url
            )
        ).actOnSuccess { chatInfo ->
            Single.just(chatInfoProvider.insertChatInfoCalendar(chatInfo))
                .ignoreElement()
        }
    }

    /**
     * Refreshes only the title and description. The id and calendar URL stay as they were.
     */
    private fun updateCalendar(
        chatInfo: ChatInfo,
        displayName: String,
        description: String?
    ): Single<ChatInfo> {
        return Single.just(
            chatInfo.copy(
                chatTitle = displayName,
                chatDescription = description
            )
        ).actOnSuccess { calendar ->
            calDavInteractor.updateCalendar(calendar)
        }
    }

    /**
     * Deletes a record on the server. An occurrence of a recurring event is removed by excluding
     * its date in the parent, not by a DELETE. For a master with an RRULE and no parent,
     * getParentPeriodicCalRecord returns the record itself, so only its own start is excluded.
     * Otherwise an unconditional DELETE is sent to the record URL, and a record without a URL
     * completes with no request. toHttpUrl runs at call time, so a malformed URL throws before any
     * Completable is returned.
     */
    fun deleteEventRemote(calRecord: CalRecord): Completable {
        val okHttpClient = httpClient?.okHttpClient ?: return Completable.complete()

        if (calRecord.isPeriodicCalRecord()) {
            // an occurrence of a recurring event is removed by excluding its date in the parent event
            val calRecordParent = calRecord.getParentPeriodicCalRecord()

            val exDates = calRecordParent.eventExDates?.toMutableList() ?: mutableListOf()
            exDates.add(calRecord.eventStart)
            Timber.tag(TAG).d("deleteEventRemote() exDates: $exDates")
            return updateEventRemote(calRecordParent.copy(eventExDates = exDates))
        }

        val eventUrl = calRecord.eventUrl
        val url = eventUrl?.toHttpUrl()
        Timber.tag(TAG).d("deleteEventRemote() eventUrl: $url")

        return url?.let {
            Completable.fromCallable {
                DavCalendar(okHttpClient, url).delete(
                    null,
                    null
                ) {}
            }
        } ?: Completable.complete()
    }

    /**
     * True for overrides (they have a parent id) and for masters (they have an RRULE). Everything
     * else is a single event.
     */
    private fun CalRecord.isPeriodicCalRecord() =
        eventParentCalId != null
                || eventRRule != null


    /**
     * Blocks on io and takes the first parent record, so the interactor must return at least one
     * record for a parent id, otherwise first() throws NoSuchElementException.
     */
    private fun CalRecord.getParentPeriodicCalRecord(): CalRecord {
        eventParentCalId?.let {
            return calDavInteractor.getParentPeriodicCalRecord(it)
                .subscribeOn(Schedulers.io()).blockingGet().first()
        }
        return this
    }


    /**
     * Uploads a new event to the server.
     * The event gets a new file name inside [calendarUrl].
     */
    fun insertEventRemote(calendarUrl: HttpUrl?, calRecord: CalRecord): Completable {
        // Assigns a new UUID-based file name under the calendar URL, stores that URL on the local
        // record, and then PUTs the event there. If the PUT fails, the local record keeps the new
        // URL. The UUID without ".ics" becomes the event's UID in write.
        val okHttpClient = httpClient?.okHttpClient ?: return Completable.complete()

        Timber.tag(TAG).d("insertEventRemote() calRecord=$calRecord")
        return Single.fromCallable {
            val filename = prepareForUpload()
            val url = calendarUrl?.newBuilder()
                ?.addPathSegment(filename)
                ?.build()
            val newCalRecord = calRecord.copy(eventUrl = url.toString())
            Timber.tag(TAG).d("insertEventRemote() newCalRecord=$newCalRecord")
            newCalRecord
        }.actOnSuccess { newCalRecord: CalRecord ->
            Timber.tag(TAG).d("insertEventRemote() calRecord=$newCalRecord")
            calDavInteractor.updateCalRecord(
                newCalRecord
            )
        }.flatMapCompletable { newCalRecord: CalRecord ->
            Completable.fromCallable {
                DavCalendar(okHttpClient, newCalRecord.eventUrl.toString().toHttpUrl())
                    .put(
                        generateUpload(newCalRecord),
                        null,
                        null,
                        false
                    ) {}
            }
        }
    }

    /**
     * Overwrites the event at the record URL with no ETag or schedule-tag condition. A null or
     * blank URL sends nothing and completes.
     */
    fun updateEventRemote(calRecord: CalRecord): Completable {
        Timber.tag(TAG).d("updateEventRemote() calRecord: $calRecord")

        val okHttpClient = httpClient?.okHttpClient ?: return Completable.complete()

        if (calRecord.eventUrl == null) return Completable.complete()

        return Completable.fromCallable {
            if (calRecord.eventUrl.isNullOrBlank()) {
                Completable.complete()
            } else {
                val url = calRecord.eventUrl!!.toHttpUrl()
                val webdav = DavCalendar(okHttpClient, url)
                val readTagsFromResponse: (okhttp3.Response) -> Unit = {}
                webdav.put(
                    generateUpload(calRecord),
                    null,
                    null,
                    false,
                    readTagsFromResponse
                )
                Completable.complete()
            }
        }
    }

    /**
     * Generates the iCalendar upload of a record.
     * @return RequestBody to be uploaded to the CalDAV server
     */
    private fun generateUpload(calRecord: CalRecord): RequestBody {
        Timber.tag(TAG).d("Preparing upload for " + calRecord.eventUrl)
        val os = ByteArrayOutputStream()
        os.write(calRecord)
        return os.toByteArray().toRequestBody(DavCalendar.MIME_ICALENDAR_UTF8)
    }

    /**
     * Writes a VCALENDAR holding one VEVENT built from the record. Start and end become DATE-TIME
     * values from epoch millis, and each excluded date becomes its own EXDATE. The UID is the file
     * name of the event URL without its extension, so ".../abc.ics" gives "abc". A name whose only
     * dot comes first, such as ".ics", is kept whole.
     */
    fun OutputStream.write(calRecord: CalRecord) {
        val rRules: LinkedList<Property> = LinkedList<Property>()
        val alarms: LinkedList<Property> = LinkedList<Property>()
        val exDates: LinkedList<Property> = LinkedList<Property>()
        val exRules: LinkedList<Property> = LinkedList<Property>()
        val recurrenceId: LinkedList<Property> = LinkedList<Property>()
        val recurrenceDates: LinkedList<Property> = LinkedList<Property>()

        val vEvent = VEvent().apply {
            properties.add(Summary(calRecord.eventTitle))
            calRecord.eventPlace?.let { properties.add(Location(it)) }
            calRecord.eventDescription?.let { properties.add(Description(it)) }
            calRecord.eventUrl?.let { properties.add(Url(URI.create(it))) }
            properties.add(DtStart(DateTime(calRecord.eventStart)))
            properties.add(DtEnd(DateTime(calRecord.eventEnd)))

            val filename = File(calRecord.eventUrl ?: "").name.let { s ->
                // taking out the extension
                val p = s.lastIndexOf(".")
                if (p > 0) s.substring(0, p)
                else s
            }
            properties.add(Uid(filename))

            calRecord.eventExDates?.forEach {
                exDates.add(
                    ExDate(
                        DateList(
                            DateTime(it).toString(),
                            Value.DATE_TIME
                        )
                    )
                )
            }
            Timber.tag(TAG).d("OutputStream.write() : exDates : $exDates")

            calRecord.eventRRule?.let { rRules.add(RRule(it)) }

            // the reminder is stored as an offset from the event start
            val alarm = VAlarm(Duration.ofMillis(calRecord.eventRemind - calRecord.eventStart)).apply {
                properties.add(Action.DISPLAY)
            }
            this.alarms.add(alarm)
            properties.addAll(rRules)
            properties.addAll(alarms)
            properties.addAll(exDates)
            properties.addAll(exRules)
            properties.addAll(recurrenceId)
            properties.addAll(recurrenceDates)
        }
        // false turns off ical4j validation, so the calendar is written without validation checks.
        Calendar().apply {
            properties.add(Version.VERSION_2_0)
            components.add(vEvent)
        }.let { ical4jCalendar ->
            CalendarOutputter(false).output(ical4jCalendar, this)
        }
    }

    /**
     * A random UUID keeps the new resource name from colliding with existing ones in the
     * collection.
     */
    private fun prepareForUpload(): String {
        // generate new file name
        return UUID.randomUUID().toString() + ".ics"
    }

    /**
     * wellKnownName builds the SRV name and the well-known path, and toString returns it so logs
     * show "caldav".
     */
    enum class Service(val wellKnownName: String) {
        CALDAV("caldav");

        override fun toString() = wellKnownName
    }

    companion object {
        const val TAG = "CALDAV"
        /**
         * Upper bound on hrefs per multiget request in download.
         */
        const val MAX_MULTIGET_RESOURCES = 50
    }
}
