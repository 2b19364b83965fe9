/*
 * Declares captcha handling: get issues a new captcha for a client uid, and check verifies a
 * submitted answer carried in a command and returns a result object.
 */
package com.brivitra.agent.business.mvc.service;

import com.brivitra.agent.business.mvc.service.command.CheckCaptchaCommand;
import com.brivitra.agent.business.mvc.service.dto.CaptchaDTO;
import com.brivitra.agent.business.mvc.service.dto.CheckCaptchaDTO;

public interface CaptchaService {
    /**
     * 获取新验证码
     * @param uid
     * @return
     */
    CaptchaDTO get(String uid);

    /**
     * 校验验证码
     * @param checkCaptchaCommand
     * @return
     */
    CheckCaptchaDTO check(CheckCaptchaCommand checkCaptchaCommand);
}
