package com.brivitra.agent.common.validate.group;

/**
 * 审核信息校验
 */
public interface GroupAudit {
}
