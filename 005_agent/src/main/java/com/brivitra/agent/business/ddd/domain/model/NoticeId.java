/*
 * Typed long identity for a Notice.
 */
package com.brivitra.agent.business.ddd.domain.model;

import com.brivitra.dddbase.LongIdentity;

/***
 * 通知公告ID
 */
public class NoticeId extends LongIdentity {

    public NoticeId(long id) {
        super(id);
    }
}
