/*
 * Checks a username and password login against Redis-held lock, error count and captcha state, and
 * then against the user table. It returns a failure result with a message as soon as one check
 * fails, and otherwise a success result carrying the user info. It never writes to Redis, so
 * counting failures is left to the caller.
 */
package com.brivitra.agent.business.mvc.service;

import com.brivitra.agent.business.mvc.dao.BcrmUserDalMapper;
import com.brivitra.agent.business.mvc.service.command.LoginVO;
import com.brivitra.agent.business.mvc.service.dto.ValidResultDto;
import com.brivitra.agent.common.domain.application.dto.UserInfoDTO;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;

/**
 * 用户名与密码的验证
 */
@Deprecated
@Service
public class PwdLoginVerifyService implements Verification {

    private final BcrmUserDalMapper bcrmUserDalMapper;
    private final StringRedisTemplate stringRedisTemplate;

    @Autowired
    public PwdLoginVerifyService(BcrmUserDalMapper bcrmUserDalMapper, StringRedisTemplate stringRedisTemplate) {
        this.bcrmUserDalMapper = bcrmUserDalMapper;
        this.stringRedisTemplate = stringRedisTemplate;
    }

    @Override
    public ValidResultDto validate(LoginVO loginVo) {
        ValidResultDto resultDto = new ValidResultDto(false);

        //判断用户是否被锁定
        if (this.stringRedisTemplate.hasKey("LOCKED_" + loginVo.getUsername())) {
            resultDto.setMsg("账号已锁定，请过30分钟后登录");
            return resultDto;
        }
        // The error count is read before this attempt is counted, and a missing key counts as
        // zero; with a stored count of "1", a wrong captcha message says 2 attempts remain.
        String times = this.stringRedisTemplate.opsForValue().get("ERROR_" + loginVo.getUsername());
        //校验验证码
        if (StringUtils.isNotBlank(loginVo.getCode())) {
            // The expected captcha is looked up by the client's uid and compared case-sensitively;
            // an absent or blank value is reported as expired.
            String code = this.stringRedisTemplate.opsForValue().get("KCAPTCHA_" + loginVo.getUid());
            String msg = null;
            if (StringUtils.isBlank(code)) {
                msg = String.format("%s,您还可以尝试%s次", "验证码已过期", 3 - Integer.parseInt(times == null ? "0" : times));
            } else if (!loginVo.getCode().equals(code)) {
                msg = String.format("%s,您还可以尝试%s次", "验证码错误", 3 - Integer.parseInt(times == null ? "0" : times));
            }
            resultDto.setMsg(msg);
            //验证码无效时不再校验密码
            if (msg != null) {
                return resultDto;
            }
        }
        //校验用户名密码
        UserInfoDTO userInfoDto = this.bcrmUserDalMapper.login(loginVo.getUsername(), DigestUtils.md5Hex(loginVo.getPassword()));
        if (userInfoDto == null) {
            String msg = "";
            // Only clients that send a captcha are shown the remaining-attempts count.
            if (StringUtils.isNotBlank(loginVo.getCode())) {
                msg = String.format("%s,您还可以尝试%s次", "用户名或密码错误", 3 - Integer.parseInt(times == null ? "0" : times));
            } else {
                msg = ("用户名或密码错误");
            }
            resultDto.setMsg(msg);
        } else {
            resultDto.setSuccess(true);
            resultDto.setUserInfoDto(userInfoDto);
        }
        return resultDto;
    }
}
