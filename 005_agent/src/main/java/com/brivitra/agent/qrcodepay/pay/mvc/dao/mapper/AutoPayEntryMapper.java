/*
 * CRUD mapper for AutoPayEntry rows keyed by an Integer id, acting either by primary key or by an
 * AutoPayEntryExample criteria object. PayEntryServiceImpl uses selectByExample to find a name by
 * value.
 */
package com.brivitra.agent.qrcodepay.pay.mvc.dao.mapper;

import com.brivitra.agent.qrcodepay.pay.mvc.dao.model.AutoPayEntry;
import com.brivitra.agent.qrcodepay.pay.mvc.dao.model.AutoPayEntryExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AutoPayEntryMapper {
    long countByExample(AutoPayEntryExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(AutoPayEntry record);

    int insertSelective(AutoPayEntry record);

    List<AutoPayEntry> selectByExample(AutoPayEntryExample example);

    AutoPayEntry selectByPrimaryKey(Integer id);

    /**
     * record carries the new values and example picks the rows; both names are the SQL
     * placeholders.
     */
    int updateByExampleSelective(@Param("record") AutoPayEntry record, @Param("example") AutoPayEntryExample example);

    int updateByExample(@Param("record") AutoPayEntry record, @Param("example") AutoPayEntryExample example);

    int updateByPrimaryKeySelective(AutoPayEntry record);

    int updateByPrimaryKey(AutoPayEntry record);
}
