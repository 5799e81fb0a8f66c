/*
 * Every field of the nested id class is an int read directly from the R.id entry with the same
 * name, so R2.id.x and R.id.x always hold the same value. The file has no logic and no state. Both
 * R2 and id have private constructors, so the values are only ever read statically, by code that
 * refers to views by these names.
 */
package com.pelnovo.tianqi;

/**
 * ButterKnife's R2: the ids the annotations name, as constants equal to R's
 */
public final class R2 {

    /**
     * Private so R2 is never instantiated; it only groups the nested id class.
     */
    private R2() {
    }

    /**
     * To expose another view id, add a field here named exactly like the layout id and set it from
     * R.id rather than from a literal, so the value follows R whenever resource ids are
     * regenerated.
     */
    public static final class id {
        public static final int common_title_layout = R.id.common_title_layout;
        public static final int commtitle_back = R.id.commtitle_back;
        public static final int commtitle_text = R.id.commtitle_text;
        public static final int content_ll = R.id.content_ll;
        public static final int current_progress = R.id.current_progress;
        public static final int deal_one = R.id.deal_one;
        public static final int deal_two = R.id.deal_two;
        public static final int effect_rl = R.id.effect_rl;
        public static final int item_privacy01 = R.id.item_privacy01;
        public static final int item_privacy02 = R.id.item_privacy02;
        public static final int item_privacy03 = R.id.item_privacy03;
        public static final int item_privacy04 = R.id.item_privacy04;
        public static final int item_privacy_extra_01 = R.id.item_privacy_extra_01;
        public static final int item_privacy_extra_02 = R.id.item_privacy_extra_02;
        public static final int item_privacy_gps = R.id.item_privacy_gps;
        public static final int item_privacy_location = R.id.item_privacy_location;
        public static final int item_privacy_phone = R.id.item_privacy_phone;
        public static final int item_privacy_story = R.id.item_privacy_story;
        public static final int iv_shili01 = R.id.iv_shili01;
        public static final int iv_shili02 = R.id.iv_shili02;
        public static final int plugInSwitch = R.id.plugInSwitch;
        public static final int rl_contact_us = R.id.rl_contact_us;
        public static final int rl_email_address = R.id.rl_email_address;
        public static final int rl_net_address = R.id.rl_net_address;
        public static final int rl_private_setting = R.id.rl_private_setting;
        public static final int rl_user_agree = R.id.rl_user_agree;
        public static final int rl_we_chat = R.id.rl_we_chat;
        public static final int seekBar = R.id.seekBar;
        public static final int text_agreement_privacy = R.id.text_agreement_privacy;
        public static final int text_agreement_user = R.id.text_agreement_user;
        public static final int text_app_version = R.id.text_app_version;
        public static final int tvEmail = R.id.tvEmail;
        public static final int tvPhone = R.id.tvPhone;
        public static final int tv_add_widget = R.id.tv_add_widget;
        public static final int tv_website_address = R.id.tv_website_address;
        public static final int tv_wechat = R.id.tv_wechat;
        public static final int txtSoure = R.id.txtSoure;
        public static final int view_divider_we_chat = R.id.view_divider_we_chat;

        /**
         * Private as well, since the class carries only static constants.
         */
        private id() {
        }
    }
}
