/*
 * Connection states are offline 0, connecting 1, registrtarion 2, online 3 and Max 4, each number
 * drawn in declaration order from the SwigNext counter. swigValue() gives the int and swigToEnum
 * maps one back.
 */
package ru.mivitra.cmp.plibwrapper;

public enum TorronorAPI_ConnectStatus {
  offline,
  connecting,
  registrtarion,
  online,
  Max;

  public final int swigValue() {
    return swigValue;
  }

  public static TorronorAPI_ConnectStatus swigToEnum(int swigValue) {
    TorronorAPI_ConnectStatus[] swigValues = TorronorAPI_ConnectStatus.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (TorronorAPI_ConnectStatus swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + TorronorAPI_ConnectStatus.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private TorronorAPI_ConnectStatus() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private TorronorAPI_ConnectStatus(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private TorronorAPI_ConnectStatus(TorronorAPI_ConnectStatus swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * The counter lives in a nested class because an enum constructor may not read a non-constant
   * static field of its own enum. SwigNext is initialized on first use, before the first constant
   * is built.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
