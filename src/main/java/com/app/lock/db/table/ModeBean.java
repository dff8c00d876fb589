package com.app.lock.db.table;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 工作模式：uid 所属用户，isSet 为当前模式，ban_id 为服务端返回的封禁 id，type 为 1 封禁所选 / 2 保留所选。
 */
@Entity
public class ModeBean {
    @Id(autoincrement = true)
    private Long id;
    private String name;
    private String ban_id;
    private boolean isSet;
    private String uid;
    private int type;

    public ModeBean(Long id, String name, String ban_id, boolean isSet, String uid, int type) {
        this.id = id;
        this.name = name;
        this.ban_id = ban_id;
        this.isSet = isSet;
        this.uid = uid;
        this.type = type;
    }

    public ModeBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBan_id() {
        return this.ban_id;
    }

    public void setBan_id(String ban_id) {
        this.ban_id = ban_id;
    }

    public boolean getIsSet() {
        return this.isSet;
    }

    public void setIsSet(boolean isSet) {
        this.isSet = isSet;
    }

    public String getUid() {
        return this.uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
