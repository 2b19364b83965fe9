package com.brivitra.polypay.mybank.response;

import com.brivitra.polypay.GenerateResponse;
import com.brivitra.polypay.dto.mybank.WechatChannelDTO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Stand-in for the maker's aggregated-payment (poly pay) SDK class MyBankMerchantResultQueryResponse.
 * MyBank application result: applyStatus 0 auditing, 1 approved, 2 refused.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MyBankMerchantResultQueryResponse extends GenerateResponse {
    private String flagId;
    private String merchantNum;
    private int applyStatus;
    private String failReason;
    private String accountNo;
    private String smid;
    private String mybankMerchantNum;
    private String alipayChannelList;
    private List<WechatChannelDTO> wechatChannelList;
}
