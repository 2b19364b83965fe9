/*
 * Domain entity for a message from one manager to another, carrying a read flag. The short
 * constructor creates a new message in the ENABLE state with both times set to now, and readMark
 * moves it to DISABLE. The nested Enable maps the flag to stored values: ENABLE (0) is labelled
 * unread and DISABLE (1) is labelled read.
 */
package com.brivitra.agent.business.ddd.domain.model;

import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import com.brivitra.dddbase.Entity;

import java.util.Date;

public class Message extends Entity<MessageId>{
    private ManagerId creator;
    private ManagerId acceptId;
    private String content;
    private Enable enable;
    private Date createTime;
    private Date updateTime;

    public Message(MessageId id, ManagerId creator, ManagerId acceptId, String content, Enable enable, Date createTime, Date updateTime) {
        this.setId(id);
        this.creator = creator;
        this.acceptId = acceptId;
        this.content = content;
        this.enable = enable;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    /**
     * Creates a message that has not been saved: no id is set, and the two timestamps come from
     * separate new Date() calls.
     */
    public Message(ManagerId creator, ManagerId acceptId, String content) {
        this.creator = creator;
        this.acceptId = acceptId;
        this.content = content;
        this.enable = Enable.ENABLE;
        this.createTime = new Date();
        this.updateTime = new Date();
    }
    public void readMark(){
        // Only ENABLE flips to DISABLE; a DISABLE or null state is kept as it is, and updateTime
        // is not touched.
        if(this.enable == Enable.ENABLE){
            this.enable = Enable.DISABLE;
        }
    }

    public ManagerId getCreator() {
        return creator;
    }

    public ManagerId getAcceptId() {
        return acceptId;
    }

    public String getContent() {
        return content;
    }

    public Enable getEnable() {
        return enable;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    /***
     * 是否已读
     */
    public enum Enable {
        ENABLE("未读",0),
        DISABLE("已读",1)
        ;
        public final String code;
        public final int value;
        Enable(String code, int value) {
            this.code = code;
            this.value = value;
        }
        /**
         * Maps byte 0 to ENABLE and byte 1 to DISABLE; any other byte returns null.
         */
        public static Enable getEnable(byte currentEnable) {
            switch (currentEnable){
                case 0:return ENABLE;
                case 1:return DISABLE;
                default:return null;
            }
        }

    }
}
