/*
 * Implements the backend's low-level file service by passing fragment transfers to one
 * BinaryController built from the injected loader factory. Each download method calls
 * downloadFragment and each upload method calls uploadFragment with the fragment it was given. The
 * methods differ only in the debug text logged under the PLIB/RX tag. Logging is attached with
 * doOnSubscribe, so it runs each time a caller subscribes, not when the Single is built. The file
 * name lookup is wrapped in the shared request helper.
 */
package ru.mivitra.cmp.plib.api

import io.reactivex.Single
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.helpers.request
import ru.mivitra.cmp.plib.api.binary.BinaryFragment
import ru.mivitra.cmp.plib.core.log
import ru.mivitra.cmp.plib.core.features.binary.BinaryController
import ru.mivitra.cmp.plib.core.features.binary.BinaryLoaderFactory
import ru.mivitra.cmp.plib.core.features.binary.FileInfo
import timber.log.Timber

internal class PlibTorronorBackendFileService(loaderFactory: BinaryLoaderFactory) : TorronorBackend.FileServiceLowLevel {

    /**
     * One controller serves every method, so all transfers share the same loader factory.
     */
    private val binaryController = BinaryController(loaderFactory)

    override fun binaryProfileAvatarFragmentDownload(binaryFragment: BinaryFragment): Single<BinaryFragment> {
        // The logged triple is the fragment's offset, size and fullSize, joined by slashes. The
        // values are read when a subscriber arrives.
        return binaryController.downloadFragment(binaryFragment).doOnSubscribe {
            Timber.tag("PLIB/RX")
                .d("binaryAvatarFragmentDownload, ${binaryFragment.offset}/${binaryFragment.size}/${binaryFragment.fullSize}")
        }
    }

    /**
     * Goes through the same downloadFragment path as profile avatars. Only the log text tells them
     * apart.
     */
    override fun binaryChatAvatarFragmentDownload(binaryFragment: BinaryFragment): Single<BinaryFragment> {
        return binaryController.downloadFragment(binaryFragment).doOnSubscribe {
            Timber.tag("PLIB/RX")
                .d("binary_ChatAvatar_FragmentDownload, ${binaryFragment.offset}/${binaryFragment.size}/${binaryFragment.fullSize}")
        }
    }

    override fun binaryMessageFileFragmentDownload(binaryFragment: BinaryFragment): Single<BinaryFragment> {
        return binaryController.downloadFragment(binaryFragment).doOnSubscribe {
            Timber.tag("PLIB/RX")
                .d("binary_MessageFile_FragmentDownload, ${binaryFragment.offset}/${binaryFragment.size}/${binaryFragment.fullSize}")
        }
    }

    override fun binaryBackgroundFragmentDownload(binaryFragment: BinaryFragment): Single<BinaryFragment> {
        return binaryController.downloadFragment(binaryFragment).doOnSubscribe {
            Timber.tag("PLIB/RX")
                .d("binary_BackgroundImage_FragmentDownload, ${binaryFragment.offset}/${binaryFragment.size}/${binaryFragment.fullSize}")
        }
    }

    /**
     * Uploads follow the download pattern but call uploadFragment instead.
     */
    override fun binaryProfileAvatarFragmentUpload(binaryFragment: BinaryFragment): Single<BinaryFragment> {
        return binaryController.uploadFragment(binaryFragment).doOnSubscribe {
            Timber.tag("PLIB/RX")
                .d("binaryAvatarFragmentUpload, ${binaryFragment.offset}/${binaryFragment.size}/${binaryFragment.fullSize}")
        }
    }

    override fun binaryChatAvatarFragmentUpload(binaryFragment: BinaryFragment): Single<BinaryFragment> {
        return binaryController.uploadFragment(binaryFragment).doOnSubscribe {
            Timber.tag("PLIB/RX")
                .d("binary_ChatAvatar_FragmentUpload, ${binaryFragment.offset}/${binaryFragment.size}/${binaryFragment.fullSize}")
        }
    }

    override fun binaryMessageFileFragmentUpload(binaryFragment: BinaryFragment): Single<BinaryFragment> {
        return binaryController.uploadFragment(binaryFragment).doOnSubscribe {
            Timber.tag("PLIB/RX")
                .d("binary_MessageFile_FragmentUpload, ${binaryFragment.offset}/${binaryFragment.size}/${binaryFragment.fullSize}")
        }
    }

    /**
     * The request helper supplies a value as it. That value is passed both to getFilenameWithExt
     * and to the log call that labels this query with both ids.
     */
    override fun getMessageFileNameWithExt(smsCenterMessageId: Long, fileId: Long): Single<FileInfo> = request {
        binaryController.getFilenameWithExt(smsCenterMessageId, fileId, it).log(
            "getMessageFileNameWithExt(smsCenterMessageId: $smsCenterMessageId, fileId: $fileId)", it
        )
    }
}
