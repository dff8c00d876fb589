/*
 * Customizes page loading for a WebView according to mode. In mode 1, each finished page gets
 * injected scripts that make the background transparent, add a non-scalable device-width viewport
 * with width-limiting styles, and insert a notice block at the top of the body. Other modes keep
 * the default page-finished handling. Every link is loaded by code and reported as handled.
 */
package widget;

import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.lock.databinding.ActivityPrivacyAgreementBinding;
import com.app.lock.ui.questionnaire.act.PrivacyAgreementActivity;

public final class PrivacyWebViewClient extends WebViewClient {
    // 0: load links in the same view; 1: privacy agreement page
    public final int mode;
    /**
     * Must be a PrivacyAgreementActivity whenever mode is not 0, since shouldOverrideUrlLoading
     * casts it.
     */
    public final KeyEvent.Callback host;

    public PrivacyWebViewClient(KeyEvent.Callback callback, int mode) {
        this.mode = mode;
        this.host = callback;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        if (this.mode != 1) {
            super.onPageFinished(webView, url);
        } else {
            webView.evaluateJavascript("(function() { document.body.style.backgroundColor = 'transparent'; })()", null);
            // Limiting every element to 100% width and hiding horizontal overflow keeps the page
            // from scrolling sideways.
            webView.evaluateJavascript("(function() { var meta = document.createElement('meta'); meta.name = 'viewport'; meta.content = 'width=device-width, initial-scale=1.0, user-scalable=no'; document.getElementsByTagName('head')[0].appendChild(meta); var style = document.createElement('style'); style.innerHTML = '* { max-width: 100% !important; box-sizing: border-box; } body { overflow-x: hidden; }'; document.head.appendChild(style); })()", null);

            // Inject the data collection disclosure banner
            String disclosureBannerJs = "(function() {\n" +
                "                        if (document.getElementById('xzk-disclosure')) return;\n" +
                "                        var div = document.createElement('div');\n" +
                "                        div.id = 'xzk-disclosure';\n" +
                "                        div.style.cssText = 'background:#FFF8E1;border:1px solid #FFE082;border-radius:8px;padding:12px;margin:0 0 16px 0;font-size:13px;color:#333;line-height:1.6;';\n" +
                "                        div.innerHTML = '<b>📋 个人信息收集说明</b><br>' +\n" +
                "                            '为提供防沉迷锁机服务，本应用将在您同意后收集以下信息：<br>' +\n" +
                "                            '• <b>设备信息</b>：设备型号、系统版本，用于崩溃分析和兼容适配<br>' +\n" +
                "                            '• <b>应用列表</b>：已安装应用信息，用于识别需锁定的应用<br>' +\n" +
                "                            '• <b>应用使用情况</b>：前台应用检测，用于判断是否触发锁机<br>' +\n" +
                "                            '• <b>网络状态</b>：网络连接状态，用于账号同步和版本更新<br>' +\n" +
                "                            '上述信息仅用于实现产品功能，不会用于其他目的。详见下方完整隐私政策。';\n" +
                "                        var body = document.body;\n" +
                "                        if (body && body.firstChild) {\n" +
                "                            body.insertBefore(div, body.firstChild);\n" +
                "                        }\n" +
                "                    })()";
            // The script returns early if its element id already exists, so repeated page-finished
            // events add only one block; it inserts nothing when the body has no first child.
            webView.evaluateJavascript(disclosureBannerJs, null);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Any mode other than 0, not only 1, takes this branch, while onPageFinished treats every
        // mode except 1 as the default.
        if (this.mode != 0) {
            ((ActivityPrivacyAgreementBinding) ((PrivacyAgreementActivity) this.host).getMDatabind()).webview.loadUrl(url);
            return true;
        }
        webView.loadUrl(url);
        // Returning true stops the WebView's own navigation, because the load has already been
        // started here.
        return true;
    }
}
