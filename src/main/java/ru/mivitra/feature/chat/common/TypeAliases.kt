package ru.mivitra.feature.chat.common
