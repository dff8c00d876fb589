/*
 * Opens the system file chooser for an X5WebView and keeps the WebView's result callback in that
 * view's uploadMessage field.
 */
package widget;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.app.lib_base.widget.X5WebView;

public final class FileChooserChromeClient extends WebChromeClient {
    public final X5WebView webView;

    public FileChooserChromeClient(X5WebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        X5WebView x5wv = this.webView;
        // A callback still pending from an earlier request is answered with null before it is
        // replaced.
        if (x5wv.uploadMessage != null) {
            x5wv.uploadMessage.onReceiveValue(null);
            x5wv.uploadMessage = null;
        }
        x5wv.uploadMessage = filePathCallback;
        Intent intent = fileChooserParams.createIntent();
        try {
            ((Activity)x5wv.getContext()).startActivityForResult(intent, 1);
        } catch (ActivityNotFoundException e) {
            // If no activity can handle the intent, the stored callback is dropped, and returning
            // false tells the WebView the chooser was not shown.
            x5wv.uploadMessage = null;
            return false;
        }

        return true;
    }
}
