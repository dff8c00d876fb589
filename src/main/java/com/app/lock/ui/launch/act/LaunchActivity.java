/*
 * Routes the app's launch screen to the first setup step the user has not yet finished. After a
 * one-second delay on the main looper, the screen checks four things in order: privacy consent,
 * the questionnaire, the permission guide and login state. Each check can start a different screen
 * and finish this one, so pressing back never returns to the splash. A logged-in user reaches
 * MainActivity only when mode setup is complete and the stored set-mode user id equals the current
 * uid. Every other case goes to LoginActivity. A separate private helper can also show an XUpdate
 * dialog built from a ConfigBean.
 */
package com.app.lock.ui.launch.act;

import app.storage.MmkvHolder;

import settings.SetModeStore;

import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.app.lib_base.base.activity.BaseActivity;
import com.app.lib_base.model.ConfigBean;
import com.app.lib_base.util.CacheUtil;
import com.app.lock.databinding.ActivityLaunchBinding;
import com.app.lock.ui.guide.PermissionGuideActivityV2;
import com.app.lock.ui.guide.PermissionGuideChecker;
import com.app.lock.ui.launch.vm.LaunchViewModel;
import com.app.lock.ui.login.act.LoginActivity;
import com.app.lock.ui.main.act.MainActivity;
import com.app.lock.ui.questionnaire.act.PrivacyAgreementActivity;
import com.app.lock.ui.questionnaire.act.QuestionnaireOneActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.tencent.mmkv.MMKV;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateEntity;

import java.util.Objects;

public final class LaunchActivity extends BaseActivity<LaunchViewModel, ActivityLaunchBinding> {

    @Override
    public void initView(Bundle savedInstanceState) {
        NfcAdapter mAdapter = NfcAdapter.getDefaultAdapter(this);
        // Waits 1000 ms on the main looper before the routing runs.
        new Handler(Looper.getMainLooper()).postDelayed(() -> dispatchInitView(this), 1000L);
    }

    /**
     * Static and called from the delayed lambda, so the activity arrives as a parameter. Each
     * early return stops the later checks from running. For example, a user who agreed to the
     * privacy terms but has not finished the questionnaire never reaches the permission or login
     * checks.
     */
    public static void dispatchInitView(LaunchActivity activity) {
        boolean privacyAgreed = MmkvHolder.isPrivacyAgreed();
        if (!privacyAgreed) {
            LogUtils.i("Launch", "隐私协议未同意，跳转隐私协议页");
            ActivityUtils.startActivity(PrivacyAgreementActivity.class);
            activity.finish();
            return;
        }
        boolean isQuestionnaireDone = SetModeStore.isQuestionnaireDone();
        if (!isQuestionnaireDone) {
            LogUtils.i("Launch", "问卷未完成，跳转问卷流程");
            ActivityUtils.startActivity(QuestionnaireOneActivity.class);
            activity.finish();
            return;
        }
        boolean shouldShowPermissionGuide = PermissionGuideChecker.shouldShowGuide(activity);
        if (shouldShowPermissionGuide) {
            LogUtils.i("Launch", "权限引导未完成，跳转权限引导页");
            ActivityUtils.startActivity(PermissionGuideActivityV2.class);
            activity.finish();
            return;
        }
        CacheUtil cacheUtil = CacheUtil.INSTANCE;
        boolean isLogin = cacheUtil.isLogin();
        if (isLogin) {
            boolean setModeCompleted = SetModeStore.isSetMode();
            if (setModeCompleted) {
                String currentUserId = cacheUtil.getUid();
                MMKV mmkv = MmkvHolder.mmkv;
                String setModeUserId = mmkv != null ? mmkv.decodeString("setModeUserId", "") : null;
                boolean userMatched = Objects.equals(currentUserId, setModeUserId != null ? setModeUserId : "");
                // Example: uid "42" with a stored "42" opens MainActivity. A stored "7" sends the
                // user back to LoginActivity, even though they are logged in and set-mode is done.
                if (userMatched) {
                    ActivityUtils.startActivity(MainActivity.class);
                } else {
                    ActivityUtils.startActivity(LoginActivity.class);
                }
            } else {
                ActivityUtils.startActivity(LoginActivity.class);
            }
        } else {
            ActivityUtils.startActivity(LoginActivity.class);
        }
        // Runs after every login or main branch, so the splash screen is removed from the back
        // stack whichever screen was started.
        activity.finish();
    }

    private final void updateAPP(ConfigBean appBean) {
        UpdateEntity updateEntity = new UpdateEntity();
        updateEntity.setDownloadUrl(appBean.getVersion_down_url());
        updateEntity
                .setVersionCode(3);
        updateEntity.setVersionName(appBean.getVersion_app());
        updateEntity.setUpdateContent(appBean.getVersion_note());
        // Only the value 2 makes the update forced. Any other value, for example 1, lets the user
        // dismiss the prompt.
        updateEntity.setForce(appBean.getVersion_is_force_update() == 2);
        // Marks an update as available whatever the version fields hold, so the dialog always
        // appears once update() is called.
        updateEntity.setHasUpdate(true);
        // The prompt takes 80% of the screen width, and background downloading is turned off.
        XUpdate.newBuild(this)
                .supportBackgroundUpdate(false)
                .promptWidthRatio(0.8f)
                .build()
                .update(updateEntity);
    }

    @Override
    public void createObserver() {
        super.createObserver();
    }

}
