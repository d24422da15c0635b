/*
 * Lists the areas a trace message can belong to, each paired with an integer code for the native
 * layer. All thirteen constants use the counting constructor, so codes run from 0 for plib to 12
 * for user_and_online_statuses.
 */
package ru.mivitra.cmp.plibwrapper;

public enum TraceScope {
  plib,
  general,
  app_settings_and_permissions,
  power_and_sleep,
  networking,
  sip_pjsip,
  sip_client,
  messaging,
  contacts,
  ui_and_navigation,
  file_service,
  pushes_and_notifications,
  user_and_online_statuses;

  public final int swigValue() {
    return swigValue;
  }

  public static TraceScope swigToEnum(int swigValue) {
    TraceScope[] swigValues = TraceScope.class.getEnumConstants();
    // The direct index works only while each code equals its position; if explicit codes ever
    // broke that, the loop below still finds the match.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (TraceScope swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + TraceScope.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private TraceScope() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private TraceScope(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private TraceScope(TraceScope swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
