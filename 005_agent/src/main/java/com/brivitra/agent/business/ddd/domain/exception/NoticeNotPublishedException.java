/*
 * Thrown by Notice.cancelPublish when the notice is already NOT_PUBLISH; it passes code 007001 and
 * its message to BaseException.
 */
package com.brivitra.agent.business.ddd.domain.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 文件描述:公告取消失败,公告未发布
 */
public class NoticeNotPublishedException extends BaseException{

    public NoticeNotPublishedException(){
        super("007001","公告未发布");
    }

}
