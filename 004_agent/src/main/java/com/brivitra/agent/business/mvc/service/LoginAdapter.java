/*
 * Declares a single POST login endpoint that takes LoginVO and returns a Response.
 */
package com.brivitra.agent.business.mvc.service;

import com.brivitra.agent.business.mvc.service.command.LoginVO;
import com.brivitra.partner.platform.common.basic.Response;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * NewLoginAdapter repeats this method path under its own prefix, so only the prefix tells the two
 * apart.
 */
@RequestMapping("/business-login-adapter")
public interface LoginAdapter {

    /**
     * 登录
     * @param loginVO
     * @return
     */
    @RequestMapping(value = "/login-adapter", method = RequestMethod.POST)
    Response loginAdapter(LoginVO loginVO);



}
