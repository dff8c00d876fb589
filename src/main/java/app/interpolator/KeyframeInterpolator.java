/*
 * Maps animation progress onto a curve given by evenly spaced keyframe values and interpolates
 * linearly between neighbors; subclasses supply the values.
 */
package app.interpolator;

import android.view.animation.Interpolator;


/**
 * 关键帧插值器，基于一组关键帧值进行插值
 */
public abstract class KeyframeInterpolator implements Interpolator {
    // 每个关键帧之间的时间间隔
    public final float step;
    // 具体的关键帧值
    public final float[] values;

    public KeyframeInterpolator(float[] values) {
        this.values = values;
        // Keyframes are spaced evenly over 0..1, so five values give a step of 0.25.
        this.step = 1F / (values.length - 1);
    }
    @Override
    public final float getInterpolation(float input) {
        if (input >= 1F) return 1F;   // 输入值大于等于1，直接返回1
        if (input <= 0F) return 0F;   // 输入值小于等于0，直接返回0

        // 通过输入值计算位于values中的index，因为输入值可能处于index位置，也可能处于index+1的位置，要分情况处理
        int   index        = Math.min((int) ((values.length - 1) * input), values.length - 2);
        float currentIndex = index * step; // 当前输入值对应的关键帧起始时刻
        float base         = values[index]; // 基础值
        float differ       = values[index + 1];  // 目标值
        // For values {0, 1, 0.5} and input 0.75: index is 1, the segment starts at 0.5, the factor
        // is 0.5, and the result is 1 + (0.5 - 1) * 0.5 = 0.75.
        float currentInterpolationFactor = (input - currentIndex) / step; // 当前输入值在两个关键帧间的插值因子 (0~1)
        // 根据当前插值因子计算插值
        return (differ - base) * currentInterpolationFactor + base;
    }
}
