/*
 * MyBatis mapper for AutoBank rows. The Example methods act on whatever rows an AutoBankExample
 * criteria object matches, while the primary-key methods act on a single row. Write methods return
 * the affected row count.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dao.mapper;

import com.brivitra.agent.qrcodepay.sign.ddd.dao.model.AutoBank;
import com.brivitra.agent.qrcodepay.sign.ddd.dao.model.AutoBankExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AutoBankMapper {
    
    long countByExample(AutoBankExample example);

    
    int deleteByPrimaryKey(Long id);

    
    int insert(AutoBank record);

    
    int insertSelective(AutoBank record);

    
    List<AutoBank> selectByExample(AutoBankExample example);

    
    AutoBank selectByPrimaryKey(Long id);

    
    int updateByExampleSelective(@Param("record") AutoBank record, @Param("example") AutoBankExample example);

    
    int updateByExample(@Param("record") AutoBank record, @Param("example") AutoBankExample example);

    
    int updateByPrimaryKeySelective(AutoBank record);

    
    int updateByPrimaryKey(AutoBank record);
}
