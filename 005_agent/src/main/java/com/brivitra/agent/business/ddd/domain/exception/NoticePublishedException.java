/*
 * Thrown by Notice.publish when the notice is already PUBLISHED; it passes code 007002 and its
 * message to BaseException.
 */
package com.brivitra.agent.business.ddd.domain.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 文件描述:公告发布失败,公告已发布
 */
public class NoticePublishedException extends BaseException{

    public NoticePublishedException(){
        super("007002","公告已发布");
    }

}
