package com.brivitra.agent.qrcodepay.sign.mvc.service.dto.wxsign;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

/**
 * 小微商户类型信息(可选)
 *		小微商户信息
 */
@Data
public class MicroBizInfo {

    /**
     * 小微商户类型
     * 	
     10：线下门店-小微商户
     13：线下流动经营点-无照经营-小微商户
     20：线上-小微商户
     */
    @JSONField
    private String micro_biz_type;
    
    /**
     * 当microBizType为“0或10或13”的时，必须提交
     */
    @JSONField
    private MicroStoreInfo micro_store_info;
    
    /**
     * 当microBizType为13时，必须提交
     */
    @JSONField
    private MicroMobileInfo micro_mobile_info;
    
    /**
     * 当microBizType为20时，必须提交
     */
    @JSONField
    private MicroOnlineInfo micro_online_info;

}
