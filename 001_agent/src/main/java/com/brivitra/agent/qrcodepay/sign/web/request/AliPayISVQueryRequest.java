package com.brivitra.agent.qrcodepay.sign.web.request;

import com.brivitra.commons.request.PageRequest;
import lombok.Data;

import java.util.List;

/**
 * @Description 支付宝ISV信息查询请求参数
 */
@Data
public class AliPayISVQueryRequest extends PageRequest {

    /**
     * 商户名称
     */
    private String merchantName;


    /**
     * 服务商名称
     */
    private String agentName;

    /**
     * isv名称
     */
    private String isvName;

    /**
     * 签约状态
     */
    private List<Byte> signStatusList;

    /**
     * 开店状态
     */
    private Byte openShopStatus;

    /**
     * 二级代理商/服务商名称
     */
    private String subAgentName;

    /**
     * 二级代理商/服务商Id
     */
    private Long subAgentId;

}
