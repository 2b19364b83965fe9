/*
 * Payment configuration for one merchant: id and name, its PayMerchantConfDTO rows, and payType
 * entries of PayConfigurationDataDTO.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import java.util.List;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.PayMerchantConfDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.PayConfigurationDataDTO;
import lombok.Data;

@Data
public class PayConfigurationDTO {

    private Long id;
    private String merchantName;
    private List<PayMerchantConfDTO> agentPayMerchantConfs;
    private List<PayConfigurationDataDTO> payType;
}
