package com.gu123;

public final class R {

    public static final class color {
        public static final int gsOppoGray = 0x7f050058;
        public static final int gsOppoTransparanet = 0x7f050059;

        private color() {
        }
    }

    public static final class style {
        public static final int Dialog_Fullscreen = 0x7f0f00a9;
        public static final int OnePxActivityStyle = 0x7f0f00af;

        private style() {
        }
    }

    private R() {
    }
}
