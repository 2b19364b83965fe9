package com.brivitra.dddbase.domain.shared;

import java.util.Date;

/** Stand-in for the maker's DDD base library value Timestamp: create and update time of an entity. */
public class Timestamp {

    private final Date createTime;
    private final Date updateTime;

    public Timestamp() {
        this(new Date(), new Date());
    }

    public Timestamp(Date createTime, Date updateTime) {
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    /** A copy with the update time set to now. */
    public Timestamp update() {
        return new Timestamp(createTime, new Date());
    }
}
