/*
 * Response bean that bundles two lists of pay-channel configuration DTOs, one for entries and one
 * for completion statuses.
 */
package com.brivitra.agent.system.web.response;

import com.brivitra.agent.system.ddd.dal.dto.OpenPayEnterDTO;
import com.brivitra.agent.system.ddd.dal.dto.OpenPayStatusDTO;
import lombok.Data;

import java.util.List;

@Data
public class ConfigResponse {
    private List<OpenPayEnterDTO> configPayEnter;
    private List<OpenPayStatusDTO> configPayCompleteStatus;
}
