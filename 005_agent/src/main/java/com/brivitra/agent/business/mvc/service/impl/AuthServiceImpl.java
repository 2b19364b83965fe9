/*
 * Handles agent password login and a password reset by mobile code, using Redis for failure
 * counts, reset codes and logged-in sessions. Login decodes Base64 credentials, runs a captcha
 * signature check, matches the MD5 of the password in the database, vets the role, then issues a
 * UUID token. That token is saved in the token table and also in Redis as the key for the user's
 * JSON. A reset code lives for 15 minutes and allows one try, and it must match before the
 * password is changed. Failures are thrown as exceptions rather than returned.
 */
package com.brivitra.agent.business.mvc.service.impl;

import com.brivitra.agent.business.mvc.dao.BcrmUserDalMapper;
import com.brivitra.agent.business.mvc.service.AuthService;
import com.brivitra.agent.business.mvc.service.BcrmTokenService;
import com.brivitra.agent.business.mvc.service.RoleService;
import com.brivitra.agent.business.mvc.service.command.LoginCommand;
import com.brivitra.agent.business.mvc.service.command.ModifyPasswordByCodeCommand;
import com.brivitra.agent.business.mvc.service.command.SaveForgetPasswordCodeCommand;
import com.brivitra.agent.business.mvc.service.command.ValidForgetPasswordCodeCommand;
import com.brivitra.agent.business.mvc.service.common.AuthRedisConstant;
import com.brivitra.agent.business.mvc.service.exception.LoginExceptionEnum;
import com.brivitra.agent.business.mvc.service.exception.LoginExceptionFactory;
import com.brivitra.agent.common.constant.LoginConstant;
import com.brivitra.agent.common.domain.application.dto.UserInfoDTO;
import com.brivitra.agent.promote.ddd.application.UserApplication;
import com.brivitra.commons.exception.BaseException;
import com.brivitra.microservice.riskcontrol.data.captcha.CaptchaDataRiskControl;
import com.brivitra.microservice.riskcontrol.data.captcha.StringCaptchaDataRiskControl;
import com.brivitra.partner.platform.model.InBcrmToken;
import com.brivinia.partner.platform.model.AgentRole;
import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;
import java.util.Base64;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class AuthServiceImpl implements AuthService {
    private static final Logger log = LoggerFactory.getLogger(AuthServiceImpl.class);
    @Autowired
    private BcrmUserDalMapper bcrmUserDalMapper;
    @Autowired
    private StringRedisTemplate redisTemplate;
    @Autowired
    private RoleService roleService;
    @Autowired
    private BcrmTokenService bcrmTokenService;
    @Autowired
    private UserApplication userApplication;

    // 数据风控登录校验参数，0表示每次登录都需要校验
    private final int DATA_RISK_VALID_LOGIN_FAIL_TIMES = 0;

    @Override
    public UserInfoDTO login(LoginCommand command) {

        String username = command.getUsername();
        String password = command.getPassword();

        //账号密码base64解码
        try {
            // Both fields arrive Base64-encoded; malformed input makes decode throw
            // IllegalArgumentException, which is reported as a format error with code "0000".
            byte[] asBytes = Base64.getDecoder().decode(username);
            byte[] asBytesPwd = Base64.getDecoder().decode(password);
            username = new String(asBytes, "utf-8");
            password = new String(asBytesPwd, "utf-8");
        } catch (IllegalArgumentException e){
            throw new BaseException("0000", "账号密码base64编码格式错误");
        } catch (UnsupportedEncodingException e){
            e.printStackTrace();
        }
        Integer failTimes = getLoginFailTimes(username);

        //  风控校验
        if (failTimes >= DATA_RISK_VALID_LOGIN_FAIL_TIMES) {
            // The count is read as 0 when no key exists and the threshold field is 0, so this
            // captcha check runs even on a first attempt. A failed signature rejects the login
            // before the password is looked at.
            if (!riskValid(command.getAfsToken(), command.getCSessionId(), command.getAfsScene(), command.getSig())) {
                throw LoginExceptionFactory.create(LoginExceptionEnum.RISK_VALID_AGAIN);
            }
        }

        // The database is queried with the MD5 hex digest of the decoded password; no row means
        // the username or password did not match.
        UserInfoDTO userInfoDTO = bcrmUserDalMapper.login(username, DigestUtils.md5Hex(password));
        if (null == userInfoDTO) {
            addLoginFailTimes(username); // 计数+1
            throw LoginExceptionFactory.create(LoginExceptionEnum.LOGIN_FAILURE);
        }
        // getRole throws IllegalArgumentException when the user has no role or its code is outside
        // LoginConstant.canLoginRoleCodes, so this line also filters logins.
        userInfoDTO.setRole(getRole(userInfoDTO.getId()));
        // 判断用户权限
        if (userInfoDTO.getRole().getCode().equals("0001") || userInfoDTO.getRole().getCode().equals("0002")) {
            // Codes "0001" and "0002" are refused here even when they are in getRole's allowed
            // list.
            throw LoginExceptionFactory.create(LoginExceptionEnum.ROLE_LOGIN_FAILURE);
        }
        // Cleared only after every check passes; only a credential mismatch adds to the count, and
        // a role rejection leaves earlier failures counted.
        clearLoginFailTimes(username); // 成功后清除计数
        // Blanked before persistenceLoginInfo serializes the DTO into Redis, so neither the cached
        // JSON nor the returned object carries the password field.
        userInfoDTO.setPassword(null);
        persistenceLoginInfo(userInfoDTO, command.getCid(), command.getUid(), command.getDeviceType());
        return userInfoDTO;
    }

    @Override
    public void saveForgetPasswordCode(SaveForgetPasswordCodeCommand command) {
        String mobile = command.getMobile();
        Assert.hasText(mobile, "mobile is null");
        // Reset codes are keyed by mobile number alone, so a newer code overwrites an older one
        // and restarts the 15-minute lifetime.
        String key = AuthRedisConstant.get(AuthRedisConstant.FORGET_PASSWORD_PREFIX, mobile);
        // 验证码有效时间15分钟
        redisTemplate.opsForValue().set(key, command.getCode(), 15L, TimeUnit.MINUTES);
    }

    @Override
    public boolean validForgetPasswordCode(ValidForgetPasswordCodeCommand command) {
        String mobile = command.getMobile();
        String code = command.getCode();
        Assert.hasText(mobile, "mobile is null");
        Assert.hasText(code, "code is null");

        String key = AuthRedisConstant.get(AuthRedisConstant.FORGET_PASSWORD_PREFIX, mobile);
        String redisCode = redisTemplate.opsForValue().get(key);
        // A blank value covers expiry after 15 minutes and also deletion after a wrong guess or a
        // finished reset.
        if (StringUtils.isBlank(redisCode)) {
            throw new BaseException("00000001", "验证码已过期");
        }
        // A wrong code deletes the key, so each code allows one attempt and the next call reports
        // it as expired.
        boolean matched = code.equals(redisCode);
        if (!matched) {
            // 验证码错误后失效，需要重新获取
            redisTemplate.delete(key);
        }
        return matched;
    }

    @Override
    public void modifyPasswordByCode(ModifyPasswordByCodeCommand command) {
        String code = command.getCode();
        String mobile = command.getMobile();
        ValidForgetPasswordCodeCommand validForgetPasswordCodeCommand = new ValidForgetPasswordCodeCommand();
        validForgetPasswordCodeCommand.setCode(code);
        validForgetPasswordCodeCommand.setMobile(mobile);
        // Validation must come first: it throws if the code is gone and deletes it on a mismatch,
        // which ends in the code-error BaseException below.
        boolean flag = validForgetPasswordCode(validForgetPasswordCodeCommand);
        if(flag){
            String newPassword = command.getPassword();
            Assert.hasText(newPassword, "password is null");

            String key = AuthRedisConstant.get(AuthRedisConstant.FORGET_PASSWORD_PREFIX, mobile);
            // Read again after a match so that updatePwd receives both the submitted code and the
            // stored one.
            String redisCode = redisTemplate.opsForValue().get(key);
            userApplication.updatePwd(code, redisCode, newPassword, mobile);
            // Deleted after the update, so the same code cannot reset the password twice.
            redisTemplate.delete(key);

        }else{
            throw new BaseException("00000001", "验证码错误");
        }
    }

    /**
     * Checks the captcha signature for one session; blank parameters throw NEED_RISK_VALID instead
     * of returning false. The control object is built the same way CaptchaServiceImpl builds it
     * when it hands out the sig: the shared Redis template plus the session id.
     */
    private boolean riskValid(String afsToken, String cSessionId, String afsScene, String sig) {
        if (StringUtils.isBlank(afsToken)
                || StringUtils.isBlank(cSessionId)
                || StringUtils.isBlank(afsScene)
                || StringUtils.isBlank(sig)) {
            if (log.isDebugEnabled()) {
                log.debug("缺少风控校验参数。afsToken={};cSessionId={};afsScene={};sig={}"
                        , afsToken, cSessionId, afsScene, sig);
            }
            throw LoginExceptionFactory.create(LoginExceptionEnum.NEED_RISK_VALID);
        }
        CaptchaDataRiskControl dataRiskControl =
                new StringCaptchaDataRiskControl((RedisTemplate) redisTemplate, cSessionId);
        boolean b = true;
        try {
            // A false result here, or the exception path below, makes login throw
            // RISK_VALID_AGAIN.
            b = dataRiskControl.validSig(sig);
        } catch (IllegalStateException e) {
            log.info("风控校验失败");
            // sig校验异常时视为验证失败
            e.printStackTrace();
            b = false;
        }
        return b;
    }

    /**
     * 给登录错误验证计数+1
     *
     * @param username 需要修改的用户
     */
    private void addLoginFailTimes(String username) {
        String key = AuthRedisConstant.get(AuthRedisConstant.FAIL_TIMES_PREFIX, username);
        // Redis increment creates the key at 1 if it is absent. The expiry is reset on each
        // failure, so the count lapses 24 hours after the latest failure, not the first.
        redisTemplate.opsForValue().increment(key, 1L);
        redisTemplate.expire(key, 24, TimeUnit.HOURS);
    }


    /**
     * 获取用户登录失败次数
     *
     * @param username 查询用户
     * @return 失败次数
     */
    private Integer getLoginFailTimes(String username) {
        String key = AuthRedisConstant.get(AuthRedisConstant.FAIL_TIMES_PREFIX, username);
        // A missing key means no recent failures; a value that is not an integer is logged and
        // also read as 0.
        if (!redisTemplate.hasKey(key)) {
            return 0;
        }
        String failTimesStr = redisTemplate.opsForValue().get(key);
        try {
            return Integer.parseInt(failTimesStr);
        } catch (NumberFormatException e) {
            log.warn("存储了错误的登录失败次数", e);
            return 0;
        }
    }

    /**
     * 清除用户登录失败计数
     *
     * @param username 需要清楚的用户
     */
    private void clearLoginFailTimes(String username) {
        String key = AuthRedisConstant.get(AuthRedisConstant.FAIL_TIMES_PREFIX, username);
        redisTemplate.delete(key);
    }

    private AgentRole getRole(Long userId) {
        AgentRole agentRole = roleService.findByUserId(userId);
        if (agentRole == null || !LoginConstant.canLoginRoleCodes.contains(agentRole.getCode())) {
            throw new IllegalArgumentException("该账号无权限");
        }
        return agentRole;
    }


    /**
     * Reuses the token row for the same manager id and uid by replacing its token, or else inserts
     * a new row; cid and deviceType are written only on insert. The token is set on the DTO before
     * the Redis write, so the stored JSON includes it.
     */
    private void persistenceLoginInfo(UserInfoDTO userInfoDTO, String cid, String uid, Byte deviceType) {
        Long managerId = userInfoDTO.getManagerId();
        InBcrmToken bcrmToken = bcrmTokenService.findByManagerIdAndUid(managerId, uid);
        String token = UUID.randomUUID().toString();
        userInfoDTO.setToken(token);
        if (null != bcrmToken) {
            bcrmToken.setToken(token);
            bcrmTokenService.updateByIdSelective(bcrmToken);//更新
        } else {
            bcrmToken = new InBcrmToken();
            bcrmToken.setToken(token);
            bcrmToken.setCid(cid);
            bcrmToken.setCreateTime(new Date());
            bcrmToken.setDeviceType(deviceType);
            bcrmToken.setManagerId(managerId);
            bcrmToken.setUid(uid);
            bcrmTokenService.insertSelective(bcrmToken);
        }
        // Stored with no expiry, using the bare token string as the key.
        redisTemplate.opsForValue().set(token, JSON.toJSONString(userInfoDTO));
    }
}
