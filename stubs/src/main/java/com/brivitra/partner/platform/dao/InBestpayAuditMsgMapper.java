package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InBestpayAuditMsg;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InBestpayAuditMsgMapper (table `bestpay_audit_msg`).
 */
public interface InBestpayAuditMsgMapper {
    int insertSelective(InBestpayAuditMsg record);
    InBestpayAuditMsg selectByPrimaryKey(Long id);
    int updateByPrimaryKey(InBestpayAuditMsg record);
}
