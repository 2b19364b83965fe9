/*
 * MyBatis mapper for the ticket-layout and Show rows, each with select, insert and update. After
 * insertConfigTicketing and insertShow, the repositories read row.getId() to set the aggregate's
 * id, so the mapping must write the generated key back into the row.
 */
package com.brivitra.agent.extension.ddd.dal.mapper;

import com.brivitra.agent.extension.ddd.dal.dto.ConfigTicketingDTO;
import com.brivitra.agent.extension.ddd.dal.dto.ShowConfigureDTO;
import org.apache.ibatis.annotations.Param;

/**
 * Row access for the extension aggregates: the ticket layout and the pay-result posters.
 */
public interface ExtensionDalDomainMapper {

    ConfigTicketingDTO selectConfigTicketing(@Param("id") Long id);

    int insertConfigTicketing(ConfigTicketingDTO row);

    int updateConfigTicketing(ConfigTicketingDTO row);

    ShowConfigureDTO selectShow(@Param("id") Long id);

    /**
     * ShowRepository.fromPayEntry passes the PayEntry's value code here, not an id.
     */
    ShowConfigureDTO selectShowByPayEntry(@Param("payEntry") Byte payEntry);

    int insertShow(ShowConfigureDTO row);

    int updateShow(ShowConfigureDTO row);
}
