package ru.mivitra.registration.domain.interactors

import android.content.Context
import com.google.firebase.installations.FirebaseInstallations
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class DeviceIdHelper {

    private val rxResponse: PublishSubject<String> = PublishSubject.create<String>()

    private val rxErrors: PublishSubject<Throwable> = PublishSubject.create<Throwable>()

    // The id is requested from Firebase Installations once the returned Single is subscribed to
    fun getDeviceId(context: Context): Single<String> {
        // Starting the request in doOnSubscribe attaches the subscriber before the result arrives.
        // PublishSubject does not replay, so an earlier id would be lost. Each subscription starts
        // a new request.
        return rxResponse.mergeWith(rxErrors.flatMap { Observable.error<String>(it) }).firstOrError().doOnSubscribe {
            requestFirebaseInstanceId()
        }
    }

    private fun requestFirebaseInstanceId() {
        FirebaseInstallations.getInstance().id.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                Timber.tag("REGISTRATION").d("DeviceIdHelper: deviceId=" + task.result)
                rxResponse.onNext(task.result)
            } else {
                Timber.tag("REGISTRATION")
                    .e("DeviceIdHelper: Unable to get device id, " + task.exception?.localizedMessage)
                // An error is passed to the current subscribers only; the shared subjects stay open
                // for later getDeviceId calls. A null exception falls back to IllegalStateException.
                rxErrors.onNext(
                    task.exception
                        ?: IllegalStateException(
                            "DeviceIdHelper: Unable to get device id, " + task.exception?.localizedMessage
                        )
                )
            }
        }
    }
}
