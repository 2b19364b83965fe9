/*
 * MyBatis mapper for open application rows; the page, list and count queries share one
 * OpenApplicationCondition, while detail loads a row by id.
 */
package com.brivitra.agent.openapp.ddd.dal.mapper;

import com.brivitra.agent.openapp.ddd.dal.condition.OpenApplicationCondition;
import com.brivitra.agent.openapp.ddd.dal.dto.OpenApplicationDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface OpenApplicationDalMapper {

    List<OpenApplicationDTO> openApplicationPage(OpenApplicationCondition openApplicationCondition);

    List<OpenApplicationDTO> openApplicationList(OpenApplicationCondition openApplicationCondition);

    OpenApplicationDTO openApplicationDetail(@Param("id") Long id);

    Integer openApplicationCount(OpenApplicationCondition openApplicationCondition);
}
