/*
 * Shows a page in the layout's web view, taking its address and title from the launching Intent's
 * "URL" and "TITLE" extras. The address is passed through RetrofitUrlManager before loading, while
 * the toolbar title is chosen from the address as passed. File picks made for the page come back
 * through onActivityResult and are handed to the web view's filePathCallback.
 */
package com.app.lock.ui.web

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.app.lib_base.base.activity.BaseActivity
import com.app.lib_base.base.viewmodel.BaseViewModel
import com.app.lib_base.util.extraAct
import com.app.lock.databinding.ActivityWebBinding
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.Request

class WebActivity : BaseActivity<BaseViewModel, ActivityWebBinding>() {
    /**
     * Read from the Intent extras; either is null when its extra is absent.
     */
    private val mURL: String? by extraAct("URL")
    private val mTitle: String? by extraAct("TITLE")

    override fun initEvent() {
        super.initEvent()
        mDatabind.toolbar.setNavigationOnClickListener { finish() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A null URL loads nothing and falls through to the else branch, showing mTitle. A set
        // global domain (the server setting) takes the page's scheme, host and port.
        mURL?.let { mDatabind.webview.loadUrl(RetrofitUrlManager.getInstance().processRequest(Request.Builder().url(it).build()).url.toString()) }
        // Matches the raw extra, not the rewritten address, so the three fixed titles apply only
        // when the caller passes exactly one of these strings; any other value, including null,
        // shows mTitle.
        when (mURL) {
            "https://203.0.113.10:566/index.php/index/index/page_show?id=6" -> {
                mDatabind.tvTitle.setText("用户协议")
            }
            "https://203.0.113.10:566/index/index/page_show?id=3" -> {
                mDatabind.tvTitle.setText("隐私协议")
            }
            "https://203.0.113.10:566/index/index/page_show?id=10" -> {
                mDatabind.tvTitle.setText("关于我们")
            }
            else -> {
                mDatabind.tvTitle.setText(mTitle)
            }
        }
    }

    // Hands the picked file (or nothing) back to the web page's file chooser.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes are ignored here.
        if (requestCode == 0x01) {
            // With no pending chooser there is nothing to answer, so the result is dropped.
            if (null == mDatabind.webview.filePathCallback) return
            var result: Uri? = null
            // A cancelled pick or a missing Intent leaves result null.
            if (data != null && resultCode == RESULT_OK) {
                result = data.data
            }
            if (result != null) {
                mDatabind.webview.filePathCallback.onReceiveValue(arrayOf(result))
            } else {
                mDatabind.webview.filePathCallback.onReceiveValue(null)
            }
            // Cleared after answering, so the check above skips later results until the web view
            // sets a new callback.
            mDatabind.webview.filePathCallback = null
        }
    }
}
