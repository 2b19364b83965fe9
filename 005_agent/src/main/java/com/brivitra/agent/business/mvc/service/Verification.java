/*
 * Single-step login check that returns success, a message and user info in one result.
 */
package com.brivitra.agent.business.mvc.service;

import com.brivitra.agent.business.mvc.service.command.LoginVO;
import com.brivitra.agent.business.mvc.service.dto.ValidResultDto;

@Deprecated
public interface Verification {
    ValidResultDto validate(LoginVO loginVo);
}
