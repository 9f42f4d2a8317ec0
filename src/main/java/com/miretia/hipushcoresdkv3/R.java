package com.miretia.hipushcoresdkv3;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static final int black = 0x7f060024;
        public static final int purple_200 = 0x7f06017e;
        public static final int purple_500 = 0x7f06017f;
        public static final int purple_700 = 0x7f060180;
        public static final int teal_200 = 0x7f0602ec;
        public static final int teal_700 = 0x7f0602ed;
        public static final int white = 0x7f0602f8;
    }


    public static final class drawable {
        private drawable() {}

        public static final int ic_launcher_background = 0x7f080208;
        public static final int ic_launcher_foreground = 0x7f080209;
    }


    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 0x7f0e0001;
        public static final int ic_launcher_round = 0x7f0e0002;
    }


    public static final class string {
        private string() {}

        public static final int app_name = 0x7f120032;
    }


    public static final class xml {
        private xml() {}

        public static final int backup_rules = 0x7f150000;
        public static final int data_extraction_rules = 0x7f150001;
        public static final int network_security_config = 0x7f150002;
    }

}
