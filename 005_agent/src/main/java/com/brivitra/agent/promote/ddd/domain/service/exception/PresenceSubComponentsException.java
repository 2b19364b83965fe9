/*
 * Raised when a resource being deleted still has child components; it passes code 000102 and a
 * message asking that they be deleted first.
 */
package com.brivitra.agent.promote.ddd.domain.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 删除的资源存在子组件
 */
public class PresenceSubComponentsException extends BaseException {
    public PresenceSubComponentsException() {
        super("000102", "存在组件资源,请删除后操作");
    }
}
