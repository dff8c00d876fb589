/*
 * Builds, once at class load, the table that maps a root view's tag string, which is the layout
 * name wrapped as "layout/<name>_0", to its R.layout resource id. DataBinderMapperImpl.getLayoutId
 * reads this table, the reverse direction of the tag check in its getDataBinder switch. The map is
 * public and static, so every reader shares the same instance.
 */
package com.app.lock;

import java.util.HashMap;

public abstract class LayoutIdMap {

    /** 静态 HashMap 存储布局名称和ResId编号 */
    public static final HashMap<String, Integer> layoutIds;

    static {
        // A capacity of 45 rounds up to a table of 64 buckets with a resize threshold of 48 at the
        // default 0.75 load factor, so the 45 puts below never trigger a rehash.
        layoutIds = new HashMap<String, Integer>(45);
        // Each key must be the exact string that the matching case in DataBinderMapperImpl
        // compares the tag with. A key that differs by one character, such as one missing "_0",
        // would make getLayoutId return 0 for that layout's real tag.
        layoutIds.put("layout/activity_banned_app_0", R.layout.activity_banned_app);
        layoutIds.put("layout/activity_edit_user_0", R.layout.activity_edit_user);
        layoutIds.put("layout/activity_launch_0", R.layout.activity_launch);
        layoutIds.put("layout/activity_lock_0", R.layout.activity_lock);
        layoutIds.put("layout/activity_login_0", R.layout.activity_login);
        layoutIds.put("layout/activity_login_code_0", R.layout.activity_login_code);
        layoutIds.put("layout/activity_main_0", R.layout.activity_main);
        layoutIds.put("layout/activity_mode_0", R.layout.activity_mode);
        layoutIds.put("layout/activity_msg_0", R.layout.activity_msg);
        layoutIds.put("layout/activity_permission_guide_0", R.layout.activity_permission_guide);
        layoutIds.put("layout/activity_permission_set_0", R.layout.activity_permission_set);
        layoutIds.put("layout/activity_privacy_agreement_0", R.layout.activity_privacy_agreement);
        layoutIds.put("layout/activity_questionnaire_four_0", R.layout.activity_questionnaire_four);
        layoutIds.put("layout/activity_questionnaire_one_0", R.layout.activity_questionnaire_one);
        layoutIds.put("layout/activity_questionnaire_three_0", R.layout.activity_questionnaire_three);
        layoutIds.put("layout/activity_questionnaire_two_0", R.layout.activity_questionnaire_two);
        layoutIds.put("layout/activity_vip_0", R.layout.activity_vip);
        layoutIds.put("layout/activity_web_0", R.layout.activity_web);
        layoutIds.put("layout/dialog_accessibility_disclosure_0", R.layout.dialog_accessibility_disclosure);
        layoutIds.put("layout/dialog_accessibilty_tips_0", R.layout.dialog_accessibilty_tips);
        layoutIds.put("layout/dialog_association_0", R.layout.dialog_association);
        layoutIds.put("layout/dialog_customer_0", R.layout.dialog_customer);
        layoutIds.put("layout/dialog_graphic_code_0", R.layout.dialog_graphic_code);
        layoutIds.put("layout/dialog_lock_0", R.layout.dialog_lock);
        layoutIds.put("layout/dialog_logout_0", R.layout.dialog_logout);
        layoutIds.put("layout/dialog_nfc_0", R.layout.dialog_nfc);
        layoutIds.put("layout/dialog_open_lock_0", R.layout.dialog_open_lock);
        layoutIds.put("layout/dialog_pay_way_0", R.layout.dialog_pay_way);
        layoutIds.put("layout/dialog_privacy_agreement_0", R.layout.dialog_privacy_agreement);
        layoutIds.put("layout/dialog_save_mode_0", R.layout.dialog_save_mode);
        layoutIds.put("layout/dialog_switch_users_0", R.layout.dialog_switch_users);
        layoutIds.put("layout/dialog_tips_0", R.layout.dialog_tips);
        layoutIds.put("layout/dialog_working_mode_0", R.layout.dialog_working_mode);
        layoutIds.put("layout/fragment_activities_0", R.layout.fragment_activities);
        layoutIds.put("layout/fragment_guardianship_0", R.layout.fragment_guardianship);
        layoutIds.put("layout/fragment_home_0", R.layout.fragment_home);
        layoutIds.put("layout/fragment_set_0", R.layout.fragment_set);
        layoutIds.put("layout/item_app_0", R.layout.item_app);
        layoutIds.put("layout/item_guardianshaip_app_0", R.layout.item_guardianshaip_app);
        layoutIds.put("layout/item_msg_0", R.layout.item_msg);
        layoutIds.put("layout/item_questionnaire_one_0", R.layout.item_questionnaire_one);
        layoutIds.put("layout/item_questionnaire_two_0", R.layout.item_questionnaire_two);
        layoutIds.put("layout/item_switch_user_0", R.layout.item_switch_user);
        layoutIds.put("layout/item_vip_0", R.layout.item_vip);
        // The keys are all distinct, so the map ends with 45 entries. A repeated key would
        // silently replace the earlier resource id.
        layoutIds.put("layout/item_working_mode_0", R.layout.item_working_mode);
    }
}
