package app.dialog;

/**
 * 保存模式弹窗的确认回调：输入的模式名称与所选类型（1 禁用所选 / 2 保留所选）
 */
public interface InputClickListener {
    void onInput(String name, int type);
}
