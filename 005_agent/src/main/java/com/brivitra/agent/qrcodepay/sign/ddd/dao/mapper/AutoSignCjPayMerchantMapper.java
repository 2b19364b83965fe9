/*
 * MyBatis mapper for AutoSignCjPayMerchant rows, with the same shape as the bank mapper.
 * Criteria-based methods take an AutoSignCjPayMerchantExample, and primary-key methods take the
 * Long id. Insert, update and delete calls return affected row counts.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dao.mapper;

import com.brivitra.agent.qrcodepay.sign.ddd.dao.model.AutoSignCjPayMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.dao.model.AutoSignCjPayMerchantExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AutoSignCjPayMerchantMapper {
    
    /**
     * Returns long rather than int, so the result is a count of matching rows and not a row-change
     * count.
     */
    long countByExample(AutoSignCjPayMerchantExample example);

    
    int deleteByPrimaryKey(Long id);

    
    int insert(AutoSignCjPayMerchant record);

    
    int insertSelective(AutoSignCjPayMerchant record);

    
    List<AutoSignCjPayMerchant> selectByExample(AutoSignCjPayMerchantExample example);

    
    AutoSignCjPayMerchant selectByPrimaryKey(Long id);

    
    int updateByExampleSelective(@Param("record") AutoSignCjPayMerchant record, @Param("example") AutoSignCjPayMerchantExample example);

    
    int updateByExample(@Param("record") AutoSignCjPayMerchant record, @Param("example") AutoSignCjPayMerchantExample example);

    
    int updateByPrimaryKeySelective(AutoSignCjPayMerchant record);

    
    int updateByPrimaryKey(AutoSignCjPayMerchant record);
}
