package com.brivitra.polypay.mybank.response;

import com.brivitra.polypay.GenerateResponse;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Stand-in for the maker's aggregated-payment (poly pay) SDK class MybankCommonPayOrderResponse.
 * Answer to a MyBank pre-order (used only in the agent-sign API signature).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MybankCommonPayOrderResponse extends GenerateResponse {
}
