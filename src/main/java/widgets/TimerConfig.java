/*
 * An immutable value: the constructor sets all three final fields once.
 */
package widgets;

/**
 * 专注 Widget 计时器的显示配置：计时基准、静态文本、是否计时。
 */
public final class TimerConfig {
    public final long base;
    public final String text;
    public final boolean running;

    public TimerConfig(long base, String text, boolean running) {
        this.base = base;
        this.text = text;
        this.running = running;
    }
}
