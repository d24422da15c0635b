/*
 * Stand-in for dav4jvm's properties (see DavResource.kt): the WebDAV and CalDAV properties the app
 * asks for, each read from its XML element.
 */
package at.bitfire.dav4jvm

import at.bitfire.dav4jvm.DavResource.Companion.isNamed
import at.bitfire.dav4jvm.property.CalendarColor
import at.bitfire.dav4jvm.property.CalendarData
import at.bitfire.dav4jvm.property.CalendarDescription
import at.bitfire.dav4jvm.property.CalendarHomeSet
import at.bitfire.dav4jvm.property.CalendarUserAddressSet
import at.bitfire.dav4jvm.property.CurrentUserPrincipal
import at.bitfire.dav4jvm.property.DisplayName
import at.bitfire.dav4jvm.property.ResourceType
import at.bitfire.dav4jvm.property.SupportedAddressData
import at.bitfire.dav4jvm.property.SupportedCalendarComponentSet
import org.xmlpull.v1.XmlPullParser

interface Property {

    data class Name(val namespace: String, val name: String)

    companion object {

        /** Reads the property element the parser stands on; an unknown one is skipped. */
        fun read(parser: XmlPullParser): Property? {
            val name = Name(parser.namespace, parser.name)
            return when (name) {
                CurrentUserPrincipal.NAME -> CurrentUserPrincipal(hrefs(parser).firstOrNull())
                ResourceType.NAME -> ResourceType(children(parser).map { Name(it.first, it.second) }.toSet())
                CalendarHomeSet.NAME -> CalendarHomeSet(hrefs(parser))
                CalendarUserAddressSet.NAME -> CalendarUserAddressSet(hrefs(parser))
                DisplayName.NAME -> DisplayName(text(parser))
                CalendarDescription.NAME -> CalendarDescription(text(parser))
                CalendarColor.NAME -> CalendarColor(text(parser)?.let(CalendarColor::parse))
                CalendarData.NAME -> CalendarData(text(parser))
                SupportedCalendarComponentSet.NAME -> {
                    val components = children(parser, withName = true).mapNotNull { it.third?.uppercase() }
                    SupportedCalendarComponentSet(components.isEmpty() || "VEVENT" in components)
                }
                SupportedAddressData.NAME -> {
                    // The address-data children are skipped unread, so this property carries no
                    // content types, unlike dav4jvm's SupportedAddressData, which lists the
                    // supported address-data types.
                    children(parser)
                    SupportedAddressData()
                }
                else -> {
                    children(parser)
                    null
                }
            }
        }

        private fun text(parser: XmlPullParser): String? = parser.nextText().takeIf { it.isNotEmpty() }

        private fun hrefs(parser: XmlPullParser): List<String> {
            val depth = parser.depth
            val hrefs = mutableListOf<String>()
            while (!(parser.next() == XmlPullParser.END_TAG && parser.depth == depth)) {
                if (parser.eventType == XmlPullParser.START_TAG && parser.isNamed(DavResource.DAV, "href")) {
                    hrefs += parser.nextText().trim()
                }
            }
            return hrefs
        }

        /** Namespace, name and (with [withName]) the name attribute of each direct child element. */
        private fun children(parser: XmlPullParser, withName: Boolean = false): List<Triple<String, String, String?>> {
            val depth = parser.depth
            val children = mutableListOf<Triple<String, String, String?>>()
            while (!(parser.next() == XmlPullParser.END_TAG && parser.depth == depth)) {
                if (parser.eventType == XmlPullParser.START_TAG && parser.depth == depth + 1) {
                    children += Triple(parser.namespace, parser.name, if (withName) parser.getAttributeValue(null, "name") else null)
                }
            }
            return children
        }
    }
}
