/*
 * Turns a layout resource id and an inflated root view into the matching generated binding object
 * for the 45 layouts listed here. getDataBinder first converts the resource id into a small local
 * id through resourceToLayoutId, then switches on it, requires the view's tag to be that layout's
 * "layout/<name>_0" string, and constructs the binding class over the view. getLayoutId goes the
 * other way, from tag to resource id, through LayoutIdMap, and convertBrIdToString reads
 * BrIdNames. All three tables are static and filled when their classes load, so lookups need no
 * setup call first.
 */
package com.app.lock;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.lock.databinding.ActivityBannedAppBindingImpl;
import com.app.lock.databinding.ActivityEditUserBindingImpl;
import com.app.lock.databinding.ActivityLaunchBindingImpl;
import com.app.lock.databinding.ActivityLockBindingImpl;
import com.app.lock.databinding.ActivityLoginBindingImpl;
import com.app.lock.databinding.ActivityLoginCodeBindingImpl;
import com.app.lock.databinding.ActivityMainBindingImpl;
import com.app.lock.databinding.ActivityModeBindingImpl;
import com.app.lock.databinding.ActivityMsgBindingImpl;
import com.app.lock.databinding.ActivityPermissionGuideBindingImpl;
import com.app.lock.databinding.ActivityPermissionSetBindingImpl;
import com.app.lock.databinding.ActivityPrivacyAgreementBindingImpl;
import com.app.lock.databinding.ActivityQuestionnaireFourBindingImpl;
import com.app.lock.databinding.ActivityQuestionnaireOneBindingImpl;
import com.app.lock.databinding.ActivityQuestionnaireThreeBindingImpl;
import com.app.lock.databinding.ActivityQuestionnaireTwoBindingImpl;
import com.app.lock.databinding.ActivityVipBindingImpl;
import com.app.lock.databinding.ActivityWebBindingImpl;
import com.app.lock.databinding.DialogAccessibilityDisclosureBindingImpl;
import com.app.lock.databinding.DialogAccessibiltyTipsBindingImpl;
import com.app.lock.databinding.DialogAssociationBindingImpl;
import com.app.lock.databinding.DialogCustomerBindingImpl;
import com.app.lock.databinding.DialogGraphicCodeBindingImpl;
import com.app.lock.databinding.DialogLockBindingImpl;
import com.app.lock.databinding.DialogLogoutBindingImpl;
import com.app.lock.databinding.DialogNfcBindingImpl;
import com.app.lock.databinding.DialogOpenLockBindingImpl;
import com.app.lock.databinding.DialogPayWayBindingImpl;
import com.app.lock.databinding.DialogPrivacyAgreementBindingImpl;
import com.app.lock.databinding.DialogSaveModeBindingImpl;
import com.app.lock.databinding.DialogSwitchUsersBindingImpl;
import com.app.lock.databinding.DialogTipsBindingImpl;
import com.app.lock.databinding.DialogWorkingModeBindingImpl;
import com.app.lock.databinding.FragmentActivitiesBindingImpl;
import com.app.lock.databinding.FragmentGuardianshipBindingImpl;
import com.app.lock.databinding.FragmentHomeBindingImpl;
import com.app.lock.databinding.FragmentSetBindingImpl;
import com.app.lock.databinding.ItemAppBindingImpl;
import com.app.lock.databinding.ItemGuardianshaipAppBindingImpl;
import com.app.lock.databinding.ItemMsgBindingImpl;
import com.app.lock.databinding.ItemQuestionnaireOneBindingImpl;
import com.app.lock.databinding.ItemQuestionnaireTwoBindingImpl;
import com.app.lock.databinding.ItemSwitchUserBindingImpl;
import com.app.lock.databinding.ItemVipBindingImpl;
import com.app.lock.databinding.ItemWorkingModeBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local layout ids run from 1 to 45 in alphabetical order of layout name. 0 is never used
     * because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "layout
     * not in this table".
     */
    private static final int LAYOUT_ACTIVITYBANNEDAPP = 1;
    private static final int LAYOUT_ACTIVITYEDITUSER = 2;
    private static final int LAYOUT_ACTIVITYLAUNCH = 3;
    private static final int LAYOUT_ACTIVITYLOCK = 4;
    private static final int LAYOUT_ACTIVITYLOGIN = 5;
    private static final int LAYOUT_ACTIVITYLOGINCODE = 6;
    private static final int LAYOUT_ACTIVITYMAIN = 7;
    private static final int LAYOUT_ACTIVITYMODE = 8;
    private static final int LAYOUT_ACTIVITYMSG = 9;
    private static final int LAYOUT_ACTIVITYPERMISSIONGUIDE = 10;
    private static final int LAYOUT_ACTIVITYPERMISSIONSET = 11;
    private static final int LAYOUT_ACTIVITYPRIVACYAGREEMENT = 12;
    private static final int LAYOUT_ACTIVITYQUESTIONNAIREFOUR = 13;
    private static final int LAYOUT_ACTIVITYQUESTIONNAIREONE = 14;
    private static final int LAYOUT_ACTIVITYQUESTIONNAIRETHREE = 15;
    private static final int LAYOUT_ACTIVITYQUESTIONNAIRETWO = 16;
    private static final int LAYOUT_ACTIVITYVIP = 17;
    private static final int LAYOUT_ACTIVITYWEB = 18;
    /**
     * Inserting a layout in the middle of this run shifts every later number. The literal in the
     * static block must be changed along with it, because the switch labels read these constants
     * but the table's values are written as plain numbers.
     */
    private static final int LAYOUT_DIALOGACCESSIBILITYDISCLOSURE = 19;
    private static final int LAYOUT_DIALOGACCESSIBILTYTIPS = 20;
    private static final int LAYOUT_DIALOGASSOCIATION = 21;
    private static final int LAYOUT_DIALOGCUSTOMER = 22;
    private static final int LAYOUT_DIALOGGRAPHICCODE = 23;
    private static final int LAYOUT_DIALOGLOCK = 24;
    private static final int LAYOUT_DIALOGLOGOUT = 25;
    private static final int LAYOUT_DIALOGNFC = 26;
    private static final int LAYOUT_DIALOGOPENLOCK = 27;
    private static final int LAYOUT_DIALOGPAYWAY = 28;
    private static final int LAYOUT_DIALOGPRIVACYAGREEMENT = 29;
    private static final int LAYOUT_DIALOGSAVEMODE = 30;
    private static final int LAYOUT_DIALOGSWITCHUSERS = 31;
    private static final int LAYOUT_DIALOGTIPS = 32;
    private static final int LAYOUT_DIALOGWORKINGMODE = 33;
    private static final int LAYOUT_FRAGMENTACTIVITIES = 34;
    private static final int LAYOUT_FRAGMENTGUARDIANSHIP = 35;
    private static final int LAYOUT_FRAGMENTHOME = 36;
    private static final int LAYOUT_FRAGMENTSET = 37;
    private static final int LAYOUT_ITEMAPP = 38;
    private static final int LAYOUT_ITEMGUARDIANSHAIPAPP = 39;
    private static final int LAYOUT_ITEMMSG = 40;
    private static final int LAYOUT_ITEMQUESTIONNAIREONE = 41;
    private static final int LAYOUT_ITEMQUESTIONNAIRETWO = 42;
    private static final int LAYOUT_ITEMSWITCHUSER = 43;
    private static final int LAYOUT_ITEMVIP = 44;
    /**
     * 45 is the highest local id and equals the entry count given as capacity both to
     * resourceToLayoutId and to the HashMap in LayoutIdMap.
     */
    private static final int LAYOUT_ITEMWORKINGMODE = 45;

    /**
     * Maps R.layout resource ids to the local ids above. Being static, it is filled once when the
     * class first loads and is shared by every instance. Its capacity of 45 matches the number of
     * puts, so it does not need to grow, and the keys can be put in any order because
     * SparseIntArray keeps its keys sorted.
     */
    public static final SparseIntArray resourceToLayoutId = new SparseIntArray(45);

    static {
        // Each value must equal the LAYOUT_ constant of the same layout name. For example,
        // R.layout.activity_banned_app must map to 1 so that it reaches case
        // LAYOUT_ACTIVITYBANNEDAPP.
        resourceToLayoutId.put(R.layout.activity_banned_app, 1);

        resourceToLayoutId.put(R.layout.activity_edit_user, 2);

        resourceToLayoutId.put(R.layout.activity_launch, 3);

        resourceToLayoutId.put(R.layout.activity_lock, 4);

        resourceToLayoutId.put(R.layout.activity_login, 5);

        resourceToLayoutId.put(R.layout.activity_login_code, 6);

        resourceToLayoutId.put(R.layout.activity_main, 7);

        resourceToLayoutId.put(R.layout.activity_mode, 8);

        resourceToLayoutId.put(R.layout.activity_msg, 9);

        resourceToLayoutId.put(R.layout.activity_permission_guide, 10);

        resourceToLayoutId.put(R.layout.activity_permission_set, 11);

        resourceToLayoutId.put(R.layout.activity_privacy_agreement, 12);

        resourceToLayoutId.put(R.layout.activity_questionnaire_four, 13);

        resourceToLayoutId.put(R.layout.activity_questionnaire_one, 14);

        resourceToLayoutId.put(R.layout.activity_questionnaire_three, 15);

        resourceToLayoutId.put(R.layout.activity_questionnaire_two, 16);

        resourceToLayoutId.put(R.layout.activity_vip, 17);

        resourceToLayoutId.put(R.layout.activity_web, 18);

        // The dialog run starts at 19. A resource id given a wrong number here would be sent to
        // another layout's case and then fail that case's tag check with IllegalArgumentException.
        resourceToLayoutId.put(R.layout.dialog_accessibility_disclosure, 19);

        resourceToLayoutId.put(R.layout.dialog_accessibilty_tips, 20);

        resourceToLayoutId.put(R.layout.dialog_association, 21);

        resourceToLayoutId.put(R.layout.dialog_customer, 22);

        resourceToLayoutId.put(R.layout.dialog_graphic_code, 23);

        resourceToLayoutId.put(R.layout.dialog_lock, 24);

        resourceToLayoutId.put(R.layout.dialog_logout, 25);

        resourceToLayoutId.put(R.layout.dialog_nfc, 26);

        resourceToLayoutId.put(R.layout.dialog_open_lock, 27);

        resourceToLayoutId.put(R.layout.dialog_pay_way, 28);

        resourceToLayoutId.put(R.layout.dialog_privacy_agreement, 29);

        resourceToLayoutId.put(R.layout.dialog_save_mode, 30);

        resourceToLayoutId.put(R.layout.dialog_switch_users, 31);

        resourceToLayoutId.put(R.layout.dialog_tips, 32);

        resourceToLayoutId.put(R.layout.dialog_working_mode, 33);

        resourceToLayoutId.put(R.layout.fragment_activities, 34);

        resourceToLayoutId.put(R.layout.fragment_guardianship, 35);

        resourceToLayoutId.put(R.layout.fragment_home, 36);

        resourceToLayoutId.put(R.layout.fragment_set, 37);

        resourceToLayoutId.put(R.layout.item_app, 38);

        resourceToLayoutId.put(R.layout.item_guardianshaip_app, 39);

        resourceToLayoutId.put(R.layout.item_msg, 40);

        resourceToLayoutId.put(R.layout.item_questionnaire_one, 41);

        resourceToLayoutId.put(R.layout.item_questionnaire_two, 42);

        resourceToLayoutId.put(R.layout.item_switch_user, 43);

        resourceToLayoutId.put(R.layout.item_vip, 44);

        // This is the last of the 45 puts. If a resource id appeared twice, the later put would
        // overwrite the earlier value and leave fewer entries than layouts.
        resourceToLayoutId.put(R.layout.item_working_mode, 45);
    }

    /**
     * Builds a new two-element list on each call, matching the capacity of 2. It holds the mapper
     * of the androidx base adapters and the one in com.app.lib_base, which the data binding
     * runtime can consult alongside this mapper, since this class answers only for its own 45
     * layouts.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.app.lib_base.DataBinderMapperImpl());
        return result;
    }

    /**
     * Works in two steps: the resource id becomes a local id, and then the view's tag must name
     * that same layout before the binding is built. A null result means the resource id is not in
     * this class's table.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout not put in the static block gives 0 here, so control skips straight to return
        // null without reading the tag.
        int localizedLayoutId = resourceToLayoutId.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read before the switch, so a known layout whose view has no tag fails
            // here, whichever case it would have reached.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // There is no default branch. Local ids come only from the static table, whose values
            // are 1 to 45 and each have a case; any other value would fall out of the switch and
            // return null.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYBANNEDAPP: {
                    // The literal sits on the left of equals, so a tag of another type, such as an
                    // Integer, simply fails the match instead of throwing here. The "_0" suffix
                    // matches the keys stored in LayoutIdMap.
                    if("layout/activity_banned_app_0".equals(tag)) {
                        return new ActivityBannedAppBindingImpl(component, view);
                    }
                    // A tag naming another layout, such as "layout/activity_edit_user_0" on a view
                    // reached through activity_banned_app, ends here with the received tag in the
                    // message rather than building the wrong binding.
                    throw new IllegalArgumentException("The tag for activity_banned_app is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYEDITUSER: {
                    if("layout/activity_edit_user_0".equals(tag)) {
                        return new ActivityEditUserBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_edit_user is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLAUNCH: {
                    if("layout/activity_launch_0".equals(tag)) {
                        return new ActivityLaunchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_launch is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLOCK: {
                    if("layout/activity_lock_0".equals(tag)) {
                        return new ActivityLockBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lock is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLOGIN: {
                    if("layout/activity_login_0".equals(tag)) {
                        return new ActivityLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLOGINCODE: {
                    if("layout/activity_login_code_0".equals(tag)) {
                        return new ActivityLoginCodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login_code is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAIN: {
                    if("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMODE: {
                    if("layout/activity_mode_0".equals(tag)) {
                        return new ActivityModeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_mode is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMSG: {
                    if("layout/activity_msg_0".equals(tag)) {
                        return new ActivityMsgBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_msg is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPERMISSIONGUIDE: {
                    if("layout/activity_permission_guide_0".equals(tag)) {
                        return new ActivityPermissionGuideBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_permission_guide is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPERMISSIONSET: {
                    if("layout/activity_permission_set_0".equals(tag)) {
                        return new ActivityPermissionSetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_permission_set is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPRIVACYAGREEMENT: {
                    if("layout/activity_privacy_agreement_0".equals(tag)) {
                        return new ActivityPrivacyAgreementBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_privacy_agreement is invalid. Received: " + tag);
                }
                // Cases follow the local ids, not the number words in the names.
                // questionnaire_four is 13, one is 14, three is 15 and two is 16, because the ids
                // are assigned in alphabetical order.
                case  LAYOUT_ACTIVITYQUESTIONNAIREFOUR: {
                    if("layout/activity_questionnaire_four_0".equals(tag)) {
                        return new ActivityQuestionnaireFourBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_questionnaire_four is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYQUESTIONNAIREONE: {
                    if("layout/activity_questionnaire_one_0".equals(tag)) {
                        return new ActivityQuestionnaireOneBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_questionnaire_one is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYQUESTIONNAIRETHREE: {
                    if("layout/activity_questionnaire_three_0".equals(tag)) {
                        return new ActivityQuestionnaireThreeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_questionnaire_three is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYQUESTIONNAIRETWO: {
                    if("layout/activity_questionnaire_two_0".equals(tag)) {
                        return new ActivityQuestionnaireTwoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_questionnaire_two is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVIP: {
                    if("layout/activity_vip_0".equals(tag)) {
                        return new ActivityVipBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWEB: {
                    if("layout/activity_web_0".equals(tag)) {
                        return new ActivityWebBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
                }
                // The dialog layouts run from here through local id 33. Each case compares against
                // its own layout's tag only, so a tag valid for one dialog is rejected by every
                // other dialog's case.
                case  LAYOUT_DIALOGACCESSIBILITYDISCLOSURE: {
                    if("layout/dialog_accessibility_disclosure_0".equals(tag)) {
                        return new DialogAccessibilityDisclosureBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_accessibility_disclosure is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGACCESSIBILTYTIPS: {
                    if("layout/dialog_accessibilty_tips_0".equals(tag)) {
                        return new DialogAccessibiltyTipsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_accessibilty_tips is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGASSOCIATION: {
                    if("layout/dialog_association_0".equals(tag)) {
                        return new DialogAssociationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_association is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCUSTOMER: {
                    if("layout/dialog_customer_0".equals(tag)) {
                        return new DialogCustomerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_customer is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGGRAPHICCODE: {
                    if("layout/dialog_graphic_code_0".equals(tag)) {
                        return new DialogGraphicCodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_graphic_code is invalid. Received: " + tag);
                }
                // Worked example: R.layout.dialog_lock maps to 24 in the static table, which
                // selects this case. A root tagged exactly "layout/dialog_lock_0" gets a
                // DialogLockBindingImpl, while "layout/activity_lock_0" on the same view throws
                // below.
                case  LAYOUT_DIALOGLOCK: {
                    if("layout/dialog_lock_0".equals(tag)) {
                        return new DialogLockBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_lock is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGLOGOUT: {
                    if("layout/dialog_logout_0".equals(tag)) {
                        return new DialogLogoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_logout is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGNFC: {
                    if("layout/dialog_nfc_0".equals(tag)) {
                        return new DialogNfcBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_nfc is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGOPENLOCK: {
                    if("layout/dialog_open_lock_0".equals(tag)) {
                        return new DialogOpenLockBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_open_lock is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGPAYWAY: {
                    if("layout/dialog_pay_way_0".equals(tag)) {
                        return new DialogPayWayBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_pay_way is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGPRIVACYAGREEMENT: {
                    if("layout/dialog_privacy_agreement_0".equals(tag)) {
                        return new DialogPrivacyAgreementBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_privacy_agreement is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGSAVEMODE: {
                    if("layout/dialog_save_mode_0".equals(tag)) {
                        return new DialogSaveModeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_save_mode is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGSWITCHUSERS: {
                    if("layout/dialog_switch_users_0".equals(tag)) {
                        return new DialogSwitchUsersBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_switch_users is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGTIPS: {
                    if("layout/dialog_tips_0".equals(tag)) {
                        return new DialogTipsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_tips is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGWORKINGMODE: {
                    if("layout/dialog_working_mode_0".equals(tag)) {
                        return new DialogWorkingModeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_working_mode is invalid. Received: " + tag);
                }
                // The fragment layouts take 34 to 37. As in every case, the component argument is
                // passed to the binding constructor unchanged, null included.
                case  LAYOUT_FRAGMENTACTIVITIES: {
                    if("layout/fragment_activities_0".equals(tag)) {
                        return new FragmentActivitiesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_activities is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTGUARDIANSHIP: {
                    if("layout/fragment_guardianship_0".equals(tag)) {
                        return new FragmentGuardianshipBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_guardianship is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHOME: {
                    if("layout/fragment_home_0".equals(tag)) {
                        return new FragmentHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSET: {
                    if("layout/fragment_set_0".equals(tag)) {
                        return new FragmentSetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_set is invalid. Received: " + tag);
                }
                // The item layouts take 38 to 45. Each call constructs a new binding object, so
                // calling twice on one view yields two separate bindings.
                case  LAYOUT_ITEMAPP: {
                    if("layout/item_app_0".equals(tag)) {
                        return new ItemAppBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_app is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMGUARDIANSHAIPAPP: {
                    if("layout/item_guardianshaip_app_0".equals(tag)) {
                        return new ItemGuardianshaipAppBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_guardianshaip_app is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMSG: {
                    if("layout/item_msg_0".equals(tag)) {
                        return new ItemMsgBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_msg is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMQUESTIONNAIREONE: {
                    if("layout/item_questionnaire_one_0".equals(tag)) {
                        return new ItemQuestionnaireOneBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_questionnaire_one is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMQUESTIONNAIRETWO: {
                    if("layout/item_questionnaire_two_0".equals(tag)) {
                        return new ItemQuestionnaireTwoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_questionnaire_two is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSWITCHUSER: {
                    if("layout/item_switch_user_0".equals(tag)) {
                        return new ItemSwitchUserBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_switch_user is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMVIP: {
                    if("layout/item_vip_0".equals(tag)) {
                        return new ItemVipBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_vip is invalid. Received: " + tag);
                }
                // This case has the highest local id, 45. Adding a layout needs a new constant, a
                // new put in the static block, a new case here and a new key in LayoutIdMap, all
                // spelled with the same layout name.
                case  LAYOUT_ITEMWORKINGMODE: {
                    if("layout/item_working_mode_0".equals(tag)) {
                        return new ItemWorkingModeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_working_mode is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the resource id is not in resourceToLayoutId, since every case either
        // returns or throws.
        return null;
    }

    /**
     * Overload for a set of root views. A null or empty array gives null before any lookup.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = resourceToLayoutId.get(layoutId);
        // For a known layout, only the first view's tag is checked, and a missing tag throws just
        // as in the single-view overload.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every input that gets past the checks returns null here. This overload has no switch, so
        // no binding is built from an array for any of the 45 layouts.
        return null;
    }

    /**
     * Goes the opposite way from getDataBinder: a tag such as "layout/item_vip_0" gives
     * R.layout.item_vip through LayoutIdMap. Null and unknown tags both yield 0, the same "not
     * found" value that resourceToLayoutId uses.
     */
    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
        // The Integer is unboxed only after the null check; returning tmpVal directly would throw
        // NullPointerException for a missing key.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Looks the id up in BrIdNames. 0 gives "_all", and any other id is absent, so SparseArray.get
     * returns null.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        String tmpVal = BrIdNames.ids.get(localId);
        return tmpVal;
    }
}
