package com.brivitra.agent.qrcodepay.orderquery.mvc.service;

import com.brivitra.agent.qrcodepay.orderquery.mvc.dao.command.AgentUserCommonVO;
import com.brivitra.agent.qrcodepay.orderquery.mvc.dao.dto.AgentComponentCommon;
import com.brivitra.agent.qrcodepay.orderquery.mvc.dao.dto.AgentManagerCommon;
import com.brivinia.partner.platform.model.AgentComponent;

import java.util.List;

import org.csource.common.MyException;

/**
 * Account operations for agent users: login, components, priorities, own info, and password change
 * or reset through a phone verification code.
 */
public interface UserService {
    AgentManagerCommon login(String username, String password);

    /**
     * The id is a primitive long, so a caller holding a null Long fails with NullPointerException
     * on unboxing before the call is made.
     */
    List<AgentComponent> getComponents(long agentManagerId);

    void createTestData();

    List<AgentComponentCommon> getPriorities(AgentManagerCommon agentManagerCommon);

    int changePassword(AgentUserCommonVO agentUserCommonVO) throws Exception;

    /**
     * 根据userId获取其相关信息
     *
     * @param userId
     * @return
     */
    AgentManagerCommon getMyInfo(Long userId);

    /**
     * 基于登录用户的userId获取到对手机的相关信息
     * @param userId
     * @return
     */
    AgentManagerCommon information(Long userId) throws Exception;

    /**
     * 根据用户名查询手机号码
     * @param username
     * @return
     * @throws MyException
     * @throws Exception
     */
    String getPhoneByUsername(String username) throws MyException, Exception;

    /**
     * 根据手机号码发送验证码
     * @param phone
     * @return
     * @throws Exception
     */
    String getCode(String phone) throws Exception;

    /**
     * 判断验证码是否正确
     * @param verifyCode
     * @param phone
     * @return
     * @throws Exception
     */
    boolean isCode(String phone, String verifyCode) throws Exception;

    /**
     * 根据用户名,登录密码,验证码修改密码
     * @param username
     * @param loginPassword
     * @param passwordConfirmation
     * @param verifyCode
     * @throws MyException
     * @throws Exception
     */
    void updatePwd(String username, String loginPassword, String passwordConfirmation, String verifyCode) throws MyException, Exception;
}
