/*
 * A clickable text span that starts WebActivity from the dialog, with a URL extra and a TITLE
 * extra of 隐私政策.
 */
package privacy;

import android.content.Intent;
import android.view.View;
import android.text.style.ClickableSpan;

import com.app.lib_base.util.ActivityMessengerKt;
import com.app.lock.ui.login.dialog.PrivacyAgreementDialog;
import com.app.lock.ui.web.WebActivity;

import kotlin.Pair;

/**
 * The 《服务协议隐私政策》 link of the privacy dialog: opens the privacy page, as the settings page does.
 */
public final class PrivacyLinkSpan extends ClickableSpan {

    public final PrivacyAgreementDialog dialog;

    public PrivacyLinkSpan(PrivacyAgreementDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View widget) {
        // The extras are built as key-value pairs and applied to the intent through putExtras.
        Pair[] extras = new Pair[]{new Pair("URL", "https://203.0.113.10:566/index/index/page_show?id=3"), new Pair("TITLE", "隐私政策")};
        // requireContext throws if the dialog is no longer attached, so the span works only while
        // the dialog is showing.
        dialog.startActivity(ActivityMessengerKt.putExtras(new Intent(dialog.requireContext(), WebActivity.class), extras));
    }
}
