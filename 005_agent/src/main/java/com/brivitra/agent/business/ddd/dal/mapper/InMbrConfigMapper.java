/*
 * MyBatis mapper for member configuration rows: InMbrConfig records are read, inserted, updated
 * and deleted by primary key or by InMbrConfigExample criteria. The int results are affected-row
 * counts, and countByExample returns a long. The two example-based updates name their arguments
 * record and example with @Param, so one statement can read both.
 */
package com.brivitra.agent.business.ddd.dal.mapper;

import com.brivitra.agent.business.ddd.dal.dto.InMbrConfig;
import com.brivitra.agent.business.ddd.dal.dto.InMbrConfigExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface InMbrConfigMapper {
    long countByExample(InMbrConfigExample example);

    int deleteByPrimaryKey(Long id);

    int insert(InMbrConfig record);

    int insertSelective(InMbrConfig record);

    List<InMbrConfig> selectByExample(InMbrConfigExample example);

    InMbrConfig selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") InMbrConfig record, @Param("example") InMbrConfigExample example);

    int updateByExample(@Param("record") InMbrConfig record, @Param("example") InMbrConfigExample example);

    int updateByPrimaryKeySelective(InMbrConfig record);

    int updateByPrimaryKey(InMbrConfig record);
}
