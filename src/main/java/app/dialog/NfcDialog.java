/*
 * Dialog built for MainActivity that records whether it is open under the "isOpenNfc" key: show
 * writes true and dismiss writes false. Its title is set only by updateTitle, which picks one of
 * two texts from whether app lock is enabled, so the title matches the lock state only after that
 * call. The window is full width, as tall as its content, centered, and has a transparent
 * background.
 */
package app.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.app.lock.databinding.DialogNfcBinding;
import com.app.lock.ui.main.act.MainActivity;
import com.blankj.utilcode.util.LogUtils;
import com.tencent.mmkv.MMKV;

import app.storage.MmkvHolder;

/**
 * 碰小专块弹框
 */
public final class NfcDialog extends Dialog {

    public final DialogNfcBinding binding;

    public NfcDialog(MainActivity context) {
        super(context, 2131887235);
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), 2131427419, null, false);
        setContentView(binding.getRoot());
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The window spans the full width and is only as tall as its content.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        // A transparent window background lets the inflated layout's own background show instead
        // of the default dialog frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void updateTitle() {
        boolean enabled = MmkvHolder.isAppLockEnabled();
        LogUtils.d("NfcDialog", "[init] isAppLockEnabled=" + enabled);
        if (enabled) {
            TextView tvTitle = binding.tvTitle;
            if (tvTitle != null) tvTitle.setText("碰小专块关闭");
        } else {
            TextView tvTitle2 = binding.tvTitle;
            if (tvTitle2 != null) tvTitle2.setText("碰小专块开启");
        }
        ImageView ivNfc = binding.ivNfc;
        // Each update also resets ivNfc to unselected.
        if (ivNfc != null) ivNfc.setSelected(false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        MMKV mmkv = MmkvHolder.mmkv;
        // Written only after super.dismiss returns, and skipped when MmkvHolder.mmkv is null, in
        // which case the stored flag keeps its old value; show handles true the same way.
        if (mmkv != null) mmkv.encode("isOpenNfc", false);
        LogUtils.d("NfcDialog", "[dismiss] isOpenNfc=false");
    }

    @Override
    public void show() {
        super.show();
        MMKV mmkv = MmkvHolder.mmkv;
        if (mmkv != null) mmkv.encode("isOpenNfc", true);
        LogUtils.d("NfcDialog", "[show] isOpenNfc=true");
    }
}
