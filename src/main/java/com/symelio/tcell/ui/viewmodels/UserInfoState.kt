/*
 * Holds a user's avatar path and username, either of which may be null, plus a non-null MSISDN.
 */
package com.symelio.tcell.ui.viewmodels

data class UserInfoState(val avatarPath: String?, val username: String?, val msisdn: String)
