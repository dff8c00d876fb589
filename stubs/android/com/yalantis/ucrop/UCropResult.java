// Stands in for the crop result of uCrop's fragment callback (UCropFragment.UCropResult in uCrop as forked by
// PictureSelector, io.github.lucksiege:ucrop, not served by any registry here). A small stand-in written from the
// app's calls: the result code and data a crop screen hands back.
package com.yalantis.ucrop;

import android.content.Intent;

public class UCropResult {
    public final int mResultCode;
    public final Intent mResultData;

    public UCropResult(int resultCode, Intent resultData) {
        mResultCode = resultCode;
        mResultData = resultData;
    }
}
