/*
 * Lists the result codes for chat operations, with Max declared last.
 */
package ru.mivitra.cmp.plib.drafts

enum class Chats_Reslt {
    ok,
    last,
    not_last,
    error_db,
    error_int,
    error_param,
    no_chat,
    no_subscriber,
    no_msg,
    index_overlapped,
    index_old,
    tid,
    Max;
}
