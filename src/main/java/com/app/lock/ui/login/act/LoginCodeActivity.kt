/*
 * Second login step: shows the number the code went to, submits the entered code with the
 * forwarded types and comment, then routes the user onward. initView starts the system-config
 * request, and onLoginResult later reads its boolean result; if that request has not finished yet,
 * the value is still the initial false. After login it makes sure a settings row exists, then
 * opens MainActivity or ModeActivity and closes both LoginActivity and itself. Login results are
 * observed through LoginObserver, and clicks are wired through LoginCodeClickListener.
 */
package com.app.lock.ui.login.act

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.bootstrap.AppBootstrap
import com.app.lib_base.base.activity.BaseActivity
import com.app.lib_base.util.CacheUtil
import com.app.lib_base.util.extraAct
import com.app.lib_base.util.putExtras
import com.app.lock.databinding.ActivityLoginCodeBinding
import com.app.lock.db.table.SettingBean
import com.app.lock.ui.login.vm.LoginViewModel
import com.app.lock.ui.main.act.MainActivity
import com.app.lock.ui.mode.act.ModeActivity
import app.lock.data.DbHelper
import app.storage.MmkvHolder

class LoginCodeActivity : BaseActivity<LoginViewModel, ActivityLoginCodeBinding>() {
    val types: String by extraAct("types", "")
    val comment: String by extraAct("comment", "")
    val user_name by extraAct<String>("user_name", "")
    override fun initView(savedInstanceState: Bundle?) {
        mViewModel.get_system_base_config()
        mDatabind.tvTips.text="验证码已发送至 手机号$user_name"
    }

    override fun createObserver() {
        mViewModel.loginResultLiveData.observe(this, LoginObserver(1, this))
    }

    fun onLoginResult() {
        run {
            // This is true only when the config request succeeded with a matching version. In that
            // case the mode is recorded as already set for the current uid and the system flag is
            // stored.
            if (mViewModel.systemResultLiveData.value==true) {
                MmkvHolder.mmkv?.encode("isSetMode", true)
                val uid = CacheUtil.getUid()
                MmkvHolder.mmkv?.encode("setModeUserId", uid)
                MmkvHolder.mmkv?.encode("isSystem", true)
            }

            //安全取bean
            AppBootstrap.getDatabaseHelper()
            if (DbHelper.settingBean == null) {
                // A new row starts closed, with lockModeId 0 and the current uid.
                val setBean = SettingBean()
                setBean.isOpen = false
                setBean.lockModeId = 0L
                setBean.uid = CacheUtil.getUid()
                AppBootstrap.getDatabaseHelper()
                DbHelper.getSettingBeanDao().insert(setBean)
            }
            // 当前用户已设置过模式则进入主页，否则进入模式设置页
            val mmkv = MmkvHolder.mmkv
            // The main page opens only when isSetMode is stored as true and setModeUserId equals
            // the current uid. For example, if a different user set the mode earlier, the uids
            // differ and ModeActivity opens with ISONE set to "1". A null MMKV instance also leads
            // to ModeActivity.
            if (mmkv != null && mmkv.containsKey("isSetMode") &&
                mmkv.decodeBool("isSetMode", false) &&
                CacheUtil.getUid() == (MmkvHolder.mmkv?.decodeString("setModeUserId", "") ?: "")
            ) {
                startActivity(Intent(this, MainActivity::class.java).putExtras())
                // LoginActivity is still below this screen in the back stack, so it is finished
                // explicitly before this one.
                com.blankj.utilcode.util.ActivityUtils.finishActivity(LoginActivity::class.java)
                finish()
            } else {
                startActivity(Intent(this, ModeActivity::class.java).putExtras("ISONE" to "1"))
                com.blankj.utilcode.util.ActivityUtils.finishActivity(LoginActivity::class.java)
                finish()
            }
        }
    }

    override fun initEvent() {
        mDatabind.ivBack.setOnClickListener(LoginCodeClickListener(this, 0))
        mDatabind.etContent.setOnInputFinishListener() {
            // The OK button is enabled once the code input reports it is finished and is not
            // disabled again here.
            mDatabind.tvOk.isEnabled = true
        }
        mDatabind.tvOk.setOnClickListener(LoginCodeClickListener(this, 1))
    }

    companion object {
        @JvmStatic
        fun onBackClick(activity: LoginCodeActivity, view: View) = activity.finish()

        @JvmStatic
        fun onLoginClick(activity: LoginCodeActivity, view: View) = with(activity) {
            // types and comment are passed along so the view model can submit them after a
            // successful login.
            mViewModel.loginCode(
                user_name,
                mDatabind.etContent.getContent(),
                types,
                comment
            )
        }
    }
}
