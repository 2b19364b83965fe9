/*
 * Declares two lookups that take no parameters and return the available payment entries and
 * payment statuses as DTO lists.
 */
package com.brivitra.agent.system.ddd.dal.mapper;

import com.brivitra.agent.system.ddd.dal.dto.OpenPayEnterDTO;
import com.brivitra.agent.system.ddd.dal.dto.OpenPayStatusDTO;

import java.util.List;

public interface OrderConfigMapper {

    /**
     * 查询交易方式
     */
    List<OpenPayEnterDTO> selectPayEntry();
    /**
     * 查询交易状态
     */
    List<OpenPayStatusDTO> selectPayStatus();

}
