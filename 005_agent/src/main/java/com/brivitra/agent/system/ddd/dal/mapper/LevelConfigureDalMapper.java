/*
 * Declares data access for level configuration: a filtered list with a matching count, a lookup by
 * id for editing, and an update by id.
 */
package com.brivitra.agent.system.ddd.dal.mapper;

import com.brivitra.agent.system.ddd.application.command.UpdateLevelConfigureCommand;
import com.brivitra.agent.system.ddd.dal.condition.LevelConfigureCondition;
import com.brivitra.agent.system.ddd.dal.dto.LevelConfigureDTO;
import com.brivitra.agent.system.ddd.dal.dto.LevelConfigureInfoDTO;

import java.util.List;

/**
 * searchLevelList and searchLevelCount take the same condition type, so one filter object can
 * drive both a page and its total.
 */
public interface LevelConfigureDalMapper {

    /**
     * 查询等级列表
     */
    List<LevelConfigureDTO> searchLevelList(LevelConfigureCondition condition);

    /**
     * 查询等级列表总数
     */
    int searchLevelCount(LevelConfigureCondition condition);

    /**
     * 更新等级
     * @param command 更新等级信息
     */
    int updateLevelById(UpdateLevelConfigureCommand command);

    /**
     * 查询等级信息，用于编辑
     */
    LevelConfigureInfoDTO searchLevelById(Long id);

}
