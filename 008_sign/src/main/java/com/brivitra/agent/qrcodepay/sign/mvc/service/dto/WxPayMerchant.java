/*
 * Holds a WeChat Pay merchant's signing application as a mutable bean: contact details, company
 * registration, legal-person certificate, bank account, business scenes, file references for
 * uploaded documents, and status codes tracking review and signing. Lombok generates a getter and
 * a setter for every field, so callers fill it one field at a time. init() seeds three status
 * bytes and the creation time for a new record. A record built without init() keeps null statuses
 * and a null createTime.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.dto;

import com.brivitra.agent.qrcodepay.sign.mvc.service.common.VerifyStatus;
import com.brivitra.agent.qrcodepay.sign.mvc.service.common.WXAppidConf;
import com.brivitra.agent.qrcodepay.sign.mvc.service.common.WxSignStatus;
import lombok.Getter;
import lombok.Setter;

import java.util.Date;

/**
 * 微信支付商户信息_Model
 */
@Getter
@Setter
public class WxPayMerchant {
    private Long id;

    private String contact;//联系人

    private String mobilePhone;//手机

    private String email;//邮箱

    private String merchantSimpleName;//公司简称

    private String category;//订单类目

    private String serviceTelephone;//客服电话

    private String website;//网站

    private String merchantName;//公司全称

    private String registeredAddress;//公司注册地址

    private String registerNumber;//注册号

    private String businessScope;//经营范围

    /**
     * Dates are mutable java.util.Date objects, and the Lombok accessors hand out the stored
     * reference, so changing a returned Date changes this record.
     */
    private Date businessTerm;//营业期限

    private Date businessTermEnd;//营业期限结束时间

    private String businessLicense;//营业执照

    private String organizationCode;//组织机构代码

    private Date organizationCodeValidityPeriodBegin;//组织机构代码有效期开始

    private Date organizationCodeValidityPeriodEnd;//组织机构代码有效期结束

    private String organizationCodeScanningPart;//组织机构代码扫描件

    private String typeOfCertificateHolder;//证件持有人类型

    private String nameOfCertificateHolder;//证件持有人姓名

    private String typeOfCertificate;//法人证件类型

    private String photocopyOfCertificate;//法人证件正面照

    private String photocopyOfCertificateBack;//法人证件反面照

    private Date certificateValidityPeriodBegin;//证件有效期开始

    private Date certificateValidityPeriodEnd;//证件有效期结束

    private String certificateNumber;//证件号码

    private String accountType;//账户类型

    private String accountName;//账户名

    private String accountBank;//开户银行

    private String cityOfAccountBank;//开户银行所在城市

    private String accountBankBranch;//开户支行

    private String accountNumber;//银行账号
    
    private Long merchantId;//商家ID
    
    private Date createTime;//创建时间
    
    private Date updateTime;//更新时间
    
    private Long creator;//创建人
    
    /**
     * These three Integer statuses get no default, because init() does not touch them, so they
     * stay null until a caller sets them.
     */
    private Integer dataAuditStatus;//资料提交状态
    
    private Integer accountVerificationStatus;//银行账户验证状态
    
    private Integer agreementSignedStatus;//协议签署状态
    
    /**
     * Stores the code of a WxSignStatus constant as a Byte; init() sets it to NOT_SIGNED's code.
     */
    private Byte status;//签约状态
    
    private String refundApply;//退款申请单
    
    private String photocopy;//开户证明复印件
    
    private String usePlanning;//用房规划
    
    private String projectPlanning;//工程规划
    
    private String beginConstract;//动工合同
    
    private String useLand;//国有土地使用证
    
    private String houseSaling;//商品房预售许可证
    
    private String organisationCodeCertificate;//组织机构代码证
    
    private String corporateRegistrationCertificate;//企业法人营业执照
    
    private Integer businessTermIsLong;//营业执照当前使用期限
    
    private Integer organizationCodeValidityPeriodIsLong;//组织机构代码证当前使用期限
    
    private Integer certificateValidityPeriodIsLong;//法人证件当前使用期限
    
    private Long wxIsvId;//微信服务商状态ID

    /**
     * Stores a WXAppidConf constant's value; init() starts it at NOT_PASSED.
     */
    private Byte wxAppidConf;

    private Date signTime;

    private Integer payChannelId;

    /**
     * Stores a VerifyStatus constant's value; init() starts it at NOT_SIGNED.
     */
    private Byte verifyStatus;

    private Byte freeChargeCoupon;

    private Byte encrypted;

    //扫码设备
    private Byte offlineScene;
    //水牌
    private Byte wxPublicNumberScene;
    //网页开发
    private Byte websiteScene;
    //APP开发
    private Byte appScene;
    //经营场所地址
    private String storeAddress;
    //服务支持
    private String wxPublicNumberName;
    //桌面截图
    private String publicNumberScreenShot;
    //APP是否上线
    private Byte appOnline;
    //APP应用截图信息
    private String appScreenShot;
    //apk下载地址或AppStore地址
    private String appDownloadAddress;
    //经营场所照片
    private String specialQualification;
    //商品服务照片
    private String goodDescription;
    //其他
    private String others;
    
    /**
     * Overwrites whatever is already in status, wxAppidConf, verifyStatus and createTime, so
     * calling it on a loaded record would reset them; updateTime is left unchanged.
     */
    public void init(){
    	this.setStatus(WxSignStatus.NOT_SIGNED.code);
    	this.setWxAppidConf(WXAppidConf.NOT_PASSED.value);
    	this.setVerifyStatus(VerifyStatus.NOT_SIGNED.value);
    	// Assigned directly, with the same effect as the setter, and stamped with the JVM clock at
    	// the moment init() runs.
    	this.createTime = new Date();
    }
}
