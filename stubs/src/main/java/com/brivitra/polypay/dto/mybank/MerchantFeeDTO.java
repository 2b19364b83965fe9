package com.brivitra.polypay.dto.mybank;

import java.math.BigDecimal;
import lombok.Data;

/**
 * Stand-in for the maker's aggregated-payment (poly pay) SDK class MerchantFeeDTO.
 * One MyBank fee item: channel type, fee type and rate.
 */
@Data
public class MerchantFeeDTO {
    private String channelType;
    private String feeType;
    private BigDecimal feeRate;
}
