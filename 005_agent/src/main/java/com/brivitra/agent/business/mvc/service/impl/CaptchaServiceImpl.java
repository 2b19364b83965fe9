/*
 * Issues and checks image captchas whose state is handled by a risk-control object bound to a
 * client-supplied session id over Redis. get returns that object's token together with the image
 * as a PNG data URI. check validates a token and typed code for the same session and returns the
 * sig on success. AuthServiceImpl's login builds the same kind of object from its own session id
 * and validates that sig, so the sig is checked against the session id given at login.
 */
package com.brivitra.agent.business.mvc.service.impl;

import com.brivitra.agent.business.mvc.service.CaptchaService;
import com.brivitra.agent.business.mvc.service.command.CheckCaptchaCommand;
import com.brivitra.agent.business.mvc.service.dto.CaptchaDTO;
import com.brivitra.agent.business.mvc.service.dto.CheckCaptchaDTO;
import com.brivitra.microservice.riskcontrol.data.captcha.CaptchaDataRiskControl;
import com.brivitra.microservice.riskcontrol.data.captcha.StringCaptchaDataRiskControl;
import com.brivitra.microservice.riskcontrol.data.captcha.dto.CaptchaImageDTO;
import com.brivitra.microservice.riskcontrol.data.captcha.dto.CaptchaValidDTO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;

/**
 * 验证码实现
 */
@Service
public class CaptchaServiceImpl implements CaptchaService {
    private static final Logger log = LoggerFactory.getLogger(CaptchaServiceImpl.class);
    @Autowired
    private StringRedisTemplate redisTemplate;

    @Override
    public CaptchaDTO get(String sessionId) {
        CaptchaDataRiskControl dataRiskControl = createCaptchaDataRiskControl(sessionId);
        CaptchaImageDTO captchaImageDTO = dataRiskControl.getCaptchaImage();
        String pngBase64 = "data:image/png;base64," + captchaImageDTO.getImageBase64();

        CaptchaDTO dto = new CaptchaDTO();
        dto.setToken(captchaImageDTO.getToken());
        dto.setImage(pngBase64);
        return dto;
    }

    @Override
    public CheckCaptchaDTO check(CheckCaptchaCommand command) {
        CaptchaDataRiskControl dataRiskControl = createCaptchaDataRiskControl(command.getSessionId());
        CaptchaValidDTO validDTO = dataRiskControl.valid(command.getToken(), command.getCode());
        CheckCaptchaDTO dto = new CheckCaptchaDTO();
        // On failure sig stays null, so only a successful check hands back a value that login can
        // verify.
        if (validDTO.isValidSuccess()) {
            dto.setSuccess(true);
            dto.setSig(validDTO.getSig());
        } else {
            dto.setSuccess(false);
        }

        return dto;
    }
    private CaptchaDataRiskControl createCaptchaDataRiskControl(String sessionId) {
        // A fresh object is built on each call over the shared template cast to raw RedisTemplate,
        // so this service holds no per-session state itself.
        return new StringCaptchaDataRiskControl((RedisTemplate) redisTemplate, sessionId);
    }
}
