/*
 * Carries the requesting user and a sub-agent name filter for listing sub-agents.
 */
package com.brivitra.agent.promote.mvc.service.command;

import com.brivitra.agent.common.domain.application.dto.UserInfoDTO;
import lombok.Data;

/**
 * <p>
 * 下级代理商vo
 * </p>
 *
 */
@Data
public class SubAgentListVO {

    private UserInfoDTO user;

    private String subAgentName;
}
