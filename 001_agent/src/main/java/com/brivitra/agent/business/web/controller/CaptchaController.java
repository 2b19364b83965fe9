/*
 * Issues and verifies image captchas over JSON. Both endpoints pass the Redis template and the
 * current HTTP session id to the captcha risk-control helper, so a check must arrive in the same
 * session as the request that fetched the image. A fetch returns the captcha token with a data-URI
 * image, and a check returns a signature when the code is accepted.
 */
package com.brivitra.agent.business.web.controller;

import com.brivitra.agent.base.web.response.Response;
import com.brivitra.agent.business.web.request.CheckCaptchaRequest;
import com.brivitra.agent.business.web.response.CaptchaResponse;
import com.brivitra.agent.business.web.response.CheckCaptchaResponse;
import com.brivitra.microservice.riskcontrol.data.captcha.CaptchaDataRiskControl;
import com.brivitra.microservice.riskcontrol.data.captcha.StringCaptchaDataRiskControl;
import com.brivitra.microservice.riskcontrol.data.captcha.dto.CaptchaImageDTO;
import com.brivitra.microservice.riskcontrol.data.captcha.dto.CaptchaValidDTO;

import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/captcha")
public class CaptchaController {
    private static final Logger log = LoggerFactory.getLogger(CaptchaController.class);

    @Autowired
    private RedisTemplate redisTemplate;

    @GetMapping(value = "/get", produces = MediaType.APPLICATION_JSON_VALUE)
    public Response get(String scene, String href, Integer type, HttpSession session) {

        //获取sessionID
        String csessionId = session.getId();

        //缓存为redis
        CaptchaDataRiskControl dataRiskControl = new StringCaptchaDataRiskControl(this.redisTemplate, csessionId);
        //获取图形验证码图片
        CaptchaImageDTO captchaImageDTO = dataRiskControl.getCaptchaImage();

        //前端显示的图片格式
        String pngBase64 = "data:image/png;base64," + captchaImageDTO.getImageBase64();

        // The token in the data must be sent back, with the code the user typed, to the check
        // endpoint.
        Response response = new Response();
        response.setSuccess(true);
        CaptchaResponse captchaResponse = new CaptchaResponse();
        captchaResponse.setCaptchaToken(captchaImageDTO.getToken());
        captchaResponse.setCaptchaImage(pngBase64);
        response.setData(captchaResponse);
        return response;
    }

    @PostMapping(value = "/check", produces = MediaType.APPLICATION_JSON_VALUE)
    public Response check(@RequestBody CheckCaptchaRequest request, HttpSession session) {
        //获取sessionID
        String csessionId = session.getId();
        //获取redis中存储的验证码返回验证结果
        CaptchaDataRiskControl dataRiskControl = new StringCaptchaDataRiskControl(this.redisTemplate, csessionId);
        // The token issued by the get endpoint and the user's typed code are validated together.
        CaptchaValidDTO validDTO = dataRiskControl.valid( request.getCaptchaToken(),  request.getCode());

        Response response = new Response();
        // A failed check sets only a message; err_code stays null and is left out of the JSON.
        if (!validDTO.isValidSuccess()) {
            response.setSuccess(false);
            response.setErr_msg("验证失败");
            return response;
        } else {
            // The signature from a successful check is returned to the client inside data.
            CheckCaptchaResponse checkCaptchaResponse = new CheckCaptchaResponse();
            checkCaptchaResponse.setSig(validDTO.getSig());
            response.setData(checkCaptchaResponse);
        }
        response.setSuccess(true);
        return response;
    }

}
