/*
 * Copies the customer app id and secret from Spring properties into public static fields, so plain
 * static code can read them once Spring has created this bean. Each setter logs a warning when its
 * value is blank but still stores it.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.common;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

@Configuration
public class CustomerConstant {

	private static final Logger log = LoggerFactory.getLogger(CustomerConstant.class);

	public static String CUSTOMER_APP_ID;

	public static String CUSTOMER_KEY;

	@Value("${poly.pay.customer.appid:''}")
	public void setCustomerAppId(String customerAppId) {
		if (StringUtils.isBlank(customerAppId)) {
			log.warn("未设置APP ID，可能无法访问聚合接口");
		}
		CustomerConstant.CUSTOMER_APP_ID = customerAppId;
	}

	@Value("${poly.pay.customer.secret:''}")
	public void setCustomerKey(String customerKey) {
		if (StringUtils.isBlank(customerKey)) {
			log.warn("未设置APP SECRET，可能无法访问聚合接口");
		}
		CustomerConstant.CUSTOMER_KEY = customerKey;
	}
}
