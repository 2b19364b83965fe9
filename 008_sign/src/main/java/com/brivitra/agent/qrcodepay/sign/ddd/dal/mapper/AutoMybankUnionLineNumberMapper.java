/*
 * Declares row-level insert, read, update, delete and count operations for
 * AutoMybankUnionLineNumber records keyed by a Long id. Bulk variants take an
 * AutoMybankUnionLineNumberExample as their filter. The int results are the affected row counts
 * reported by MyBatis.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.model.AutoMybankUnionLineNumber;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.model.AutoMybankUnionLineNumberExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AutoMybankUnionLineNumberMapper {
    /**
     * Returns a long rather than an int, unlike the other methods here, which all return int
     * counts.
     */
    long countByExample(AutoMybankUnionLineNumberExample example);

    int deleteByPrimaryKey(Long id);

    int insert(AutoMybankUnionLineNumber record);

    int insertSelective(AutoMybankUnionLineNumber record);

    List<AutoMybankUnionLineNumber> selectByExample(AutoMybankUnionLineNumberExample example);

    AutoMybankUnionLineNumber selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") AutoMybankUnionLineNumber record, @Param("example") AutoMybankUnionLineNumberExample example);

    int updateByExample(@Param("record") AutoMybankUnionLineNumber record, @Param("example") AutoMybankUnionLineNumberExample example);

    int updateByPrimaryKeySelective(AutoMybankUnionLineNumber record);

    int updateByPrimaryKey(AutoMybankUnionLineNumber record);
}
