/*
 * One click handler class serves several controls of a UCropActivity; the action code fixed at
 * construction selects what a click does. Every action works directly on the activity's
 * mGestureCropImageView, and ratio clicks also use mCropAspectRatioViews, so these must be set
 * before a click arrives.
 */
package app.crop;

import android.view.View;
import android.view.ViewGroup;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.widget.AspectRatioTextView;

/**
 * Function: 裁剪页面控件点击事件
 */
public final class CropActionClickListener implements View.OnClickListener {
    /* 对象外壳 */
    public final UCropActivity activity;
    /* 操作类型 action */
    public final int action;
    /* 构造函数 */
    public CropActionClickListener(UCropActivity activity,int action){
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // 0 picks an aspect ratio tile, 1 passes the negated angle to postRotate, and 2 passes 90.
        // Any other value switches to the tab with the clicked view's id.
        switch (action) {
            case 0:
                // 【点击比例控件, 设置目标裁剪比例】
                activity.mGestureCropImageView.setTargetAspectRatio(((AspectRatioTextView) ((ViewGroup) view).getChildAt(0)).getAspectRatio(view.isSelected()));
                // The image is re-fitted to the crop bounds after each ratio change.
                // getAspectRatio above read the tile's selected state before the loop below
                // changes it.
                activity.mGestureCropImageView.setImageToWrapCropBounds(true);
                // 只保留当前控件的选中状态
                if (!view.isSelected()) {
                    // When the clicked tile was not selected, this loop deselects every other tile
                    // and leaves the clicked one as the only selected tile.
                    for (Object item : activity.mCropAspectRatioViews) { // * 遍历：选中状态一次只能有一个控件
                        ViewGroup viewGroup2 = (ViewGroup) item;
                        viewGroup2.setSelected(viewGroup2 == view);
                    }
                }
                break;
            case 1:
                // Rotating by the negated current angle brings the image back to zero; at 37.5
                // degrees it posts -37.5.
                activity.mGestureCropImageView.postRotate(-activity.mGestureCropImageView.getCurrentAngle());
                activity.mGestureCropImageView.setImageToWrapCropBounds(true);
                break;
            case 2:
                activity.mGestureCropImageView.postRotate(90);
                activity.mGestureCropImageView.setImageToWrapCropBounds(true);
                break;
            default:
                // A click on the tab that is already selected does nothing.
                if (!view.isSelected()) {  // 切换到所点击的状态
                    int id = view.getId();
                    activity.setWidgetState(id);
                }
                break;
        }
    }

}
