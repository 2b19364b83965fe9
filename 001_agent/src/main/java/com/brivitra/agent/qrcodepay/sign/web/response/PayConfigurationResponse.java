/*
 * Groups a merchant's id and name with two lists held as query DTOs: agent merchant configurations
 * and pay types.
 */
package com.brivitra.agent.qrcodepay.sign.web.response;

import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.PayConfigurationDataDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.PayMerchantConfDTO;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PayConfigurationResponse {

    private Long id;
    private String merchantName;
    private List<PayMerchantConfDTO> agentPayMerchantConfs;
    private List<PayConfigurationDataDTO> payType;
}
