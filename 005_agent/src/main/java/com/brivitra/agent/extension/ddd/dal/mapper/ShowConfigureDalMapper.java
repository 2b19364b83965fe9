/*
 * Extends InOrderPayPosterTmpMapper with a list query that takes a ShowConfigureCondition, such as
 * a set of pay entry bytes, and returns the matching ShowConfigureDTO rows.
 */
package com.brivitra.agent.extension.ddd.dal.mapper;

import com.brivitra.agent.extension.ddd.dal.condition.ShowConfigureCondition;
import com.brivitra.agent.extension.ddd.dal.dto.ShowConfigureDTO;
import com.brivitra.partner.platform.dao.InOrderPayPosterTmpMapper;

import java.util.List;

/**
 * <p>
 * 将展现控制详情 Mapper 接口
 * </p>
 *
 */
public interface ShowConfigureDalMapper extends InOrderPayPosterTmpMapper {
	
    List<ShowConfigureDTO> searchShowList(ShowConfigureCondition condition);

}
