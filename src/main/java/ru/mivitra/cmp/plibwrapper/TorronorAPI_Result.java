/*
 * General outcome codes are numbered in declaration order from the SwigNext counter, and
 * swigValue() and swigToEnum convert to and from int.
 */
package ru.mivitra.cmp.plibwrapper;

/**
 * Numbered from ok 0 to error_del_prev_user 21, with Max at 22. The first ten match
 * TorronorAPI_Msg_Result's numbers, and only appending keeps that true.
 */
public enum TorronorAPI_Result {
  ok,
  unknown,
  bad_request,
  internal_server_error,
  service_timeout,
  service_unavailable,
  unauthorized,
  not_found,
  billing_error,
  not_acceptable,
  socket_buffer_full,
  not_initialized,
  file_is_loading,
  del_error_smsc,
  service_busy,
  registration_limit,
  msg_double,
  db_busy,
  redirect_con,
  entry_by_pwd,
  transparent_reg_allowed,
  error_del_prev_user,
  /**
   * Max is 22 and is itself returned by swigToEnum(22), while 23 throws.
   */
  Max;

  public final int swigValue() {
    return swigValue;
  }

  public static TorronorAPI_Result swigToEnum(int swigValue) {
    TorronorAPI_Result[] swigValues = TorronorAPI_Result.class.getEnumConstants();
    // For example, swigToEnum(10) returns socket_buffer_full from index 10 without scanning.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (TorronorAPI_Result swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Any value outside 0..22 reaches this point and fails with the enum class and the number in
    // the message.
    throw new IllegalArgumentException("No enum " + TorronorAPI_Result.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private TorronorAPI_Result() {
    // Each constant takes the current count and advances it, so ok is 0 and error_del_prev_user is
    // 21.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private TorronorAPI_Result(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private TorronorAPI_Result(TorronorAPI_Result swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
