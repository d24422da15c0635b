package ru.mivitra.cmp.plibwrapper;

import java.math.BigInteger;

/*
 * Native JNI bridge declarations for the message, credit, dialing, file service, routing and status
 * request and response types, covering their getters, setters and upcast helpers.
 */
public class PlibWrapperJNI
{

    /**
     * Every method takes the native object's address as a long plus the Java proxy that owns it.
     * Passing the proxy keeps it reachable while the native call runs, so it cannot be collected
     * mid-call. The native library has to be loaded with System.loadLibrary before any of these is
     * first called; otherwise the JVM throws UnsatisfiedLinkError on that call.
     */
    public final static native void CreditInfo_fee_set( long jarg1, CreditInfo jarg1_, String jarg2 );
    /**
     * Each method binds to a native symbol built from the package, class and method name, with
     * every underscore escaped as "_1". For example, DelMsg_Req_get_id binds to
     * Java_ru_mivitra_cmp_plibwrapper_PlibWrapperJNI_DelMsg_1Req_1get_1id. Renaming a method, the
     * class or the package breaks that binding, and the call fails with UnsatisfiedLinkError.
     */
    public final static native String CreditInfo_request_code_get( long jarg1, CreditInfo jarg1_ );
    public final static native void CreditInfo_request_code_set( long jarg1, CreditInfo jarg1_, String jarg2 );
    public final static native String CreditInfo_title_get( long jarg1, CreditInfo jarg1_ );
    public final static native void CreditInfo_title_set( long jarg1, CreditInfo jarg1_, String jarg2 );

    /**
     * An upcast turns a DelMsg_Req address into the address of its base class. The two can differ
     * when the native type has more than one base, so a base-class proxy has to be built from the
     * returned value, never from jarg1 itself. The same rule holds for every SWIGUpcast below.
     */
    public final static native long DelMsg_Req_SWIGUpcast( long jarg1 );
    /**
     * chat_id, msg_index and sm_id use BigInteger, the type SWIG uses for unsigned 64-bit
     * integers. Their range is 0 to 18446744073709551615 (2^64 − 1), and a Java long cannot hold
     * the top half of that range as positive numbers.
     */
    public final static native BigInteger DelMsg_Req_chat_id_get( long jarg1, DelMsg_Req jarg1_ );
    public final static native void DelMsg_Req_chat_id_set( long jarg1, DelMsg_Req jarg1_, BigInteger jarg2 );
    /**
     * No get_id in this class has a matching setter, so the identifier of each type can only be
     * read from Java.
     */
    public final static native int DelMsg_Req_get_id( long jarg1, DelMsg_Req jarg1_ );
    public final static native BigInteger DelMsg_Req_msg_index_get( long jarg1, DelMsg_Req jarg1_ );
    public final static native void DelMsg_Req_msg_index_set( long jarg1, DelMsg_Req jarg1_, BigInteger jarg2 );
    public final static native BigInteger DelMsg_Req_sm_id_get( long jarg1, DelMsg_Req jarg1_ );
    public final static native void DelMsg_Req_sm_id_set( long jarg1, DelMsg_Req jarg1_, BigInteger jarg2 );
    public final static native short DelMsg_Req_type_get( long jarg1, DelMsg_Req jarg1_ );
    public final static native void DelMsg_Req_type_set( long jarg1, DelMsg_Req jarg1_, short jarg2 );

    public final static native long DelMsg_Rsp_SWIGUpcast( long jarg1 );
    public final static native BigInteger DelMsg_Rsp_chat_id_get( long jarg1, DelMsg_Rsp jarg1_ );
    public final static native void DelMsg_Rsp_chat_id_set( long jarg1, DelMsg_Rsp jarg1_, BigInteger jarg2 );
    public final static native int DelMsg_Rsp_get_id( long jarg1, DelMsg_Rsp jarg1_ );
    public final static native BigInteger DelMsg_Rsp_msg_index_get( long jarg1, DelMsg_Rsp jarg1_ );
    public final static native void DelMsg_Rsp_msg_index_set( long jarg1, DelMsg_Rsp jarg1_, BigInteger jarg2 );
    public final static native BigInteger DelMsg_Rsp_sm_id_get( long jarg1, DelMsg_Rsp jarg1_ );
    public final static native void DelMsg_Rsp_sm_id_set( long jarg1, DelMsg_Rsp jarg1_, BigInteger jarg2 );

