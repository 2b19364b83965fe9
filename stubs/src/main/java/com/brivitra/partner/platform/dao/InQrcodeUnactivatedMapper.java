package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InQrcodeUnactivated;
import com.brivitra.partner.platform.model.InQrcodeUnactivatedExample;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InQrcodeUnactivatedMapper (table `qrcode_unactivated`).
 */
public interface InQrcodeUnactivatedMapper {
    int insertSelective(InQrcodeUnactivated record);
    List<InQrcodeUnactivated> selectByExample(InQrcodeUnactivatedExample example);
    InQrcodeUnactivated selectByPrimaryKey(Long id);
    int updateByPrimaryKey(InQrcodeUnactivated record);
    int updateByPrimaryKeySelective(InQrcodeUnactivated record);
}
