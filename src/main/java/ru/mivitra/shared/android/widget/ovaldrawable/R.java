package ru.mivitra.shared.android.widget.ovaldrawable;

public final class R {

    private R() {}
}
