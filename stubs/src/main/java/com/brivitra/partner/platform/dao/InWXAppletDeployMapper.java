package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InWXAppletDeploy;
import com.brivitra.partner.platform.model.InWXAppletDeployExample;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InWXAppletDeployMapper (table `wx_applet_deploy`).
 */
public interface InWXAppletDeployMapper {
    int insert(InWXAppletDeploy record);
    int insertSelective(InWXAppletDeploy record);
    List<InWXAppletDeploy> selectByExample(InWXAppletDeployExample example);
    InWXAppletDeploy selectByPrimaryKey(Long id);
    int updateByPrimaryKeySelective(InWXAppletDeploy record);
}
