/*
 * Shows the privacy agreement in a WebView and records the user's consent, accepted by the OK
 * button or by dragging the slider to its end. Acceptance saves a flag to MMKV, checks that it was
 * written, then starts the SDKs that need consent. It then opens the next screen: questionnaire,
 * permission guide, main screen or login, and closes this page. A guard flag stops the two accept
 * paths from running the flow twice.
 */
package com.app.lock.ui.questionnaire.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import com.app.lib_base.base.activity.BaseActivity;
import com.app.lib_base.ext.CustomViewExtKt;
import com.app.lib_base.util.ActivityMessengerKt;
import com.app.lib_base.util.CacheUtil;
import com.app.lock.app.App;
import com.app.lock.databinding.ActivityPrivacyAgreementBinding;
import com.app.lock.ui.guide.PermissionGuideActivityV2;
import com.app.lock.ui.guide.PermissionGuideChecker;
import com.app.lock.ui.login.act.LoginActivity;
import com.app.lock.ui.main.act.MainActivity;
import com.app.lock.ui.questionnaire.vm.QuestionnaireViewModel;
import com.tencent.mmkv.MMKV;

import java.util.Arrays;

import app.storage.MmkvHolder;
import kotlin.Pair;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.Request;
import logging.ErrorLogger;
import settings.SetModeStore;
import app.lock.support.PlatformHelper;
import widget.PrivacyWebViewClient;

public final class PrivacyAgreementActivity extends BaseActivity<QuestionnaireViewModel, ActivityPrivacyAgreementBinding> {

    /**
     * Set before the save is tried and cleared again only if the save fails, so a repeat trigger
     * is ignored while the first one is running or after it succeeded.
     */
    private boolean hasHandledAcceptance;

    /**
     * Null-checked so that a back press before the binding holds the WebView finishes the page
     * instead of crashing.
     */
    private boolean canGoBack() {
        return getMDatabind().webview != null && getMDatabind().webview.canGoBack();
    }

    /**
     * Package-visible so PrivacySeekBarListener can call it when the slider reaches its maximum,
     * as well as the accept button.
     */
    final void handlePrivacyAcceptedAndContinue() {
        if (this.hasHandledAcceptance) {
            return;
        }
        this.hasHandledAcceptance = true;
        // On failure the guard is reset and a toast is shown, so the user can accept again instead
        // of being stuck on this page.
        if (!onPrivacyAccepted()) {
            this.hasHandledAcceptance = false;
            CustomViewExtKt.showToast("隐私协议状态保存失败，请重试");
            return;
        }
        // Screens are tried in order: the questionnaire first, then the permission guide, then
        // login state decides between main and login.
        if (!SetModeStore.isQuestionnaireDone()) {
            startActivity(ActivityMessengerKt.putExtras(new Intent(this, QuestionnaireOneActivity.class), Arrays.copyOf(new Pair[0], 0)));
        } else if (PermissionGuideChecker.shouldShowGuide(this)) {
            startActivity(ActivityMessengerKt.putExtras(new Intent(this, PermissionGuideActivityV2.class), Arrays.copyOf(new Pair[0], 0)));
        } else if (CacheUtil.INSTANCE.isLogin()) {
            if (SetModeStore.isModeSet()) {
                String uid = CacheUtil.INSTANCE.getUid();
                MMKV mmkv = MmkvHolder.mmkv;
                // If the MMKV instance is missing the saved id is null, and the next line compares
                // against "" instead. For example uid "42" with saved "42" opens the main screen,
                // while an empty saved id leads to login.
                String savedUserId = mmkv != null ? mmkv.decodeString("setModeUserId", "") : null;
                // The mode was set up by the current user, so go straight to the main screen
                if (PlatformHelper.equalsNullSafe(uid, savedUserId != null ? savedUserId : "")) {
                    startActivity(ActivityMessengerKt.putExtras(new Intent(this, MainActivity.class), Arrays.copyOf(new Pair[0], 0)));
                    // Returns early because this branch has already finished the activity, so the
                    // shared finish() at the end is skipped.
                    finish();
                    return;
                }
            }
            startActivity(ActivityMessengerKt.putExtras(new Intent(this, LoginActivity.class), Arrays.copyOf(new Pair[0], 0)));
        } else {
            startActivity(ActivityMessengerKt.putExtras(new Intent(this, LoginActivity.class), Arrays.copyOf(new Pair[0], 0)));
        }
        // Every branch except the main-screen one reaches this finish(), so this page leaves the
        // back stack once it has moved on.
        finish();
    }

