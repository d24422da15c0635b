package ru.mivitra.cmp.plib.api

abstract class TorronorFile {
    var filenameByUser: String? = null
        private set
    var originalPath: String? = null
        private set
    /**
     * Int sizes cap at 2,147,483,647. Because the setters are private, subclasses cannot assign
     * these fields.
     */
    var originalRemoteSize = 0
        private set
    var remoteSize = 0
        private set
    var thumbnailAvailable: Boolean? = null
        private set
    var originalAvailable: Boolean? = null
        private set
    var soapAvailable: Boolean? = null
        private set

    abstract val path: String

    abstract val thumbnailPath: String

    abstract val lowThumbnailPath: String
    abstract val progress: Int

    abstract val ready: Boolean

}
