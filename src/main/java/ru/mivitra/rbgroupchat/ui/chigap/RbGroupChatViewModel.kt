package ru.mivitra.rbgroupchat.ui.chigap
