/*
 * Finishes a login after the credentials have passed and records failed attempts. On success it
 * clears the error counters and requires a role whose code is in the allowed login set. It then
 * keeps one token record per manager and device uid and caches the user info as JSON in Redis
 * under a fresh random token. On failure it counts errors in a 15-minute window and locks the
 * username for 30 minutes once the count reaches three.
 */
package com.brivitra.agent.business.mvc.service;

import com.brivitra.agent.business.mvc.service.command.LoginVO;
import com.brivitra.agent.common.constant.Constant;
import com.brivitra.agent.common.constant.LoginConstant;
import com.brivitra.agent.common.domain.application.dto.UserInfoDTO;
import com.brivitra.agent.common.JacksonUtils;
import com.brivitra.partner.platform.model.InBcrmToken;
import com.brivinia.partner.platform.model.AgentRole;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Date;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;

@Deprecated
@Service
public class SimpleLoginExecuteService implements LoginExecute {

    //用于存放Token
    private StringRedisTemplate stringRedisTemplate;
    private RoleService roleService;
    private BcrmTokenService bcrmTokenService;
    private ObjectMapper objectMapper;


    @Autowired
    public SimpleLoginExecuteService(StringRedisTemplate stringRedisTemplate, RoleService roleService, BcrmTokenService bcrmTokenService, ObjectMapper objectMapper) {
        this.stringRedisTemplate = stringRedisTemplate;
        this.roleService = roleService;
        this.bcrmTokenService = bcrmTokenService;
        this.objectMapper = objectMapper;
    }

    @Override
    public String successExecute(UserInfoDTO userInfoDto, LoginVO loginVo, boolean isOld) {
        //删除用户错误计数
        if (this.stringRedisTemplate.hasKey("ERROR_" + userInfoDto.getUsername())) {
            this.stringRedisTemplate.delete("ERROR_" + userInfoDto.getUsername());
        }
        //删除用户错误计数时长
        if (this.stringRedisTemplate.hasKey("ERROR_TIME_" + userInfoDto.getUsername())) {
            this.stringRedisTemplate.delete("ERROR_TIME_" + userInfoDto.getUsername());
        }
        // The password is removed before the user info is serialized into Redis below.
        userInfoDto.setPassword(null);

        //查询用户角色
        AgentRole agentRole = this.roleService.findByUserId(userInfoDto.getId());
        //通过角色code判断用户是否有登录权限
        if (agentRole == null || !LoginConstant.canLoginRoleCodes.contains(agentRole.getCode())) {
            throw new IllegalArgumentException("该账号无权限");
        }
        userInfoDto.setRole(agentRole);
        //保存登录token
        InBcrmToken bcrmToken = this.bcrmTokenService.findByManagerIdAndUid(userInfoDto.getManagerId(),
                loginVo.getUid());
        InBcrmToken bcrmTokenNew = wrapBcrmToken(loginVo, userInfoDto);
        if (bcrmToken != null) {
            String oldToken = bcrmToken.getToken();
            if(null != oldToken) {
                this.stringRedisTemplate.delete(oldToken);
            }
            bcrmTokenNew.setId(bcrmToken.getId());
            this.bcrmTokenService.updateByIdSelective(bcrmTokenNew);
        } else {
            this.bcrmTokenService.insertSelective(bcrmTokenNew);
        }

        userInfoDto.setToken(bcrmTokenNew.getToken());
        //写入token对应数据
        TimeUnit timeUnit;
        int timeout;
        // Old clients get 30 days; new clients get 30 units of the app token time unit, plus a
        // marker key made of the token followed by APP_VERSION_NEW_ with the same lifetime.
        if (isOld) {
            timeUnit = TimeUnit.DAYS;
            timeout = 30;
        } else {
            timeUnit = Constant.APP_TOKEN_TIME_UNIT;
            timeout = 30;
            this.stringRedisTemplate.opsForValue().set(bcrmTokenNew.getToken() + "APP_VERSION_NEW_", "true", timeout, timeUnit);
        }

        this.stringRedisTemplate.opsForValue()
                .set(bcrmTokenNew.getToken(), JacksonUtils.toJson(objectMapper, userInfoDto), timeout, timeUnit);
        // The manager's permission key is reset to an empty string with no expiry.
        this.stringRedisTemplate.opsForValue().set(userInfoDto.getManagerId()+"PERMISSION_","");
        return bcrmTokenNew.getToken();
    }

    @Override
    public void failureExecute(String username) {
        // setIfAbsent succeeds only when no failure window is open. In that case the first failure
        // opens a 15-minute window and sets the count to 1 with the same lifetime. Later failures
        // only increment, and Redis INCR keeps the existing expiry, so the window is not extended.
        // Example: three wrong attempts within 15 minutes give counts 1, 2 and 3, and the third
        // sets the lock.
        Boolean isSuccess = this.stringRedisTemplate.opsForValue().setIfAbsent("ERROR_TIME_" + username,
                String.valueOf(new Date().getTime()));
        if (isSuccess) {
            this.stringRedisTemplate.expire("ERROR_TIME_" + username, 15L, TimeUnit.MINUTES);
            this.stringRedisTemplate.opsForValue().set("ERROR_" + username, String.valueOf(1), 15L, TimeUnit.MINUTES);
        } else {
            //用户错误计数
            this.stringRedisTemplate.opsForValue().increment("ERROR_" + username, 1L);
        }
        String times = this.stringRedisTemplate.opsForValue().get("ERROR_" + username);
        //错误达到三次锁定账号
        if (Integer.parseInt(times) >= 3) {
            // The verifier only checks that this key exists, so its value is never read.
            this.stringRedisTemplate.opsForValue().set("LOCKED_" + username, "false", 30L,
                    TimeUnit.MINUTES);

        }
    }

    /**
     * Each call makes a new random UUID token, so even a reused record gets a new session key.
     */
    private InBcrmToken wrapBcrmToken(LoginVO vo, UserInfoDTO userInfoDto) {
        InBcrmToken bcrmTokenNew = new InBcrmToken();
        bcrmTokenNew.setCid(vo.getCid());
        bcrmTokenNew.setCreateTime(new Date());
        bcrmTokenNew.setManagerId(userInfoDto.getManagerId());
        bcrmTokenNew.setUid(vo.getUid());
        bcrmTokenNew.setToken(UUID.randomUUID().toString());
        bcrmTokenNew.setDeviceType(vo.getDeviceType());
        bcrmTokenNew.setVersion(vo.getVersion());
        return bcrmTokenNew;
    }
}
