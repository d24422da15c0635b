/*
 * Delivery states of a message run from unknown 0 through read_local 6. They are numbered in
 * declaration order by the SwigNext counter and converted with swigValue() and swigToEnum.
 */
package ru.mivitra.cmp.plibwrapper;

public enum TorronorAPI_Msg_Status {
  unknown,
  sended,
  delivered,
  not_delivered,
  read,
  not_sended,
  read_local;

  public final int swigValue() {
    return swigValue;
  }

  public static TorronorAPI_Msg_Status swigToEnum(int swigValue) {
    TorronorAPI_Msg_Status[] swigValues = TorronorAPI_Msg_Status.class.getEnumConstants();
    // For example, swigToEnum(4) takes this path and returns read.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (TorronorAPI_Msg_Status swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // There is no Max entry, so 7 already throws.
    throw new IllegalArgumentException("No enum " + TorronorAPI_Msg_Status.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private TorronorAPI_Msg_Status() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private TorronorAPI_Msg_Status(int swigValue) {
    this.swigValue = swigValue;
    // An explicit number restarts the count, so the following constants take value+1, value+2, and
    // so on.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private TorronorAPI_Msg_Status(TorronorAPI_Msg_Status swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
