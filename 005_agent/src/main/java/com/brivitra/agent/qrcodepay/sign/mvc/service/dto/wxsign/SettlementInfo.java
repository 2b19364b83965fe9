package com.brivitra.agent.qrcodepay.sign.mvc.service.dto.wxsign;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * 资金结算信息
 **/

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SettlementInfo {

    /**
     * 结算规则
     */
    @JSONField
    private String settlement_id;

    /**
     * 所属行业
     */
    @JSONField
    private String qualification_type;

    /**
     * 特殊资质
     */
    @JSONField
    private List<String> qualifications;

    /**
     * 优惠费率活动id
     */
    @JSONField
    private String activities_id;

    /**
     * 优惠费率
     */
    @JSONField
    private String activities_rate;

    /**
     * 优惠附加费率信息
     */
    @JSONField
    private List<String> activities_additions;
}
