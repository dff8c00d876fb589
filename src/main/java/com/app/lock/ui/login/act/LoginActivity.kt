package com.app.lock.ui.login.act

import android.content.Intent
import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import com.app.lib_base.base.activity.BaseActivity
import com.app.lib_base.util.extraAct
import com.app.lib_base.util.putExtras
import com.app.lock.databinding.ActivityLoginBinding
import com.app.lock.ui.login.vm.LoginViewModel
import com.blankj.utilcode.util.A_2

/**
 * Intent extras "types" and "comment" default to empty; an empty types means a plain login with
 * nothing to submit afterwards.
 */
class LoginActivity : BaseActivity<LoginViewModel, ActivityLoginBinding>() {

    val types: String by extraAct("types", "")
    val comment: String by extraAct("comment", "")

    override fun initView(savedInstanceState: Bundle?) {
        // 关闭登录页以外的所有页面
        val activityList = A_2.g.c()
        for (activity in activityList) {
            // Compares the exact class, so every activity except LoginActivity instances is
            // finished.
            if (activity.javaClass != LoginActivity::class.java) {
                activity.finish()
                // Zero resource IDs suppress the close animation of each finished activity.
                activity.overridePendingTransition(0,0)
            }
        }
    }

    override fun createObserver() {
        mViewModel.sendMsgLiveData.e(this) {
            toLoginCode()
        }
    }

    override fun initEvent() {
        mDatabind.ivBack.setOnClickListener {
            finish()
        }
        // The code button is enabled only at exactly 11 characters; nothing checks that they are
        // digits.
        mDatabind.etInput.doAfterTextChanged { mDatabind.tvGetCode.isEnabled = (it !=null &&  it.toString().length == 11) }
        mDatabind.tvGetCode.setOnClickListener {
            mViewModel.send_sms(mDatabind.etInput.text.toString(), 2)
        }
    }

    private fun toLoginCode() {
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
            // A non-empty types forwards types and comment so the code page can submit them after
            // login.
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

}
