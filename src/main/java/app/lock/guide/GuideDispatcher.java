/*
 * Builds lists of GuideItem permission steps for a settings guide, and in the same class supplies
 * small callbacks for Glide loading, encoding and disk caching, and for MediaMetadataRetriever.
 * The final field variant is set once in the constructor and is the only instance state. Several
 * methods pick a branch from it: getGuideItems for 0 to 3 or a default list, setDataSource for 22,
 * build for 15 and 19, and encode for 16; drawRoundedCorners uses it as the corner radius. The
 * file callbacks form a chain: open() yields a read-only ParcelFileDescriptor, the default branch
 * of setDataSource() reads through it, and close() releases it, so the descriptor must stay open
 * between those calls. The two static helpers, which tint a view's drawables and send a broadcast
 * to this app's own package, use no instance state.
 */
package app.lock.guide;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.lock.ui.guide.strategy.impl.AutoStartGuideStepAction;
import com.app.lock.ui.guide.strategy.impl.GuideFallbackTipAction;
import com.app.lock.ui.guide.strategy.impl.GuideStepAction;
import com.app.lock.ui.guide.strategy.impl.GuideTipAction;

import permission.GuideItem;
import permission.GuideStrategy;
import permission.PermissionType;

import com.bumptech.glide.load.Key;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.model.ByteArrayLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.StringLoader;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.stream.UrlLoader;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.util.ByteBufferUtil;

/**
 * One instance answers every call for a single variant, because variant is final and nothing else
 * is stored; to get a different behaviour, build another instance rather than changing this one.
 */
public final class GuideDispatcher implements GuideStrategy {

    /** 决定各接口方法采用哪一种实现 */
    public final int variant;

    /**
     * No range check is made, so every int is accepted. getGuideItems sends values other than 0 to
     * 3 to its default list, the switches in setDataSource, build and encode send unlisted values
     * to their default branches, and drawRoundedCorners uses the value directly as a radius.
     */
    public GuideDispatcher(int variant) {
        this.variant = variant;
    }

