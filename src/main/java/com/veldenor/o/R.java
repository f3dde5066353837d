package com.veldenor.o;

public final class R {

    public static final class drawable {
        public static final int icon = 2130771968;
    }

    public static final class style {
        public static final int DarkTheme = 2130837504;
        public static final int LowerCaseMenu = 2130837505;
    }
}
