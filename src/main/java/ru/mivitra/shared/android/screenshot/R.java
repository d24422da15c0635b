package ru.mivitra.shared.android.screenshot;

public final class R {

    private R() {}
}