    public final static native long DelRegistration_Ind_SWIGUpcast( long jarg1 );
    public final static native int DelRegistration_Ind_get_id( long jarg1, DelRegistration_Ind jarg1_ );
    public final static native String DelRegistration_Ind_ip_address_get( long jarg1, DelRegistration_Ind jarg1_ );
    public final static native void DelRegistration_Ind_ip_address_set( long jarg1, DelRegistration_Ind jarg1_, String jarg2 );
    /**
     * Date-time values such as last_reg_dt cross the bridge as plain strings. Nothing here parses
     * or checks their format, so the caller has to do that.
     */
    public final static native String DelRegistration_Ind_last_reg_dt_get( long jarg1, DelRegistration_Ind jarg1_ );
    public final static native void DelRegistration_Ind_last_reg_dt_set( long jarg1, DelRegistration_Ind jarg1_, String jarg2 );

    public final static native long Dial_Cnf_SWIGUpcast( long jarg1 );
    public final static native String Dial_Cnf_call_id_get( long jarg1, Dial_Cnf jarg1_ );
    public final static native void Dial_Cnf_call_id_set( long jarg1, Dial_Cnf jarg1_, String jarg2 );
    public final static native String Dial_Cnf_dnum_get( long jarg1, Dial_Cnf jarg1_ );
    public final static native void Dial_Cnf_dnum_set( long jarg1, Dial_Cnf jarg1_, String jarg2 );
    public final static native int Dial_Cnf_get_id( long jarg1, Dial_Cnf jarg1_ );
    public final static native int Dial_Cnf_rsp_get( long jarg1, Dial_Cnf jarg1_ );
    public final static native void Dial_Cnf_rsp_set( long jarg1, Dial_Cnf jarg1_, int jarg2 );
    public final static native String Dial_Cnf_snum_get( long jarg1, Dial_Cnf jarg1_ );
    public final static native void Dial_Cnf_snum_set( long jarg1, Dial_Cnf jarg1_, String jarg2 );

    public final static native long Dial_Ind_SWIGUpcast( long jarg1 );
    public final static native String Dial_Ind_call_id_get( long jarg1, Dial_Ind jarg1_ );
    public final static native void Dial_Ind_call_id_set( long jarg1, Dial_Ind jarg1_, String jarg2 );
    public final static native String Dial_Ind_dnum_get( long jarg1, Dial_Ind jarg1_ );
    public final static native void Dial_Ind_dnum_set( long jarg1, Dial_Ind jarg1_, String jarg2 );
    public final static native int Dial_Ind_get_id( long jarg1, Dial_Ind jarg1_ );
    public final static native String Dial_Ind_snum_get( long jarg1, Dial_Ind jarg1_ );
    public final static native void Dial_Ind_snum_set( long jarg1, Dial_Ind jarg1_, String jarg2 );
    public final static native String Dial_Ind_voice_server_get( long jarg1, Dial_Ind jarg1_ );
    public final static native void Dial_Ind_voice_server_set( long jarg1, Dial_Ind jarg1_, String jarg2 );

    public final static native long Dial_Req_SWIGUpcast( long jarg1 );
    public final static native String Dial_Req_call_id_get( long jarg1, Dial_Req jarg1_ );
    public final static native void Dial_Req_call_id_set( long jarg1, Dial_Req jarg1_, String jarg2 );
    public final static native short Dial_Req_channel_get( long jarg1, Dial_Req jarg1_ );
    public final static native void Dial_Req_channel_set( long jarg1, Dial_Req jarg1_, short jarg2 );
    public final static native String Dial_Req_dnum_get( long jarg1, Dial_Req jarg1_ );
    public final static native void Dial_Req_dnum_set( long jarg1, Dial_Req jarg1_, String jarg2 );
    public final static native int Dial_Req_get_id( long jarg1, Dial_Req jarg1_ );
    public final static native String Dial_Req_snum_get( long jarg1, Dial_Req jarg1_ );
    public final static native void Dial_Req_snum_set( long jarg1, Dial_Req jarg1_, String jarg2 );

