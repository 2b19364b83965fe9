package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InSignAuditMsg;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InSignAuditMsgMapper (table `sign_audit_msg`).
 */
public interface InSignAuditMsgMapper {
    int insertSelective(InSignAuditMsg record);
    InSignAuditMsg selectByPrimaryKey(Long id);
    int updateByPrimaryKeySelective(InSignAuditMsg record);
}
