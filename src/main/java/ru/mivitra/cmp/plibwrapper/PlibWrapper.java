/*
 * Empty class that implements PlibWrapperConstants, so the native constants can be reached through
 * PlibWrapper.
 */
package ru.mivitra.cmp.plibwrapper;

public class PlibWrapper implements PlibWrapperConstants {

}
