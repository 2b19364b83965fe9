/*
 * Pairs a MerchantVO with an int scope; the all-args constructor takes them in that order, and an
 * unset scope is 0.
 */
package com.brivitra.agent.promote.mvc.service.request;

import com.brivitra.agent.promote.mvc.service.condition.MerchantVO;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class MerchantScopeServiceRequest {

    private MerchantVO merchantVO;

    private int scope;



}