    /** 将主题色应用到视图的所有可绘制资源上 */
    public static void tintViewDrawables(int themeColor, View view) {
        // A null view returns here with nothing changed, and a view that is neither a TextView nor
        // an ImageView falls through both branches untouched.
        if (view == null) return;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // getCompoundDrawables returns the left, top, right and bottom slots in that order, so
            // index i is written back into the same slot by setCompoundDrawables below. An empty
            // slot stays null.
            Drawable[] drawables = new Drawable[4];
            Drawable[] compoundDrawables = textView.getCompoundDrawables();
            for (int i = 0; i < compoundDrawables.length; i++) {
                Drawable drawable = compoundDrawables[i];
                Drawable tinted = null;
                if (drawable != null) {
                    // mutate() is called before tinting so the tint stays on this view's drawable
                    // and does not spread to other views that share the same drawable state.
                    tinted = drawable.mutate();
                    androidx.core.graphics.drawable.DrawableCompat.setTint(tinted, themeColor);
                }
                drawables[i] = tinted;
            }
            // setCompoundDrawables keeps whatever bounds each drawable already had, so the tinted
            // drawables occupy the same space as before.
            textView.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
        } else if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            Drawable drawable = imageView.getDrawable();
            Drawable tinted = null;
            if (drawable != null) {
                tinted = drawable.mutate();
                androidx.core.graphics.drawable.DrawableCompat.setTint(tinted, themeColor);
            }
            // The drawable is set again even when it was null, which leaves an empty ImageView
            // empty and makes a tinted one refresh.
            imageView.setImageDrawable(tinted);
        }
    }

    /** 发送开始使用广播 */
    public static void sendStartUsageBroadcast(Context context) {
        // setPackage limits delivery to receivers inside this app's own package, so other apps
        // never receive this action.
        Intent intent = new Intent("com.app.lock.action.USER_START_USAGE");
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
        // sendBroadcast only queues the intent, so this log line means the broadcast was sent, not
        // that any receiver has handled it yet.
        com.blankj.utilcode.util.LogUtils.d("LockActionReceiver", "sendStartUsage broadcast sent");
    }

    public Class getDataClass() {
        // Reports ParcelFileDescriptor as the data type that open() hands out.
        return ParcelFileDescriptor.class;
    }

    public void setDataSource(MediaMetadataRetriever retriever, Object data) {
        // Variant 22 reads from an in-memory ByteBuffer through a MediaDataSource. Every other
        // variant treats the data as a ParcelFileDescriptor, so any other type fails here with a
        // ClassCastException.
        switch (variant) {
            case 22: {
                // The anonymous MediaDataSource below keeps a reference to this same buffer. Its
                // reads move the buffer's position, so the buffer should not be read elsewhere
                // while the retriever is using it.
                ByteBuffer buffer = (ByteBuffer) data;
                retriever.setDataSource(new android.media.MediaDataSource() {
                    @Override
                    public int readAt(long position, byte[] out, int offset, int size) {
                        // A read that starts at or past the limit returns -1, which tells the
                        // retriever it has reached the end of the data. For example, with a limit
                        // of 100, a read at position 100 returns -1.
                        if (position >= buffer.limit()) return -1;
                        // Each read first seeks to the requested absolute position, because the
                        // previous get() left the position wherever that read ended. For example,
                        // a read at position 40 asking for 100 bytes with a limit of 100 finds 60
                        // bytes remaining and copies 60 of them.
                        buffer.position((int) position);
                        int count = Math.min(size, buffer.remaining());
                        buffer.get(out, offset, count);
                        return count;
                    }

                    @Override
                    public long getSize() {
                        // The size is the limit, which is the data length counted from index 0,
                        // not the bytes remaining from the current position.
                        return buffer.limit();
                    }

                    @Override
                    public void close() {
                    }
                });
                return;
            }
            default:
                // The retriever reads straight from the descriptor's file descriptor. It does not
                // take ownership of the descriptor, which stays open until close(Object) is
                // called.
                retriever.setDataSource(((ParcelFileDescriptor) data).getFileDescriptor());
                return;
        }
    }

    public int getEncodeStrategy(Options options) {
        return 1;
    }

    public void clear() {}

    public void removeListener(LifecycleListener listener) {}

    public ModelLoader build(MultiModelLoaderFactory factory) {
        // Variants 15 and 19 build their own loaders, and 19 asks the factory for a Uri to
        // ParcelFileDescriptor loader. All other variants fall back to a UrlLoader built over
        // GlideUrl to InputStream.
        switch (variant) {
            case 15:
                // Builds a loader that wraps byte-array models as ByteBuffer data. This is the
                // only branch that does not ask the factory for a delegate loader.
                return new ByteArrayLoader.ByteBufferFactory().build(factory);
            case 19:
                // StringLoader parses each String model into a Uri and passes it to the wrapped
                // loader, so string paths and URIs end up as ParcelFileDescriptor data, matching
                // getDataClass().
                return new StringLoader<>(factory.build(Uri.class, ParcelFileDescriptor.class));
            default:
                // UrlLoader turns each URL model into a GlideUrl and delegates to the factory's
                // GlideUrl loader, so the data comes out as an InputStream.
                return new UrlLoader(factory.build(GlideUrl.class, InputStream.class));
        }
    }

    /**
     * Every key resolves to null. Because put() never calls its writer, no file is ever stored for
     * this method to return.
     */
    public File get(Key key) {
        return null;
    }

    public void delete(Object key) {}

    public void drawRoundedCorners(Canvas canvas, Paint paint, RectF rectF) {
        // The same value is used for both the x and y radius. For example, variant 12 draws
        // corners with a 12-unit radius, and variant 0 draws a plain rectangle with square
        // corners.
        float radius = (float) variant;
        canvas.drawRoundRect(rectF, radius, radius, paint);
    }

    public Object open(File file) throws FileNotFoundException {
        // Opens in read-only mode, and a missing file throws FileNotFoundException to the caller.
        // The descriptor returned here is the one closed by close().
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    public void onDecodeComplete(Bitmap bitmap, BitmapPool pool) {}

    /** 获取各厂商的指南项列表 */
    @Override
    public List getGuideItems(Context context) {
        // Only the values 0 to 3 select their own lists. Every other value, including negatives
        // and the values used by the Glide branches such as 15 or 22, receives the default list,
        // so a mismatched variant still returns a full list instead of failing.
        switch (variant) {
            case 0:
                return buildHonorGuideItems(context);
            case 1:
                return buildHuaweiGuideItems(context);
            case 2:
                return buildOppoGuideItems(context);
            case 3:
                return buildVivoGuideItems(context);
            default:
                return buildXiaomiGuideItems(context);
        }
    }

    private List buildHonorGuideItems(Context context) {
        // Each GuideItem takes its arguments in the same order: type, title, subtitle, an int, a
        // boolean, an optional second label, button text, the long guide text, an action constant
        // and a final int. In every list, the boolean is true only for the background-popup,
        // auto-start, associated-start and lock-task items; exactly those items carry a non-null
        // second label and the final value 8.
        GuideItem accessibility = new GuideItem(PermissionType.ACCESSIBILITY, "无障碍服务", "锁机功能核心权限", 2131165331, false, null, "去开启",
                "这是锁机功能的核心权限，用于检测当前运行的应用。\n\n【MagicOS 设置路径】\n设置 → 辅助功能 → 无障碍 → 已安装的服务 → 小专块 → 开启",
                GuideStepAction.HONOR_ACCESSIBILITY, 104);
        GuideItem backgroundPopup = new GuideItem(PermissionType.BACKGROUND_POPUP, "后台弹窗权限", "允许后台弹出锁屏（非悬浮窗）", 2131165336, true, "已开启或无此功能", "去开启",
                "⚠️ 这是荣耀锁机功能的关键权限！\n\n注意：MagicOS 的「后台弹出界面」独立于「悬浮窗」权限，\n必须单独开启才能在游戏等全屏应用中弹出锁屏。\n\n【MagicOS 设置路径】\n设置 → 应用 → 应用管理 → 小专块 → 权限 → 后台弹出界面 → 允许\n\n💡 低版本系统（如 MagicUI 5 及以下）可能没有此选项，如果找不到可以跳过。",
                GuideStepAction.HONOR_BACKGROUND_POPUP, 8);
        GuideItem autoStart = new GuideItem(PermissionType.AUTO_START, "应用启动管理", "自启动/关联启动/后台活动", 2131165336, true, "已开启或无此功能", "去开启",
                "⚠️ 荣耀需要开启全部 3 个开关！\n\n【MagicOS 设置路径】\n设置 → 应用 → 应用启动管理 → 找到「小专块」→ 手动管理 → 开启全部开关\n\n【必须开启】\n✓ 自启动\n✓ 关联启动\n✓ 后台活动",
                GuideStepAction.HONOR_AUTO_START, 8);
        GuideItem lockTask = new GuideItem(PermissionType.LOCK_TASK, "多任务加锁", "防止被系统清理", 2131165336, true, "我已锁定", "去锁定",
                "在多任务界面锁定小专块，防止被系统清理，这是最关键的一步！\n\n【操作步骤】\n1. 按 Home 键返回桌面\n2. 从屏幕底部上滑打开多任务界面\n3. 找到小专块卡片\n4. 下滑卡片或长按，点击锁图标",
                GuideStepAction.HONOR_LOCK_TASK, 8);
        GuideItem usageStats = new GuideItem(PermissionType.USAGE_STATS, "使用情况访问", "检测当前运行的应用", 2131165364, false, null, "去开启",
                "查看应用使用情况，用于检测当前运行的应用。\n\n【MagicOS 设置路径】\n设置 → 安全 → 更多安全设置 → 使用情况访问权限 → 找到「小专块」→ 开启",
                GuideStepAction.HONOR_USAGE_STATS, 104);
        GuideItem overlay = new GuideItem(PermissionType.OVERLAY, "悬浮窗权限", "显示锁屏界面", 2131165363, false, null, "去开启",
                "允许应用在其他应用上方显示内容。\n\n【MagicOS 设置路径】\n设置 → 应用 → 权限管理 → 特殊权限 → 悬浮窗 → 找到「小专块」→ 开启",
                GuideStepAction.HONOR_OVERLAY, 104);
        GuideItem notificationPerm = new GuideItem(PermissionType.NOTIFICATION_PERM, "通知权限", "显示锁机状态通知", 2131165336, false, null, "去开启",
                "允许应用发送通知，用于显示锁机状态。\n\n【MagicOS 设置路径】\n设置 → 通知和状态栏 → 应用通知管理 → 找到「小专块」→ 允许通知",
                GuideStepAction.HONOR_NOTIFICATION_PERM, 104);
        GuideItem notification = new GuideItem(PermissionType.NOTIFICATION, "通知使用权", "来电暂停/屏蔽耗电提醒/保活", 2131165336, false, null, "去开启",
                "通知使用权是「通知霸权」的核心权限，用于：\n1. 检测来电通知，来电时自动暂停锁机\n2. 自动屏蔽厂商「耗电提醒」等干扰通知\n3. 系统会保持服务长期运行，增强保活能力\n\n【荣耀 MagicOS 设置路径】\n设置 → 通知和状态栏 → 通知使用权 → 找到「小专块」→ 开启",
                GuideStepAction.HONOR_NOTIFICATION, 104);
        GuideItem phoneState = new GuideItem(PermissionType.PHONE_STATE, "电话权限", "来电检测/设备指纹绑定", 2131165336, false, null, "去开启",
                "用于来电时自动暂停锁机和设备指纹绑定。\n\n【操作说明】\n点击「去开启」后在弹窗中选择「允许」即可。",
                GuideStepAction.HONOR_PHONE_STATE, 104);
        GuideItem batteryOptimize = new GuideItem(PermissionType.BATTERY_OPTIMIZE, "电池优化豁免", "防止后台被清理", 2131165335, false, null, "去开启",
                "取消电池优化限制，防止应用在后台被系统杀死。\n\n【MagicOS 设置路径】\n设置 → 电池 → 更多电池设置 → 找到「小专块」→ 选择「无限制」",
                GuideStepAction.HONOR_BATTERY_OPTIMIZE, 104);
        GuideItem nfc = new GuideItem(PermissionType.NFC, "NFC 功能", "NFC 标签解锁", 2131165349, false, null, "去开启",
                "开启 NFC 功能，用于 NFC 标签一键专注。\n\n【MagicOS 设置路径】\n设置 → 更多连接 → NFC → 开启",
                GuideStepAction.HONOR_NFC, 104);
        GuideItem exactAlarm = new GuideItem(PermissionType.EXACT_ALARM, "闹钟和提醒", "定时锁机功能", 2131165336, false, null, "去开启",
                "允许应用设置精确闹钟，用于定时锁机功能。\n\n【MagicOS 设置路径】\n设置 → 应用 → 特殊应用权限 → 闹钟和提醒 → 找到「小专块」→ 允许",
                GuideStepAction.HONOR_EXACT_ALARM, 104);
        GuideItem fullScreenIntent = new GuideItem(PermissionType.FULL_SCREEN_INTENT, "全屏通知", "全屏锁机界面", 2131165336, false, null, "去开启",
                "允许应用显示全屏通知，用于显示全屏锁机界面。\n\n【MagicOS 设置路径】\n设置 → 通知和状态栏 → 特殊应用权限 → 全屏通知 → 找到「小专块」→ 允许",
                GuideStepAction.HONOR_FULL_SCREEN_INTENT, 104);
        GuideItem deviceAdmin = new GuideItem(PermissionType.DEVICE_ADMIN, "防卸载保护", "提升进程优先级，增强保活", 2131165336, false, null, "去激活",
                "⚠️ 这是保活增强权限！激活后系统会提升进程优先级，应用更难被杀死。\n\n【荣耀 MagicOS 设置路径】\n1. 点击「去激活」按钮\n2. 在弹出的页面点击「激活」\n3. 如跳转失败：设置 → 安全 → 更多安全设置 → 设备管理应用 → 小专块 → 激活\n\n【取消方法】\n设置 → 安全 → 设备管理应用 → 小专块 → 取消激活",
                GuideStepAction.HONOR_DEVICE_ADMIN, 104);
        GuideItem widget = new GuideItem(PermissionType.WIDGET, "添加桌面小组件", "必须添加「一键专注」或「专注状态」组件", 2131165336, false, null, "去添加",
                "⚠️ 这是保活核心权限！必须添加小组件才能确保锁机稳定运行。\n\n【必须添加的组件】\n「一键专注」或「专注状态」（至少添加 1 个）\n\n【荣耀/MagicOS添加方法】\n1. 长按桌面空白处\n2. 点击「窗口小工具」\n3. 搜索「小专块」\n4. 拖动「一键专注」或「专注状态」到桌面\n\n【重要提示】\n建议添加 2 个小组件以获得最佳保活效果！",
                GuideStepAction.HONOR_WIDGET, 72);
        // The items reach listOf in exactly this array order. Honor, OPPO and vivo go through
        // listOf, while Huawei and Xiaomi go through mutableListOf, so keep each list on the helper it
        // already uses.
        return kotlin.collections.CollectionsKt.listOf(new GuideItem[]{accessibility, backgroundPopup, autoStart, lockTask, usageStats, overlay, notificationPerm, notification, phoneState, batteryOptimize, nfc, exactAlarm, fullScreenIntent, deviceAdmin, widget});
    }

    private List buildHuaweiGuideItems(Context context) {
        // Same fifteen permission types, in the same order, as the variant 0 list. Only the guide
        // text and the action constants differ.
        GuideItem accessibility = new GuideItem(PermissionType.ACCESSIBILITY, "无障碍服务", "锁机功能核心权限", 2131165331, false, null, "去开启",
                "这是锁机功能的核心权限，用于检测当前运行的应用。\n\n【设置路径】\n设置 → 辅助功能 → 无障碍 → 已安装的应用 → 小专块 → 开启",
                AutoStartGuideStepAction.HUAWEI_ACCESSIBILITY, 104);
        GuideItem backgroundPopup = new GuideItem(PermissionType.BACKGROUND_POPUP, "后台弹窗权限", "允许后台弹出锁屏（非悬浮窗）", 2131165336, true, "已开启或无此功能", "去开启",
                "⚠️ 这是华为锁机功能的关键权限！\n\n注意：鸿蒙的「后台弹出界面」独立于「悬浮窗」权限，\n必须单独开启才能在游戏等全屏应用中弹出锁屏。\n\n【设置路径】\n应用详情 → 权限 → 单项权限 → 后台弹出界面 → 允许\n\n💡 低版本系统（如 EMUI 8 及以下）可能没有此选项，如果找不到可以跳过。",
                AutoStartGuideStepAction.HUAWEI_BACKGROUND_POPUP, 8);
        GuideItem autoStart = new GuideItem(PermissionType.AUTO_START, "应用启动管理", "自启动/关联启动/后台活动", 2131165336, true, "已开启或无此功能", "去开启",
                "⚠️ 华为需要开启全部 3 个开关！\n\n【设置路径】\n设置 → 应用和服务 → 应用启动管理 → 小专块 → 关闭自动管理 → 开启全部3个开关\n\n【必须开启】\n✓ 自启动\n✓ 关联启动\n✓ 后台活动",
                AutoStartGuideStepAction.HUAWEI_AUTO_START, 8);
        GuideItem lockTask = new GuideItem(PermissionType.LOCK_TASK, "多任务加锁", "防止被系统清理", 2131165336, true, "我已锁定", "去锁定",
                "在多任务界面锁定小专块，防止被系统清理，这是最关键的一步！\n\n【操作步骤】\n1. 按 Home 键返回桌面\n2. 打开多任务界面\n3. 下滑小专块卡片\n4. 确保右上角出现锁图标",
                AutoStartGuideStepAction.HUAWEI_LOCK_TASK, 8);
        GuideItem usageStats = new GuideItem(PermissionType.USAGE_STATS, "使用情况访问", "检测当前运行的应用", 2131165364, false, null, "去开启",
                "查看应用使用情况，用于检测当前运行的应用。\n\n【设置路径】\n设置 → 安全 → 更多安全设置 → 使用情况访问权限 → 找到「小专块」→ 开启",
                AutoStartGuideStepAction.HUAWEI_USAGE_STATS, 104);
        GuideItem overlay = new GuideItem(PermissionType.OVERLAY, "悬浮窗权限", "显示锁屏界面", 2131165363, false, null, "去开启",
                "允许应用在其他应用上方显示内容。\n\n【设置路径】\n设置 → 应用和服务 → 权限管理 → 特殊权限 → 悬浮窗 → 找到「小专块」→ 开启",
                AutoStartGuideStepAction.HUAWEI_OVERLAY, 104);
        GuideItem notificationPerm = new GuideItem(PermissionType.NOTIFICATION_PERM, "通知权限", "显示锁机状态通知", 2131165336, false, null, "去开启",
                "允许应用发送通知，用于显示锁机状态。\n\n【设置路径】\n设置 → 通知和状态栏 → 应用通知管理 → 找到「小专块」→ 允许通知",
                AutoStartGuideStepAction.HUAWEI_NOTIFICATION_PERM, 104);
        GuideItem notification = new GuideItem(PermissionType.NOTIFICATION, "通知使用权", "来电暂停/屏蔽耗电提醒/保活", 2131165336, false, null, "去开启",
                "通知使用权是「通知霸权」的核心权限，用于：\n1. 检测来电通知，来电时自动暂停锁机\n2. 自动屏蔽厂商「耗电提醒」等干扰通知\n3. 系统会保持服务长期运行，增强保活能力\n\n【鸿蒙 HarmonyOS 设置路径】\n设置 → 通知和状态栏 → 通知使用权 → 找到「小专块」→ 开启",
                AutoStartGuideStepAction.HUAWEI_NOTIFICATION, 104);
        GuideItem phoneState = new GuideItem(PermissionType.PHONE_STATE, "电话权限", "来电检测/设备指纹绑定", 2131165336, false, null, "去开启",
                "用于来电时自动暂停锁机和设备指纹绑定。\n\n【操作说明】\n点击「去开启」后在弹窗中选择「允许」即可。",
                AutoStartGuideStepAction.HUAWEI_PHONE_STATE, 104);
        // In this list the action is chosen per item rather than per list: the battery and NFC
        // items take their constants from GuideStepAction, while the other items use
        // AutoStartGuideStepAction.
        GuideItem batteryOptimize = new GuideItem(PermissionType.BATTERY_OPTIMIZE, "电池优化豁免", "防止后台被清理", 2131165335, false, null, "去开启",
                "取消电池优化限制，防止应用在后台被系统杀死。\n\n【设置路径】\n设置 → 电池 → 更多电池设置 → 找到「小专块」→ 选择「无限制」",
                GuideStepAction.HUAWEI_BATTERY_OPTIMIZE, 104);
        GuideItem nfc = new GuideItem(PermissionType.NFC, "NFC 功能", "NFC 标签解锁", 2131165349, false, null, "去开启",
                "开启 NFC 功能，用于 NFC 标签一键专注。\n\n【设置路径】\n设置 → 更多连接 → NFC → 开启",
                GuideStepAction.HUAWEI_NFC, 104);
        GuideItem exactAlarm = new GuideItem(PermissionType.EXACT_ALARM, "闹钟和提醒", "定时锁机功能", 2131165336, false, null, "去开启",
                "允许应用设置精确闹钟，用于定时锁机功能。\n\n【设置路径】\n设置 → 应用和服务 → 特殊应用权限 → 闹钟和提醒 → 找到「小专块」→ 允许",
                AutoStartGuideStepAction.HUAWEI_EXACT_ALARM, 104);
        GuideItem fullScreenIntent = new GuideItem(PermissionType.FULL_SCREEN_INTENT, "全屏通知", "全屏锁机界面", 2131165336, false, null, "去开启",
                "允许应用显示全屏通知，用于显示全屏锁机界面。\n\n【设置路径】\n设置 → 通知和状态栏 → 特殊应用权限 → 全屏通知 → 找到「小专块」→ 允许",
                AutoStartGuideStepAction.HUAWEI_FULL_SCREEN_INTENT, 104);
        GuideItem deviceAdmin = new GuideItem(PermissionType.DEVICE_ADMIN, "防卸载保护", "提升进程优先级，增强保活", 2131165336, false, null, "去激活",
                "⚠️ 这是保活增强权限！激活后系统会提升进程优先级，应用更难被杀死。\n\n【鸿蒙 HarmonyOS 设置路径】\n1. 点击「去激活」按钮\n2. 在弹出的页面点击「激活」\n3. 如跳转失败：设置 → 安全 → 更多安全设置 → 设备管理应用 → 小专块 → 激活\n\n【取消方法】\n设置 → 安全 → 设备管理应用 → 小专块 → 取消激活",
                AutoStartGuideStepAction.HUAWEI_DEVICE_ADMIN, 104);
        GuideItem widget = new GuideItem(PermissionType.WIDGET, "添加桌面小组件", "必须添加「一键专注」或「专注状态」组件", 2131165336, false, null, "去添加",
                "⚠️ 这是保活核心权限！必须添加小组件才能确保锁机稳定运行。\n\n【必须添加的组件】\n「一键专注」或「专注状态」（至少添加 1 个）\n\n【华为/鸿蒙添加方法】\n1. 长按桌面空白处\n2. 点击「服务卡片」或「窗口小工具」\n3. 搜索「小专块」\n4. 拖动「一键专注」或「专注状态」到桌面\n\n【重要提示】\n建议添加 2 个小组件以获得最佳保活效果！",
                AutoStartGuideStepAction.HUAWEI_WIDGET, 72);
        // The array order here fixes the order of the guide steps. The result is a mutable list
        // holding all fifteen items.
        return kotlin.collections.CollectionsKt.mutableListOf(new GuideItem[]{accessibility, backgroundPopup, autoStart, lockTask, usageStats, overlay, notificationPerm, notification, phoneState, batteryOptimize, nfc, exactAlarm, fullScreenIntent, deviceAdmin, widget});
    }

    private List buildOppoGuideItems(Context context) {
        // The variant 2 and 3 lists have sixteen items, because an ASSOCIATED_START step is
        // inserted between auto-start and lock-task.
        GuideItem accessibility = new GuideItem(PermissionType.ACCESSIBILITY, "无障碍服务", "锁机功能核心权限", 2131165331, false, null, "去开启",
                "这是锁机功能的核心权限，用于检测当前运行的应用。\n\n【设置路径】\n设置 → 其他设置 → 无障碍 → 已下载的应用 → 小专块 → 开启",
                GuideTipAction.OPPO_ACCESSIBILITY, 104);
        GuideItem backgroundPopup = new GuideItem(PermissionType.BACKGROUND_POPUP, "后台弹出界面", "允许后台弹出锁屏（非悬浮窗）", 2131165336, true, "已开启或无此功能", "去开启",
                "⚠️ 这是 OPPO 锁机功能的关键权限！\n\n注意：ColorOS 的「后台弹出界面」独立于「悬浮窗」权限，\n必须单独开启才能在游戏等全屏应用中弹出锁屏。\n\n【正确设置路径 - ColorOS 14+】\n设置 → 隐私 → 权限管理 → 权限 → 其他权限 → 特殊应用权限 → 后台弹出界面 → 找到「小专块」→ 允许\n\n【备选路径】\n设置 → 应用 → 应用管理 → 小专块 → 权限 → 单项权限设置 → 后台弹出界面 → 允许\n\n💡 低版本系统（如 ColorOS 7 及以下）可能没有此选项，如果找不到可以跳过。",
                GuideTipAction.OPPO_BACKGROUND_POPUP, 8);
        GuideItem autoStart = new GuideItem(PermissionType.AUTO_START, "允许自启动", "开机后自动启动应用", 2131165336, true, "我已开启", "去开启",
                "允许开机自动启动，确保重启后锁机功能正常运行。\n\n【设置路径 - ColorOS 14+】\n设置 → 应用 → 自启动 → 找到「小专块」→ 开启\n\n【备选路径】\n设置 → 应用 → 应用管理 → 小专块 → 自启动管理 → 开启",
                GuideTipAction.OPPO_AUTO_START, 8);
        // Like the other items with a true flag, this one carries a second label that lets the
        // user mark the step as done or not available.
        GuideItem associatedStart = new GuideItem(PermissionType.ASSOCIATED_START, "允许关联启动", "允许被其他应用唤醒", 2131165336, true, "已开启或无此功能", "去开启",
                "⚠️ 关联启动是双进程保活的核心权限！\n\n允许应用被其他进程唤醒，确保主进程被杀后能自动恢复。\n\n【设置路径 - ColorOS 14+】\n设置 → 应用 → 关联启动 → 找到「小专块」→ 开启\n\n【备选路径】\n设置 → 应用 → 应用管理 → 小专块 → 自启动管理 → 开启「允许关联启动」\n\n💡 低版本系统（如 ColorOS 11 及以下）可能没有此选项，如果找不到可以跳过。",
                GuideTipAction.OPPO_ASSOCIATED_START, 8);
        GuideItem lockTask = new GuideItem(PermissionType.LOCK_TASK, "多任务加锁", "防止被系统清理", 2131165336, true, "我已锁定", "去锁定",
                "在多任务界面锁定小专块，防止被系统清理，这是最关键的一步！\n\n【操作步骤】\n1. 从屏幕底部上滑进入多任务界面\n2. 找到小专块卡片\n3. 长按卡片，点击「锁定」",
                GuideTipAction.OPPO_LOCK_TASK, 8);
        GuideItem usageStats = new GuideItem(PermissionType.USAGE_STATS, "使用情况访问", "检测当前运行的应用", 2131165364, false, null, "去开启",
                "用于检测当前运行的应用，确保锁机功能正常工作。\n\n【OPPO ColorOS 设置路径】\n设置 → 隐私 → 权限管理 → 使用情况访问 → 找到「小专块」→ 开启",
                GuideTipAction.OPPO_USAGE_STATS, 104);
        GuideItem overlay = new GuideItem(PermissionType.OVERLAY, "悬浮窗权限", "显示锁屏界面", 2131165363, false, null, "去开启",
                "允许应用显示悬浮窗，用于显示锁屏界面。\n\n【OPPO ColorOS 设置路径】\n设置 → 应用 → 应用管理 → 小专块 → 权限 → 悬浮窗 → 允许",
                GuideTipAction.OPPO_OVERLAY, 104);
        GuideItem notificationPerm = new GuideItem(PermissionType.NOTIFICATION_PERM, "通知权限", "显示锁机状态通知", 2131165336, false, null, "去开启",
                "允许应用显示通知，用于显示锁机状态。\n\n【OPPO ColorOS 设置路径】\n设置 → 通知与状态栏 → 应用通知管理 → 找到「小专块」→ 允许通知",
                GuideTipAction.OPPO_NOTIFICATION_PERM, 104);
        GuideItem notification = new GuideItem(PermissionType.NOTIFICATION, "通知使用权", "来电暂停/屏蔽耗电提醒/保活", 2131165336, false, null, "去开启",
                "通知使用权是「通知霸权」的核心权限，用于：\n1. 检测来电通知，来电时自动暂停锁机\n2. 自动屏蔽厂商「耗电提醒」等干扰通知\n3. 系统会保持服务长期运行，增强保活能力\n\n【OPPO ColorOS 设置路径】\n设置 → 通知与状态栏 → 通知使用权 → 找到「小专块」→ 开启",
                GuideTipAction.OPPO_NOTIFICATION, 104);
        // The phone-state and battery items below take their constants from
        // AutoStartGuideStepAction, while the rest of this list uses GuideTipAction.
        GuideItem phoneState = new GuideItem(PermissionType.PHONE_STATE, "电话权限", "来电检测/设备指纹绑定", 2131165336, false, null, "去开启",
                "用于检测来电状态和设备指纹绑定。\n\n点击「去开启」后在弹窗中选择「允许」即可。",
                AutoStartGuideStepAction.OPPO_PHONE_STATE, 104);
        GuideItem batteryOptimize = new GuideItem(PermissionType.BATTERY_OPTIMIZE, "允许后台运行", "关闭「后台冻结」", 2131165335, false, null, "去开启",
                "关闭后台冻结，确保应用在后台正常运行。\n\n【OPPO ColorOS 设置路径】\n设置 → 电池 → 更多电池设置 → 找到「小专块」→ 选择「无限制」",
                AutoStartGuideStepAction.OPPO_BATTERY_OPTIMIZE, 104);
        GuideItem nfc = new GuideItem(PermissionType.NFC, "NFC 功能", "NFC 标签解锁", 2131165349, false, null, "去开启",
                "开启 NFC 功能，支持 NFC 标签解锁。\n\n【OPPO ColorOS 设置路径】\n设置 → 连接与共享 → NFC → 开启",
                GuideTipAction.OPPO_NFC, 104);
        GuideItem exactAlarm = new GuideItem(PermissionType.EXACT_ALARM, "闹钟和提醒", "定时锁机功能", 2131165336, false, null, "去开启",
                "允许应用使用精确闹钟，用于定时锁机功能。\n\n【OPPO ColorOS 设置路径】\n设置 → 应用 → 特殊应用权限 → 闹钟和提醒 → 找到「小专块」→ 允许",
                GuideTipAction.OPPO_EXACT_ALARM, 104);
        GuideItem fullScreenIntent = new GuideItem(PermissionType.FULL_SCREEN_INTENT, "全屏通知", "全屏锁机界面", 2131165336, false, null, "去开启",
                "允许应用显示全屏通知，用于全屏锁机界面。\n\n【OPPO ColorOS 设置路径】\n设置 → 通知与状态栏 → 全屏通知 → 找到「小专块」→ 允许",
                GuideTipAction.OPPO_FULL_SCREEN_INTENT, 104);
        GuideItem deviceAdmin = new GuideItem(PermissionType.DEVICE_ADMIN, "防卸载保护", "提升进程优先级，增强保活", 2131165336, false, null, "去激活",
                "⚠️ 这是保活增强权限！激活后系统会提升进程优先级，应用更难被杀死。\n\n【OPPO ColorOS 设置路径】\n1. 点击「去激活」按钮\n2. 在弹出的页面点击「激活」\n3. 如跳转失败：设置 → 密码与安全 → 系统安全 → 设备管理器 → 小专块 → 激活\n\n【取消方法】\n设置 → 密码与安全 → 设备管理器 → 小专块 → 取消激活",
                GuideTipAction.OPPO_DEVICE_ADMIN, 104);
        GuideItem widget = new GuideItem(PermissionType.WIDGET, "添加桌面小组件", "必须添加「一键专注」或「专注状态」组件", 2131165336, false, null, "去添加",
                "⚠️ 这是保活核心权限！必须添加小组件才能确保锁机稳定运行。\n\n【必须添加的组件】\n「一键专注」或「专注状态」（至少添加 1 个）\n\n【OPPO/ColorOS添加方法】\n1. 双指在桌面向内捏合\n2. 点击「卡片」或「小组件」\n3. 搜索「小专块」\n4. 拖动「一键专注」或「专注状态」到桌面\n\n【重要提示】\n建议添加 2 个小组件以获得最佳保活效果！",
                GuideTipAction.OPPO_WIDGET, 72);
        // Sixteen items, in the order given by this array, returned through listOf.
        return kotlin.collections.CollectionsKt.listOf(new GuideItem[]{accessibility, backgroundPopup, autoStart, associatedStart, lockTask, usageStats, overlay, notificationPerm, notification, phoneState, batteryOptimize, nfc, exactAlarm, fullScreenIntent, deviceAdmin, widget});
    }

    private List buildVivoGuideItems(Context context) {
        // Same sixteen types, in the same order, as the variant 2 list; every action constant here
        // comes from GuideTipAction.
        GuideItem accessibility = new GuideItem(PermissionType.ACCESSIBILITY, "无障碍服务", "锁机功能核心权限", 2131165331, false, null, "去开启",
                "这是锁机功能的核心权限，用于检测当前运行的应用。\n\n【设置路径】\n设置 → 更多设置 → 无障碍 → 已下载的服务 → 小专块 → 开启",
                GuideTipAction.VIVO_ACCESSIBILITY, 104);
        GuideItem backgroundPopup = new GuideItem(PermissionType.BACKGROUND_POPUP, "后台弹出界面", "允许后台弹出锁屏（非悬浮窗）", 2131165336, true, "已开启或无此功能", "去开启",
                "⚠️ 这是 vivo 锁机功能的关键权限！\n\n注意：OriginOS 的「后台弹出界面」独立于「悬浮窗」权限，\n必须单独开启才能在游戏等全屏应用中弹出锁屏。\n\n【正确设置路径 - OriginOS 4+】\n设置 → 隐私 → 权限管理 → 权限 → 后台弹出界面 → 找到「小专块」→ 允许\n\n【备选路径】\n设置 → 应用与权限 → 权限管理 → 小专块 → 后台弹出界面 → 允许\n\n💡 低版本系统（如 FuntouchOS 9 及以下）可能没有此选项，如果找不到可以跳过。",
                GuideTipAction.VIVO_BACKGROUND_POPUP, 8);
        GuideItem autoStart = new GuideItem(PermissionType.AUTO_START, "允许自启动", "开机后自动启动应用", 2131165336, true, "我已开启", "去开启",
                "允许开机自动启动，确保重启后锁机功能正常运行。\n\n【设置路径 - OriginOS 5】\n设置 → 隐私 → 权限管理 → 权限 → 自启动 → 找到「小专块」→ 开启\n\n【备选路径】\n设置 → 应用与权限 → 权限管理 → 自启动 → 小专块 → 开启",
                GuideTipAction.VIVO_AUTO_START, 8);
        GuideItem associatedStart = new GuideItem(PermissionType.ASSOCIATED_START, "允许关联启动", "允许被其他应用唤醒", 2131165336, true, "已开启或无此功能", "去开启",
                "⚠️ 关联启动是双进程保活的核心权限！\n\n允许应用被其他进程唤醒，确保主进程被杀后能自动恢复。\n\n【设置路径 - OriginOS 5】\n设置 → 隐私 → 权限管理 → 权限 → 关联启动 → 找到「小专块」→ 开启\n\n【备选路径】\n设置 → 应用与权限 → 权限管理 → 关联启动 → 小专块 → 开启\n\n💡 低版本系统（如 Android 10 及以下）可能没有此选项，如果找不到可以跳过。",
                GuideTipAction.VIVO_ASSOCIATED_START, 8);
        GuideItem lockTask = new GuideItem(PermissionType.LOCK_TASK, "多任务加锁", "防止被系统清理", 2131165336, true, "我已锁定", "去锁定",
                "在多任务界面锁定小专块，防止被系统清理，这是最关键的一步！\n\n【操作步骤】\n1. 从屏幕底部上滑进入多任务界面\n2. 找到小专块卡片\n3. 下滑卡片 → 点击锁图标",
                GuideTipAction.VIVO_LOCK_TASK, 8);
        GuideItem usageStats = new GuideItem(PermissionType.USAGE_STATS, "使用情况访问", "检测当前运行的应用", 2131165364, false, null, "去开启",
                "用于检测当前运行的应用，确保锁机功能正常工作。\n\n【vivo OriginOS 设置路径】\n设置 → 隐私 → 权限管理 → 使用情况访问 → 找到「小专块」→ 开启",
                GuideTipAction.VIVO_USAGE_STATS, 104);
        GuideItem overlay = new GuideItem(PermissionType.OVERLAY, "悬浮窗权限", "显示锁屏界面", 2131165363, false, null, "去开启",
                "允许应用显示悬浮窗，用于显示锁屏界面。\n\n【vivo OriginOS 设置路径】\n设置 → 应用与权限 → 权限管理 → 悬浮窗 → 找到「小专块」→ 允许",
                GuideTipAction.VIVO_OVERLAY, 104);
        GuideItem notificationPerm = new GuideItem(PermissionType.NOTIFICATION_PERM, "通知权限", "显示锁机状态通知", 2131165336, false, null, "去开启",
                "允许应用显示通知，用于显示锁机状态。\n\n【vivo OriginOS 设置路径】\n设置 → 通知与状态栏 → 应用通知管理 → 找到「小专块」→ 允许通知",
                GuideTipAction.VIVO_NOTIFICATION_PERM, 104);
        GuideItem notification = new GuideItem(PermissionType.NOTIFICATION, "通知使用权", "来电暂停/屏蔽耗电提醒/保活", 2131165336, false, null, "去开启",
                "通知使用权是「通知霸权」的核心权限，用于：\n1. 检测来电通知，来电时自动暂停锁机\n2. 自动屏蔽厂商「耗电提醒」等干扰通知\n3. 系统会保持服务长期运行，增强保活能力\n\n【vivo OriginOS 设置路径】\n设置 → 通知与状态栏 → 通知使用权 → 找到「小专块」→ 开启",
                GuideTipAction.VIVO_NOTIFICATION, 104);
        GuideItem phoneState = new GuideItem(PermissionType.PHONE_STATE, "电话权限", "来电检测/设备指纹绑定", 2131165336, false, null, "去开启",
                "用于检测来电状态和设备指纹绑定。\n\n点击「去开启」后在弹窗中选择「允许」即可。",
                GuideTipAction.VIVO_PHONE_STATE, 104);
        GuideItem batteryOptimize = new GuideItem(PermissionType.BATTERY_OPTIMIZE, "允许后台高耗电", "防止后台被清理", 2131165335, false, null, "去开启",
                "允许后台高耗电，防止后台被清理。\n\n【vivo OriginOS 设置路径】\n设置 → 电池 → 后台耗电管理 → 找到「小专块」→ 选择「允许后台高耗电」",
                GuideTipAction.VIVO_BATTERY_OPTIMIZE, 104);
        GuideItem nfc = new GuideItem(PermissionType.NFC, "NFC 功能", "NFC 标签解锁", 2131165349, false, null, "去开启",
                "开启 NFC 功能，支持 NFC 标签解锁。\n\n【vivo OriginOS 设置路径】\n设置 → 其他网络与连接 → NFC → 开启",
                GuideTipAction.VIVO_NFC, 104);
        GuideItem exactAlarm = new GuideItem(PermissionType.EXACT_ALARM, "闹钟和提醒", "定时锁机功能", 2131165336, false, null, "去开启",
                "允许应用使用精确闹钟，用于定时锁机功能。\n\n【vivo OriginOS 设置路径】\n设置 → 应用与权限 → 特殊应用权限 → 闹钟和提醒 → 找到「小专块」→ 允许",
                GuideTipAction.VIVO_EXACT_ALARM, 104);
        GuideItem fullScreenIntent = new GuideItem(PermissionType.FULL_SCREEN_INTENT, "全屏通知", "全屏锁机界面", 2131165336, false, null, "去开启",
                "允许应用显示全屏通知，用于全屏锁机界面。\n\n【vivo OriginOS 设置路径】\n设置 → 通知与状态栏 → 全屏通知 → 找到「小专块」→ 允许",
                GuideTipAction.VIVO_FULL_SCREEN_INTENT, 104);
        GuideItem deviceAdmin = new GuideItem(PermissionType.DEVICE_ADMIN, "防卸载保护", "提升进程优先级，增强保活", 2131165336, false, null, "去激活",
                "⚠️ 这是保活增强权限！激活后系统会提升进程优先级，应用更难被杀死。\n\n【vivo OriginOS 设置路径】\n1. 点击「去激活」按钮\n2. 在弹出的页面点击「激活」\n3. 如跳转失败：设置 → 安全与隐私 → 更多安全设置 → 设备管理器 → 小专块 → 激活\n\n【取消方法】\n设置 → 安全与隐私 → 设备管理器 → 小专块 → 取消激活",
                GuideTipAction.VIVO_DEVICE_ADMIN, 104);
        GuideItem widget = new GuideItem(PermissionType.WIDGET, "添加桌面小组件", "必须添加「一键专注」或「专注状态」组件", 2131165336, false, null, "去添加",
                "⚠️ 这是保活核心权限！必须添加小组件才能确保锁机稳定运行。\n\n【必须添加的组件】\n「一键专注」或「专注状态」（至少添加 1 个）\n\n【vivo/OriginOS添加方法】\n1. 长按桌面空白处\n2. 点击「桌面挂件」或「小组件」\n3. 搜索「小专块」\n4. 拖动「一键专注」或「专注状态」到桌面\n\n【重要提示】\n建议添加 2 个小组件以获得最佳保活效果！",
                GuideTipAction.VIVO_WIDGET, 72);
        // Same array order as the variant 2 list, so both sixteen-item lists line up step for
        // step.
        return kotlin.collections.CollectionsKt.listOf(new GuideItem[]{accessibility, backgroundPopup, autoStart, associatedStart, lockTask, usageStats, overlay, notificationPerm, notification, phoneState, batteryOptimize, nfc, exactAlarm, fullScreenIntent, deviceAdmin, widget});
    }

    private List buildXiaomiGuideItems(Context context) {
        // The default list serves variant 4 and every value that getGuideItems does not match.
        // Every action constant in it comes from GuideFallbackTipAction.
        GuideItem guideAccessibility = new GuideItem(PermissionType.ACCESSIBILITY, "无障碍服务", "锁机功能核心权限", 2131165331, false, null, "去开启",
                "这是锁机功能的核心权限，用于检测当前运行的应用。\n\n【设置路径】\n设置 → 更多设置 → 无障碍 → 已下载的应用 → 小专块 → 开启",
                GuideFallbackTipAction.XIAOMI_ACCESSIBILITY, 104);
        GuideItem backgroundPopup = new GuideItem(PermissionType.BACKGROUND_POPUP, "后台弹出界面", "允许后台弹出锁屏（非悬浮窗）", 2131165336, true, "已开启或无此功能", "去开启",
                "⚠️ 这是小米锁机功能的关键权限！\n\n注意：MIUI/HyperOS 的「后台弹出界面」独立于「悬浮窗」权限，\n必须单独开启才能在游戏等全屏应用中弹出锁屏。\n\n【设置路径】\n设置 → 应用设置 → 应用管理 → 小专块 → 权限管理 → 后台弹出界面 → 始终允许\n\n💡 低版本系统（如 MIUI 10 及以下）可能没有此选项，如果找不到可以跳过。",
                GuideFallbackTipAction.XIAOMI_BACKGROUND_POPUP, 8);
        GuideItem autoStart = new GuideItem(PermissionType.AUTO_START, "自启动权限", "开机后自动启动应用", 2131165336, true, "我已开启", "去开启",
                "允许开机自动启动，确保重启后锁机功能正常运行。\n\n【设置路径】\n设置 → 应用设置 → 应用管理 → 小专块 → 自启动 → 开启",
                GuideFallbackTipAction.XIAOMI_AUTO_START, 8);
        GuideItem lockTask = new GuideItem(PermissionType.LOCK_TASK, "多任务加锁", "防止被系统清理", 2131165336, true, "我已锁定", "去锁定",
                "在多任务界面锁定小专块，防止被系统清理，这是最关键的一步！\n\n【操作步骤】\n1. 从屏幕底部上滑进入多任务界面\n2. 找到小专块卡片\n3. 长按卡片 → 点击锁图标",
                GuideFallbackTipAction.XIAOMI_LOCK_TASK, 8);
        GuideItem usageStats = new GuideItem(PermissionType.USAGE_STATS, "使用情况访问", "检测当前运行的应用", 2131165364, false, null, "去开启",
                "查看应用使用情况，用于检测当前运行的应用。\n\n【设置路径】\n设置 → 更多设置 → 使用情况访问 → 找到「小专块」→ 开启",
                GuideFallbackTipAction.XIAOMI_USAGE_STATS, 104);
        GuideItem overlay = new GuideItem(PermissionType.OVERLAY, "悬浮窗权限", "显示锁屏界面", 2131165363, false, null, "去开启",
                "允许应用在其他应用上方显示内容。\n\n【设置路径】\n设置 → 应用设置 → 应用管理 → 小专块 → 权限管理 → 悬浮窗 → 开启",
                GuideFallbackTipAction.XIAOMI_OVERLAY, 104);
        GuideItem notificationPerm = new GuideItem(PermissionType.NOTIFICATION_PERM, "通知权限", "显示锁机状态通知", 2131165336, false, null, "去开启",
                "允许应用发送通知，用于显示锁机状态。\n\n【设置路径】\n设置 → 通知管理 → 找到「小专块」→ 允许通知",
                GuideFallbackTipAction.XIAOMI_NOTIFICATION_PERM, 104);
        GuideItem notification = new GuideItem(PermissionType.NOTIFICATION, "通知使用权", "来电暂停/屏蔽耗电提醒/保活", 2131165336, false, null, "去开启",
                "通知使用权是「通知霸权」的核心权限，用于：\n1. 检测来电通知，来电时自动暂停锁机\n2. 自动屏蔽厂商「耗电提醒」等干扰通知\n3. 系统会保持服务长期运行，增强保活能力\n\n【小米 MIUI/HyperOS 设置路径】\n设置 → 通知管理 → 通知使用权 → 找到「小专块」→ 开启",
                GuideFallbackTipAction.XIAOMI_NOTIFICATION, 104);
        GuideItem phoneState = new GuideItem(PermissionType.PHONE_STATE, "电话权限", "来电检测/设备指纹绑定", 2131165336, false, null, "去开启",
                "用于来电时自动暂停锁机和设备指纹绑定。\n\n【操作说明】\n点击「去开启」后在弹窗中选择「允许」即可。",
                GuideFallbackTipAction.XIAOMI_PHONE_STATE, 104);
        GuideItem batteryOptimize = new GuideItem(PermissionType.BATTERY_OPTIMIZE, "电池无限制", "防止后台被清理", 2131165335, false, null, "去开启",
                "取消电池优化限制，防止应用在后台被系统杀死。\n\n【设置路径】\n设置 → 电池与性能 → 应用智能省电 → 找到「小专块」→ 选择「无限制」",
                GuideFallbackTipAction.XIAOMI_BATTERY_OPTIMIZE, 104);
        GuideItem nfc = new GuideItem(PermissionType.NFC, "NFC 功能", "NFC 标签解锁", 2131165349, false, null, "去开启",
                "开启 NFC 功能，用于 NFC 标签一键专注。\n\n【设置路径】\n设置 → 连接与共享 → NFC → 开启",
                GuideFallbackTipAction.XIAOMI_NFC, 104);
        GuideItem exactAlarm = new GuideItem(PermissionType.EXACT_ALARM, "闹钟和提醒", "定时锁机功能", 2131165336, false, null, "去开启",
                "允许应用设置精确闹钟，用于定时锁机功能。\n\n【设置路径】\n设置 → 应用设置 → 应用管理 → 特殊应用权限 → 闹钟和提醒 → 找到「小专块」→ 允许",
                GuideFallbackTipAction.XIAOMI_EXACT_ALARM, 104);
        GuideItem fullScreenIntent = new GuideItem(PermissionType.FULL_SCREEN_INTENT, "全屏通知", "全屏锁机界面", 2131165336, false, null, "去开启",
                "允许应用显示全屏通知，用于显示全屏锁机界面。\n\n【设置路径】\n设置 → 通知管理 → 全屏通知 → 找到「小专块」→ 允许",
                GuideFallbackTipAction.XIAOMI_FULL_SCREEN_INTENT, 104);
        GuideItem deviceAdmin = new GuideItem(PermissionType.DEVICE_ADMIN, "防卸载保护", "提升进程优先级，增强保活", 2131165336, false, null, "去激活",
                "⚠️ 这是保活增强权限！激活后系统会提升进程优先级，应用更难被杀死。\n\n【小米/HyperOS 设置路径】\n1. 点击「去激活」按钮\n2. 在弹出的页面点击「激活」\n3. 如跳转失败：设置 → 安全 → 更多安全设置 → 设备管理器 → 小专块 → 激活\n\n【取消方法】\n设置 → 安全 → 设备管理器 → 小专块 → 取消激活",
                GuideFallbackTipAction.XIAOMI_DEVICE_ADMIN, 104);
        GuideItem widget = new GuideItem(PermissionType.WIDGET, "添加桌面小组件", "必须添加「一键专注」或「专注状态」组件", 2131165336, false, null, "去添加",
                "⚠️ 这是保活核心权限！必须添加小组件才能确保锁机稳定运行。\n\n【必须添加的组件】\n「一键专注」或「专注状态」（至少添加 1 个）\n\n【小米/MIUI/HyperOS添加方法】\n1. 双指在桌面向内捏合\n2. 点击「添加工具」或「小部件」\n3. 搜索「小专块」\n4. 拖动「一键专注」或「专注状态」到桌面\n\n【重要提示】\n建议添加 2 个小组件以获得最佳保活效果！",
                GuideFallbackTipAction.XIAOMI_WIDGET, 72);
        // Fifteen items, in the same type order as the variant 0 and 1 lists, returned as a
        // mutable list.
        return kotlin.collections.CollectionsKt.mutableListOf(new GuideItem[]{guideAccessibility, backgroundPopup, autoStart, lockTask, usageStats, overlay, notificationPerm, notification, phoneState, batteryOptimize, nfc, exactAlarm, fullScreenIntent, deviceAdmin, widget});
    }

    public void addListener(LifecycleListener listener) {
        // Starts the listener at once rather than waiting for a later event. removeListener() does nothing, so
        // listeners passed here are not kept.
        listener.onStart();
    }

    /**
     * The writer is never called, so nothing is written to disk for any key, which is why get()
     * has no file to return.
     */
    public void put(Key key, DiskCache.Writer writer) {}

    public boolean encode(Object data, File file, Options options) {
        // success starts as false, so an IOException in either branch makes the method return
        // false instead of throwing.
        boolean success = false;
        switch (variant) {
            // Variant 16 expects a raw ByteBuffer. Every other variant expects a Resource whose value
            // is a GifDrawable, and fails with a ClassCastException otherwise.
            case 16: {
                // The buffer is written to the file as it is. Any type other than ByteBuffer fails
                // at this cast before the try block, so the catch below does not handle it.
                ByteBuffer buffer = (ByteBuffer) data;
                try {
                    ByteBufferUtil.toFile(buffer, file);
                    success = true;
                } catch (IOException e) {
                    // The failure is written only when the tag is enabled at debug level.
                    if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                        Log.d("ByteBufferEncoder", "Failed to write data", e);
                    }
                }
                // true only when toFile finished without an IOException; false after a logged
                // failure.
                return success;
            }
            default: {
                // The Resource wraps the decoded drawable, and get() returns it. The GifDrawable
                // cast is what limits the default branch to GIF resources.
                GifDrawable resource = (GifDrawable) ((Resource) data).get();
                try {
                    // asReadOnlyBuffer gives a view that shares the drawable's bytes but has its
                    // own position and limit, so writing the file does not move the drawable's
                    // buffer and its data cannot be changed through this copy.
                    ByteBuffer bufferCopy = resource.getBuffer().asReadOnlyBuffer();
                    ByteBufferUtil.toFile(bufferCopy, file);
                    success = true;
                } catch (IOException e) {
                    // The failure is written only when the tag is enabled at warn level.
                    if (Log.isLoggable("GifEncoder", Log.WARN)) {
                        Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
                    }
                }
                // Like the ByteBuffer branch, this returns true only after the whole buffer has
                // been written without an IOException.
                return success;
            }
        }
    }

    /**
     * Closes the descriptor produced by open(). An IOException from close is passed on to the caller.
     */
    public void close(Object data) throws IOException {
        ((ParcelFileDescriptor) data).close();
    }

    public void onObtainBounds() {}
}
