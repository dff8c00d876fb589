/*
 * Collects a phone number, asks the view model to send a code, and passes the number plus the
 * incoming types and comment extras on to LoginCodeActivity. On start it finishes every other open
 * activity, so this screen is left as the only one. The get-code button is enabled only while the
 * input is exactly 11 characters long. Its click and the back button are wired through
 * LoginClickListener with indexes 1 and 0, and send results are observed through LoginObserver.
 */
package com.app.lock.ui.login.act

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import com.app.lib_base.base.activity.BaseActivity
import com.app.lib_base.util.extraAct
import com.app.lib_base.util.putExtras
import com.app.lock.databinding.ActivityLoginBinding
import com.app.lock.ui.login.vm.LoginViewModel
import com.blankj.utilcode.util.ActivityUtils

class LoginActivity : BaseActivity<LoginViewModel, ActivityLoginBinding>() {

    /**
     * Both extras default to an empty string, and an empty types value picks the first branch in
     * toLoginCode.
     */
    val types: String by extraAct("types", "")
    val comment: String by extraAct("comment", "")

    override fun initView(savedInstanceState: Bundle?) {
        // 关闭登录页以外的所有页面
        val activityList = ActivityUtils.getActivityList()
        for (activity in activityList) {
            if (activity.javaClass != LoginActivity::class.java) {
                activity.finish()
                // Passing 0 for both animations suppresses the exit transition of each activity
                // finished here.
                activity.overridePendingTransition(0,0)
            }
        }
    }

    override fun createObserver() {
        mViewModel.sendMsgLiveData.observe(this, LoginObserver(0, this))
    }

    override fun initEvent() {
        mDatabind.ivBack.setOnClickListener(LoginClickListener(this, 0))
        // For example, ten characters leave the button disabled, the eleventh enables it, and
        // deleting one disables it again; only the length is checked, not whether the characters
        // are digits.
        mDatabind.etInput.doAfterTextChanged { mDatabind.tvGetCode.isEnabled = (it !=null &&  it.toString().length == 11) }
        mDatabind.tvGetCode.setOnClickListener(LoginClickListener(this, 1))
    }

    fun toLoginCode() {
        // When types is empty, comment is dropped and both extras are sent as empty strings.
        if (types == "") {
            val intent = Intent(this, LoginCodeActivity::class.java)
            startActivity(
                intent.putExtras(
                    "user_name" to mDatabind.etInput.text.toString(),
                    "types" to "",
                    "comment" to "",
                )
            )
        } else {
            val intent = Intent(this, LoginCodeActivity::class.java)
            startActivity(
                intent.putExtras(
                    "user_name" to mDatabind.etInput.text.toString(),
                    "types" to types,
                    "comment" to comment,
                )
            )
        }
    }

    companion object {
        @JvmStatic
        fun onBackClick(activity: LoginActivity, view: View) = activity.finish()

        @JvmStatic
        fun onGetCodeClick(activity: LoginActivity, view: View) =
            activity.mViewModel.send_sms(activity.mDatabind.etInput.text.toString(), 2)
    }
}