    public final static native long Dial_Rsp_SWIGUpcast( long jarg1 );
    public final static native String Dial_Rsp_call_id_get( long jarg1, Dial_Rsp jarg1_ );
    public final static native void Dial_Rsp_call_id_set( long jarg1, Dial_Rsp jarg1_, String jarg2 );
    public final static native String Dial_Rsp_dnum_get( long jarg1, Dial_Rsp jarg1_ );
    public final static native void Dial_Rsp_dnum_set( long jarg1, Dial_Rsp jarg1_, String jarg2 );
    public final static native int Dial_Rsp_get_id( long jarg1, Dial_Rsp jarg1_ );
    public final static native String Dial_Rsp_snum_get( long jarg1, Dial_Rsp jarg1_ );
    public final static native void Dial_Rsp_snum_set( long jarg1, Dial_Rsp jarg1_, String jarg2 );
    public final static native String Dial_Rsp_voice_server_get( long jarg1, Dial_Rsp jarg1_ );
    public final static native void Dial_Rsp_voice_server_set( long jarg1, Dial_Rsp jarg1_, String jarg2 );

    public final static native long FS_GetAvatar_Req_SWIGUpcast( long jarg1 );
    public final static native int FS_GetAvatar_Req_get_id( long jarg1, FS_GetAvatar_Req jarg1_ );
    public final static native String FS_GetAvatar_Req_number_get( long jarg1, FS_GetAvatar_Req jarg1_ );
    public final static native void FS_GetAvatar_Req_number_set( long jarg1, FS_GetAvatar_Req jarg1_, String jarg2 );

    public final static native long FS_GetAvatar_Rsp_SWIGUpcast( long jarg1 );
    public final static native int FS_GetAvatar_Rsp_get_id( long jarg1, FS_GetAvatar_Rsp jarg1_ );

    public final static native long FS_GetBackground_Req_SWIGUpcast( long jarg1 );
    public final static native String FS_GetBackground_Req_file_name_get( long jarg1, FS_GetBackground_Req jarg1_ );
    public final static native void FS_GetBackground_Req_file_name_set( long jarg1, FS_GetBackground_Req jarg1_, String jarg2 );
    public final static native int FS_GetBackground_Req_get_id( long jarg1, FS_GetBackground_Req jarg1_ );

    public final static native long FS_GetBackground_Rsp_SWIGUpcast( long jarg1 );
    public final static native int FS_GetBackground_Rsp_get_id( long jarg1, FS_GetBackground_Rsp jarg1_ );

    public final static native long FS_GetChatAvatar_Req_SWIGUpcast( long jarg1 );
    /**
     * chat_id here is a long, while DelMsg_Req and DelMsg_Rsp carry chat_id as BigInteger. Moving
     * an identifier between them needs a conversion, and BigInteger.longValue() keeps only the low
     * 64 bits, so 2^64 − 1 becomes −1.
     */
    public final static native long FS_GetChatAvatar_Req_chat_id_get( long jarg1, FS_GetChatAvatar_Req jarg1_ );
    public final static native void FS_GetChatAvatar_Req_chat_id_set( long jarg1, FS_GetChatAvatar_Req jarg1_, long jarg2 );
    public final static native int FS_GetChatAvatar_Req_get_id( long jarg1, FS_GetChatAvatar_Req jarg1_ );

    public final static native long FS_GetChatAvatar_Rsp_SWIGUpcast( long jarg1 );
    public final static native long FS_GetChatAvatar_Rsp_chat_id_get( long jarg1, FS_GetChatAvatar_Rsp jarg1_ );
    public final static native void FS_GetChatAvatar_Rsp_chat_id_set( long jarg1, FS_GetChatAvatar_Rsp jarg1_, long jarg2 );
    public final static native int FS_GetChatAvatar_Rsp_get_id( long jarg1, FS_GetChatAvatar_Rsp jarg1_ );

