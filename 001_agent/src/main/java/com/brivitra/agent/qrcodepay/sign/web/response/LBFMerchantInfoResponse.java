/*
 * Carries one merchant's installment-purchase signing record back to the web layer: identifiers
 * and signing progress, then business details, the settlement bank account and paired image
 * fields, each image held both as an image value and as an Aliyun storage path. Lombok's @Data
 * generates getters, setters, equals, hashCode and toString over every field, so adding a field
 * extends all of them. There is no logic or validation here, and values arrive only through
 * setters. signStatus is a primitive byte, so an unset status reads as 0, which its comment lists
 * as unsigned, while the other coded fields are Byte and stay null when unset.
 */
package com.brivitra.agent.qrcodepay.sign.web.response;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 分期购信息返回
 */
@Data
public class LBFMerchantInfoResponse {

    /**
     * 主键
     */
    private Long id;

    /**
     * 商户id
     */
    private Long merchantId;

    /**
     * 分期购进件号
     */
    private String installmentNumber;

    /**
     * 进件时间
     */
    private Date merchantNumberTime;

    /**
     * 申请时间
     */
    private Date applicationTime;

    /**
     * 签约状态,0:未签约,1:签约中,2:签约失败,3:已签约,4:签约撤销
     */
    private byte signStatus;

    /**
     * 拒绝原因
     */
    private String rejectReason;

    /**
     * 签约进度,1:填写资料中,2:勿弃流提交,3:审核中,4:绑定银行卡中,5:法大大签约中,6:已开通
     * (填写资料中)分期购结束填写,
     * (勿弃流提交)签约填写开始,
     * (审核中)签约填写提交,
     * (绑定银行卡中)审核通过,
     * (已开通)绑卡成功
     */
    private String schedule;

    /**
     * 签约请求号(流水号)，长度为6~32后位字母和数字的组合，每次请求唯一
     */
    private String requestId;

    /**
     * 支付通道id
     */
    private Integer payChannelId;

    /**
     * Unlike the status fields, the timestamps are nullable Date objects with no formatting
     * annotation, so an unset time stays null and the format clients see is decided by whatever
     * serializes this class.
     */
    private Date createTime;

    /**
     * Held separately from createTime, and nothing here keeps the two in order, so an updateTime
     * earlier than createTime is not rejected.
     */
    private Date updateTime;

    /**
     * A boxed Long rather than a primitive, so a record with no creator set keeps null instead of
     * defaulting to 0 the way signStatus does.
     */
    private Long creator;

    /**
     * 营业执照商户名称
     */
    private String lbfMerchantName;

    /**
     * 企业法人
     */
    private String corporateRepresentative;

    /**
     * 品类
     */
    private String category;

    /**
     * 传真号
     */
    private String fax;

    /**
     * 联系人
     */
    private String contact;

    /**
     * 固定电话
     */
    private String telephone;

    /**
     * 手机号码
     */
    private String mobilePhone;

    /**
     * 邮箱
     */
    private String email;

    /**
     * 经营地址
     */
    private String businessAddress;

    /**
     * 注册地址
     */
    private String registeredAddress;

    /**
     * 经营场地性质,1:自有,2:租赁
     */
    private Byte businessSiteNature;

    /**
     * 租赁期限
     */
    private Date leaseTime;

    /**
     * 经营场地面积(㎡)
     */
    private BigDecimal businessSiteArea;

    /**
     * 开始经营时间
     */
    private Date startBusinessTime;

    /**
     * 营业年限
     */
    private BigDecimal businessHours;

    /**
     * 近一年平均刷卡结算流水（万元）
     */
    private BigDecimal bankcardTurnover;

    /**
     * 近一年平均分期购交易流水（万元）
     */
    private BigDecimal salesslipTurnover;

    /**
     * A third BigDecimal turnover figure next to the two above, but with no unit note, so unlike
     * those it is not stated here to be in ten-thousand-yuan units; BigDecimal keeps the value
     * exact.
     */
    private BigDecimal lfqTurnover;

    /**
     * 总公司名称（总公司/连锁门店的必填项）
     */
    private String parentCompanyName;

    /**
     * 是否独立门店,1:是,2:否
     */
    private Byte independentStores;

    /**
     * 结算账户开户银行 (全称) ；如有小型银行(如城市信用社)，请提供人行备案的 12 位名称。
     */
    private String accountBank;

    /**
     * 收款账户名
     */
    private String accountName;

    /**
     * 入账银行账号：
     */
    private String accountNumber;

    /**
     * 结算账户开户行行号：
     */
    private String accountBankNumber;

    /**
     * 主营商品或服务 (经主管税务机关核准)
     */
    private String businessProduct;

    /**
     * 注释 (不超过 50 字符)
     */
    private String remark;

    /**
     * 门头照（图形）
     */
    private String imgLintel;

    /**
     * 门头照（阿里云路径）
     */
    private String imgLintelPath;

    /**
     * 室内全景照（图形）
     */
    private String imgIndoorPanorama;

    /**
     * 室内全景照（阿里云路径）
     */
    private String imgIndoorPanoramaPath;


    /**
     * 商品详情照（图形）
     */
    private String imgCommodity;

    /**
     * 商品详情照（阿里云路径）
     */
    private String imgCommodityPath;

    /**
     * 收银台照（图形）
     */
    private String imgCheckstand;

    /**
     * 收银台照（阿里云路径）
     */
    private String imgCheckstandPath;

    /**
     * 法人或负责人身份证（正面）（图形）
     */
    private String imgLegalpersonFront;

    /**
     * 法人或负责人身份证（正面）（阿里云路径）
     */
    private String imgLegalpersonFrontPath;

    /**
     * 法人或负责人身份证（反面）（图形）
     */
    private String imgLegalpersonContrary;


    /**
     * 法人或负责人身份证（反面）（阿里云路径）
     */
    private String imgLegalpersonContraryPath;

    /**
     * 营业执照类型
     */
    private String licenseType;

    /**
     * 营业执照（图形）
     */
    private String imgLicenseTranscript;

    /**
     * 营业执照（阿里云路径）
     */
    private String imgLicenseTranscriptPath;

    /**
     * 收款人身份证（图形）（正反面拼成一张照片）
     */
    private String imgPayee;

    /**
     * 收款人身份证（阿里云路径）
     */
    private String imgPayeePath;

    /**
     * 开户许可证或银行卡（图形）
     */
    private String imgAccount;

    /**
     * 开户许可证或银行卡（阿里云路径）
     */
    private String imgAccountPath;

    /**
     * 组织机构代码证（图形）
     */
    private String imgOrganization;

    /**
     * 组织机构代码证（阿里云路径）
     */
    private String imgOrganizationPath;

    /**
     * 税务登记证（图形）
     */
    private String imgTaxRegistration;

    /**
     * 税务登记证（阿里云路径）
     */
    private String imgTaxRegistrationPath;

    /**
     * 其他证明
     */
    private String imgOthers;

    /**
     * 其他证明（阿里云路径）
     */
    private String imgOthersPath;




}