    public static void onCloseClicked(PrivacyAgreementActivity privacyAgreementActivity, View view) {
        privacyAgreementActivity.finish();
    }

    public static void onAcceptClicked(PrivacyAgreementActivity privacyAgreementActivity, View view) {
        privacyAgreementActivity.handlePrivacyAcceptedAndContinue();
    }

    /**
     * Returns true only when the consent flag was stored and read back. Returns false when storage
     * could not be prepared or the write did not stick.
     */
    private boolean onPrivacyAccepted() {
        MmkvHolder holder = MmkvHolder.instance;
        // Storage is set up lazily with the application context if startup has not yet done so,
        // then checked again below.
        if (!MmkvHolder.ready || MmkvHolder.mmkv == null) {
            Context applicationContext = getApplicationContext();
            holder.init(applicationContext);
        }
        if (!(MmkvHolder.ready && MmkvHolder.mmkv != null)) {
            com.blankj.utilcode.util.LogUtils.e("PrivacyAgreement", "GlobalConfig not ready, cannot persist privacy consent");
            return false;
        }
        MmkvHolder.saveBoolean("privacy_agreement_accepted", true);
        // Consent is verified after the write, so later launches do not skip this page unless the
        // flag was really kept.
        if (!MmkvHolder.isPersisted()) {
            com.blankj.utilcode.util.LogUtils.e("PrivacyAgreement", "Privacy consent persist verification failed");
            return false;
        }
        com.blankj.utilcode.util.LogUtils.i("PrivacyAgreement", "✅ User accepted privacy policy");
        try {
            // The SDKs are started only after consent is stored, so none run before the user
            // agrees.
            App.sdkInitializer.initSdks();
            com.blankj.utilcode.util.LogUtils.i("PrivacyAgreement", "✅ All compliance SDKs initialized");
            return true;
        } catch (Exception e4) {
            com.blankj.utilcode.util.LogUtils.e("PrivacyAgreement", ErrorLogger.appendMessage(e4, new StringBuilder("SDK init failed: ")));
            // An SDK start failure is only logged; consent is already saved, so the method still
            // reports success and navigation goes on.
            return true;
        }
    }

    @Override
    public void initView(Bundle state) {
        getMDatabind().webview.setWebViewClient(new PrivacyWebViewClient(this, 1));
        WebSettings settings = getMDatabind().webview.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // With caching off, the page is fetched again on each open.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setDefaultTextEncodingName("UTF-8");
        getMDatabind().webview.setHorizontalScrollBarEnabled(false);
        getMDatabind().webview.setVerticalScrollBarEnabled(false);
        // The request goes through RetrofitUrlManager before loading, so any base URL it has
        // configured replaces the literal host.
        getMDatabind().webview.loadUrl(RetrofitUrlManager.getInstance().processRequest(new Request.Builder().url("https://203.0.113.10:566/index/index/page_show?id=3").build()).url().toString());
        getMDatabind().webview.setBackgroundColor(Color.TRANSPARENT);
        // Kind 0 makes the listener act as the consent slider: reaching the maximum accepts,
        // letting go earlier snaps it back.
        getMDatabind().seekBar.setOnSeekBarChangeListener(new PrivacySeekBarListener(0, this));
        // Action 0 closes the page; action 1 accepts, the same as completing the slider.
        getMDatabind().tvClone.setOnClickListener(new PrivacyAgreementClickListener(this, 0));
        getMDatabind().tvOk.setOnClickListener(new PrivacyAgreementClickListener(this, 1));
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's own history, and leaves the page only when there is none.
        if (canGoBack()) {
            getMDatabind().webview.goBack();
        } else {
            finish();
            super.onBackPressed();
        }
    }
}
