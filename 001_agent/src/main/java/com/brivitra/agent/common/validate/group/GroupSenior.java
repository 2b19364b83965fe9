package com.brivitra.agent.common.validate.group;

/**
 * 高级信息校验
 */
public interface GroupSenior {
}
