/*
 * Carries one merchant sign-up request to the channel layer. Lombok @Data generates its accessors,
 * and the primitive commit flag defaults to false when it is not set.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.service.command;

import com.brivitra.agent.qrcodepay.sign.ddd.enums.PayChannelEnum;
import lombok.Data;

@Data
public class MerchantSignCommand {

    private PayChannelEnum payChannel;

    private Integer commitType;

    /**
     * 待入驻的商户数据: 新增/更新入驻请求参数，json序列化
     */
    private String data;

    /**
     * 商户适配的容器code
     */
    private String containerCode;

    /**
     * 签约操作员
     */
    private Long managerId;

    /**
     * 是否直接提交到渠道商
     */
    private boolean commit;
    
}
