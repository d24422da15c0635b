package ru.mivitra.cmp.plibwrapper.helper

object PlibWrapperConfig {
    val MOD_VERSION get() = "plib/24.02.20" // Patched plib version
    val PLIB_IOS_REVISION_NUMBER get() = "49a96cee" // Native version or revision number from ios
    /**
     * Rebuilt from the two getters above on every read.
     */
    val MOD_REPORT get() = "Plib swig-wrapper mod version $MOD_VERSION (plib_ios:$PLIB_IOS_REVISION_NUMBER)"
}
