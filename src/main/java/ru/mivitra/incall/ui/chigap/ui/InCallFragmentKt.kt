package ru.mivitra.incall.ui.chigap.ui
