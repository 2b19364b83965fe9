package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InWXAppletToken;
import com.brivitra.partner.platform.model.InWXAppletTokenExample;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InWXAppletTokenMapper (table `wx_applet_token`).
 */
public interface InWXAppletTokenMapper {
    int insert(InWXAppletToken record);
    List<InWXAppletToken> selectByExample(InWXAppletTokenExample example);
    InWXAppletToken selectByPrimaryKey(Long id);
    int updateByPrimaryKeySelective(InWXAppletToken record);
}
