/*
 * Declares password login, phone login and logout as POST endpoints that all take LoginVO; the two
 * logins return Response, while logout returns a string.
 */
package com.brivitra.agent.business.mvc.service;

import com.brivitra.agent.business.mvc.service.command.LoginVO;
import com.brivitra.partner.platform.common.basic.Response;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * The prefix has a capital L, and Spring MVC path matching is case-sensitive by default, so
 * callers must use it exactly as written.
 */
@RequestMapping("/business-Login-Service")
public interface LoginService {

    /**
     * 密码登录
     * @param loginVO
     * @return
     */
    @RequestMapping(value = "/login-by-pwd", method = RequestMethod.POST)
    Response loginByPwd(LoginVO loginVO);

    /**
     * 手机登录
     * @param loginVO
     * @return
     */
    @RequestMapping(value = "/login-by-tel", method = RequestMethod.POST)
    Response loginByTel(LoginVO loginVO);

    /**
     * 登出
     * @param loginVO
     * @return
     */
    @RequestMapping(value = "/logout", method = RequestMethod.POST)
    String logout(LoginVO loginVO);


}
