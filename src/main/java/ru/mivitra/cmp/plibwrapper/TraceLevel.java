/*
 * Maps trace levels to the integer codes used across the native boundary. swigValue() gives a
 * constant's code, and swigToEnum() turns a code back into a constant by trying the array position
 * first and then scanning every constant. Codes here run from 0 to 4 in declaration order.
 */
package ru.mivitra.cmp.plibwrapper;

public enum TraceLevel {
  error,
  warning,
  info,
  debug,
  verbose;

  public final int swigValue() {
    return swigValue;
  }

  public static TraceLevel swigToEnum(int swigValue) {
    TraceLevel[] swigValues = TraceLevel.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (TraceLevel swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + TraceLevel.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private TraceLevel() {
    // The counter sits in a nested class because an enum constructor may not read the enum's own
    // non-constant static fields.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private TraceLevel(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private TraceLevel(TraceLevel swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
