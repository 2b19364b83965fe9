/*
 * Extends the LoginService calls with captcha support. The password login, phone login and logout
 * methods reuse LoginService's paths under a new prefix. Two more methods fetch a captcha image
 * for a session and check a submitted captcha code. getCaptchaImg is the only GET here and carries
 * the session id in the path, and checkCaptcha is the only parameter explicitly marked
 * @RequestBody.
 */
package com.brivitra.agent.business.mvc.service;

import com.brivitra.agent.business.mvc.service.command.LoginVO;
import com.brivitra.agent.business.mvc.service.dto.CaptchaDto;
import com.brivitra.agent.business.mvc.service.request.CheckCaptchaCodeRequest;
import com.brivitra.partner.platform.common.basic.Response;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * With this prefix, the image path resolves to
 * /business-Login-Service-new/get-captcha-img/{sessionId}, with the session id filled into the
 * last segment.
 */
@RequestMapping("/business-Login-Service-new")
public interface NewLoginService {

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

    /**
     * 获取captcha图片
     * @return
     */
    @RequestMapping(value = "/get-captcha-img/{sessionId}", method = RequestMethod.GET)
    CaptchaDto getCaptchaImg(@PathVariable(name = "sessionId") String sessionId);

    /**
     * 校验captchaCode
     */
    @RequestMapping(value = "/check-captcha", method = RequestMethod.POST)
    Response checkCaptcha(@RequestBody CheckCaptchaCodeRequest request);

}
