package com.brivitra.agent.common.validate.group;

/**
 * 更新校验
 */
public interface GroupUpdate {
}
