package com.library.net;

public final class R {
    private R() {
    }

    public static final class array {
        public static int backgroundColors = 2130903041;

        public static int textColors = 2130903068;

        private array() {
        }
    }

    public static final class attr {
        public static int color1 = 2130968885;

        public static int color2 = 2130968886;

        public static int duration = 2130969234;

        public static int gap = 2130969380;

        public static int ltrScale = 2130969757;

        public static int mixColor = 2130969859;

        public static int pauseDuration = 2130969970;

        public static int radius1 = 2130970051;

        public static int radius2 = 2130970052;

        public static int rtlScale = 2130970098;

        public static int scaleEndFraction = 2130970100;

        public static int scaleStartFraction = 2130970102;

        private attr() {
        }
    }

    public static final class color {
        public static int ac_bg = 2131099681;

        public static int ac_bg_gray = 2131099682;

        public static int ac_bg_white = 2131099683;

        public static int appColor = 2131099689;

        public static int appRed = 2131099690;

        public static int app_rating_bar_yellow = 2131099691;

        public static int app_right_text_red = 2131099692;

        public static int app_theme_color_gradient = 2131099693;

        public static int app_theme_color_red_dark = 2131099694;

        public static int app_theme_color_red_light = 2131099695;

        public static int app_theme_color_red_mid = 2131099696;

        public static int app_theme_color_yellow_dark = 2131099697;

        public static int app_theme_color_yellow_light = 2131099698;

        public static int app_theme_color_yellow_mid = 2131099699;

        public static int attention_selected = 2131099726;

        public static int attention_unselected = 2131099727;

        public static int black = 2131099751;

        public static int black21 = 2131099752;

        public static int black24 = 2131099753;

        public static int black_10 = 2131099754;

        public static int black_2 = 2131099755;

        public static int black_3 = 2131099756;

        public static int black_4 = 2131099757;

        public static int black_5 = 2131099758;

        public static int black_6 = 2131099759;

        public static int black_7 = 2131099760;

        public static int black_8 = 2131099761;

        public static int black_9 = 2131099762;

        public static int blue = 2131099763;

        public static int blue_dark = 2131099764;

        public static int buy_sell_blue = 2131099780;

        public static int buy_sell_green = 2131099781;

        public static int colorAccent = 2131099800;

        public static int colorBlack = 2131099801;

        public static int colorBlue = 2131099802;

        public static int colorBlue2 = 2131099803;

        public static int colorDark = 2131099805;

        public static int colorDarkBG = 2131099806;

        public static int colorDarkTC = 2131099807;

        public static int colorLightBG = 2131099808;

        public static int colorLightTC = 2131099809;

        public static int colorOnPrimary = 2131099810;

        public static int colorPrimary = 2131099811;

        public static int colorPrimaryDark = 2131099812;

        public static int colorYellow = 2131099816;

        public static int gray = 2131100018;

        public static int gray7b = 2131100019;

        public static int gray_2 = 2131100020;

        public static int gray_3 = 2131100021;

        public static int gray_4 = 2131100022;

        public static int gray_5 = 2131100023;

        public static int gray_6 = 2131100024;

        public static int half_transparent = 2131100027;

        public static int home_select = 2131100031;

        public static int home_unselected = 2131100032;

        public static int hotel_tv_bg = 2131100033;

        public static int image_placeholder_gray = 2131100041;

        public static int image_placeholder_white = 2131100042;

        public static int main_tab_selected = 2131100537;

        public static int main_tab_unselected = 2131100538;

        public static int pay_green = 2131101074;

        public static int pay_red = 2131101075;

        public static int pink = 2131101080;

        public static int preview_mock = 2131101083;

        public static int purple = 2131101096;

        public static int purple_200 = 2131101097;

        public static int purple_500 = 2131101098;

        public static int purple_700 = 2131101099;

        public static int red = 2131101138;

        public static int task_star_blue = 2131101160;

        public static int task_star_gray = 2131101161;

        public static int teal_200 = 2131101162;

        public static int teal_700 = 2131101163;

        public static int test_color = 2131101164;

        public static int transparent = 2131101169;

        public static int type_selected = 2131101189;

        public static int type_unselected = 2131101193;

        public static int violet = 2131101208;

        public static int wait_color = 2131101214;

        public static int white = 2131101216;

        public static int yellow = 2131101218;

        public static int yellow_light = 2131101219;

        private color() {
        }
    }

    public static final class drawable {
        public static int bg_loading_dialog = 2131230958;

        public static int progressbar = 2131232050;

        private drawable() {
        }
    }

    public static final class id {
        public static int dy = 2131296979;

        public static int txt_loading_tips = 2131299589;

        private id() {
        }
    }

    public static final class layout {
        public static int custom_loading_dialog = 2131493006;

        private layout() {
        }
    }

    public static final class styleable {
        public static int[] DYLoadingView = new int[]{2130968885, 2130968886, 2130969234, 2130969380, 2130969757, 2130969859, 2130969970, 2130970051, 2130970052, 2130970098, 2130970100, 2130970102};

        public static int DYLoadingView_color1 = 0;

        public static int DYLoadingView_color2 = 1;

        public static int DYLoadingView_duration = 2;

        public static int DYLoadingView_gap = 3;

        public static int DYLoadingView_ltrScale = 4;

        public static int DYLoadingView_mixColor = 5;

        public static int DYLoadingView_pauseDuration = 6;

        public static int DYLoadingView_radius1 = 7;

        public static int DYLoadingView_radius2 = 8;

        public static int DYLoadingView_rtlScale = 9;

        public static int DYLoadingView_scaleEndFraction = 10;

        public static int DYLoadingView_scaleStartFraction = 11;

        private styleable() {
        }
    }
}
