/*
 * Answers two questions for the logged-in user: whether they work in an agent back office, and
 * which sub-agents they may list. Both handlers read the login from the HttpSession through
 * getUser, inherited from BaseController, and throw NullPointerException when it is missing. Both
 * also look up the user's role code through PaymentIntegrationService on every call. init-info
 * combines that role code with the CUSTOMER_PRODUCT_ID system property. sub-list turns the role
 * code into an IntegrationSubAgentQuery, reads InUserMapper in the second-level case, and passes
 * the query to SubAgentQueryService.
 */
package com.brivitra.agent.promote.web.controller;

import com.brivitra.agent.base.web.controller.BaseController;
import com.brivitra.agent.promote.mvc.dal.dto.SubAgentResponse;
import com.brivitra.agent.promote.mvc.service.SubAgentQueryService;
import com.brivitra.agent.promote.mvc.service.condition.IntegrationSubAgentQuery;
import com.brivitra.agent.promote.mvc.service.exception.BcrmClientApiException;
import com.brivitra.agent.promote.web.response.ProductAndUserInfoResponse;
import com.brivitra.agent.qrcodepay.sign.mvc.service.PaymentIntegrationService;
import com.brivitra.commons.UserLoginInfoResponse;
import com.brivitra.commons.response.Response;
import com.brivitra.commons.response.ResponseUtils;
import com.brivitra.partner.platform.dao.InUserMapper;
import com.brivitra.partner.platform.model.InUser;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Objects;

import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/payment-integration")
@Api(value = "产品信息", tags = "产品")
public class PaymentIntegrationController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(PaymentIntegrationController.class);
    @Autowired
    private PaymentIntegrationService paymentIntegrationService;

    @Autowired
    private InUserMapper inUserMapper;
    @Autowired
    private SubAgentQueryService subAgentQueryService;

    @RequestMapping(value = "/init-info", produces = "application/json", method = RequestMethod.POST)
    @ApiOperation(value = "获取产品ID", notes = "")
    @ResponseBody
    public Response getProductId(HttpSession session) {

       UserLoginInfoResponse user =  getUser(session);

       // requireNonNull throws NullPointerException with this message when the session holds no
       // login, so nothing below runs.
       Objects.requireNonNull(user,"登录信息不存在");
        Long userId = user.getUserId();
        String roleCode = paymentIntegrationService.findRoleCodeByUserId(userId);


        ProductAndUserInfoResponse productAndUserInfoResponse = new ProductAndUserInfoResponse();

        log.info("产品ID={}" , System.getProperty("CUSTOMER_PRODUCT_ID"));
        String customer_product_id = System.getProperty("CUSTOMER_PRODUCT_ID");
        // The property is read a second time after logging. If it is unset, the request fails here
        // instead of returning a product flag.
        Objects.requireNonNull(customer_product_id,"产品信息不存在");
        // Unipay is true only when the property equals this fixed id exactly under String.equals,
        // so any extra whitespace yields false.
        productAndUserInfoResponse.setUnipay(customer_product_id.equals("10230"));
        // Switching on a String throws NullPointerException if findRoleCodeByUserId returned null.
        // Agent is true only for 0003 and 0004; 0005, 0006 and every other code give false, so
        // those two cases act like default.
        switch (roleCode) {
            case "0003" : //普通代理商总后台
            case "0004" : //普通代理商二级后台
                //是否是代理商后台
            productAndUserInfoResponse.setAgent(true);
                break;
                case "0005" : //普通代理商推广客户
                case "0006" : //普通代理商团队子账户

            //如果不是代理商后台
            productAndUserInfoResponse.setAgent(false);
                break;
            default:
                productAndUserInfoResponse.setAgent(false);
                break;
        }
        return  ResponseUtils.success(productAndUserInfoResponse);
    }

    @RequestMapping(value = "/sub-list", produces = "application/json", method = RequestMethod.POST)
    @ApiOperation(value = "获取产品ID", notes = "")
    public Response searchSubAgentList(HttpSession session) {
        UserLoginInfoResponse user =  getUser(session);

        Objects.requireNonNull(user,"登录信息不存在");
        Long userId = user.getUserId();
        String roleCode = paymentIntegrationService.findRoleCodeByUserId(userId);
        IntegrationSubAgentQuery integrationSubAgentQuery = new IntegrationSubAgentQuery();
        // The role sets the scope: 0003 filters by agent only, 0004 also filters by manager, and
        // any other code is rejected with BcrmClientApiException before any query runs.
        switch (roleCode) {
            case "0003" : //普通代理商总后台 一级后台
                integrationSubAgentQuery.setAgentId(user.getAgentId());
                break;
            case "0004" : //普通代理商二级后台
                integrationSubAgentQuery.setAgentId(user.getAgentId());
                // The InUser row is looked up with the session's userId. A missing row stops the
                // request with NullPointerException, so the query never runs without a manager id.
                InUser inUser = inUserMapper.selectByPrimaryKey(userId);
                Objects.requireNonNull(inUser,"用户信息不存在");
                integrationSubAgentQuery.setManagerId(inUser.getManagerId());
                break;
            default:
                throw new BcrmClientApiException("没有权限");
        }
        List<SubAgentResponse> subAgentResponses = subAgentQueryService.subList(integrationSubAgentQuery);

        return ResponseUtils.success(subAgentResponses);

    }


}