    public final static native long FS_GetFileInfo_Req_SWIGUpcast( long jarg1 );
    public final static native int FS_GetFileInfo_Req_get_id( long jarg1, FS_GetFileInfo_Req jarg1_ );
    /**
     * hash is a long here and also in FS_GetFile_Req and FS_PutFile_Req, so the same value passes
     * between these requests without conversion.
     */
    public final static native long FS_GetFileInfo_Req_hash_get( long jarg1, FS_GetFileInfo_Req jarg1_ );
    public final static native void FS_GetFileInfo_Req_hash_set( long jarg1, FS_GetFileInfo_Req jarg1_, long jarg2 );
    /**
     * sm_id in this request is a long, but FS_GetFileInfo_Rsp returns sm_id as BigInteger.
     * Comparing the two needs BigInteger.valueOf(long) on this side or longValue() on the other.
     * valueOf keeps a negative long negative, so −1 stays −1 rather than becoming
     * 18446744073709551615.
     */
    public final static native long FS_GetFileInfo_Req_sm_id_get( long jarg1, FS_GetFileInfo_Req jarg1_ );
    public final static native void FS_GetFileInfo_Req_sm_id_set( long jarg1, FS_GetFileInfo_Req jarg1_, long jarg2 );

    public final static native long FS_GetFileInfo_Rsp_SWIGUpcast( long jarg1 );
    public final static native String FS_GetFileInfo_Rsp_file_ext_get( long jarg1, FS_GetFileInfo_Rsp jarg1_ );
    public final static native void FS_GetFileInfo_Rsp_file_ext_set( long jarg1, FS_GetFileInfo_Rsp jarg1_, String jarg2 );
    public final static native String FS_GetFileInfo_Rsp_file_name_get( long jarg1, FS_GetFileInfo_Rsp jarg1_ );
    public final static native void FS_GetFileInfo_Rsp_file_name_set( long jarg1, FS_GetFileInfo_Rsp jarg1_, String jarg2 );
    /**
     * full_size is a BigInteger, so file sizes above Long.MAX_VALUE (9223372036854775807) stay
     * positive here.
     */
    public final static native BigInteger FS_GetFileInfo_Rsp_full_size_get( long jarg1, FS_GetFileInfo_Rsp jarg1_ );
    public final static native void FS_GetFileInfo_Rsp_full_size_set( long jarg1, FS_GetFileInfo_Rsp jarg1_, BigInteger jarg2 );
    public final static native int FS_GetFileInfo_Rsp_get_id( long jarg1, FS_GetFileInfo_Rsp jarg1_ );
    public final static native BigInteger FS_GetFileInfo_Rsp_sm_id_get( long jarg1, FS_GetFileInfo_Rsp jarg1_ );
    public final static native void FS_GetFileInfo_Rsp_sm_id_set( long jarg1, FS_GetFileInfo_Rsp jarg1_, BigInteger jarg2 );

    public final static native long FS_GetFile_Req_SWIGUpcast( long jarg1 );
    public final static native long FS_GetFile_Req_hash_get( long jarg1, FS_GetFile_Req jarg1_ );
    public final static native void FS_GetFile_Req_hash_set( long jarg1, FS_GetFile_Req jarg1_, long jarg2 );
    /**
     * len and offset in this request are BigInteger, while the response's len is a short. A length
     * passed in here is therefore not limited to the range the response can report back.
     */
    public final static native BigInteger FS_GetFile_Req_len_get( long jarg1, FS_GetFile_Req jarg1_ );
    public final static native void FS_GetFile_Req_len_set( long jarg1, FS_GetFile_Req jarg1_, BigInteger jarg2 );
    public final static native BigInteger FS_GetFile_Req_offset_get( long jarg1, FS_GetFile_Req jarg1_ );
    public final static native void FS_GetFile_Req_offset_set( long jarg1, FS_GetFile_Req jarg1_, BigInteger jarg2 );
    public final static native boolean FS_GetFile_Req_thumbnail_get( long jarg1, FS_GetFile_Req jarg1_ );
    public final static native void FS_GetFile_Req_thumbnail_set( long jarg1, FS_GetFile_Req jarg1_, boolean jarg2 );

