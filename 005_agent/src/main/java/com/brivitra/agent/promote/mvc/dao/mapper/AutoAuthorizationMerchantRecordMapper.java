/*
 * CRUD mapper for AutoAuthorizationMerchantRecord rows: each method binds to the MyBatis statement
 * of the same name and addresses rows either by a Long primary key or by an example filter object.
 */
package com.brivitra.agent.promote.mvc.dao.mapper;

import com.brivitra.agent.promote.mvc.dao.model.AutoAuthorizationMerchantRecord;
import com.brivitra.agent.promote.mvc.dao.model.AutoAuthorizationMerchantRecordExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AutoAuthorizationMerchantRecordMapper {
    /**
     * The count comes back as long here, while the custom agent and merchant count methods return
     * int.
     */
    long countByExample(AutoAuthorizationMerchantRecordExample example);

    int deleteByPrimaryKey(Long id);

    int insert(AutoAuthorizationMerchantRecord record);

    int insertSelective(AutoAuthorizationMerchantRecord record);

    List<AutoAuthorizationMerchantRecord> selectByExample(AutoAuthorizationMerchantRecordExample example);

    AutoAuthorizationMerchantRecord selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") AutoAuthorizationMerchantRecord record, @Param("example") AutoAuthorizationMerchantRecordExample example);

    int updateByExample(@Param("record") AutoAuthorizationMerchantRecord record, @Param("example") AutoAuthorizationMerchantRecordExample example);

    int updateByPrimaryKeySelective(AutoAuthorizationMerchantRecord record);

    int updateByPrimaryKey(AutoAuthorizationMerchantRecord record);
}
