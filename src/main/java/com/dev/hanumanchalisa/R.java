package com.dev.hanumanchalisa;

public final class R {

    public static final class color {
        public static int colorAccent = 2131099699;
        public static int colorPrimaryDark = 2131099700;
        public static int ic_launcher_background = 2131099760;
        public static int medium_grey = 2131100360;
        public static int primaryColor = 2131100418;
        public static int white = 2131100441;

        private color() {
        }
    }

    public static final class drawable {
        public static int app_icon = 2131230843;
        public static int background_circle = 2131230846;
        public static int ic_baseline_description_24 = 2131230882;
        public static int ic_baseline_language_24 = 2131230883;
        public static int ic_baseline_stop_24 = 2131230884;
        public static int ic_controls_pause = 2131230893;
        public static int ic_controls_play = 2131230894;
        public static int ic_launcher_background = 2131230896;
        public static int ic_launcher_foreground = 2131230897;
        public static int ic_thumb_control_player_24dp = 2131230906;
        public static int ic_thumb_scroll_player_24dp = 2131230907;
        public static int progress_bar = 2131230983;
        public static int thumb_control = 2131230985;

        private drawable() {
        }
    }

    public static final class id {
        public static int adViewBottom = 2131296327;
        public static int adViewTop = 2131296328;
        public static int art = 2131296342;
        public static int bottom_layout = 2131296358;
        public static int control_play_pause = 2131296399;
        public static int control_stop = 2131296400;
        public static int data = 2131296410;
        public static int english = 2131296451;
        public static int fab_des = 2131296458;
        public static int fab_lang = 2131296459;
        public static int hindi = 2131296488;
        public static int pager = 2131296624;
        public static int song_progress = 2131296689;
        public static int tabLayout = 2131296714;
        public static int type = 2131296764;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131492892;
        public static int activity_splash = 2131492893;
        public static int language = 2131492915;
        public static int screen_fragment = 2131492974;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_foreground = 2131689473;
        public static int ic_launcher_round = 2131689474;

        private mipmap() {
        }
    }

    public static final class style {
        public static int MyTabLayoutTextAppearance = 2131951926;
        public static int Theme_HanumanChalisa = 2131952168;
        public static int Theme_HanumanChalisa_AppBarOverlay = 2131952169;
        public static int Theme_HanumanChalisa_NoActionBar = 2131952170;
        public static int Theme_HanumanChalisa_PopupOverlay = 2131952171;

        private style() {
        }
    }

    public static final class raw {
        public static int hanumanchalisa = 2131820546;

        private raw() {
        }
    }

    public static final class string {
        public static int admob_banner_unit_id = 2131886107;
        public static int admob_banner_unit_id_bottom = 2131886108;
        public static int app_name = 2131886110;
        public static int chaupai = 2131886128;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131886130;
        public static int default_web_client_id = 2131886150;
        public static int doha = 2131886151;
        public static int gcm_defaultSenderId = 2131886160;
        public static int google_api_key = 2131886161;
        public static int google_app_id = 2131886162;
        public static int google_crash_reporting_api_key = 2131886163;
        public static int google_storage_bucket = 2131886164;
        public static int hindi_meaning = 2131886166;
        public static int lang_dialog_title = 2131886169;
        public static int menu_action_language = 2131886208;
        public static int project_id = 2131886290;

        private string() {
        }
    }

    public static final class xml {
        public static int ga_ad_services_config = 2132082688;

        private xml() {
        }
    }

    public static final class array {
        public static int chalisa = 2130903040;
        public static int meaning = 2130903041;

        private array() {
        }
    }

    public static final class menu {
        public static int menu = 2131623936;

        private menu() {
        }
    }

    private R() {
    }
}
