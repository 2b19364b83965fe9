/*
 * Outcome of a check: a success flag, a message and user info.
 */
package com.brivitra.agent.business.mvc.service.dto;

import com.brivitra.agent.common.domain.application.dto.UserInfoDTO;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * ValidResultDto.
 */
@Data
@NoArgsConstructor
public class ValidResultDto {
    private String msg;
    private boolean success;
    private UserInfoDTO userInfoDto;

    /**
     * Sets only the flag, so msg and userInfoDto stay null until they are set.
     */
    public ValidResultDto(boolean success) {
        this.success = success;
    }
}
