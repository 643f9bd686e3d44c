package com.telmerio.QuickSDK;

public final class R {

    public static final class attr {
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131034112;
        public static final int activity_vertical_margin = 2131034113;
    }

    public static final class drawable {
        public static final int qk_game_load01 = 2130837504;
        public static final int qk_game_load02 = 2130837505;
        public static final int qk_game_load03 = 2130837506;
        public static final int qk_game_load04 = 2130837507;
        public static final int qk_game_load05 = 2130837508;
        public static final int qk_game_load06 = 2130837509;
        public static final int qk_game_load07 = 2130837510;
        public static final int qk_game_load08 = 2130837511;
        public static final int qk_game_loadbg = 2130837512;
        public static final int qk_game_loading = 2130837513;
    }

    public static final class id {
        public static final int quicksdk_img_loading = 2131296256;
    }

    public static final class layout {
        public static final int activity_main = 2130968576;
        public static final int qk_game_view_loading = 2130968577;
    }

    public static final class menu {
        public static final int menu_main = 2131230720;
    }

    public static final class mipmap {
        public static final int ic_launcher = 2130903040;
    }

    public static final class string {
        public static final int action_settings = 2131099648;
        public static final int app_name = 2131099649;
        public static final int hello_world = 2131099650;
    }

    public static final class style {
        public static final int qk_game_style_loading = 2131165184;
    }
}
