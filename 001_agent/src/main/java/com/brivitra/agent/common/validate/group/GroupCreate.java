package com.brivitra.agent.common.validate.group;

/**
 * 创建校验
 */
public interface GroupCreate {
}
