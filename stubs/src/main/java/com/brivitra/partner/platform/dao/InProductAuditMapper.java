package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InProductAudit;
import com.brivitra.partner.platform.model.InProductAuditExample;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InProductAuditMapper (table `product_audit`).
 */
public interface InProductAuditMapper {
    int deleteByPrimaryKey(Long id);
    int insert(InProductAudit record);
    List<InProductAudit> selectByExample(InProductAuditExample example);
    InProductAudit selectByPrimaryKey(Long id);
    int updateByPrimaryKeySelective(InProductAudit record);
}
