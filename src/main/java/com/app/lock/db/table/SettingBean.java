package com.app.lock.db.table;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 用户设置：isOpen 为封禁总开关，lockModeId 为当前模式 id。
 */
@Entity
public class SettingBean {
    @Id(autoincrement = true)
    private Long id;
    private String uid;
    private boolean isOpen;
    private Long lockModeId;

    public SettingBean(Long id, String uid, boolean isOpen, Long lockModeId) {
        this.id = id;
        this.uid = uid;
        this.isOpen = isOpen;
        this.lockModeId = lockModeId;
    }

    public SettingBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUid() {
        return this.uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public boolean getIsOpen() {
        return this.isOpen;
    }

    public void setIsOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public Long getLockModeId() {
        return this.lockModeId;
    }

    public void setLockModeId(Long lockModeId) {
        this.lockModeId = lockModeId;
    }
}
