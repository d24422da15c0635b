/*
 * Starts binary fragment transfers and looks up file info. Each transfer first submits the
 * fragment through pliba, which yields a request id. The id and fragment then go to the loader
 * factory. The resulting action observes plibEventsSource under adapterTimeout(35). Deferring
 * keeps the submission from running until someone subscribes.
 */
package ru.mivitra.cmp.plib.core.features.binary

import io.reactivex.Single

import ru.mivitra.cmp.plib.api.binary.BinaryFragment
import ru.mivitra.cmp.plib.core.abstractions.FeatureController
import ru.mivitra.cmp.plib.helpers.adapterTimeout

import timber.log.Timber

class BinaryController(
    private val loaderFactory: BinaryLoaderFactory
) : FeatureController() {

    fun downloadFragment(binaryFragment: BinaryFragment): Single<BinaryFragment> {
        return Single.defer {
            Timber.tag("PLIB/RX").d("submit next fragment download")
            pliba.submitRequest(binaryFragment)
        }
            .flatMap {
                loaderFactory.provideDownloader(binaryFragment, it)
                    .observe(plibEventsSource)
                    .adapterTimeout(35)
            }
    }

    fun uploadFragment(binaryFragment: BinaryFragment): Single<BinaryFragment> {
        return Single.defer {
            Timber.tag("PLIB/RX").d("submit next fragment upload")
            // Only MessageFile fragments carry a filename worth logging. Every fragment kind is
            // still submitted below.
            if (binaryFragment is BinaryFragment.MessageFile) {
                Timber.tag("PLIB/RX").d("is MessageFile: \"${binaryFragment.filename}\"")
            }

            pliba.submitRequest(binaryFragment)
        }
            .flatMap {
                loaderFactory.provideUploader(binaryFragment, it)
                    .observe(plibEventsSource)
                    .adapterTimeout(35)
            }
    }

    fun getFilenameWithExt(
        smId: Long,
        hash: Long,
        requestId: Long
    ): Single<FileInfo> {
        // Unlike the transfers, nothing is submitted here. The caller supplies the request id and
        // the action only waits on the event source.
        return GetFileInfoAction(
            smId,
            hash,
            requestId
        )
            .single(plibEventsSource)
    }
}
