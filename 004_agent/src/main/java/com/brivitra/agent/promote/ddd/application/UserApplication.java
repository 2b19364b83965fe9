/*
 * Declares the user account endpoints of the promote service, each a POST under one prefix. They
 * cover login for users and merchants, password changes, forced edits, resets and retrieval,
 * verification codes, phone updates, merchant info edits, a merchant user's component list and a
 * manager lookup by phone. Only modifyPassword is marked @Transactional. login, getCode,
 * merchantLogin, merchantUserComponentList and modifyPassword declare checked or broad exceptions,
 * which callers must handle or rethrow.
 */
package com.brivitra.agent.promote.ddd.application;

import com.brivitra.agent.promote.ddd.application.command.AppForceEditPasswordCommand;
import com.brivitra.agent.promote.ddd.application.command.EditMerchantCommand;
import com.brivitra.agent.promote.ddd.application.command.ModifyMobilePhoneCommand;
import com.brivitra.agent.promote.ddd.application.command.ModifyPasswordCommand;
import com.brivitra.agent.promote.ddd.application.command.ResetUserNameAndPasswordCommand;
import com.brivitra.agent.promote.ddd.application.command.UpdatePasswordCommand;
import com.brivitra.agent.promote.ddd.application.command.UserLoginCommand;
import com.brivitra.agent.promote.ddd.application.dto.MerchantUserComponentDTO;
import com.brivitra.agent.promote.ddd.application.request.UserApplicationCommonPwdRequest;
import com.brivitra.agent.promote.ddd.application.request.UserApplicationIsCodeRequest;
import com.brivitra.agent.promote.ddd.application.request.UserApplicationListRequest;
import com.brivitra.agent.promote.ddd.application.request.UserApplicationPhoneRequest;
import com.brivitra.agent.promote.ddd.application.request.UserApplicationRetrievePwdRequest;
import com.brivitra.agent.promote.ddd.application.request.UserApplicationUpdatePwdRequest;
import com.brivitra.agent.promote.ddd.dal.dto.UserLoginDTO;
import com.brivitra.agent.promote.ddd.domain.model.Manager;
import com.brivitra.agent.promote.ddd.domain.service.exception.PasswordRuleException;
import com.brivitra.agent.promote.ddd.domain.service.exception.PasswordVerifyException;
import com.brivitra.agent.promote.ddd.domain.service.exception.PasswordWrongException;

import java.io.IOException;
import java.util.List;

import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 用户登录、密码及手机号管理
 */
@RequestMapping("/promote-user-application")
public interface UserApplication {

    /**
     * Declares throws Exception and returns nothing, so a caller sees a failed login only as a
     * thrown exception. merchantLogin, by contrast, returns a UserLoginDTO.
     */
    @RequestMapping(value = "/login", method = RequestMethod.POST)
    void login(UserLoginCommand command) throws Exception;

    @Transactional
    @RequestMapping(value = "/modify-password", method = RequestMethod.POST)
    void modifyPassword(ModifyPasswordCommand command) throws PasswordVerifyException, PasswordRuleException, PasswordWrongException;

    @RequestMapping(value = "/update-pwd", method = RequestMethod.POST)
    void updatePwd(UserApplicationUpdatePwdRequest request);

    /**
     * Reports its outcome as a boolean rather than an exception, so the caller must test the
     * result.
     */
    @RequestMapping(value = "/is-code", method = RequestMethod.POST)
    boolean isCode(UserApplicationIsCodeRequest request);

    /**
     * Returns a String for a phone request and declares throws Exception.
     */
    @RequestMapping(value = "/get-code", method = RequestMethod.POST)
    String getCode(UserApplicationPhoneRequest request) throws Exception;

    @RequestMapping(value = "/update-phone", method = RequestMethod.POST)
    void updatePhone(ModifyMobilePhoneCommand command);

    @RequestMapping(value = "/merchant-login", method = RequestMethod.POST)
    UserLoginDTO merchantLogin(UserLoginCommand command) throws Exception;

    /**
     * Returns a list of MerchantUserComponentDTO and declares IOException, so callers must handle
     * it.
     */
    @RequestMapping(value = "/merchant-user-componentlist", method = RequestMethod.POST)
    List<MerchantUserComponentDTO> merchantUserComponentList(UserApplicationListRequest request) throws IOException;

    /**
     * updatePwd, updatePassword, forceEditPassword, updateUserNameAndPassword and retrievePassword
     * each take a different request or command type at a different path. Among the password calls,
     * only modifyPassword declares exceptions.
     */
    @RequestMapping(value = "/update-password", method = RequestMethod.POST)
    void updatePassword(UpdatePasswordCommand command);

    @RequestMapping(value = "/edit-merchant-info", method = RequestMethod.POST)
    void editMerchantInfo(EditMerchantCommand command);

    @RequestMapping(value = "/force-edit-password", method = RequestMethod.POST)
    void forceEditPassword(AppForceEditPasswordCommand command);

    @RequestMapping(value = "/update-username-and-password", method = RequestMethod.POST)
    void updateUserNameAndPassword(ResetUserNameAndPasswordCommand command);

    /**
     * Like isCode, returns a boolean that the caller must test.
     */
    @RequestMapping(value = "/common-pwd", method = RequestMethod.POST)
    boolean commonPwd(UserApplicationCommonPwdRequest request);

    @RequestMapping(value = "/retrieve-password", method = RequestMethod.POST)
    void retrievePassword(UserApplicationRetrievePwdRequest request);

    /**
     * 按手机号查询管理员
     */
    @RequestMapping(value = "/find-by-phone", method = RequestMethod.POST)
    Manager fromByMobilePhone(String mobilePhone);
}
