package com.eltelin.wallpaper;

public final class R {
    private R() {
    }

    public static final class color {
        public static int black = 2131099715;
        public static int purple_200 = 2131100427;
        public static int purple_500 = 2131100428;
        public static int purple_700 = 2131100429;
        public static int teal_200 = 2131100442;
        public static int teal_700 = 2131100443;
        public static int white = 2131100473;

        private color() {
        }
    }

    public static final class dimen {
        public static int font_10 = 2131165380;
        public static int font_12 = 2131165381;
        public static int font_14 = 2131165382;
        public static int font_16 = 2131165383;
        public static int font_18 = 2131165384;
        public static int font_20 = 2131165385;
        public static int font_22 = 2131165386;
        public static int font_24 = 2131165387;
        public static int font_28 = 2131165388;
        public static int space_1 = 2131166029;
        public static int space_100 = 2131166030;
        public static int space_12 = 2131166031;
        public static int space_16 = 2131166032;
        public static int space_2 = 2131166033;
        public static int space_20 = 2131166034;
        public static int space_24 = 2131166035;
        public static int space_28 = 2131166036;
        public static int space_32 = 2131166037;
        public static int space_4 = 2131166038;
        public static int space_40 = 2131166039;
        public static int space_48 = 2131166040;
        public static int space_56 = 2131166041;
        public static int space_60 = 2131166042;
        public static int space_72 = 2131166043;
        public static int space_8 = 2131166044;
        public static int space_80 = 2131166045;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int background_rounded = 2131230985;
        public static int bg_menu = 2131230986;
        public static int ic_back = 2131231022;
        public static int ic_baseline_check_circle_24 = 2131231023;
        public static int ic_category = 2131231030;
        public static int ic_download = 2131231033;
        public static int ic_favorite = 2131231034;
        public static int ic_favorite_image = 2131231035;
        public static int ic_home = 2131231036;
        public static int ic_image = 2131231037;
        public static int ic_launcher_background = 2131231039;
        public static int ic_launcher_foreground = 2131231040;
        public static int ic_menu = 2131231044;
        public static int ic_preview = 2131231049;
        public static int ic_set_wallpaper = 2131231051;
        public static int ic_setting = 2131231052;
        public static int ic_share = 2131231053;
        public static int ic_trash = 2131231054;
        public static int icon = 2131231055;

        private drawable() {
        }
    }

    public static final class id {
        public static int banner = 2131361946;
        public static int banner_ads = 2131361948;
        public static int btn_delete = 2131361964;
        public static int cardView = 2131361967;
        public static int cardView2 = 2131361968;
        public static int cardView3 = 2131361969;
        public static int cardView4 = 2131361970;
        public static int category = 2131361971;
        public static int checked = 2131361980;
        public static int compose = 2131361988;
        public static int compose_bottom = 2131361989;
        public static int compose_category = 2131361990;
        public static int download = 2131362031;
        public static int favorite = 2131362063;
        public static int home = 2131362094;
        public static int iv_image = 2131362121;
        public static int logo = 2131362140;
        public static int more = 2131362179;
        public static int placeholder = 2131362261;
        public static int recyclerview = 2131362273;
        public static int rv_main = 2131362289;
        public static int toolbar = 2131362396;
        public static int tv_15_seconds = 2131362409;
        public static int tv_1_hour = 2131362410;
        public static int tv_30_minutes = 2131362411;
        public static int tv_add_to_live = 2131362412;
        public static int tv_app_detail = 2131362413;
        public static int tv_app_name = 2131362414;
        public static int tv_close = 2131362415;
        public static int tv_daily = 2131362416;
        public static int tv_dark_mode = 2131362417;
        public static int tv_disclaimer = 2131362418;
        public static int tv_download_multiple = 2131362419;
        public static int tv_empty = 2131362420;
        public static int tv_favorite = 2131362421;
        public static int tv_message = 2131362422;
        public static int tv_more_app = 2131362423;
        public static int tv_privacy_and_policy = 2131362424;
        public static int tv_rating = 2131362425;
        public static int tv_set_wallpaper = 2131362426;
        public static int tv_title = 2131362427;
        public static int tv_view_live = 2131362428;
        public static int viewpager2 = 2131362445;
        public static int webview = 2131362448;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_category = 2131558428;
        public static int activity_collection = 2131558429;
        public static int activity_detail = 2131558430;
        public static int activity_favorite = 2131558431;
        public static int activity_home = 2131558432;
        public static int activity_splash = 2131558433;
        public static int activity_web = 2131558434;
        public static int activity_welcome = 2131558435;
        public static int detail_sheet = 2131558474;
        public static int interval_sheet = 2131558477;
        public static int item_image = 2131558478;
        public static int item_image_collection = 2131558479;
        public static int item_image_detail = 2131558480;
        public static int layout_menu_home = 2131558481;
        public static int main_sheet = 2131558487;
        public static int normal_sheet = 2131558553;
        public static int rating_sheet = 2131558560;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755008;
        public static int ic_launcher_round = 2131755009;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int configuration = 2131886083;

        private raw() {
        }
    }

    public static final class string {
        public static int admob_id = 2131951644;
        public static int app_name = 2131951700;
        public static int applovin_key = 2131951728;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131951760;
        public static int default_web_client_id = 2131951813;
        public static int gcm_defaultSenderId = 2131951826;
        public static int google_api_key = 2131951827;
        public static int google_app_id = 2131951828;
        public static int google_crash_reporting_api_key = 2131951829;
        public static int google_storage_bucket = 2131951830;
        public static int project_id = 2131951959;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_App = 2132017713;

        private style() {
        }
    }

    public static final class xml {
        public static int file_paths = 2132148224;
        public static int slideshow_wallpaper = 2132148227;

        private xml() {
        }
    }
}