    public final static native long FS_GetFile_Rsp_SWIGUpcast( long jarg1 );
    public final static native byte[] FS_GetFile_Rsp_bin_get( long jarg1, FS_GetFile_Rsp jarg1_ );
    public final static native void FS_GetFile_Rsp_bin_set( long jarg1, FS_GetFile_Rsp jarg1_, byte[] jarg2 );
    public final static native String FS_GetFile_Rsp_file_ext_get( long jarg1, FS_GetFile_Rsp jarg1_ );
    public final static native void FS_GetFile_Rsp_file_ext_set( long jarg1, FS_GetFile_Rsp jarg1_, String jarg2 );
    public final static native BigInteger FS_GetFile_Rsp_full_size_get( long jarg1, FS_GetFile_Rsp jarg1_ );
    public final static native void FS_GetFile_Rsp_full_size_set( long jarg1, FS_GetFile_Rsp jarg1_, BigInteger jarg2 );
    /**
     * len in the response is a Java short, unlike the BigInteger len of FS_GetFile_Req. Any length
     * read here lies in −32768..32767, so a requested length above 32767 cannot appear unchanged
     * in this field.
     */
    public final static native short FS_GetFile_Rsp_len_get( long jarg1, FS_GetFile_Rsp jarg1_ );
    public final static native void FS_GetFile_Rsp_len_set( long jarg1, FS_GetFile_Rsp jarg1_, short jarg2 );
    public final static native BigInteger FS_GetFile_Rsp_offset_get( long jarg1, FS_GetFile_Rsp jarg1_ );
    public final static native void FS_GetFile_Rsp_offset_set( long jarg1, FS_GetFile_Rsp jarg1_, BigInteger jarg2 );

    public final static native long FS_GetMsgFile_Req_SWIGUpcast( long jarg1 );
    public final static native int FS_GetMsgFile_Req_get_id( long jarg1, FS_GetMsgFile_Req jarg1_ );
    /**
     * sm_id is a long for FS_GetMsgFile and FS_PutMsgFile, but it is BigInteger for DelMsg and
     * FS_GetFileInfo_Rsp. The same conversion rules as for FS_GetFileInfo_Req apply when a value
     * moves between them.
     */
    public final static native long FS_GetMsgFile_Req_sm_id_get( long jarg1, FS_GetMsgFile_Req jarg1_ );
    public final static native void FS_GetMsgFile_Req_sm_id_set( long jarg1, FS_GetMsgFile_Req jarg1_, long jarg2 );

    public final static native long FS_GetMsgFile_Rsp_SWIGUpcast( long jarg1 );
    public final static native int FS_GetMsgFile_Rsp_get_id( long jarg1, FS_GetMsgFile_Rsp jarg1_ );
    public final static native long FS_GetMsgFile_Rsp_sm_id_get( long jarg1, FS_GetMsgFile_Rsp jarg1_ );
    public final static native void FS_GetMsgFile_Rsp_sm_id_set( long jarg1, FS_GetMsgFile_Rsp jarg1_, long jarg2 );

    public final static native long FS_PutAvatar_Req_SWIGUpcast( long jarg1 );
    public final static native int FS_PutAvatar_Req_get_id( long jarg1, FS_PutAvatar_Req jarg1_ );

    public final static native long FS_PutAvatar_Rsp_SWIGUpcast( long jarg1 );
    public final static native int FS_PutAvatar_Rsp_get_id( long jarg1, FS_PutAvatar_Rsp jarg1_ );

    public final static native long FS_PutChatAvatar_Req_SWIGUpcast( long jarg1 );
    /**
     * chat_id for the chat-avatar requests and responses is a long, matching FS_GetChatAvatar but
     * not the BigInteger chat_id of DelMsg.
     */
    public final static native long FS_PutChatAvatar_Req_chat_id_get( long jarg1, FS_PutChatAvatar_Req jarg1_ );
    public final static native void FS_PutChatAvatar_Req_chat_id_set( long jarg1, FS_PutChatAvatar_Req jarg1_, long jarg2 );
    public final static native int FS_PutChatAvatar_Req_get_id( long jarg1, FS_PutChatAvatar_Req jarg1_ );

    public final static native long FS_PutChatAvatar_Rsp_SWIGUpcast( long jarg1 );
    public final static native long FS_PutChatAvatar_Rsp_chat_id_get( long jarg1, FS_PutChatAvatar_Rsp jarg1_ );
    public final static native void FS_PutChatAvatar_Rsp_chat_id_set( long jarg1, FS_PutChatAvatar_Rsp jarg1_, long jarg2 );
    public final static native int FS_PutChatAvatar_Rsp_get_id( long jarg1, FS_PutChatAvatar_Rsp jarg1_ );

