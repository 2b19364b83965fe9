package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InQrcodeBatch;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InQrcodeBatchMapper (table `qrcode_batch`).
 */
public interface InQrcodeBatchMapper {
    int insertSelective(InQrcodeBatch record);
    InQrcodeBatch selectByPrimaryKey(Long id);
    int updateByPrimaryKey(InQrcodeBatch record);
}
