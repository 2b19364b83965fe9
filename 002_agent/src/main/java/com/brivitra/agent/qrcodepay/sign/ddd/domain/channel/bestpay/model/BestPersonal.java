package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model;

import lombok.AllArgsConstructor;
import lombok.Data;

import java.util.Date;

/**
 * 入驻参数
 */
@Data
@AllArgsConstructor
public class BestPersonal {

    /**
     * 登记证书编号
     * 注册或登记证书编号/营业执照编号
     */
    private String loginNo;

    /**
     * 	营业执照开始日期
     * 营业期限开始时间
     */
    private Date operatingPeriodStartTime;

    /**
     * 	营业执照结束日期
     * 营业期限截止日期
     */
    private Date operatingPeriodDeadline;

    /**
     * 	是否长期
     * 营业期限是否长期有效
     */
    private Integer operatingPeriodIsLong;

    /**
     * 	省份编码
     * 若实名为是，请根据要申请进件的商户真实实体所在地，用名称
     */
    private String provinceCode;

    /**
     * 	城市编码
     * 若实名为是，请根据要申请进件的商户真实实体所在地，用名称
     */
    private String cityCode;

    /**
     * MCC 码参照 MCC 详情表
     */
    private String mccCode;

    /**
     * 	商户经营范围
     * 有实质结算账户的商户，填写同签约申请中的该项
     */
    private String businessScope;

    /**
     * 	联系人姓名
     * 若接口接入商户，填写该接入商户申请人的姓名
     */
    private String contactName;

    /**
     * 	联系电话
     * 若接口接入商户，填写该接入商户申请人的联系电话
     */
    private String contactPhone;

    /**
     * 	请求流水号
     * 每次成功或失败，都需要更新请求流水号，调用接口的唯一标记
     */
    private String registrationNumber;

    /**
     * 电子商务业务受理申请编码
     */
    private String applyCode;

    /**
     * 运营人员号，来源于人员基础信息查询接口（6-2）
     */
    private String operatorNo;

    /**
     * Only loginNo is set here. operatorNo and applyCode are filled in later through
     * SignBestMerchant.acceptPersonal and signedProd, and every other field stays null.
     */
    public BestPersonal(String loginNo) {
        this.loginNo = loginNo;
    }
}
