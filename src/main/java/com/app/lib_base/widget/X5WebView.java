package com.app.lib_base.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import widget.FileChooserChromeClient;

/**
 * The app's WebView. Its page's file chooser (FileChooserChromeClient) stores the page's callback
 * in uploadMessage; the hosting screen answers it through filePathCallback, the same field.
 */
public class X5WebView extends WebView {
    public ValueCallback<Uri[]> uploadMessage;

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebChromeClient(new FileChooserChromeClient(this));
    }

    public ValueCallback<Uri[]> getFilePathCallback() {
        return uploadMessage;
    }

    public void setFilePathCallback(ValueCallback<Uri[]> filePathCallback) {
        uploadMessage = filePathCallback;
    }
}
