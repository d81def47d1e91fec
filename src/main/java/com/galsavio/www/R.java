package com.galsavio.www;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
    }
    public static final class id {
        public static final int addressTV=0x7f060000;
        public static final int goBtn=0x7f060001;
        public static final int menu_back=0x7f060003;
        public static final int menu_forward=0x7f060004;
        public static final int webView1=0x7f060002;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
    }
    public static final class menu {
        public static final int main_menu=0x7f050000;
    }
    public static final class string {
        public static final int action_settings=0x7f040002;
        public static final int app_name=0x7f040000;
        public static final int hello_world=0x7f040001;
    }
}
