package com.brivitra.polypay.dto.mybank;

import lombok.Data;

/**
 * Stand-in for the maker's aggregated-payment (poly pay) SDK class WechatChannelDTO.
 * One WeChat sub-channel of a MyBank merchant, as a result query reports it.
 */
@Data
public class WechatChannelDTO {
    private String channelId;
    private String status;
    private String wechatMerchId;
    private String failReason;
}
