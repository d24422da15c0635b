/*
 * Lists the platforms a trace can come from and converts them to and from the integer codes of the
 * native layer. The shared counter assigns android 0, ios 1 and desktop 2 as the constants are
 * built in order.
 */
package ru.mivitra.cmp.plibwrapper;

public enum TracePlatform {
  android,
  ios,
  desktop;

  public final int swigValue() {
    return swigValue;
  }

  public static TracePlatform swigToEnum(int swigValue) {
    TracePlatform[] swigValues = TracePlatform.class.getEnumConstants();
    // For example, code 1 indexes ios directly, while code 5 is out of range, the scan finds
    // nothing, and an IllegalArgumentException follows.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (TracePlatform swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + TracePlatform.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private TracePlatform() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private TracePlatform(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private TracePlatform(TracePlatform swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
