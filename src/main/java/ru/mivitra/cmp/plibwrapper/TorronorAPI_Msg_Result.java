/*
 * Message send outcomes are numbered in declaration order via SwigNext, and swigValue() and
 * swigToEnum convert between a constant and its int.
 */
package ru.mivitra.cmp.plibwrapper;

/**
 * There is no Max entry here; values run from ok 0 to not_acceptable 9, the same numbers the first
 * ten TorronorAPI_Result constants carry.
 */
public enum TorronorAPI_Msg_Result {
  ok,
  unknown,
  bad_request,
  internal_server_error,
  service_timeout,
  service_unavailable,
  unauthorized,
  not_found,
  billing_error,
  not_acceptable;

  public final int swigValue() {
    return swigValue;
  }

  public static TorronorAPI_Msg_Result swigToEnum(int swigValue) {
    TorronorAPI_Msg_Result[] swigValues = TorronorAPI_Msg_Result.class.getEnumConstants();
    // Because there is no Max entry, 9 is the highest accepted number. For example, swigToEnum(8)
    // returns billing_error straight from the array.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (TorronorAPI_Msg_Result swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Anything 10 or above, or negative, throws. A TorronorAPI_Result number such as
    // socket_buffer_full at 10 has no counterpart here.
    throw new IllegalArgumentException("No enum " + TorronorAPI_Msg_Result.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private TorronorAPI_Msg_Result() {
    // Since every constant uses this constructor, each swigValue equals its ordinal.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private TorronorAPI_Msg_Result(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private TorronorAPI_Msg_Result(TorronorAPI_Msg_Result swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
