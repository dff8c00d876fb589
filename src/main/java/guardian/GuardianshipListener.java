package guardian;

/**
 * 监护人页面弹窗的回调句柄（SwitchUsersDialog 通过它找到所属页面）
 */
public interface GuardianshipListener {
}
