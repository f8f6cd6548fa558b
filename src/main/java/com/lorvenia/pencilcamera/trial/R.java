package com.lorvenia.pencilcamera.trial;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int background=0x7f020000;
        public static final int background_tablet=0x7f020001;
        public static final int bin=0x7f020002;
        public static final int bin1=0x7f020003;
        public static final int bin_selector=0x7f020004;
        public static final int border=0x7f020005;
        public static final int camera=0x7f020006;
        public static final int camera1=0x7f020007;
        public static final int camera_selector=0x7f020008;
        public static final int cameraswitch=0x7f020009;
        public static final int cameraswitch1=0x7f02000a;
        public static final int cameraswitch_selector=0x7f02000b;
        public static final int effectleft=0x7f02000c;
        public static final int effectleft1=0x7f02000d;
        public static final int effectleft_selector=0x7f02000e;
        public static final int effectright=0x7f02000f;
        public static final int effectright1=0x7f020010;
        public static final int effectright_selector=0x7f020011;
        public static final int gallery=0x7f020012;
        public static final int gallery1=0x7f020013;
        public static final int gallery2=0x7f020014;
        public static final int gallery_selector=0x7f020015;
        public static final int icon_free=0x7f020016;
        public static final int icon_paid=0x7f020017;
        public static final int multicore=0x7f020018;
        public static final int multicore1=0x7f020019;
        public static final int multicore_selector=0x7f02001a;
        public static final int multicoreoff=0x7f02001b;
        public static final int multicoreoff1=0x7f02001c;
        public static final int multicoreoff_selector=0x7f02001d;
        public static final int play=0x7f02001e;
        public static final int play1=0x7f02001f;
        public static final int play2=0x7f020020;
        public static final int play_selector=0x7f020021;
        public static final int record=0x7f020022;
        public static final int record1=0x7f020023;
        public static final int record_selector=0x7f020024;
        public static final int save=0x7f020025;
        public static final int save1=0x7f020026;
        public static final int save_selector=0x7f020027;
        public static final int share=0x7f020028;
        public static final int share1=0x7f020029;
        public static final int share_selector=0x7f02002a;
        public static final int splash=0x7f02002b;
        public static final int splash_trial=0x7f02002c;
        public static final int star=0x7f02002d;
        public static final int star1=0x7f02002e;
        public static final int star_selector=0x7f02002f;
        public static final int stoprecord=0x7f020030;
        public static final int stoprecord1=0x7f020031;
        public static final int stoprecord_selector=0x7f020032;
        public static final int switchmode=0x7f020033;
        public static final int switchmode1=0x7f020034;
        public static final int switchmode_selector=0x7f020035;
        public static final int switchmodeback=0x7f020036;
        public static final int switchmodeback1=0x7f020037;
        public static final int switchmodeback_selector=0x7f020038;
    }
    public static final class id {
        public static final int bin=0x7f060013;
        public static final int camera=0x7f06000f;
        public static final int cameraswitch=0x7f060003;
        public static final int captionText=0x7f060007;
        public static final int effectLeft=0x7f06000b;
        public static final int effectRight=0x7f06000c;
        public static final int gallery=0x7f06000a;
        public static final int main=0x7f060000;
        public static final int multiCore=0x7f060005;
        public static final int multiCoreOff=0x7f060006;
        public static final int origPreView=0x7f060002;
        public static final int origPreViewFrame=0x7f060001;
        public static final int outputView=0x7f060008;
        public static final int play=0x7f060010;
        public static final int record=0x7f060011;
        public static final int save=0x7f060014;
        public static final int share=0x7f060004;
        public static final int stoprecord=0x7f060012;
        public static final int switchmode=0x7f06000d;
        public static final int switchmodeback=0x7f06000e;
        public static final int textView1=0x7f060015;
        public static final int timeTextView=0x7f060009;
    }
    public static final class layout {
        public static final int main=0x7f030000;
        public static final int splash=0x7f030001;
        public static final int splash_trial=0x7f030002;
    }
    public static final class raw {
        public static final int tex1_512=0x7f040000;
        public static final int tex2_750=0x7f040001;
        public static final int tex3_512=0x7f040002;
        public static final int tex4_750=0x7f040003;
        public static final int tex5_894=0x7f040004;
        public static final int tex6_900_915=0x7f040005;
        public static final int tex7_894=0x7f040006;
        public static final int tex8_894=0x7f040007;
    }
    public static final class string {
        public static final int allow=0x7f050004;
        public static final int app_name=0x7f050000;
        public static final int app_name_free=0x7f050001;
        public static final int application_error=0x7f050006;
        public static final int buy_button=0x7f05000b;
        public static final int buydialog_body=0x7f05001a;
        public static final int buydialog_no=0x7f05001c;
        public static final int buydialog_ok=0x7f05001b;
        public static final int buydialog_title=0x7f050019;
        public static final int cameraproblem_body=0x7f050012;
        public static final int dont_allow=0x7f050005;
        public static final int expired=0x7f050003;
        public static final int notYet_button=0x7f05000d;
        public static final int ok_button=0x7f05000e;
        public static final int outofmemory_body=0x7f050010;
        public static final int pencilcameraproblem_title=0x7f05000f;
        public static final int picturefromgallery_problem=0x7f050013;
        public static final int processing=0x7f050002;
        public static final int quit_button=0x7f05000c;
        public static final int ratedialog_body=0x7f050015;
        public static final int ratedialog_later=0x7f050017;
        public static final int ratedialog_never=0x7f050018;
        public static final int ratedialog_ok=0x7f050016;
        public static final int ratedialog_title=0x7f050014;
        public static final int savingFree_dialog_body=0x7f05000a;
        public static final int savingFree_dialog_title=0x7f050009;
        public static final int takenpicture_body=0x7f050011;
        public static final int unlicensed_dialog_body=0x7f050008;
        public static final int unlicensed_dialog_title=0x7f050007;
    }
}
