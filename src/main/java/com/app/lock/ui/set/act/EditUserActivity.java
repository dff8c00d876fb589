/*
 * Lets the user edit their profile: a head image, a name and an account field. initData asks the
 * view model for the current user info, and createObserver sends that and the image-upload result
 * to their observers. Clicks go through EditUserClickListener to the static handlers. An image
 * picked in the gallery is stored in cutPath. On submit, a non-empty cutPath is uploaded as
 * multipart first; otherwise the stored headImage is saved directly with the text fields.
 */
package com.app.lock.ui.set.act;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;
import com.app.lib_base.base.activity.BaseActivity;
import com.app.lib_base.util.ImageFileCropEngine;
import com.app.lib_base.util.PictureGlideEngine;
import com.app.lock.databinding.ActivityEditUserBinding;
import com.app.lock.ui.activities.fragments.ObserverAdapter;
import com.app.lock.ui.set.vm.SetViewModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.lock.support.PlatformHelper;

public final class EditUserActivity extends BaseActivity<SetViewModel, ActivityEditUserBinding> {
    /**
     * Local path of the image chosen in the gallery, set by EditUserPermissionListener. Empty
     * means no new image was picked, so submit skips the upload.
     */
    private String cutPath = "";
    /**
     * Head image value passed to modifyUserInfo when no new image is pending; it starts empty and
     * changes only through setHeadImage.
     */
    private String headImage = "";

    /**
     * Either storage permission being granted is enough to open the gallery directly. Only when
     * both are denied is the explanatory dialog shown, and its confirm button hands off to
     * PermissionDialogConfirmAction.
     */
    public static void onHeadClick(EditUserActivity activity, View view) {
        if (PlatformHelper.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                || PlatformHelper.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            activity.permissionRequest();
        } else {
            // The dialog has a title, a message saying camera and storage access are needed to
            // take and upload an avatar, and a single confirm button.
            MaterialDialog dialog = new MaterialDialog(activity, ModalDialog.INSTANCE);
            dialog.title(null, "溫馨提示");
            dialog.message(null, "我们需要获取您的相机和本地存储权限，以便实现拍照上传头像功能", null);
            dialog.positiveButton(null, "确定", new PermissionDialogConfirmAction(activity));
            dialog.show();
        }
    }

    public static void onBackClick(EditUserActivity activity, View view) {
        activity.finish();
    }

    /**
     * Branches on length rather than null: cutPath starts as "" and is only replaced with a
     * non-empty path, so a form with no new image goes straight to saveData.
     */
    public static void onSubmitClick(EditUserActivity activity, View view) {
        if (activity.cutPath.length() > 0) {
            activity.uploadImage(activity.cutPath);
        } else {
            activity.saveData(activity.headImage);
        }
    }

    // Opens the gallery for a single image with cropping; the result arrives in EditUserPermissionListener
    final void permissionRequest() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .setImageEngine(PictureGlideEngine.createGlideEngine())
                .setCropEngine(new ImageFileCropEngine())
                .forResult(new EditUserPermissionListener(this));
    }

    @Override
    public void createObserver() {
        // Both streams are wrapped in ObserverAdapter with the same argument and observed with
        // this activity as lifecycle owner, so updates stop reaching the handlers once the
        // activity is destroyed.
        LiveData userInfoLiveData = getMViewModel().getUserInfoLiveData();
        EditUserInfoObserver userInfoHandler = new EditUserInfoObserver(this);
        userInfoLiveData.observe(this, new ObserverAdapter(10, userInfoHandler));
        LiveData uploadImages = getMViewModel().getUploadImages();
        HeadImageResultObserver uploadHandler = new HeadImageResultObserver(this);
        uploadImages.observe(this, new ObserverAdapter(10, uploadHandler));
    }

    public final String getCutPath() {
        return cutPath;
    }

    public final String getHeadImage() {
        return headImage;
    }

    /**
     * Name and account are read from the bound views at call time, so whatever is typed when
     * submit or the upload result arrives is what gets sent.
     */
    public final void saveData(String headPic) {
        getMViewModel().modifyUserInfo(
                headPic,
                String.valueOf(getMDatabind().etName.getText()),
                getMDatabind().etAccount.getText().toString());
    }

    public final void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    public final void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    /**
     * Wraps the file at path into a one-element list of parts under the form field "file[]",
     * keeping the file's own name. It then shows the loading indicator and hands the list to
     * imgUpload; the outcome comes back through the uploadImages observer registered in
     * createObserver.
     */
    public final void uploadImage(String path) {
        ArrayList<MultipartBody.Part> imageList = new ArrayList<>();
        File file = new File(path);
        // 创建RequestBody，这里使用multipart/form-data类型
        RequestBody requestFile = RequestBody.create(file, MediaType.parse("multipart/form-data"));

        // 创建MultipartBody.Part
        MultipartBody.Part imagePart = MultipartBody.Part.createFormData("file[]", file.getName(), requestFile);

        // 添加到列表
        imageList.add(imagePart);

        showLoading("");
        getMViewModel().imgUpload(imageList);
    }

    @Override
    public void initData() {
        // Starts the user-info fetch whose result reaches the EditUserInfoObserver registered in
        // createObserver.
        getMViewModel().getUserInfo();
    }

    @Override
    public void initEvent() {
        // The index given to each listener picks the handler: 0 is the head image, 1 is back and 2
        // is submit.
        getMDatabind().ivHead.setOnClickListener(new EditUserClickListener(this, 0));
        getMDatabind().ivBack.setOnClickListener(new EditUserClickListener(this, 1));
        getMDatabind().tvOk.setOnClickListener(new EditUserClickListener(this, 2));
    }

    @Override
    public void initView(Bundle bundle) {}
}
