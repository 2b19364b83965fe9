/*
 * Calls on ProrataAmountApplication made through this interface run on "agent-business"; Feign
 * supplies the whole implementation.
 */
package com.brivitra.agent.promote.ddd.application.feignclient;

import com.brivitra.agent.promote.ddd.application.ProrataAmountApplication;

import org.springframework.cloud.netflix.feign.FeignClient;

@FeignClient("agent-business")
public interface ProrataAmountApplicationClient extends ProrataAmountApplication {

}
