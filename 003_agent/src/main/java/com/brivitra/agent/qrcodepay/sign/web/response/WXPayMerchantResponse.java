package com.brivitra.agent.qrcodepay.sign.web.response;

import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.WXCategoryDetailDTO;
import com.brivitra.partner.platform.model.InSignImage;
import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * 微信签约信息（app 查看），属性从 WXPayMerchantInfoDTO 按名复制，图片转为绝对路径
 */
@Data
public class WXPayMerchantResponse {
    //主键id
    private Long id;
    //联系人
    private String contact;
    //联系人身份证号
    private String idCardNumber;
    //联系人手机号
    private String mobilePhone;
    //联系邮箱
    private String email;
    //签名简称
    private String merchantSimpleName;
    //经营类目
    private String category;
    //客服电话
    private String serviceTelephone;
    //网址
    private String website;
    //主体类型 0:个体商户;1:企业;2:政府机关:3：事业单位；4：其他组织
    private Byte subjectType;
    //商户名称
    private String merchantName;
    //注册地址
    private String registeredAddress;
    //统一社会信用代码
    private String registerNumber;
    //经营范围
    private String businessScope;
    //营业期限起始时间
    private Date businessTerm;
    //营业期限结束时间
    private Date businessTermEnd;
    //营业执照图片
    private String businessLicense;
    //公司章程图片
    private String certCopy;
    //证件类型 01-身份证 02-护照 03-港澳通信证 04-其他
    private String certType;
    //证件号
    private String certNumber;
    //对公账户开户许可证图片
    private String certificateLetterCopy;
    //组织机构代码
    private String organizationCode;
    //组织机构代码证有效期开始日期
    private Date organizationCodeValidityPeriodBegin;
    //组织机构代码证有效期结束日期
    private Date organizationCodeValidityPeriodEnd;
    //组织机构代码证图片
    private String organisationCodeCertificate;
    //组织机构代码证是否为长期有效 0不是 1是
    private Integer organizationCodeValidityPeriodIsLong;
    //代码证扫描份数
    private String organizationCodeScanningPart;
    //商户类型 1.登记证书类型 ,2.企业会计准则分类标准(备案后可变更),3.事业单位会计准则分类标准(备案后可变更),
    // 4.企业会计准则分类标准(备案后不可变更),5.事业单位会计准则分类标准(备案后不可变更),根据类型判断证书信息
    private String typeOfCertificateHolder;
    //证书持有人姓名,根据类型判断
    private String nameOfCertificateHolder;
    //证书类型,根据类型判断
    private String typeOfCertificate;
    //证书正面照片,根据类型判断
    private String photocopyOfCertificate;
    //证书反面照片,根据类型判断
    private String photocopyOfCertificateBack;
    //证书有效期开始时间,根据类型判断
    private Date certificateValidityPeriodBegin;
    //证书有效期结束时间,根据类型判断
    private Date certificateValidityPeriodEnd;
    //证书结束时间是否长期有效 0不是 1是
    private Integer certificateValidityPeriodIsLong;
    //登记证书号,根据类型判断
    private String certificateNumber;
    //开户账户类型 0对公账户,1对私
    private String accountType;
    //开户账户姓名
    private String accountName;
    //银行卡正面,对公账户开户许可证,单位注册证书
    private String bankCardFront;
    //开户银行
    private String accountBank;
    //银行账号所在城市
    private String cityOfAccountBank;
    //开户支行名称
    private String accountBankBranch;
    //银行账号
    private String accountNumber;
    //商户表id
    private Long merchantId;
    //创建时间
    private Date createTime;
    //更新时间
    private Date updateTime;
    //代理商id
    private Long creator;
    //数据是否审核通过 0否 1是
    private Integer dataAuditStatus;
    //银行账户验证审核通过 0否 1是
    private Integer accountVerificationStatus;
    //协议是否已签约
    private Integer agreementSignedStatus;
    //是否入驻成功 0未入驻 1处理中 2入驻成功 3入驻失败
    private Byte status;
    private String refundApply;
    private String photocopy;
    private String usePlanning;
    private String projectPlanning;
    private String beginConstract;
    private String useLand;
    private String houseSaling;
    private String corporateRegistrationCertificate;
    //营业期限是否长期 1长期 0非长期
    private Integer businessTermIsLong;
    //服务商uuid
    private Long wxIsvId;
    //配置流程 0 不配置公众号和小程序  1服务商配置公众号和小程序
    private Byte wxAppidConf;
    //提交时间
    private Date signTime;
    //通道类型 1,微信  2,支付宝
    private Integer payChannelId;
    //验证平台方审核状态 0 未审核 1 审核通过
    private Byte verifyStatus;
    //平台微信是否补贴优惠券 0否1是
    private Byte freeChargeCoupon;
    //特殊资质
    private String specialQualification;
    //商品描述
    private String goodDescription;
    //其他补充材料
    private String others;
    //经营类目全称
    private String categoryFullName;
    //经营类目详情
    private WXCategoryDetailDTO categoryDetail;
    //开户银行全称
    private String accountBankFullName;
    //银行账号所在城市全称
    private String cityOfAccountBankFullName;
    //线下场所
    private Byte offlineScene;
    //微信公众号
    private Byte wxPublicNumberScene;
    //网站开通标识
    private Byte websiteScene;
    //app开通标识
    private Byte appScene;
    //小程序开通标识
    private Byte miniProgramScene;
    //企业微信开通标识
    private Byte weworkScene;
    //经营场所地址
    private String storeAddress;
    //门店名称
    private String bizStoreName;
    //门店区域码
    private String bizAddressCode;
    //门店门口照片
    private String storeEntrancePic;
    //门店内照片
    private String indoorPic;
    //公众号名称
    private String wxPublicNumberName;
    //公众号页面截图
    private String publicNumberScreenShot;
    //小程序页面截图
    private String miniProgramScreenShot;
    //网站授权函
    private String webAuthorisation;
    //企业微信标识
    private String subCorpId;
    //证明材料
    private String weworkPics;
    //业务补充说明
    private String businessAdditionMsg;
    //appId
    private String merchantAppId;
    //app是否上线标识
    private Byte appOnline;
    //app截图
    private String appScreenShot;
    //app下载链接
    private String appDownloadAddress;
    //结算规则id
    private Integer settlementRuleId;
    //点菜小程序appId
    private String bizSubAppid;
    //业务申请编号
    private String businessCode;
    //微信申请单号
    private String applymentId;
    //微信子商户号申请状态
    private Byte plateformStatus;
    //签名二维码
    private String signUrl;
    //银行支行号
    private String accountBankBranchNo;
    private List<InSignImage> signImageList;
}
