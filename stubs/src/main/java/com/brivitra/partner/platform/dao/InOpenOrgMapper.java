package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InOpenOrg;
import com.brivitra.partner.platform.model.InOpenOrgExample;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InOpenOrgMapper (table `open_org`).
 */
public interface InOpenOrgMapper {
    List<InOpenOrg> selectByExample(InOpenOrgExample example);
}
