/*
 * CRUD mapper for AutoPayTerminal rows keyed by a Long id, acting either by primary key or by an
 * AutoPayTerminalExample criteria object. PayTerminalServiceImpl uses selectByExample to find a
 * name by value.
 */
package com.brivitra.agent.qrcodepay.pay.mvc.dao.mapper;

import com.brivitra.agent.qrcodepay.pay.mvc.dao.model.AutoPayTerminal;
import com.brivitra.agent.qrcodepay.pay.mvc.dao.model.AutoPayTerminalExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AutoPayTerminalMapper {
    long countByExample(AutoPayTerminalExample example);

    int deleteByPrimaryKey(Long id);

    int insert(AutoPayTerminal record);

    int insertSelective(AutoPayTerminal record);

    List<AutoPayTerminal> selectByExample(AutoPayTerminalExample example);

    AutoPayTerminal selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") AutoPayTerminal record, @Param("example") AutoPayTerminalExample example);

    int updateByExample(@Param("record") AutoPayTerminal record, @Param("example") AutoPayTerminalExample example);

    int updateByPrimaryKeySelective(AutoPayTerminal record);

    int updateByPrimaryKey(AutoPayTerminal record);
}
