/*
 * Maps chat operation results to ints and back. Each constant takes the next count from SwigNext,
 * so ok is 0, tid is 18 and Max is 19, and swigToEnum turns a number from native code back into a
 * constant.
 */
package ru.mivitra.cmp.plibwrapper;

public enum TorronorAPI_Chats_Reslt {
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
  chat_exists,
  dublicate_req,
  error_msg_type,
  rezerv1,
  rezerv2,
  rezerv3,
  db_busy,
  tid,
  Max;

  public final int swigValue() {
    return swigValue;
  }

  public static TorronorAPI_Chats_Reslt swigToEnum(int swigValue) {
    TorronorAPI_Chats_Reslt[] swigValues = TorronorAPI_Chats_Reslt.class.getEnumConstants();
    // This is the fast path. With plain numbering, value 12 sits at index 12 (dublicate_req). The
    // swigValue check covers the case where explicit numbers have broken that match.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (TorronorAPI_Chats_Reslt swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Values outside the declared numbers, such as -1 or 20, end here instead of returning null.
    throw new IllegalArgumentException("No enum " + TorronorAPI_Chats_Reslt.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private TorronorAPI_Chats_Reslt() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private TorronorAPI_Chats_Reslt(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private TorronorAPI_Chats_Reslt(TorronorAPI_Chats_Reslt swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
