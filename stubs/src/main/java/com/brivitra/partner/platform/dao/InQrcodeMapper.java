package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InQrcode;
import com.brivitra.partner.platform.model.InQrcodeExample;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InQrcodeMapper (table `qrcode`).
 */
public interface InQrcodeMapper {
    int insertSelective(InQrcode record);
    List<InQrcode> selectByExample(InQrcodeExample example);
    int updateByPrimaryKeySelective(InQrcode record);
}
