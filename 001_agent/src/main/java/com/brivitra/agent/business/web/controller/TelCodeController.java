/*
 * Sends SMS verification codes to phone numbers that belong to registered managers. Each code is
 * stored in Redis under the key prefix bcrm_web_tel_code_ plus the phone number, with a 15-minute
 * lifetime, and is then sent by SMS through RedisSMSInterface. The remaining lifetime of that key
 * also throttles requests, allowing at most one code per number per minute. The endpoint has no
 * @Login, so it can be called before signing in.
 */
package com.brivitra.agent.business.web.controller;

import com.brivitra.agent.common.sal.RedisSMSInterface;
import com.brivitra.agent.common.sal.dto.CodeMsg;
import com.brivitra.agent.promote.ddd.domain.model.Manager;
import com.brivitra.agent.promote.ddd.domain.repository.ManagerRepository;
import com.brivitra.commons.RandomDigital;
import com.brivitra.partner.platform.common.basic.Response;

import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class TelCodeController {

	/**
	 * Holds the codes and their expiry times; the key's TTL serves both as the code's validity
	 * period and as the throttle.
	 */
	private StringRedisTemplate stringRedisTemplate;

	private RedisSMSInterface redisSmsInterface;

	private ManagerRepository managerRepository;

	/**
	 * Constructor injection of all three collaborators.
	 */
	@Autowired
	public TelCodeController(StringRedisTemplate stringRedisTemplate, RedisSMSInterface redisSMSInterface, ManagerRepository managerRepository) {
		this.stringRedisTemplate = stringRedisTemplate;
		this.redisSmsInterface = redisSMSInterface;
		this.managerRepository = managerRepository;
	}

	@RequestMapping(value = "/tel-code", produces = MediaType.APPLICATION_JSON_VALUE)
	public Response telCode(String telephone) {
		// Unknown numbers are rejected before any Redis or SMS work is done.
		Manager manager = managerRepository.fromByMobilePhone(telephone);
		if (manager == null) {
			return Response.failure("", "该手机号未注册");
		}
		//一分钟内已发送过验证码（剩余有效期超过14分钟）时不再发送
		if (stringRedisTemplate.getExpire("bcrm_web_tel_code_" + telephone, TimeUnit.SECONDS) > TimeUnit.MINUTES.toSeconds(14L)) {
			// Example: a code is stored with a TTL of 900 s. Forty seconds later getExpire returns
			// 860, which is more than 840, so the request is refused. After 60 s the TTL is 840,
			// which is not more than 840, so a new code is allowed. A missing key gives a negative
			// TTL and always passes.
			return Response.failure("", "您获取验证码太频繁,请稍后获取");
		}
		// Storing the new code overwrites any earlier code for the number and restarts its
		// 15-minute lifetime.
		String code = RandomDigital.getCode();

		//生成验证码存入Redis
		stringRedisTemplate.opsForValue().set("bcrm_web_tel_code_" + telephone, code, 15L, TimeUnit.MINUTES);

		//发送短信给用户
		redisSmsInterface.pushRongLianSMS(telephone, 3, new CodeMsg(code), new String[]{code});

		// The response carries only the success flag; the code itself is never returned to the
		// client.
		return new Response(true);
	}

}
