/*
 * Backs the order-query users' account flows on three mappers. Every password is hashed with
 * DigestUtils.md5Hex before it reaches a mapper. A password reset runs in two steps. First,
 * getCode stores a code for a phone and texts it. Then updatePwd checks the confirmation, resolves
 * the username's phone through getPhoneByUsername, verifies the code with isCode, writes the new
 * hash and removes the code.
 */
package com.brivitra.agent.qrcodepay.orderquery.mvc.service.impl;

import com.brivitra.agent.common.sal.dto.CodeMsg;
import com.brivitra.agent.qrcodepay.orderquery.mvc.dao.AgentComponentCommonMapper;
import com.brivitra.agent.qrcodepay.orderquery.mvc.dao.AgentSalesmanMapper;
import com.brivitra.agent.qrcodepay.orderquery.mvc.dao.AgentUserComMapper;
import com.brivitra.agent.qrcodepay.orderquery.mvc.dao.command.AgentUserCommonVO;
import com.brivitra.agent.qrcodepay.orderquery.mvc.dao.dto.AgentComponentCommon;
import com.brivitra.agent.qrcodepay.orderquery.mvc.dao.dto.AgentManagerCommon;
import com.brivitra.agent.qrcodepay.orderquery.mvc.dao.dto.AgentUserCommon;
import com.brivitra.agent.qrcodepay.orderquery.mvc.service.RedisService;
import com.brivitra.agent.qrcodepay.orderquery.mvc.service.UserService;
import com.brivinia.partner.platform.model.AgentComponent;
import com.brivinia.partner.platform.model.AgentUser;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.codec.digest.DigestUtils;
import org.csource.common.MyException;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;

/**
 * Login, own information, menus and password of the order-query users. Passwords are stored as
 * MD5 hex; verification codes live in Redis for five minutes and go out through the SMS list.
 */
@Service
public class UserServiceImpl implements UserService {

    /**
     * Codes are stored under this prefix plus the phone number, so each phone holds at most one
     * live code.
     */
    private static final String CODE_KEY = "orderquery_code_";

    @Autowired
    private AgentSalesmanMapper agentSalesmanMapper;

    @Autowired
    private AgentUserComMapper agentUserComMapper;

    @Autowired
    private AgentComponentCommonMapper agentComponentCommonMapper;

    @Autowired
    private RedisService redisService;

    @Autowired
    private StringRedisTemplate redisTemplate;

    private final SecureRandom random = new SecureRandom();

    @Override
    public AgentManagerCommon login(String username, String password) {
        AgentUser agentUser = new AgentUser();
        agentUser.setUsername(username);
        // The mapper receives the username with the MD5 hex of the password, not the plain text.
        agentUser.setPassword(DigestUtils.md5Hex(password));
        return agentSalesmanMapper.login(agentUser);
    }

    @Override
    public List<AgentComponent> getComponents(long agentManagerId) {
        // Only the id is set; it is all that getPriorities receives to find the manager's
        // components.
        AgentManagerCommon manager = new AgentManagerCommon();
        manager.setId(agentManagerId);
        List<AgentComponent> components = new ArrayList<>();
        for (AgentComponentCommon common : agentComponentCommonMapper.getPriorities(manager)) {
            AgentComponent component = new AgentComponent();
            // Copies the properties whose names and types match from the mapper row into the
            // platform model.
            BeanUtils.copyProperties(common, component);
            components.add(component);
        }
        return components;
    }

    @Override
    public void createTestData() {
        throw new UnsupportedOperationException("test data is not created by the running program");
    }

    @Override
    public List<AgentComponentCommon> getPriorities(AgentManagerCommon agentManagerCommon) {
        return agentComponentCommonMapper.getPriorities(agentManagerCommon);
    }

    @Override
    public int changePassword(AgentUserCommonVO agentUserCommonVO) throws Exception {
        AgentUserCommon user = agentUserCommonVO.getAgentUserCommon();
        // Both passwords are hashed in place on the caller's object, so afterwards it holds the
        // hashes, not the typed values.
        user.setOldPassword(DigestUtils.md5Hex(user.getOldPassword()));
        user.setNewPassword(DigestUtils.md5Hex(user.getNewPassword()));
        // The list from changeOldPassword serves as the old-password check. A null or empty result
        // stops here, before changePassword runs.
        List<AgentUserCommon> matched = agentSalesmanMapper.changeOldPassword(agentUserCommonVO);
        if (matched == null || matched.isEmpty()) {
            throw new MyException("原密码不正确");
        }
        return agentSalesmanMapper.changePassword(agentUserCommonVO);
    }

    @Override
    public AgentManagerCommon getMyInfo(Long userId) {
        return agentSalesmanMapper.getMyInfo(userId);
    }

    @Override
    public AgentManagerCommon information(Long userId) throws Exception {
        // getMyInfo returns the mapper result as it is, but here a missing row becomes a
        // MyException.
        AgentManagerCommon info = agentSalesmanMapper.getMyInfo(userId);
        if (info == null) {
            throw new MyException("用户信息不存在");
        }
        return info;
    }

    @Override
    public String getPhoneByUsername(String username) throws MyException, Exception {
        AgentUserCommon user = agentUserComMapper.getPhoneByUsername(username);
        // A user without a mobile number is treated the same as a missing user.
        if (user == null || user.getMobilePhone() == null) {
            throw new MyException("用户不存在");
        }
        return user.getMobilePhone();
    }

    @Override
    public String getCode(String phone) throws Exception {
        // nextInt(1000000) yields 0 to 999999, and %06d pads it to six digits; for example, 42
        // becomes "000042".
        String code = String.format("%06d", random.nextInt(1000000));
        // Setting the key again replaces the previous code and restarts its lifetime.
        redisTemplate.opsForValue().set(CODE_KEY + phone, code, 5, TimeUnit.MINUTES);
        redisService.pushRongLianSMS(phone, 1, new CodeMsg(code), code);
        return code;
    }

    @Override
    public boolean isCode(String phone, String verifyCode) throws Exception {
        String code = redisTemplate.opsForValue().get(CODE_KEY + phone);
        // An expired or never-issued code reads as null and fails. The comparison is exact, so a
        // null verifyCode also fails.
        return code != null && code.equals(verifyCode);
    }

    @Override
    public void updatePwd(String username, String loginPassword, String passwordConfirmation, String verifyCode) throws MyException, Exception {
        // A null password fails here just as a mismatch does, before any lookup.
        if (loginPassword == null || !loginPassword.equals(passwordConfirmation)) {
            throw new MyException("两次密码输入不一致");
        }
        String phone = getPhoneByUsername(username);
        if (!isCode(phone, verifyCode)) {
            throw new MyException("验证码错误");
        }
        AgentUserCommon user = new AgentUserCommon();
        user.setUsername(username);
        user.setNewPassword(DigestUtils.md5Hex(loginPassword));
        AgentUserCommonVO vo = new AgentUserCommonVO();
        vo.setAgentUserCommon(user);
        agentSalesmanMapper.changePassword(vo);
        // The code is deleted only after the update, so it cannot be used a second time. If the
        // update throws, the code stays valid until it expires.
        redisTemplate.delete(CODE_KEY + phone);
    }
}
