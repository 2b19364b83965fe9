/*
 * Updates a level configuration row by handing the command straight to LevelConfigureDalMapper,
 * with no domain model in between.
 */
package com.brivitra.agent.system.ddd.application;

import com.brivitra.agent.system.ddd.application.command.UpdateLevelConfigureCommand;
import com.brivitra.agent.system.ddd.dal.mapper.LevelConfigureDalMapper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class LevelConfigureApplication {

    @Autowired
    private LevelConfigureDalMapper levelConfigureDalMapper;

    /**
     * 编辑实体方法
     */
    public int editLevelConfigure(UpdateLevelConfigureCommand command){
        // No checks are made here; the mapper's int result is returned unchanged.
        return levelConfigureDalMapper.updateLevelById(command);
    }

}
