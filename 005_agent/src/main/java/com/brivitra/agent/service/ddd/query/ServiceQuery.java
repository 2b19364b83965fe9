/*
 * Builds the customer-service chat link for a user. It loads the stored user by username and reads
 * the product id from a JVM system property. It reads the publisher and web domain from Spring
 * configuration. It packs these with the caller's contact details into an AttachCustomerInfo and
 * passes it to CustomerInfoUtils under OperationModelEnum.CJ_PRIV.
 */
package com.brivitra.agent.service.ddd.query;

import com.alibaba.fastjson.JSON;
import com.brivitra.agent.business.mvc.service.UserService;
import com.brivitra.agent.service.ddd.dal.condition.ServiceUrlCondition;
import com.brivitra.customerservice.common.CustomerInfoUtils;
import com.brivitra.customerservice.common.OperationModelEnum;
import com.brivitra.customerservice.common.model.AttachCustomerInfo;
import com.brivitra.partner.platform.model.InUser;

import java.text.SimpleDateFormat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;

@Service
public class ServiceQuery {

    private static final Logger log = LoggerFactory.getLogger(ServiceQuery.class);

    @Autowired
    private Environment environment;

    @Autowired
    private UserService userService;



    /**
     * 获取客服聊天地址
     *
     * @param condition 用户信息
     */
    public String getUrl(ServiceUrlCondition condition) {
        // 根据用户名获取用户信息
        InUser user = userService.findByUserName(condition.getUsername());
        //云客服中的产品ID
        String userId = System.getProperty("CUSTOMER_PRODUCT_ID");
        //获取配置的发布者
        String haipayPublisher = environment.getProperty("haipay.publisher");
        String agentWebDomain = environment.getProperty("agent.web.domain");
        AttachCustomerInfo attachCustomerInfo = new AttachCustomerInfo();
        attachCustomerInfo.setCompanyName(haipayPublisher);
        attachCustomerInfo.setUsername(condition.getUsername());
        attachCustomerInfo.setContacts(condition.getName());
        attachCustomerInfo.setContactPhone(condition.getMobilePhone());
        // The user and its creation time must be present because they are formatted
        // unconditionally. A new SimpleDateFormat per call avoids sharing that class, which is not
        // thread-safe.
        attachCustomerInfo.setCreateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(user.getCreateTime()));
        attachCustomerInfo.setHostName(agentWebDomain);
        log.info("请求参数：{}", JSON.toJSONString(attachCustomerInfo));
        String url = CustomerInfoUtils.getCustomerServiceChatUrl(OperationModelEnum.CJ_PRIV, userId, attachCustomerInfo);
        log.info("返回参数：{}", url);
        return url;
    }


}