    public final static native long FS_PutFile_Req_SWIGUpcast( long jarg1 );
    public final static native byte[] FS_PutFile_Req_bin_get( long jarg1, FS_PutFile_Req jarg1_ );
    public final static native void FS_PutFile_Req_bin_set( long jarg1, FS_PutFile_Req jarg1_, byte[] jarg2 );
    public final static native String FS_PutFile_Req_file_ext_get( long jarg1, FS_PutFile_Req jarg1_ );
    public final static native void FS_PutFile_Req_file_ext_set( long jarg1, FS_PutFile_Req jarg1_, String jarg2 );
    public final static native BigInteger FS_PutFile_Req_full_size_get( long jarg1, FS_PutFile_Req jarg1_ );
    public final static native void FS_PutFile_Req_full_size_set( long jarg1, FS_PutFile_Req jarg1_, BigInteger jarg2 );
    /**
     * hash is a long but full_size, len and offset are BigInteger. Mixing them in arithmetic needs
     * BigInteger.valueOf on the hash side.
     */
    public final static native long FS_PutFile_Req_hash_get( long jarg1, FS_PutFile_Req jarg1_ );
    public final static native void FS_PutFile_Req_hash_set( long jarg1, FS_PutFile_Req jarg1_, long jarg2 );
    public final static native BigInteger FS_PutFile_Req_len_get( long jarg1, FS_PutFile_Req jarg1_ );
    public final static native void FS_PutFile_Req_len_set( long jarg1, FS_PutFile_Req jarg1_, BigInteger jarg2 );
    public final static native BigInteger FS_PutFile_Req_offset_get( long jarg1, FS_PutFile_Req jarg1_ );
    public final static native void FS_PutFile_Req_offset_set( long jarg1, FS_PutFile_Req jarg1_, BigInteger jarg2 );

    public final static native long FS_PutFile_Rsp_SWIGUpcast( long jarg1 );
    public final static native String FS_PutFile_Rsp_file_ext_get( long jarg1, FS_PutFile_Rsp jarg1_ );
    public final static native void FS_PutFile_Rsp_file_ext_set( long jarg1, FS_PutFile_Rsp jarg1_, String jarg2 );
    /**
     * The response reports offset and post_size as BigInteger, so they compare with the request's
     * offset through BigInteger.compareTo rather than ==. Two equal BigInteger values are not
     * necessarily the same object.
     */
    public final static native BigInteger FS_PutFile_Rsp_offset_get( long jarg1, FS_PutFile_Rsp jarg1_ );
    public final static native void FS_PutFile_Rsp_offset_set( long jarg1, FS_PutFile_Rsp jarg1_, BigInteger jarg2 );
    public final static native BigInteger FS_PutFile_Rsp_post_size_get( long jarg1, FS_PutFile_Rsp jarg1_ );
    public final static native void FS_PutFile_Rsp_post_size_set( long jarg1, FS_PutFile_Rsp jarg1_, BigInteger jarg2 );

    public final static native long FS_PutMsgFile_Req_SWIGUpcast( long jarg1 );
    public final static native String FS_PutMsgFile_Req_file_name_get( long jarg1, FS_PutMsgFile_Req jarg1_ );
    public final static native void FS_PutMsgFile_Req_file_name_set( long jarg1, FS_PutMsgFile_Req jarg1_, String jarg2 );
    public final static native int FS_PutMsgFile_Req_get_id( long jarg1, FS_PutMsgFile_Req jarg1_ );
    public final static native long FS_PutMsgFile_Req_sm_id_get( long jarg1, FS_PutMsgFile_Req jarg1_ );
    public final static native void FS_PutMsgFile_Req_sm_id_set( long jarg1, FS_PutMsgFile_Req jarg1_, long jarg2 );

    public final static native long FS_PutMsgFile_Rsp_SWIGUpcast( long jarg1 );
    public final static native int FS_PutMsgFile_Rsp_get_id( long jarg1, FS_PutMsgFile_Rsp jarg1_ );
    public final static native long FS_PutMsgFile_Rsp_sm_id_get( long jarg1, FS_PutMsgFile_Rsp jarg1_ );
    public final static native void FS_PutMsgFile_Rsp_sm_id_set( long jarg1, FS_PutMsgFile_Rsp jarg1_, long jarg2 );

