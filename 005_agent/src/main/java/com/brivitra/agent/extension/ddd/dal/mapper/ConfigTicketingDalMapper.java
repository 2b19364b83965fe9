/*
 * Data access declaring one query that returns a single ticketing configuration record.
 */
package com.brivitra.agent.extension.ddd.dal.mapper;

import com.brivitra.agent.extension.ddd.dal.dto.ConfigTicketingDTO;

/**
 * <p>
 * 设置
 * </p>
 *
 */

public interface ConfigTicketingDalMapper {


    ConfigTicketingDTO searchOne();

}
