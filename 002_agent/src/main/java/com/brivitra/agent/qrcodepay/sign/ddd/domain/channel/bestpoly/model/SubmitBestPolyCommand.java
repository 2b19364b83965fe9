/*
 * Holds the full set of merchant onboarding data for the bestpoly channel in one mutable object:
 * local and channel identifiers, business licence and identity card details, address codes,
 * settlement bank account, fee rate and settlement period, image URLs, timestamps, status and
 * step. It has no behaviour or validation of its own. Every field is an object type, so any of
 * them can be null until a caller sets it. Callers must fill in the values they need before
 * passing the command on.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpoly.model;

import lombok.Data;

import java.util.Date;

@Data
public class SubmitBestPolyCommand {
    // 本地ID
    private Long id;
    /**
     * 本地商户ID
     */
    private Long merchantId;
    /**
     * 商户编号
     */
    private String merchantNo;
    /**
     * 通道商户号
     */
    private String bestpolyMchNo;
    /**
     * 商户全称
     */
    private String merchantName;
    /**
     * 商户简称
     */
    private String merchantNameShort;
    /**
     * 商户经营范围
     */
    private String businessScope;
    /**
     * 营业期限（营业执照上期限）
     */
    private String businessTerm;
    /**
     * 身份证姓名
     */
    private String identityCardUserName;
    /**
     * 身份证号
     */
    private String identityCardNo;
    /**
     * 商户经营经营类目编码
     */
    private String mccCode;
    /**
     * 营业执照号码
     */
    private String busiLicenseNo;
    /**
     * 营业执照姓名
     */
    private String busiLicenseUserName;
    /**
     * 营业执照分类
     */
    private String licenseType;
    /**
     * 商户联系电话
     */
    private String contactPhone;
    /**
     * 商户地址省 code
     */
    private String provinceCode;
    /**
     * 商户地址城市 code
     */
    private String cityCode;
    /**
     * 商户地址
     */
    private String businessAddress;
    /**
     * 结算银行名称
     */
    private String settleBankName;
    /**
     * 结算银行code
     */
    private String settleBankNo;
    /**
     * 结算银行卡号
     */
    private String settleBankcardNo;
    /**
     * 结算银行卡账户名称
     */
    private String settleBankcardUserName;
    /**
     * 结算银行卡联行号
     */
    private String settleBankcardLineNumber;
    /**
     * 结算银行地区code
     */
    private String settleBankcardFinanceAreaCode;
    /**
     * 结算卡绑定手机号
     */
    private String settlePhoneNo;
    /**
     * 商户交易费率
     */
    private String merchantTxnRate;
    /**
     * 商户交易结算周期(D0,D1)
     */
    private String merchantTxnSettlePeriod;
    /**
     * 代理商商户编号
     */
    private String agentMerchantCode;
    /**
     * 身份证front图片url
     */
    private String identityCardFrontPic;
    /**
     * 身份证reverse图片url
     */
    private String identityCardReversePic;
    /**
     * 营业执照图片url
     */
    private String licensePic;
    /**
     * 店铺内部照片url
     */
    private String storeInteriorPic;
    /**
     * 门牌照片url
     */
    private String storeSignBoardPic;
    /**
     * 创建时间
     */
    private Date createTime;
    /**
     * 更新时间
     */
    private Date updateTime;
    /**
     * 商户状态
     */
    private Integer status;
    /**
     * 商户类型
     */
    private String merchantType;
    /**
     * 步骤
     */
    private Integer step;
}
