/*
 * File kinds are no 0, bin 1, picture 2, audio 3, video 4 and Max 5, numbered in declaration
 * order. TorronorAPI_Media.setFile_type sends swigValue(), and getFile_type maps the number back
 * through swigToEnum.
 */
package ru.mivitra.cmp.plibwrapper;

public enum TorronorAPI_FileType {
  no,
  bin,
  picture,
  audio,
  video,
  Max;

  public final int swigValue() {
    return swigValue;
  }

  public static TorronorAPI_FileType swigToEnum(int swigValue) {
    TorronorAPI_FileType[] swigValues = TorronorAPI_FileType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (TorronorAPI_FileType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + TorronorAPI_FileType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private TorronorAPI_FileType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private TorronorAPI_FileType(int swigValue) {
    this.swigValue = swigValue;
    // An explicit number resets the count: a constant declared as video(10) would make Max 11
    // instead of 5.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private TorronorAPI_FileType(TorronorAPI_FileType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
