/*
 * Runs login and logout for the agent back end. A password login is checked by
 * PwdLoginVerifyService and a phone login by TelLoginVerifyService. The check result then goes to
 * SimpleLoginExecuteService, which issues a token on success and counts the error toward a lock on
 * failure. Every login returns a Response whose error message is the check's message and whose
 * data holds the token on success.
 */
package com.brivitra.agent.business.mvc.service;

import com.brivitra.agent.business.mvc.service.command.LoginVO;
import com.brivitra.agent.business.mvc.service.dto.TokenResponse;
import com.brivitra.agent.business.mvc.service.dto.ValidResultDto;
import com.brivitra.partner.platform.common.basic.Response;
import com.brivitra.partner.platform.model.InBcrmToken;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;

@Deprecated
@Service
public class LoginService {

    private final BcrmTokenService bcrmTokenService;
    private final StringRedisTemplate stringRedisTemplate;
    private final PwdLoginVerifyService pwdLoginVerifyService;
    private final TelLoginVerifyService telLoginVerifyService;
    private final SimpleLoginExecuteService simpleLoginExecuteService;

    @Autowired
    public LoginService(
            BcrmTokenService bcrmTokenService,
            StringRedisTemplate stringRedisTemplate,
            PwdLoginVerifyService pwdLoginVerifyService,
            TelLoginVerifyService telLoginVerifyService,
            SimpleLoginExecuteService simpleLoginExecuteService) {
        this.bcrmTokenService = bcrmTokenService;
        this.stringRedisTemplate = stringRedisTemplate;
        this.pwdLoginVerifyService = pwdLoginVerifyService;
        this.telLoginVerifyService = telLoginVerifyService;
        this.simpleLoginExecuteService = simpleLoginExecuteService;
    }

    public Response loginByPwd(LoginVO vo) {
        // A request without a captcha code is treated as the old client; its token lives 30 days
        // in Redis. New clients, including phone logins, get 30 of the app token time unit plus a
        // version marker key.
        boolean isOld = StringUtils.isBlank(vo.getCode());
        if (isOld) {
            return executeOldProcess(vo);
        }

        return executeNewProcess(vo);

    }

    public Response loginByTel(LoginVO vo) {
        //验证登录
        ValidResultDto validate = this.telLoginVerifyService.validate(vo);
        //登录处理
        return validExecute(vo, validate);
    }

    /**
     * Same steps as validExecute, except that successExecute is told the client is old.
     */
    private Response executeOldProcess(LoginVO vo) {
        Response response = new Response(false);
        //验证登录
        ValidResultDto validate = this.pwdLoginVerifyService.validate(vo);
        //登录处理
        response.setErrMsg(validate.getMsg());
        if (validate.isSuccess()) {
            response.setSuccess(true);
            String token = this.simpleLoginExecuteService.successExecute(validate.getUserInfoDto(), vo, true);
            response.setData(new TokenResponse(token));
        } else {
            this.simpleLoginExecuteService.failureExecute(vo.getUsername());
        }
        return response;
    }

    private Response executeNewProcess(LoginVO vo) {
        //验证登录
        ValidResultDto validate = pwdLoginVerifyService.validate(vo);

        return validExecute(vo, validate);
    }

    /**
     * The message is copied even on success, where it may be null; on failure the username is
     * passed on so its error counter grows, and three failures lock the account.
     */
    private Response validExecute(LoginVO vo, ValidResultDto validate) {
        Response response = new Response(false);
        response.setErrMsg(validate.getMsg());
        if (validate.isSuccess()) {
            response.setSuccess(true);
            String token = simpleLoginExecuteService.successExecute(validate.getUserInfoDto(), vo, false);
            response.setData(new TokenResponse(token));
        } else {
            simpleLoginExecuteService.failureExecute(vo.getUsername());
        }
        return response;
    }

    public String logout(String token) {
        // Logout needs a stored record for the token; without one nothing is removed and "未登录" is
        // returned.
        InBcrmToken bcrmToken = this.bcrmTokenService.findByToken(token);
        if (bcrmToken != null) {
            // The database token row is deleted first, then the Redis session and the manager's
            // permission key are dropped. The record is then written back by id with token, cid
            // and create time cleared.
            bcrmTokenService.deleteByToken(token);
            stringRedisTemplate.delete(token);
            stringRedisTemplate.delete(bcrmToken.getManagerId()+"PERMISSION_");
            bcrmToken.setCreateTime(null);
            bcrmToken.setToken(null);
            bcrmToken.setCid(null);
            bcrmTokenService.updateById(bcrmToken);
            return "success";
        }
        return "未登录";
    }
}
