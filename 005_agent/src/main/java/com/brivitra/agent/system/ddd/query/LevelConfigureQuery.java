/*
 * Reads level configuration, either as a paged list filtered by LevelConfigureCondition or as one
 * record by id.
 */
package com.brivitra.agent.system.ddd.query;

import com.brivitra.agent.system.ddd.dal.condition.LevelConfigureCondition;
import com.brivitra.agent.system.ddd.dal.dto.LevelConfigureDTO;
import com.brivitra.agent.system.ddd.dal.dto.LevelConfigureInfoDTO;
import com.brivitra.agent.system.ddd.dal.mapper.LevelConfigureDalMapper;
import com.brivitra.partner.platform.common.basic.PagingResult;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class LevelConfigureQuery {

    @Autowired
    private LevelConfigureDalMapper levelConfigureDalMapper;

    /**
     * 分页查询等级配置数据
     * @return
     */
    public PagingResult<LevelConfigureDTO> searchLevelList(LevelConfigureCondition levelConfigureCondition) {
        // Counts first and runs the list query only when the count is positive. With no matches
        // the result has neither total nor items set. Both queries use the same condition object.
        PagingResult<LevelConfigureDTO> pagingResult = new PagingResult<>();
        Integer totalCount = levelConfigureDalMapper.searchLevelCount(levelConfigureCondition);
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            List<LevelConfigureDTO> levelList = levelConfigureDalMapper.searchLevelList(levelConfigureCondition);
            pagingResult.setItems(levelList);
        }
        return pagingResult;
    }

    /**
     * 根据id查询等级配置数据
     * @param id
     * @return
     */
    public LevelConfigureInfoDTO searchLevelById(Long id) {
        // Returns whatever the mapper yields for this id, with no checks here.
        return levelConfigureDalMapper.searchLevelById(id);
    }
}
