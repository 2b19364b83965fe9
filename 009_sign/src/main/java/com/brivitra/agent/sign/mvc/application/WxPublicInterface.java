/*
 * Declares the Spring MVC contract for WeChat official-account operations under
 * /wx-public-interface, and every endpoint accepts only POST. Implementing classes supply the
 * logic and inherit these mappings. Three endpoints return token-style strings. The pre-auth-code
 * and refresh requests each carry a componentAccessToken, so a caller needs one before using them.
 * The statistics endpoints return AgentWxPublicStatisticsInfo, and none of the parameters carries
 * @RequestBody, so Spring binds them from request parameters or form fields, not from a JSON body.
 */
package com.brivitra.agent.sign.mvc.application;

import com.brivitra.agent.sign.mvc.application.request.GetComponentAccessTokenReq;
import com.brivitra.agent.sign.mvc.application.request.GetPreAuthCodeReq;
import com.brivitra.agent.sign.mvc.application.request.GetTicketReq;
import com.brivitra.agent.sign.mvc.application.request.RefreshAccessTokenReq;
import com.brivitra.agent.sign.mvc.application.request.StatisticsUserFollowReq;
import com.brivitra.agent.sign.mvc.application.request.WxCustomerPushReq;
import com.brivitra.agent.sign.mvc.model.AgentWxPublicStatisticsInfo;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/wx-public-interface")
public interface WxPublicInterface {


    /**
     * 获取component_access_token
     */
    @RequestMapping(value = "/get-component-access-token",method = RequestMethod.POST)
    String getComponentAccessToken(GetComponentAccessTokenReq req) throws Exception;

    /**
     * 获取预授权码pre_auth_code
     */
    @RequestMapping(value = "/get-pre-auth-code",method = RequestMethod.POST)
    String getPreAuthCode(GetPreAuthCodeReq req) throws Exception;

    /**
     * 刷新令牌
     */
    @RequestMapping(value = "/refresh-access-token",method = RequestMethod.POST)
    String refreshAccessToken(RefreshAccessTokenReq req ) throws Exception;

    /**
     * 微信公众号统计用户关注数
     */
    @RequestMapping(value = "/statistic-user-follow",method = RequestMethod.POST)
    AgentWxPublicStatisticsInfo statisticUserFollow(StatisticsUserFollowReq req) throws Exception;


    /**
     * Takes the same statistics type that it returns, so the caller's fields select the record to
     * count, as they also do for the next two endpoints.
     */
    @RequestMapping(value = "/statistic-share-times",method = RequestMethod.POST)
    AgentWxPublicStatisticsInfo statisticShareTimes(AgentWxPublicStatisticsInfo agentWxPublicStatisticsInfo) throws Exception;


    @RequestMapping(value = "/statistic-pic-read-times",method = RequestMethod.POST)
    AgentWxPublicStatisticsInfo statisticPicReadTimes(AgentWxPublicStatisticsInfo agentWxPublicStatisticsInfo) throws Exception;

    @RequestMapping(value = "/statistic-send-msg-times",method = RequestMethod.POST)
    AgentWxPublicStatisticsInfo statisticSendMsgTimes(AgentWxPublicStatisticsInfo agentWxPublicStatisticsInfo) throws Exception;

    @RequestMapping(value="/get-ticket",method = RequestMethod.POST)
    String getTicket(GetTicketReq req) throws Exception;


    /**
     * Returns void, so a successful call ends with an empty response body.
     */
    @RequestMapping(value = "/wx-custom-push",method = RequestMethod.POST)
    void wxCustomPush(WxCustomerPushReq req) throws Exception;


}
