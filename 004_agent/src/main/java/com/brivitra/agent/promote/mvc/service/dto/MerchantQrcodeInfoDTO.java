package com.brivitra.agent.promote.mvc.service.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 商户收款码信息: the domain of the code page and the merchant's login name.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class MerchantQrcodeInfoDTO {

    private String domain;

    private String userName;
}
