package com.app.lock.db.table;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 模式中的一个应用：isSelect 为列表中的勾选状态，isLocked 为保存后是否封禁。
 */
@Entity
public class AppBean {
    @Id(autoincrement = true)
    private Long id;
    private long modeId;
    private String packageName;
    private String name;
    private boolean isSelect;
    private boolean isLocked;

    public AppBean(Long id, long modeId, String packageName, String name, boolean isSelect,
            boolean isLocked) {
        this.id = id;
        this.modeId = modeId;
        this.packageName = packageName;
        this.name = name;
        this.isSelect = isSelect;
        this.isLocked = isLocked;
    }

    public AppBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getModeId() {
        return this.modeId;
    }

    public void setModeId(long modeId) {
        this.modeId = modeId;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getIsSelect() {
        return this.isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public boolean getIsLocked() {
        return this.isLocked;
    }

    public void setIsLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }
}
