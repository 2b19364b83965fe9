/*
 * Registers the PolyClient Spring bean.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.common;

import com.brivitra.polypay.utils.PolyClient;
import com.brivitra.polypay.utils.PolyModelClient;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class BeanConfigure {

    @Bean
    public PolyClient polyClientFactory(CustomerConstant settingsFirst){
        // Taking CustomerConstant as a parameter makes Spring build that bean first, so its
        // setters have stored CUSTOMER_KEY before this static read.
        return new PolyModelClient(CustomerConstant.CUSTOMER_KEY);
    }
}
