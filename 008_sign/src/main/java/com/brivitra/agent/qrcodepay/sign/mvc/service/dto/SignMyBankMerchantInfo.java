/*
 * Holds one merchant's signing record for the MyBank channel: identity, business details,
 * settlement account, photo paths and four status codes, as a Lombok-generated bean. The
 * one-argument constructor builds a fresh record in its starting states. submitToMyBank and reject
 * then move signStatus forward and stamp updateTime. Neither method checks the current status, so
 * callers decide which transitions are allowed.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.dto;

import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model.MerchantStatus;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model.MyBankStatus;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model.SignMyBankMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model.YlbStatus;
import com.brivitra.agent.qrcodepay.sign.mvc.service.common.SignStatus;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, plus a
 * no-argument constructor and an all-argument constructor whose parameters follow field
 * declaration order. Reordering, adding or removing a field therefore changes that constructor's
 * signature for every caller that uses it.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class SignMyBankMerchantInfo {

    /**
     * ID
     */
    private Long id;

    /**
     * 商户ID
     */
    private Long merchantId;

    /**
     * 网商银行唯一标识
     */
    private String myBankMerchantId;

    /**
     * ISVID
     */
    private Long isvId;

    /**
     * ISV名
     */
    private String isvName;

    /**
     * 网商账号
     */
    private String accountNo;

    /**
     * 签约状态
     */
    private Byte signStatus;

    /**
     * 网商银行 状态
     */
    private Byte myBankStatus;

    /**
     * 商户状态
     */
    private Byte merStatus;

    /**
     * 易联宝状态
     */
    private Byte ylbStatus;

    /**
     * 签约完成时间
     */
    private Date signedTime;

    /**
     * 商户类型： SOLE_PROPRIETOR（个体工商户）; ENTERPRISE（企业商户）; INSTITUTION（事业单位）; SOCIAL_ORGANIZATION（民办非企业）; GOVERNMENT（机关单位）; OTHERS（其他）;
     */
    private String merchantType;

    /**
     * 商户名
     */
    private String merchantName;

    /**
     * 商户简称
     */
    private String alias;

    /**
     * 经营类型
     */
    private String dealType;

    /**
     * 经营类目
     */
    private String mcc;

    /**
     * 店铺手机
     */
    private String contactMobile;

    /**
     * 联系人
     */
    private String contactName;

    /**
     * 微信号
     */
    private String contactWechatNumber;

    /**
     * 注册省份
     */
    private String province;

    /**
     * 注册城市
     */
    private String city;

    /**
     * 注册区县
     */
    private String district;

    /**
     * 注册详细地址
     */
    private String address;

    /**
     * 客服电话
     */
    private String servicePhoneNo;

    /**
     * 邮箱地址
     */
    private String email;

    /**
     * 补充信息
     */
    private String otherInfo;

    /**
     * 许可证件编号
     */
    private String bussAuthNum;

    /**
     * 组织机构代码
     */
    private String certOrgCode;

    /**
     * 负责人证件类型
     */
    private String principalCertType;

    /**
     * 负责人证件号
     */
    private String principalCertNo;

    /**
     * 负责人
     */
    private String principalPerson;

    /**
     * 法人
     */
    private String legalPerson;

    /**
     * 手机号
     */
    private String principalMobile;

    /**
     * 合作伙伴类型
     */
    private String partnerType;

    /**
     * 公众号/服务号商户ID
     */
    private String subscribeMerchId;

    /**
     * AppID
     */
    private String appId;

    /**
     * 公众号/服务号ID
     */
    private String subscribeAppId;

    /**
     * 相对目录
     */
    private String path;

    /**
     * 是否支持免密
     */
    private Byte supportPrepayment;

    /**
     * 微信提现开关.结算规则:
     BY_DAY:按日结算,每天一次自动结算(T+1自动).
     BY_WEEK:按周结算,周一至周五晚上统一打款(>=1元).
     BY_MONTH:按月结算,每月1日统一结算(>=1元).
     */
    private String settleMode;

    /**
     * 清算账户类型（01-对私,02-对公）
     */
    private String accountType;

    /**
     * 开户行所在省份
     */
    private String branchProvince;

    /**
     * 开户行所在市
     */
    private String branchCity;

    /**
     * 户名（建议填写法人姓名）
     */
    private String bankCertName;

    /**
     * 开户行
     */
    private String branchName;

    /**
     * 银行卡号
     */
    private String bankCardNo;

    /**
     * 开户行联行号
     */
    private String contactLine;

    /**
     * 证件类型： SOLE_PROPRIETOR（个体工商户）; ENTERPRISE（企业商户）; INSTITUTION（事业单位）; SOCIAL_ORGANIZATION（民办非企业）;GOVERNMENT（机关单位）; OWNER（自然人）
     */
    private String certType;

    /**
     * 证件号
     */
    private String certNo;

    /**
     * 开户人地址
     */
    private String certHolderAddress;

    /**
     * 其他银行卡号(仅证件类型为OWNER使用)
     */
    private String otherBankCardNo;

    /**
     * 是否支持花呗分期
     */
    private Byte supportStage;

    /**
     * 身份证正面
     */
    private String certPhotoA;

    /**
     * 身份证背面
     */
    private String certPhotoB;

    /**
     * 营业执照照片
     */
    private String licensePhoto;

    /**
     * 组织机构代码证
     */
    private String prgPhoto;

    /**
     * 特殊资质
     */
    private String industryLicensePhoto;

    /**
     * 店招
     */
    private String shopPhoto;

    /**
     * 协议照片
     */
    private String otherPhoto;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 更新时间
     */
    private Date updateTime;

    /**
     * 交易类型（多个用逗号分隔：   ALIPAY， //支付宝
     WECHAT，//微信
     CIB，//兴业银行
     WY，//网银
     AFTER_PAYMENT）
     */
    private String tradeTypeList;

    /**
     * 支持网银  支付宝/微信（当选择交易类型为AFTER_PAYMENT或者WY时需传该字段，交易类型为ALIPAY、WECHAT、CIB不传）
     */
    private String payChannelList;

    /**
     * 禁用支付工具（当选择交易类型为AFTER_PAYMENT或者WY时需传该字段，交易类型为ALIPAY、WECHAT、CIB不传）
     */
    private String deniedPayToolList;

    /**
     * 网商银行商户号
     */
    private String merchantNum;

    /**
     * 审核通过原因
     */
    private String enableReason;

    /**
     * 审核失败原因
     */
    private String disableReason;

    /**
     * 授权的父商户ID
     */
    private String wxPid;

    /**
     * 二维码支持的微信支付计算平台商户号(SMID),多个逗号隔开.
     */
    private String smid;

    /**
     * 网商银行协议同意状态
     */
    private Byte agreed;

    /**
     * Starts a new signing record for the given merchant. Fields not set here, including id and
     * updateTime, stay null.
     */
    public SignMyBankMerchantInfo(Long merchantId) {
        this.merchantId = merchantId;
        // The four status fields keep Byte codes read from each enum's code field, not the enum
        // values themselves, so comparisons elsewhere must use the same codes.
        this.signStatus = SignMyBankMerchant.SignStatus.AGENT_AUDITING.code;
        this.myBankStatus = MyBankStatus.NOT_OPEN.code;
        this.merStatus = MerchantStatus.DISABLE.code;
        this.ylbStatus = YlbStatus.NOT_SIGN.code;
        // Only createTime is stamped at creation; updateTime is first set by submitToMyBank or
        // reject.
        this.createTime = new Date();
    }

    /**
     * Records hand-off to the bank for review. Unlike reject, it overwrites merchantNum, isvId and
     * isvName unconditionally, so passing null clears a previously stored value.
     */
    public void submitToMyBank(String merchantNum, Long isvId, String isvName) {
        // Uses the nested SignMyBankMerchant.SignStatus codes, the same enum the constructor uses
        // for its initial state.
        this.signStatus = SignMyBankMerchant.SignStatus.THIRD_AUDITING.code;
        this.merchantNum = merchantNum;
        this.isvId = isvId;
        this.isvName = isvName;
        this.updateTime = new Date();
    }

    /**
     * Marks the record refused and merges in whichever identifiers are supplied. For example,
     * reject(null, 5L, null) sets isvId to 5 but keeps the existing merchantNum and isvName.
     */
    public void reject(String merchantNum, Long isvId, String isvName) {
        // The refused code comes from the service-layer common SignStatus type rather than
        // SignMyBankMerchant.SignStatus, so both types share the value range of the signStatus
        // field.
        this.signStatus = SignStatus.REFUSED.code;
        // Each null check lets a rejection issued before the bank assigned identifiers keep
        // whatever values are already stored.
        if (merchantNum != null) {
            this.merchantNum = merchantNum;
        }
        if (isvId != null) {
            this.isvId = isvId;
        }
        if (isvName != null) {
            this.isvName = isvName;
        }
        // updateTime is refreshed on every rejection, even when all three arguments are null and
        // only the status changes.
        this.updateTime = new Date();
    }
}
