package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InProductAuditMsg;
import com.brivitra.partner.platform.model.InProductAuditMsgExample;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InProductAuditMsgMapper (table `product_audit_msg`).
 */
public interface InProductAuditMsgMapper {
    int insert(InProductAuditMsg record);
    List<InProductAuditMsg> selectByExample(InProductAuditMsgExample example);
    InProductAuditMsg selectByPrimaryKey(Long id);
    int updateByPrimaryKeySelective(InProductAuditMsg record);
}
