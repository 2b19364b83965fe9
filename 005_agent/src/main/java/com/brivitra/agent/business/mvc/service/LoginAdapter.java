/*
 * Chooses how to log a user in and delegates to LoginService. Requests without a version always
 * use username and password, while versioned requests follow the loginType property, either phone
 * verification code or username and password.
 */
package com.brivitra.agent.business.mvc.service;

import com.brivitra.agent.business.mvc.service.command.LoginVO;
import com.brivitra.agent.common.LoginType;
import com.brivitra.partner.platform.common.basic.Response;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

/**
 * 登录适配
 * 若要切换到其他登录方式 只需修改loginType配置即可
 */
@Deprecated
@Component
public class LoginAdapter {

    @Autowired
    private LoginService loginService;

    @Autowired
    private Environment environment;

    /**
     * 登录
     * @param vo
     * @return
     */
    public Response loginAdapter(LoginVO vo) {
        //若无版本号，使用默认的账号密码登陆方式
        if (vo.getVersion() == null) {
            return loginByPwd(vo);
        }
        // An unset loginType property is read as an empty string; a resolved type other than the
        // two handled below ends in IllegalArgumentException, so a wrong setting fails every
        // versioned login rather than picking a method.
        LoginType loginType = LoginType.getByValue(environment.getProperty("loginType", ""));
        switch (loginType) {
            case PHONE_VERIFY_CODE:
                return loginByTel(vo);
            case USERNAME_PASSWORD:
                return loginByPwd(vo);
            default:
                throw new IllegalArgumentException("登录方式配置错误");
        }
    }

    private Response loginByTel(LoginVO vo) {
        return loginService.loginByTel(vo);
    }

    private Response loginByPwd(LoginVO vo) {
        return loginService.loginByPwd(vo);
    }
}
