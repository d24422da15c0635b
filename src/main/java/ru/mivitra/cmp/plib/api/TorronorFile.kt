/*
 * Describes a file emitted by the FileService observables: mutable open metadata fields plus
 * abstract local paths, progress and readiness, which each subclass must supply.
 */
package ru.mivitra.cmp.plib.api

abstract class TorronorFile {
    open var filenameByUser: String? = null
    open var originalPath: String? = null
    /**
     * Int sizes cap at 2,147,483,647.
     */
    open var originalRemoteSize = 0
    open var remoteSize = 0
    /**
     * These nullable flags keep null apart from false.
     */
    open var thumbnailAvailable: Boolean? = null
    open var originalAvailable: Boolean? = null
    open var soapAvailable: Boolean? = null

    abstract val path: String?

    abstract val thumbnailPath: String?

    abstract val lowThumbnailPath: String?
    abstract val progress: Int

    abstract val ready: Boolean

}
