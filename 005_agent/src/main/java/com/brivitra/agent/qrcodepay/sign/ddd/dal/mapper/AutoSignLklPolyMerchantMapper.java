/*
 * MyBatis mapper for AutoSignLklPolyMerchant rows. It counts, selects, updates and deletes either
 * by primary key or by an AutoSignLklPolyMerchantExample criteria object, and it inserts whole
 * records. Two extra selects are added next to the example-based ones.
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

    /**
     * Takes no parameters, so whatever rows it returns are chosen entirely by the mapped
     * statement.
     */
    List<AutoSignLklPolyMerchant> selectNeedSignByExample();

    /**
     * Returns a single record, so the mapped statement has to match at most one row for the given
     * merchant id.
     */
    AutoSignLklPolyMerchant selectNeedSignByMerchantId(Long merchantId);

    AutoSignLklPolyMerchant selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") AutoSignLklPolyMerchant record, @Param("example") AutoSignLklPolyMerchantExample example);

    int updateByExample(@Param("record") AutoSignLklPolyMerchant record, @Param("example") AutoSignLklPolyMerchantExample example);

    int updateByPrimaryKeySelective(AutoSignLklPolyMerchant record);

    int updateByPrimaryKey(AutoSignLklPolyMerchant record);
}
