/*
 * Exercises SessionModel, which is reached as a single object, so its client status and connection
 * state outlive each test; setUp walks it back to Cleared, Offline and Disconnected before every
 * case. The tests check that Online is accepted only while the connection is Connected and that
 * Revoked can be left only for Cleared. They also check that a session Config becomes a
 * SetSubcriberInfo_Req built from its own fields and from the PLibComponent.Config that
 * SessionModel takes from Koin. Koin is started in one test only but stopped after every test.
 */
package ru.mivitra.cmp.plib.core.features.session

import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.mivitra.cmp.plib.core.features.session.SessionModel.ClientStatus
import ru.mivitra.cmp.plib.core.features.session.SessionModel.ConnectionState
import ru.mivitra.cmp.plib.di.PLibComponent
import ru.mivitra.cmp.plibwrapper.SetSubcriberInfo_Req
import ru.mivitra.shared.feature.toggles.FeatureFlag

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionModelTest {

    @Before
    fun setUp() {
        // Cleared is set first because a Revoked status left by an earlier test accepts only
        // Cleared. Once it is cleared, Offline and Disconnected can be applied.
        SessionModel.set(ClientStatus.Cleared)
        SessionModel.set(ClientStatus.Offline)
        SessionModel.set(ConnectionState.Disconnected)
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun onlineOnlyOverAConnectedSocket() {
        SessionModel.set(ClientStatus.Online)
        // While the connection is still Disconnected, the request for Online is ignored and the
        // status stays Offline.
        assertEquals(ClientStatus.Offline, SessionModel.clientStatus)

        SessionModel.set(ConnectionState.Connected)
        SessionModel.set(ClientStatus.Online)
        assertEquals(ClientStatus.Online, SessionModel.clientStatus)
        assertTrue(SessionModel.clientOnline)
        // The accepted status is also published as the current value of plibClientStatusSubject,
        // next to the clientOnline flag.
        assertEquals(ClientStatus.Online, SessionModel.plibClientStatusSubject.value)
    }

    @Test
    fun revokedLeadsOnlyToCleared() {
        SessionModel.set(ClientStatus.Revoked)
        SessionModel.set(ConnectionState.Connected)
        // Neither Online, even over a connected socket, nor Offline moves the status away from
        // Revoked.
        SessionModel.set(ClientStatus.Online)
        SessionModel.set(ClientStatus.Offline)
        assertEquals(ClientStatus.Revoked, SessionModel.clientStatus)

        SessionModel.set(ClientStatus.Cleared)
        assertEquals(ClientStatus.Cleared, SessionModel.clientStatus)
    }

    @Test
    fun subscriberInfoCarriesTheConfigAndTheAppSettings() {
        startKoin {
            modules(module {
                // The form the app's Koin module builds it in.
                single {
                    PLibComponent.Config(
                        clientAppVer = 210049,
                        plibUserAgent = "tcell/2.0.9",
                        languageId = 1,
                        featureSupportToggles = PlibFeatureSupportToggles(
                            serviceMessages = FeatureFlag.ENABLED,
                            getReports = FeatureFlag.ENABLED,
                            userStatus = FeatureFlag.DISABLED,
                            groupChatRoles = FeatureFlag.DISABLED,
                        ),
                        hardwareModel = 3,
                    )
                }
            })
        }
        // valid holds when number, UID, DevID and version are all set; the same number and DevID
        // without UID and version are not valid.
        val config = SessionModel.Config(number = "79001234567", UID = "session", DevID = "device", version = 210049)
        assertTrue(config.valid)
        assertFalse(SessionModel.Config(number = "79001234567", DevID = "device").valid)

        val req = config.toPlibEntity() as SetSubcriberInfo_Req
        // SessionModel keeps the first config it injected, as from the app's one Koin: a test class run before in this JVM may have given its own.
        val plib = SessionModel.plibConfig
        assertEquals("79001234567", req.number)
        assertEquals("session", req.uid)
        assertEquals("device", req.devID)
        // Version and feature flags are compared with SessionModel.plibConfig rather than the
        // literals in the module, so the checks hold whichever config SessionModel kept.
        assertEquals(plib.appVersionCode, req.user_version)
        // user_type is the Android platform constant narrowed to Short.
        assertEquals(PLibComponent.Config.PLATFORM_TYPE_ANDROID.toShort(), req.user_type)
        assertTrue(req.new_registration)
        assertEquals(0.toShort(), req.free_reg)
        assertEquals(plib.plibFeatureSupportToggles.serviceMessages.enabled, req.service_msg)
        assertEquals(plib.plibFeatureSupportToggles.groupChatRoles.enabled, req.roles)

        // migration = true flips both registration fields: new_registration becomes false and
        // free_reg becomes 1 instead of 0.
        val migrated = SessionModel.Config(number = "79001234567", UID = "session", DevID = "device", migration = true)
            .toPlibEntity() as SetSubcriberInfo_Req
        assertFalse(migrated.new_registration)
        assertEquals(1.toShort(), migrated.free_reg)
    }
}
