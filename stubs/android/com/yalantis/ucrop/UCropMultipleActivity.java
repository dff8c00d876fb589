// Stands in for com.yalantis.ucrop.UCropMultipleActivity (uCrop as forked by PictureSelector,
// io.github.lucksiege:ucrop, not served by any registry here). A small stand-in written from the app's calls: the
// screen ImageFileCropEngine starts when several images are picked. It crops the image at the InputUri extra as
// UCropActivity does, and hands a crop result on through onCropFinish.
package com.yalantis.ucrop;

public class UCropMultipleActivity extends UCropActivity {

    /** Ends the screen with the crop's result. */
    public void onCropFinish(UCropResult result) {
        setResult(result.mResultCode, result.mResultData);
        finish();
    }
}
