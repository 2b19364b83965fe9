/*
 * Holds a merchant's business-site, opening-hours and monthly-turnover data; Lombok @Data
 * generates getters, setters, equals, hashCode and toString.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lbf.model;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Deprecated
@Data
public class BusinessInfo {

    //经营场所性质
    private Byte businessSiteNature;
    //租赁时间
    private Date leaseTime;
    //经营面积
    private BigDecimal businessSiteArea;
    //开始营业时间
    private Date startBusinessTime;
    //日营业时长
    private BigDecimal businessHours;
    //银行卡月营业额
    private BigDecimal bankcardTurnover;
    //签单月营业额
    private BigDecimal salesslipTurnover;
    //来分期月营业额
    private BigDecimal lfqTurnover;
    //经营场所所属公司
    private String parentCompanyName;
    //是否独立店面
    private Byte independentStores;

}
