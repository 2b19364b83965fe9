/*
 * Checks a phone-number login against a text code kept in Redis and returns a result that starts
 * as failure, with a message saying why. It first refuses locked accounts, then compares the
 * submitted code with the stored one. On a match it looks the user up by mobile number, and only a
 * found user makes the result successful. The lock flag and the error counter are only read here,
 * so whatever writes them controls the lockout.
 */
package com.brivitra.agent.business.mvc.service;

import com.brivitra.agent.business.mvc.dao.BcrmUserDalMapper;
import com.brivitra.agent.business.mvc.service.command.LoginVO;
import com.brivitra.agent.business.mvc.service.dto.ValidResultDto;
import com.brivitra.agent.common.domain.application.dto.UserInfoDTO;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;

/**
 * 手机验证码登录方式
 */
@Deprecated
@Service
public class TelLoginVerifyService implements Verification {

    private final StringRedisTemplate stringRedisTemplate;
    private final BcrmUserDalMapper bcrmUserDalMapper;

    @Autowired
    public TelLoginVerifyService(StringRedisTemplate stringRedisTemplate, BcrmUserDalMapper bcrmUserDalMapper) {
        this.stringRedisTemplate = stringRedisTemplate;
        this.bcrmUserDalMapper = bcrmUserDalMapper;
    }

    @Override
    public ValidResultDto validate(LoginVO loginVo) {
        // Starts as failure, so every early return reports failure unless the match branch below
        // turns it to success.
        ValidResultDto resultDto = new ValidResultDto(false);
        if (stringRedisTemplate.hasKey("LOCKED_" + loginVo.getUsername())) {
            resultDto.setMsg("账号已锁定，请过30分钟后登录");
            return resultDto;
        }
        String times = stringRedisTemplate.opsForValue().get("ERROR_" + loginVo.getUsername());
        String code = stringRedisTemplate.opsForValue().get("APP_TEL_CODE_" + loginVo.getUsername());
        if(StringUtils.isBlank(code)){
            // Remaining tries are 3 minus the stored error count, with a missing count read as 0;
            // a stored "1" reports 2.
            resultDto.setMsg(String.format("%s,您还可以尝试%s次", "验证码已过期", 3 - Integer.parseInt(times == null ? "0" : times)));
            return resultDto;
        }
        // loginVo.getCode() must be non-null, since equals is called on it.
        if (loginVo.getCode().equals(code)) {
            UserInfoDTO userInfoDto = bcrmUserDalMapper.selectByMobilePhone(loginVo.getUsername());
            if(userInfoDto == null){
                resultDto.setMsg("该帐号无权限登录");
            }else{
                resultDto.setSuccess(true);
                resultDto.setUserInfoDto(userInfoDto);
            }
        } else {
            resultDto.setMsg(String.format("%s,您还可以尝试%s次", "验证码错误", 3 - Integer.parseInt(times == null ? "0" : times)));
        }
        return resultDto;
    }
}
