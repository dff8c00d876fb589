package guardian;

/**
 * 关联账号弹窗的回调句柄（AssociationDialog 通过它提交申请）
 */
public interface GuardianApplyListener {
}
