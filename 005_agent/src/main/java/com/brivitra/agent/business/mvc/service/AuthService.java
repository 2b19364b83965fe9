/*
 * Declares the authentication operations: login from a LoginCommand, which yields the user's info,
 * and the three steps of the forgot-password flow. Those steps are saving a verification code,
 * checking whether it is still usable, and then changing the password by that code, each taking
 * its own command object.
 */
package com.brivitra.agent.business.mvc.service;

import com.brivitra.agent.business.mvc.service.command.LoginCommand;
import com.brivitra.agent.business.mvc.service.command.ModifyPasswordByCodeCommand;
import com.brivitra.agent.business.mvc.service.command.SaveForgetPasswordCodeCommand;
import com.brivitra.agent.business.mvc.service.command.ValidForgetPasswordCodeCommand;
import com.brivitra.agent.common.domain.application.dto.UserInfoDTO;

public interface AuthService {
    /**
     * 登录
     * @param loginCommand
     * @return
     */
    UserInfoDTO login(LoginCommand loginCommand);

    /**
     * 保存忘记密码验证码
     * @param saveForgetPasswordCodeCommand
     */
    void saveForgetPasswordCode(SaveForgetPasswordCodeCommand saveForgetPasswordCodeCommand);

    /**
     * 校验验证码是否可用
     * @param validForgetPasswordCodeCommand
     * @return
     */
    boolean validForgetPasswordCode(ValidForgetPasswordCodeCommand validForgetPasswordCodeCommand);

    void modifyPasswordByCode(ModifyPasswordByCodeCommand modifyPasswordByCodeCommand);
}
