/*
 * Reads the single ticketing configuration through the mapper's searchOne. When nothing is stored
 * it returns a fresh DTO instead of null, so callers always get an object.
 */
package com.brivitra.agent.extension.ddd.query;

import com.brivitra.agent.extension.ddd.dal.dto.ConfigTicketingDTO;
import com.brivitra.agent.extension.ddd.dal.mapper.ConfigTicketingDalMapper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ConfigTicketingQuery {
    
    @Autowired
    private ConfigTicketingDalMapper configTicketingDalMapper;
    
    public ConfigTicketingDTO search() {
        ConfigTicketingDTO configTicketingDTO = configTicketingDalMapper.searchOne();
        if (configTicketingDTO == null){
            configTicketingDTO = new ConfigTicketingDTO();
            // Id 1 is the only field set on the fallback DTO. Every other field keeps its default.
            configTicketingDTO.setId(1L);
        }
        return configTicketingDTO;
    }
}
