/*
 * Stores the logged-in user's info in Redis under a fresh random key and returns that key plus the
 * advertising address, but only when the configured advertising domain passes its connection test.
 * The key joins a random part with the current time, is checked against Redis until unused, is
 * written as a hash field and then gets an expiry.
 */
package com.brivitra.agent.extension.web.controller;

import com.alibaba.fastjson.JSON;
import com.brivitra.agent.base.web.controller.BaseController;
import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.extension.web.response.AdvertisingInfoResponse;
import com.brivitra.agent.common.utils.DateUtils;
import com.brivitra.commons.RandomDigital;
import com.brivitra.commons.UrlUtils;
import com.brivitra.commons.UserLoginInfoResponse;
import com.brivitra.commons.response.Response;
import com.brivitra.commons.response.ResponseUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.data.redis.core.BoundHashOperations;
import org.springframework.data.redis.core.HashOperations;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/advertising")
public class AdvertisingController extends BaseController {

    @Autowired
    private StringRedisTemplate redisTemplate;

    @Autowired
    private Environment environment;

    private static final Logger log = LoggerFactory.getLogger(AdvertisingController.class);

    /**
     * 支付后广告：保存登录人信息到redis，返回key和广告地址
     */
    @RequestMapping(value = "/save-login", produces = "application/json")
    @Login
    public Response saveLogin(HttpSession session) {
        AdvertisingInfoResponse advertisingInfoResponse = new AdvertisingInfoResponse();
        String key = null;
        // The property is read on every request. An empty value skips everything below, and the
        // client still gets a success response with an empty AdvertisingInfoResponse, so key and
        // URL stay null.
        String apiDomain = environment.getProperty("advertising.api.domain");
        if (!Objects.equals(apiDomain, "") && UrlUtils.testWsdlConnection(apiDomain) == 200) {//检测广告接口是否可以连接

            UserLoginInfoResponse userLoginInfoResponse = getUser(session);
            HashOperations<String, Object, Object> reids = redisTemplate.opsForHash();
            // Retries until no hash at the candidate key has a "session.user" field, so this call
            // never overwrites an existing entry. The time part uses a single "S", so milliseconds
            // print unpadded: 7 ms gives "7" and 123 ms gives "123".
            while (true) {
                key = RandomDigital.randomOnlyNumber(7) + new SimpleDateFormat("yyyyMMddHHmmssS").format(new Date());
                BoundHashOperations<String, Object, Object> boundHashOperations = redisTemplate.boundHashOps(key);
                Object object = boundHashOperations.get("session.user");
                if (object != null) {
                    continue;
                }
                break;
            }

            // Stored as a JSON string under the same field name that the uniqueness loop checks.
            reids.put(key, "session.user", JSON.toJSONString(userLoginInfoResponse));
            BoundHashOperations<String, Object, Object> boundHashOperations = redisTemplate.boundHashOps(key);
            // expireAt needs an absolute Date, which DateUtils.dateOperation derives from 240,
            // "minute" and now.
            boundHashOperations.expireAt(DateUtils.dateOperation(240, "minute", new Date()));

            advertisingInfoResponse.setKey(key);
            advertisingInfoResponse.setAdvertisingURL(apiDomain);
        }
        // When the domain check failed, the logged key is null.
        log.trace(">>-支付后广告保存登录人信息到redis-key->>" + key);
        return ResponseUtils.success(advertisingInfoResponse);
    }
}
