/*
 * Declares the same row-level create, read, update, delete and count set for
 * AutoSignLklPolyMerchant, keyed by a Long id. AutoSignLklPolyMerchantExample supplies the filter
 * for count, select and the bulk updates. Each int result is the number of rows MyBatis reports as
 * affected.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.model.AutoSignLklPolyMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.model.AutoSignLklPolyMerchantExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AutoSignLklPolyMerchantMapper {
    long countByExample(AutoSignLklPolyMerchantExample example);

    int deleteByPrimaryKey(Long id);

    int insert(AutoSignLklPolyMerchant record);

    int insertSelective(AutoSignLklPolyMerchant record);

    List<AutoSignLklPolyMerchant> selectByExample(AutoSignLklPolyMerchantExample example);

    AutoSignLklPolyMerchant selectByPrimaryKey(Long id);

    /**
     * The record and example arguments are bound as record and example. A return of 0 tells the
     * caller no row matched, so no row was changed.
     */
    int updateByExampleSelective(@Param("record") AutoSignLklPolyMerchant record, @Param("example") AutoSignLklPolyMerchantExample example);

    int updateByExample(@Param("record") AutoSignLklPolyMerchant record, @Param("example") AutoSignLklPolyMerchantExample example);

    int updateByPrimaryKeySelective(AutoSignLklPolyMerchant record);

    int updateByPrimaryKey(AutoSignLklPolyMerchant record);
}
