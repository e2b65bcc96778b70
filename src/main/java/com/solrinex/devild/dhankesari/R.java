package com.solrinex.devild.dhankesari;

public final class R {
    private R() {
    }

    public static final class array {
        public static int com_google_android_gms_fonts_certs = 2130903040;
        public static int com_google_android_gms_fonts_certs_dev = 2130903041;
        public static int com_google_android_gms_fonts_certs_prod = 2130903042;
        public static int digit_positions = 2130903043;
        public static int preloaded_fonts = 2130903044;

        private array() {
        }
    }

    public static final class color {
        public static int brown = 2131099687;
        public static int colorAccent = 2131099700;
        public static int colorPrimary = 2131099701;
        public static int colorPrimaryDark = 2131099702;
        public static int dark_purple = 2131099714;
        public static int dk = 2131099757;
        public static int lav = 2131099774;
        public static int mint = 2131100371;
        public static int orr = 2131100430;
        public static int pink = 2131100431;

        private color() {
        }
    }

    public static final class dimen {
        public static int banner_height = 2131165268;
        public static int banner_width = 2131165269;
        public static int detail_text_size = 2131165332;
        public static int leaderboard_height = 2131165367;
        public static int leaderboard_width = 2131165368;
        public static int mrect_height = 2131165790;
        public static int mrect_width = 2131165791;
        public static int native_main_image_height = 2131165989;
        public static int sample_text_size = 2131166006;
        public static int skyscraper_height = 2131166007;
        public static int skyscraper_width = 2131166008;
        public static int spinner_text_size = 2131166009;
        public static int title_size = 2131166014;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int act = 2131230840;
        public static int back_arrow1 = 2131230846;
        public static int back_arrow2 = 2131230847;
        public static int bng = 2131230848;
        public static int cell_border = 2131230858;
        public static int ic_launcher_background = 2131230898;
        public static int ic_launcher_foreground = 2131230899;
        public static int logor = 2131230909;
        public static int logos = 2131230910;
        public static int off = 2131230983;
        public static int pbg = 2131230986;
        public static int rs = 2131230988;
        public static int shar = 2131230989;
        public static int starr = 2131230990;

        private drawable() {
        }
    }

    public static final class font {
        public static int biorhyme_extralight = 2131296256;

        private font() {
        }
    }

    public static final class id {
        public static int ac = 2131361806;
        public static int adView_container1 = 2131361864;
        public static int adView_container2 = 2131361865;
        public static int adView_container3 = 2131361866;
        public static int ana = 2131361876;
        public static int b1 = 2131361888;
        public static int bt1 = 2131361913;
        public static int btn1 = 2131361914;
        public static int btn2 = 2131361915;
        public static int btnBack = 2131361916;
        public static int but1 = 2131361917;
        public static int but2 = 2131361918;
        public static int but3 = 2131361919;
        public static int cbt = 2131361929;
        public static int digitCountTable = 2131361980;
        public static int digitPositionSpinner = 2131361981;
        public static int engtool = 2131362010;
        public static int gr = 2131362037;
        public static int lang = 2131362072;
        public static int line = 2131362078;
        public static int linein = 2131362082;
        public static int linethm = 2131362083;
        public static int lineup = 2131362084;
        public static int livedraw = 2131362087;
        public static int luck = 2131362088;
        public static int marquee = 2131362090;
        public static int mobile = 2131362122;
        public static int my_template = 2131362156;
        public static int my_webview = 2131362157;
        public static int na1 = 2131362158;
        public static int na2 = 2131362159;
        public static int na222 = 2131362160;
        public static int na3 = 2131362161;
        public static int na5 = 2131362162;
        public static int naga = 2131362163;
        public static int ngl = 2131362175;
        public static int no = 2131362176;
        public static int numb = 2131362185;
        public static int nws = 2131362186;
        public static int off = 2131362187;
        public static int offim = 2131362188;
        public static int old = 2131362192;
        public static int or = 2131362209;
        public static int pbar = 2131362222;
        public static int pbar2 = 2131362223;
        public static int pdfview = 2131362224;
        public static int pr = 2131362230;
        public static int ptxt = 2131362236;
        public static int raj = 2131362238;
        public static int rel = 2131362242;
        public static int rel1 = 2131362243;
        public static int rel2 = 2131362244;
        public static int rel3 = 2131362245;
        public static int root_layout = 2131362252;
        public static int rs = 2131362256;
        public static int scl = 2131362261;
        public static int scrollv = 2131362268;
        public static int shim = 2131362286;
        public static int skm = 2131362294;
        public static int ttx = 2131362371;
        public static int txt = 2131362372;
        public static int web = 2131362387;
        public static int wh = 2131362389;
        public static int ys = 2131362399;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_first_prize_analysis = 2131558428;
        public static int activity_main = 2131558429;
        public static int activity_offer = 2131558430;
        public static int activity_old = 2131558431;
        public static int activity_oldview = 2131558432;
        public static int activity_pdfact = 2131558433;
        public static int activity_terms = 2131558434;
        public static int activity_video = 2131558435;
        public static int exit_dialogue = 2131558459;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_round = 2131689473;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131886108;
        public static int check_ticket = 2131886127;
        public static int ctop = 2131886148;
        public static int default_web_client_id = 2131886149;
        public static int firebase_database_url = 2131886159;
        public static int gcm_defaultSenderId = 2131886160;
        public static int google_api_key = 2131886161;
        public static int google_app_id = 2131886162;
        public static int google_crash_reporting_api_key = 2131886163;
        public static int google_storage_bucket = 2131886164;
        public static int learn_more = 2131886168;
        public static int marq = 2131886185;
        public static int native_main_image = 2131886274;
        public static int native_privacy_information_icon_image = 2131886276;
        public static int project_id = 2131886293;
        public static int text = 2131886308;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131951627;

        private style() {
        }
    }

    public static final class xml {
        public static int network_security_config = 2132082689;

        private xml() {
        }
    }
}