    public final static native long FS_Rsp_SWIGUpcast( long jarg1 );
    /**
     * error_reason is a plain int with a setter, so the bridge does not restrict it to any set of
     * codes.
     */
    public final static native int FS_Rsp_error_reason_get( long jarg1, FS_Rsp jarg1_ );
    public final static native void FS_Rsp_error_reason_set( long jarg1, FS_Rsp jarg1_, int jarg2 );

    /**
     * Function declares only an upcast in this class, and no field of it is read or written
     * through here.
     */
    public final static native long Function_SWIGUpcast( long jarg1 );

    public final static native long GetRouteDirection_Req_SWIGUpcast( long jarg1 );
    public final static native int GetRouteDirection_Req_get_id( long jarg1, GetRouteDirection_Req jarg1_ );

    public final static native long GetRouteDirection_Rsp_SWIGUpcast( long jarg1 );
    public final static native String GetRouteDirection_Rsp_cause_get( long jarg1, GetRouteDirection_Rsp jarg1_ );
    public final static native void GetRouteDirection_Rsp_cause_set( long jarg1, GetRouteDirection_Rsp jarg1_, String jarg2 );
    public final static native short GetRouteDirection_Rsp_direction_get( long jarg1, GetRouteDirection_Rsp jarg1_ );
    public final static native void GetRouteDirection_Rsp_direction_set( long jarg1, GetRouteDirection_Rsp jarg1_, short jarg2 );
    public final static native int GetRouteDirection_Rsp_get_id( long jarg1, GetRouteDirection_Rsp jarg1_ );

    public final static native long GetStatus_Req_SWIGUpcast( long jarg1 );
    public final static native int GetStatus_Req_get_id( long jarg1, GetStatus_Req jarg1_ );

    public final static native long GetStatus_Rsp_SWIGUpcast( long jarg1 );
    public final static native int GetStatus_Rsp_get_id( long jarg1, GetStatus_Rsp jarg1_ );
    /**
     * status_data_time and user_status_data_time are strings like last_reg_dt, while status and
     * user_status are shorts. Each time string pairs with the status of the same prefix, and they
     * are set through separate calls.
     */
    public final static native String GetStatus_Rsp_status_data_time_get( long jarg1, GetStatus_Rsp jarg1_ );
    public final static native void GetStatus_Rsp_status_data_time_set( long jarg1, GetStatus_Rsp jarg1_, String jarg2 );
    public final static native short GetStatus_Rsp_status_get( long jarg1, GetStatus_Rsp jarg1_ );
    public final static native void GetStatus_Rsp_status_set( long jarg1, GetStatus_Rsp jarg1_, short jarg2 );
    public final static native String GetStatus_Rsp_user_status_data_time_get( long jarg1, GetStatus_Rsp jarg1_ );
    public final static native void GetStatus_Rsp_user_status_data_time_set( long jarg1, GetStatus_Rsp jarg1_, String jarg2 );
    public final static native short GetStatus_Rsp_user_status_get( long jarg1, GetStatus_Rsp jarg1_ );
    public final static native void GetStatus_Rsp_user_status_set( long jarg1, GetStatus_Rsp jarg1_, short jarg2 );

    /**
     * GetSubsriberStatus is spelled this way in the native symbol as well. Correcting the spelling
     * here alone would break the binding described above.
     */
    public final static native long GetSubsriberStatus_Req_SWIGUpcast( long jarg1 );
    public final static native int GetSubsriberStatus_Req_get_id( long jarg1, GetSubsriberStatus_Req jarg1_ );
    public final static native String GetSubsriberStatus_Req_num_get( long jarg1, GetSubsriberStatus_Req jarg1_ );
    public final static native void GetSubsriberStatus_Req_num_set( long jarg1, GetSubsriberStatus_Req jarg1_, String jarg2 );

    public final static native long GetSubsriberStatus_Rsp_SWIGUpcast( long jarg1 );
    public final static native int GetSubsriberStatus_Rsp_get_id( long jarg1, GetSubsriberStatus_Rsp jarg1_ );
}
