package ru.mivitra.region;

public final class R {
    public static final class string {
        public static final int KAZAKHSTAN_NAME_TG = 2131886080;
        public static final int KYRGYZSTAN_NAME_EN = 2131886081;
        public static final int KYRGYZSTAN_NAME_RU = 2131886082;
        public static final int KYRGYZSTAN_NAME_TG = 2131886083;
        public static final int LOCALE_KG = 2131886084;
        public static final int LOCALE_KZ = 2131886085;
        public static final int LOCALE_RU = 2131886086;
        public static final int LOCALE_TG = 2131886087;
        public static final int LOCALE_TJ = 2131886088;
        public static final int LOCALE_TM = 2131886089;
        public static final int LOCALE_UZ = 2131886090;
        public static final int RUSSIA_NAME_TG = 2131886091;
        public static final int TAJIKISTAN_NAME_TG = 2131886092;
        public static final int TURKMENISTAN_NAME_TM = 2131886093;
        public static final int UZBEKISTAN_NAME_TG = 2131886094;
        public static final int app_name = 2131886204;

        private string() {
        }
    }

    private R() {
    }
}
