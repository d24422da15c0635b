package ru.mivitra.shared.android.utils.log.polylog;

public final class R {

    private R() {}
}
