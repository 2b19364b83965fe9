package com.brivitra.agent.common.validate.group;

/**
 * 基本信息校验
 */
public interface GroupBasic {
}
