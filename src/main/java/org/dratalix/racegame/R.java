package org.dratalix.racegame;

public final class R {
    public static final class attr {
    }

    public static final class drawable {
        public static final int closex = 0x7f020000;
        public static final int dialog_background = 0x7f020001;
        public static final int dialog_button = 0x7f020002;
        public static final int dialog_button_off = 0x7f020003;
        public static final int dialog_button_on = 0x7f020004;
        public static final int icon = 0x7f020005;
        public static final int logo_gioco = 0x7f020006;
        public static final int logo_team_novasoft = 0x7f020007;
    }

    public static final class id {
        public static final int ButtonNoRate = 0x7f06000f;
        public static final int ButtonRate = 0x7f06000b;
        public static final int ButtonRemind = 0x7f06000d;
        public static final int GLmysurfaceview = 0x7f060004;
        public static final int TestContainer = 0x7f060006;
        public static final int adView = 0x7f060005;
        public static final int buttonLayout = 0x7f06000a;
        public static final int imgintroscreen = 0x7f060002;
        public static final int linearLayout1 = 0x7f060001;
        public static final int linearLayout2 = 0x7f06000c;
        public static final int linearLayout3 = 0x7f06000e;
        public static final int mainFrame = 0x7f060007;
        public static final int mainLayout = 0x7f060000;
        public static final int main_layout = 0x7f060003;
        public static final int textLayout = 0x7f060008;
        public static final int textRate = 0x7f060009;
    }

    public static final class layout {
        public static final int intro_splash_screen = 0x7f030000;
        public static final int main = 0x7f030001;
        public static final int ratedialog = 0x7f030002;
    }

    public static final class string {
        public static final int actionnorate = 0x7f050004;
        public static final int actionrate = 0x7f050002;
        public static final int actionremind = 0x7f050003;
        public static final int app_name = 0x7f050001;
        public static final int hello = 0x7f050000;
        public static final int ratetext = 0x7f050005;
    }

    public static final class anim {
        public static final int fade_in = 0x7f040000;
        public static final int fade_out = 0x7f040001;
        public static final int intro_alpha_animation = 0x7f040002;
    }
}
