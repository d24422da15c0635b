package ru.mivitra.shared.feature.toggles

enum class FeatureFlag {
    ENABLED,
    DISABLED,
    /** The feature works the way it did before it became switchable. */
    LEGACY_MODE;

    val enabled get() = this == ENABLED
    val notEnabled get() = !enabled
}
