/*
 * Wraps the IPv6 name-server addresses as a distinct type.
 */
package ru.mivitra.torronor.lib.android.networking.dns.core

import kotlin.jvm.JvmInline

@JvmInline
value class PublicIpv6NameServers(val hosts: List<String>)
