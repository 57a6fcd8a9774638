package com.example.cenewbluesdk;

public final class R {
    private R() {
    }

    public static final class mipmap {
        public static final int icon_joox = 0x7F0F0125;
        public static final int icon_othermusic = 0x7F0F013B;
        public static final int icon_push_call = 0x7F0F0141;
        public static final int icon_push_facebook = 0x7F0F0142;
        public static final int icon_push_instagram = 0x7F0F0143;
        public static final int icon_push_kakaotalk = 0x7F0F0144;
        public static final int icon_push_line = 0x7F0F0145;
        public static final int icon_push_linkedin = 0x7F0F0146;
        public static final int icon_push_message = 0x7F0F0147;
        public static final int icon_push_other = 0x7F0F0148;
        public static final int icon_push_playstore = 0x7F0F0149;
        public static final int icon_push_qq = 0x7F0F014A;
        public static final int icon_push_skype = 0x7F0F014B;
        public static final int icon_push_telegram = 0x7F0F014C;
        public static final int icon_push_twitter = 0x7F0F014D;
        public static final int icon_push_weixin = 0x7F0F014E;
        public static final int icon_push_whatsapp = 0x7F0F014F;
        public static final int icon_qqmusic = 0x7F0F0150;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int CE_Email = 0x7f120006;
        public static final int CE_Facebook = 0x7f120007;
        public static final int CE_Instagram = 0x7f12000a;
        public static final int CE_Line = 0x7f12000c;
        public static final int CE_Linked_in = 0x7f12000d;
        public static final int CE_Message = 0x7f12000f;
        public static final int CE_Other = 0x7f120012;
        public static final int CE_QQ = 0x7f120013;
        public static final int CE_Skype = 0x7f12001a;
        public static final int CE_Twitter = 0x7f120028;
        public static final int CE_Wechat = 0x7f120029;
        public static final int CE_WhatsApp = 0x7f12002c;
        public static final int Phone = 0x7f120048;
        public static final int YD_AppMessaging = 0x7f12004c;
        public static final int answer_the_phone = 0x7f12009a;
        public static final int app_name = 0x7f12009f;
        public static final int call_me_later = 0x7f1200eb;
        public static final int call_you_later = 0x7f1200ec;
        public static final int disconnect = 0x7f120184;
        public static final int push_kakao_talk = 0x7f1203d1;
        public static final int push_play_store = 0x7f1203d2;
        public static final int push_telegram = 0x7f1203d3;
        public static final int will_arrive_soon = 0x7f1204ef;
        public static final int will_contact_you_later = 0x7f1204f0;

        private string() {
        }
    }
}
