/*
 * Click handler for the crop controls of a UCropMultipleFragment. The action code given at
 * construction selects one of four behaviors: choosing a ratio, resetting the rotation, turning
 * the image by 90 degrees, or switching tabs. It works on the fragment's gestureCropImageView and
 * cropAspectRatioViews, so these must be in place before clicks arrive.
 */
package app.crop;

import android.view.View;
import android.view.ViewGroup;

import com.yalantis.ucrop.view.widget.AspectRatioTextView;

/**
 * Function: 裁剪页面控件点击事件
 */
public final class UCropMultipleActionListener implements View.OnClickListener {
    /* 对象外壳 */
    public final UCropMultipleFragment fragment;
    /* 操作类型 action */
    public final int action;
    /* 构造函数 */
    public UCropMultipleActionListener(UCropMultipleFragment fragment, int action){
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View it) {

        switch (action) {
            case 0:
                // 【点击比例控件, 设置目标裁剪比例】
                fragment.gestureCropImageView.setTargetAspectRatio(((AspectRatioTextView) ((ViewGroup) it).getChildAt(0)).getAspectRatio(it.isSelected()));
                // Called after each ratio change. getAspectRatio read the selected state before the
                // loop below changes it.
                fragment.gestureCropImageView.setImageToWrapCropBounds(true);
                // 只保留当前控件的选中状态
                if (!it.isSelected()) {
                    // Runs only when the clicked tile was unselected, and leaves that tile as the
                    // only selected entry in cropAspectRatioViews.
                    for (Object item : fragment.cropAspectRatioViews) {                 // * 遍历：选中状态一次只能有一个控件
                        ViewGroup viewGroup2 = (ViewGroup) item;
                        viewGroup2.setSelected(viewGroup2 == it);
                    }
                }
                break;
            case 1:
                // Posting the negated current angle returns the image to zero degrees; at -12
                // degrees it posts 12.
                fragment.gestureCropImageView.postRotate(-fragment.gestureCropImageView.getCurrentAngle());
                fragment.gestureCropImageView.setImageToWrapCropBounds(true);
                break;
            case 2:
                // Each click adds 90 degrees to the current angle; it does not set an absolute
                // angle.
                fragment.gestureCropImageView.postRotate(90);
                fragment.gestureCropImageView.setImageToWrapCropBounds(true);
                break;
            default:
                // Clicking the tab that is already selected leaves setSelectedTab uncalled.
                if (!it.isSelected()) {  // 切换到所点击的状态
                    int id = it.getId();
                    fragment.setSelectedTab(id);
                }
                break;

        }
    }
}
