package com.example.XiaoXueShengZuoWenDaQuan391;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int Background=0x7f050001;
        public static final int DarkGreenButton=0x7f050002;
        public static final int White=0x7f050000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class drawable {
        public static final int background=0x7f020000;
        public static final int button=0x7f020001;
        public static final int button_default=0x7f020002;
        public static final int button_pressed=0x7f020003;
        public static final int clear_btn=0x7f020004;
        public static final int expand=0x7f020005;
        public static final int home_background=0x7f020006;
        public static final int ic_launcher=0x7f020007;
        public static final int jkse5herj=0x7f020008;
        public static final int jxtk1=0x7f020009;
        public static final int jxtk2=0x7f02000a;
        public static final int jxtk_button=0x7f02000b;
        public static final int search_background=0x7f02000c;
        public static final int search_btn=0x7f02000d;
    }
    public static final class id {
        public static final int Button01=0x7f0a0009;
        public static final int Button02=0x7f0a000a;
        public static final int Button03=0x7f0a000c;
        public static final int Button04=0x7f0a000d;
        public static final int ContentTV=0x7f0a0015;
        public static final int ETSearch=0x7f0a0010;
        public static final int ImageView01=0x7f0a0001;
        public static final int LinearLayout01=0x7f0a0008;
        public static final int LinearLayout02=0x7f0a000b;
        public static final int LinearLayout03=0x7f0a0007;
        public static final int ProgressBar01=0x7f0a000e;
        public static final int RelativeLayoutlist1=0x7f0a0000;
        public static final int TextView02=0x7f0a0002;
        public static final int TextView03=0x7f0a0004;
        public static final int action_settings=0x7f0a001b;
        public static final int adView=0x7f0a000f;
        public static final int button1=0x7f0a0019;
        public static final int button2=0x7f0a001a;
        public static final int button3=0x7f0a0018;
        public static final int button4=0x7f0a0017;
        public static final int imageView1=0x7f0a0014;
        public static final int item_content=0x7f0a0003;
        public static final int listitem_title=0x7f0a0005;
        public static final int progress=0x7f0a0013;
        public static final int searchButton=0x7f0a0011;
        public static final int shuaxinButton=0x7f0a0012;
        public static final int textView1=0x7f0a0006;
        public static final int webView1=0x7f0a0016;
    }
    public static final class layout {
        public static final int activity_main_list_row=0x7f030000;
        public static final int alert_dialog=0x7f030001;
        public static final int list1=0x7f030002;
        public static final int list1b=0x7f030003;
        public static final int list_row=0x7f030004;
        public static final int main_activity=0x7f030005;
        public static final int progress=0x7f030006;
        public static final int sms_show=0x7f030007;
        public static final int url_show1=0x7f030008;
        public static final int url_show1b=0x7f030009;
    }
    public static final class menu {
        public static final int main=0x7f090000;
    }
    public static final class raw {
        public static final int sjwzdq=0x7f040000;
        public static final int xiaoxueshuxuegongshidaquan231=0x7f040001;
    }
    public static final class string {
        public static final int action_settings=0x7f070001;
        public static final int app_name=0x7f070000;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
    }
}
