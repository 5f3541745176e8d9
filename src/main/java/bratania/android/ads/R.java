package bratania.android.ads;

public final class R {
    public static final class style {
        public static final int Theme_IAPTheme = 2131689787;
    }

    public static final class string {
        public static final int common_google_play_services_unknown_issue = 2131623996;
        public static final int s1 = 2131624089;
        public static final int s2 = 2131624090;
        public static final int s3 = 2131624091;
        public static final int s4 = 2131624092;
        public static final int s5 = 2131624093;
        public static final int s6 = 2131624094;
        public static final int s7 = 2131624095;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = new int[]{2130968613, 2130968614, 2130968615};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
    }

    public static final class id {
        public static final int auto = 2131296295;
        public static final int center = 2131296410;
        public static final int none = 2131296592;
        public static final int normal = 2131296593;
        public static final int radio = 2131296609;
        public static final int text = 2131296685;
        public static final int text2 = 2131296686;
        public static final int toolbar = 2131296712;
        public static final int wrap_content = 2131296731;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131361812;
    }

    public static final class attr {
        public static final int adSize = 2130968613;
        public static final int adSizes = 2130968614;
        public static final int adUnitId = 2130968615;
    }
}
