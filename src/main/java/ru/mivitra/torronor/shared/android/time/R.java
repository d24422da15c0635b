package ru.mivitra.torronor.shared.android.time;

public final class R {
    private R() {}
  public static final class string {
    public static final int chat_today = 2131886487;
    public static final int chat_yesterday = 2131886513;
    public static final int just_now = 2131886782;

    public static final int time_unit_sec = 2131887175;
    public static final int time_unit_min = 2131887173;
    public static final int time_unit_hour = 2131887172;
    public static final int time_unit_day = 2131887171;
    public static final int time_unit_month = 2131887174;
    public static final int time_unit_year = 2131887176;

    private string() {
    }
  }

}
