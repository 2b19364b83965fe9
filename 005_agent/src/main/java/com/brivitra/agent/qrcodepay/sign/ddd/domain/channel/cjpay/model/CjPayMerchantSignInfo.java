/*
 * Holds one merchant's onboarding record for a payment channel and converts it to and from the
 * channel's flat key/value form. Most fields carry a FieldTransfer annotation giving the channel
 * key, an optional converter class and a kind (NORMAL or FILE_URL). setByName reads these
 * annotations by reflection to find the field for an incoming key, converts the value and coerces
 * its type. toJSON goes the other way and serialises every annotated non-FILE_URL field under its
 * key. toModifyJSON builds a smaller fixed set of fee and bank keys. Fields without the
 * annotation, such as status or merchantId, take part in neither conversion.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.model;

import com.alibaba.fastjson.JSONObject;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.model.convert.AccoutTypeConverter;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.model.convert.BranchConverter;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.model.convert.Converter;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.model.convert.FocusSubscriptionTypeConverter;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.model.convert.MerchantTypeConverter;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.model.convert.NullConverter;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.model.convert.SettleAccountTypeConverter;
import com.brivitra.agent.qrcodepay.sign.mvc.service.common.SignStatus;
import com.brivitra.dddbase.Entity;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;
import org.springframework.util.StringUtils;

/**
 * Equality and hashCode cover only the fields declared here, not state inherited from Entity. The
 * default values below hold for the no-argument constructor; the all-arguments constructor assigns
 * every field from its arguments and so replaces them, including with null.
 */
@NoArgsConstructor
@AllArgsConstructor
@Data
@EqualsAndHashCode(callSuper = false)
@ToString
public class CjPayMerchantSignInfo extends Entity<CjPayMerchantSignInfoId> {
    /**
     * Used only to record a skipped AutoOtherPhoto upload in setByName and an mcc value that does
     * not split into three parts in toJSON.
     */
    private static final Logger log = LoggerFactory.getLogger(CjPayMerchantSignInfo.class);

    /**
     * 商户id
     */
    private Long merchantId;

    /**
     * 入驻状态
     */
    private SignStatus status;

    /**
     * 入驻时间
     */
    private Date signTime;

    /**
     * 渠道商户号
     */
    private String channelMerchantNo;

    /**
     * 企业级别
     */
    @Getter
    @FieldTransfer(name = "AutoMerchantType",converterClazz = MerchantTypeConverter.class)
    private Byte type;
    /**
     * 最近一次失败信息
     */
    private String lastFailMessage;
    /**
     * 商户名称
     */
    @FieldTransfer(name = "AutoMerchantName")
    private String name;
    /**
     * 商户简称
     */
    @FieldTransfer(name = "AutoAlias")
    private String alias;
    /**
     * 行业类型,
     * 入驻接口需三级行业类型，逗号隔开,例如a,b,c
     */
    @FieldTransfer(name = "AutoMcc3")
    private String mcc;
    /**
     * 联系人
     */
    @FieldTransfer(name = "AutoContactName")
    private String contactName;
    /**
     * 联系电话
     */
    @FieldTransfer(name = "AutoContactMobile")
    private String contactMobile;
    /**
     * 省
     */
    @FieldTransfer(name = "AutoProvince")
    private String province;
    /**
     * 市
     */
    @FieldTransfer(name = "AutoCity")
    private String city;
    /**
     * 区
     */
    @FieldTransfer(name = "AutoDistrict")
    private String district;
    /**
     * 详细地址
     */
    @FieldTransfer(name = "AutoAddress")
    private String address;
    /**
     * 营业执照编号
     */
    @FieldTransfer(name = "AutoBussAuthNum")
    private String businessLicenseNo;
    /**
     * 营业执照生效日
     */
    @FieldTransfer(name = "AutoBusinessStartDate")
    private Date businessLicenseDateStart;
    /**
     * 营业执照结束日
     */
    @FieldTransfer(name = "AutoBusinessEndDate")
    private Date businessLicenseDateEnd;
    /**
     * 营业执照是否永久生效
     */
    @FieldTransfer(name = "AutoBusinessLongEffective")
    private Boolean isPermanentBusinessLicense;
    /**
     * 组织机构代码
     */
    @FieldTransfer(name = "AutoCertOrgCode")
    private String orgCode;
    /**
     * Date fields like this one can be filled by setByName from a "yyyy-MM-dd" string or from Long
     * or Integer epoch milliseconds; toJSON writes them back as timestamp text.
     */
    @FieldTransfer(name = "AutoOrgCertificateStartDate")
    private Date orgCodeDateStart;
    @FieldTransfer(name = "AutoOrgCertificateEndDate")
    private Date orgCodeDateEnd;
    /**
     * setByName has no coercion for Boolean fields, so the value must already be a Boolean; a
     * String such as "true" reaches the plain Field.set and throws IllegalArgumentException.
     */
    @FieldTransfer(name = "AutoOrgLongEffective")
    private Boolean isPermanentOrgCode;
    /**
     * A numeric Integer, Long or Byte value is stored here as its toString text, for example
     * 4001234567L becomes "4001234567".
     */
    @FieldTransfer(name = "AutoServicePhoneNo")
    private String customerServiceTelephone;
    @FieldTransfer(name = "AutoEmail")
    private String email;
    @FieldTransfer(name = "AutoPrincipalCertNo")
    private String principalCertNo;
    @FieldTransfer(name = "AutoPrincipalPerson")
    private String principalName;
    /**
     * Also filled from "yyyy-MM-dd"; text that does not parse leaves the old value in place.
     */
    @FieldTransfer(name = "AutoIDcardStartDate")
    private Date principalCertDateStart;
    @FieldTransfer(name = "AutoIDcardEndDate")
    private Date principalCertDateEnd;
    @FieldTransfer(name = "AutoIDcardEffective")
    private Boolean isPermanentPrincipalCert;
    @FieldTransfer(name = "AutoSettlementIDcardEffective")
    private Boolean isPermanentSettlePersonCertNo;
    @FieldTransfer(name = "AutoSettlementIDcardStartDate")
    private Date settlePersonCertDateStart;
    @FieldTransfer(name = "AutoSettlementIDcardEndDate")
    private Date settlePersonCertDateEnd;
    /**
     * 默认关注类型
     */
    @FieldTransfer(name = "AutoPartnerType",converterClazz = FocusSubscriptionTypeConverter.class)
    private Byte focusSubscriptionType;
    /**
     * 公众号APPID
     */
    @FieldTransfer(name = "AutoSubscribeAppId")
    private String focusSubscriptionAppid;
    /**
     * 支付宝费率
     */
    @FieldTransfer(name = "AutoAliFee")
    private Float aliFee;
    /**
     * 微信费率
     */
    @FieldTransfer(name = "AutoWeChatFee")
    private Float wechatFee;
    /**
     * 一级银联费率
     */
    @FieldTransfer(name = "AutoCloudPayFeeOne")
    private Float unionpayFeeL1;
    /**
     * 二级银联费率
     */
    @FieldTransfer(name = "AutoCloudPayFeeTwo")
    private Float unionpayFeeL2;
    /**
     * 账户类型
     */
    @FieldTransfer(name = "AutoAccountType",converterClazz = AccoutTypeConverter.class)
    private Byte accountType;
    /**
     * 结算对象
     */
    @FieldTransfer(name = "AutoSettlementObject",converterClazz = SettleAccountTypeConverter.class)
    private Byte settleAccountType;
    /**
     * 开户名称
     */
    @FieldTransfer(name = "AutoBankCertName")
    private String accountOwnerName;
    /**
     * 银行卡号
     */
    @FieldTransfer(name = "AutoBankCardNo")
    private String accountBankNo;
    /**
     * 联行号
     */
    @FieldTransfer(name = "AutoContactLine")
    private String openningBankNo;
    /**
     * 开户银行
     */
    @FieldTransfer(name = "AutoBranchName",converterClazz = BranchConverter.class)
    private String accountBank;
    /**
     * 银行所在省
     */
    @FieldTransfer(name = "AutoBranchProvince")
    private String accountBankProvince;
    /**
     * 银行所在地区
     */
    @FieldTransfer(name = "AutoBranchCity")
    private String accountBankCity;
    /**
     * 开户支行全名
     */
    @FieldTransfer(name = "AutoBankBranchFullName")
    private String accountBranchBankName;
    /**
     * 银行预留手机号
     */
    @FieldTransfer(name = "AutoBankReservedTel")
    private String accountReserveMobile;
    /**
     * 清算行号
     */
    private String clearingBankNo;
    /**
     * 结算人证件号码
     */
    @FieldTransfer(name = "AutoAuthorizedPersonCertNo")
    private String settlePersonCertNo;
    /**
     * 证件照正面 String，图片地址。
     */
    @FieldTransfer(name = "AutoCertPhotoA",type = FieldTypeEnum.NORMAL)
    private String certFrontKey;

    /**
     * Shares the key AutoCertPhotoA with certFrontKey; the FieldTypeEnum passed to setByName picks
     * which of the two is written, and toJSON only ever sends the NORMAL one.
     */
    @FieldTransfer(name = "AutoCertPhotoA",type = FieldTypeEnum.FILE_URL)
    private String certFrontUrl;

    /**
     * 证件照反面 String，图片地址。
     */
    @FieldTransfer(name = "AutoCertPhotoB",type = FieldTypeEnum.NORMAL)
    private String certBackKey;

    /**
     * Reached only through the four-argument setByName with FILE_URL; the two-argument overload
     * always writes certBackKey instead.
     */
    @FieldTransfer(name = "AutoCertPhotoB",type = FieldTypeEnum.FILE_URL)
    private String certBackUrl;

    /**
     * 营业执照 String，图片地址。
     */
    @FieldTransfer(name = "AutoLicensePhoto",type = FieldTypeEnum.NORMAL)
    private String businessLicenseKey;

    /**
     * toJSON skips this field, so AutoLicensePhoto in the output carries businessLicenseKey.
     */
    @FieldTransfer(name = "AutoLicensePhoto",type = FieldTypeEnum.FILE_URL)
    private String businessLicenseUrl;

    /**
     * 组织机构代码证资质图片 String，图片地址。
     */
    @FieldTransfer(name = "AutoPrgPhoto",type = FieldTypeEnum.NORMAL)
    private String orgCodeKey;

    @FieldTransfer(name = "AutoPrgPhoto",type = FieldTypeEnum.FILE_URL)
    private String orgCodeUrl;

    /**
     * 税务登记证资质图片 String，图片地址。
     */
    @FieldTransfer(name = "AutoTaxPhoto",type = FieldTypeEnum.NORMAL)
    private String taxRegistrationCertKey;

    /**
     * Like the other URL twins, it stays null unless a caller passes FILE_URL explicitly.
     */
    @FieldTransfer(name = "AutoTaxPhoto",type = FieldTypeEnum.FILE_URL)
    private String taxRegistrationCertUrl;
    /**
     * 开户许可证照片 String，图片地址。
     */
    @FieldTransfer(name = "AutoOpeningLicenseAccountPhoto",type = FieldTypeEnum.NORMAL)
    private String openAccountLicenseKey;

    @FieldTransfer(name = "AutoOpeningLicenseAccountPhoto",type = FieldTypeEnum.FILE_URL)
    private String openAccountLicenseUrl;
    /**
     * 银行卡正面，String，图片地址。
     */
    @FieldTransfer(name = "AutoBankCardFront",type = FieldTypeEnum.NORMAL)
    private String bankCardFrontKey;

    @FieldTransfer(name = "AutoBankCardFront",type = FieldTypeEnum.FILE_URL)
    private String bankCardFrontUrl;

    /**
     * 门头照,String，图片地址。
     */
    @FieldTransfer(name = "AutoShopPhoto",type = FieldTypeEnum.NORMAL)
    private String shopKey;

    /**
     * Stored next to shopKey under the same key; the two are set independently and never compared.
     */
    @FieldTransfer(name = "AutoShopPhoto",type = FieldTypeEnum.FILE_URL)
    private String shopUrl;

    /**
     * 经营场所 String，图片地址。
     */
    @FieldTransfer(name = "AutoShopEntrancePhoto",type = FieldTypeEnum.NORMAL)
    private String shopInsideKey;

    @FieldTransfer(name = "AutoShopEntrancePhoto",type = FieldTypeEnum.FILE_URL)
    private String shopInsideUrl;

    /**
     * 收银台 String，图片地址。
     */
    @FieldTransfer(name = "AutoCheckstandPhoto",type = FieldTypeEnum.NORMAL)
    private String shopCashierKey;

    @FieldTransfer(name = "AutoCheckstandPhoto",type = FieldTypeEnum.FILE_URL)
    private String shopCashierUrl;

    /**
     * 手持证件照 String，图片地址。
     */
    @FieldTransfer(name = "AutoCertPhotoC",type = FieldTypeEnum.NORMAL)
    private String certInHandKey;

    @FieldTransfer(name = "AutoCertPhotoC",type = FieldTypeEnum.FILE_URL)
    private String certInHandUrl;
    /**
     * 结算人身份证正面 String，图片地址。
     */
    @FieldTransfer(name = "AutoAuthorizedCertPhotoFront",type = FieldTypeEnum.NORMAL)
    private String settleCertFrontKey;

    @FieldTransfer(name = "AutoAuthorizedCertPhotoFront",type = FieldTypeEnum.FILE_URL)
    private String settleCertFrontUrl;
    /**
     * 结算人身份证反面 String，图片地址。
     */
    @FieldTransfer(name = "AutoAuthorizedCertPhotoBack",type = FieldTypeEnum.NORMAL)
    private String settleCertBackKey;

    @FieldTransfer(name = "AutoAuthorizedCertPhotoBack",type = FieldTypeEnum.FILE_URL)
    private String settleCertBackUrl;

    /**
     * 结算授权函 String，图片地址。
     */
    @FieldTransfer(name = "AutoSettleAuthLetterPhoto",type = FieldTypeEnum.NORMAL)
    private String settleAuthorizationCertKey;

    @FieldTransfer(name = "AutoSettleAuthLetterPhoto",type = FieldTypeEnum.FILE_URL)
    private String settleAuthorizationCertUrl;
    /**
     * 关系证明表 String，图片地址。
     */
    @FieldTransfer(name = "AutoRelationProofForm",type = FieldTypeEnum.NORMAL)
    private String relationalProofFormKey;

    @FieldTransfer(name = "AutoRelationProofForm",type = FieldTypeEnum.FILE_URL)
    private String relationalProofFormUrl;
    /**
     * 结算授权书 String，图片地址。
     */
    @FieldTransfer(name = "AutoImpowerSettlementBook",type = FieldTypeEnum.NORMAL)
    private String impowerSettlementBookKey;

    @FieldTransfer(name = "AutoImpowerSettlementBook",type = FieldTypeEnum.FILE_URL)
    private String impowerSettlementBookUrl;
    /**
     * 其他证照 String，图片地址。
     */
    @FieldTransfer(name = "AutoOtherPhoto",type = FieldTypeEnum.NORMAL)
    private String otherKey;

    /**
     * Unlike the other URL twins, this one is also skipped by setByName when the client type is
     * UPLOAD, because the AutoOtherPhoto check matches whichever field has the requested kind.
     */
    @FieldTransfer(name = "AutoOtherPhoto",type = FieldTypeEnum.FILE_URL)
    private String otherUrl;

    /**
     * 结算周期 默认为1
     */
    @FieldTransfer(name = "AutoSettlePeriod",type = FieldTypeEnum.NORMAL)
    private String settlePeriod = "1";
    /**
     * 结算模式 默认自动
     */
    @FieldTransfer(name = "AutoSettlementMode",type = FieldTypeEnum.NORMAL)
    private String settlementMode = "AUTO";
    /**
     * 结算方式 默认合并
     */
    @FieldTransfer(name = "AutoSettleMode",type = FieldTypeEnum.NORMAL)
    private String settleMode = "MERGE";

    /**
     * 支付产品
     */
    @FieldTransfer(name = "AutoPayType",type = FieldTypeEnum.NORMAL)
    private String payType = "SWIPE,SCAN,PUBLIC,APPLET";
    /**
     * 产品类型
     */
    @FieldTransfer(name = "AutoProductType",type = FieldTypeEnum.NORMAL)
    private String productType = "APPPAY,SETTLEMENT";
    /**
     * 默认 D1
     */
    @FieldTransfer(name = "AutoSettlementPeriod",type = FieldTypeEnum.NORMAL)
    private String settlementPeriod = "D1";
    /**
     * Channel defaults such as this one are sent by toJSON unchanged unless setByName is called
     * with their key.
     */
    @FieldTransfer(name = "AutoFeeEffectType",type = FieldTypeEnum.NORMAL)
    private String feeEffectType = "NOW";
    /**
     * 费率模式
     */
    @FieldTransfer(name = "AutoAppFeeMode",type = FieldTypeEnum.NORMAL)
    private String appFeeMode = "DEFAULT";
    /**
     * 扣费用途
     */
    @FieldTransfer(name = "AutoFeePurpose",type = FieldTypeEnum.NORMAL)
    private String feePurpose = "DEFAULT";
    /**
     * 扣费方式
     */
    @FieldTransfer(name = "AutoValue",type = FieldTypeEnum.NORMAL)
    private String takeFeeWay = "OWN_CASHACCOUNT";
    /**
     * 默认T1
     */
    @FieldTransfer(name = "AutoMoneyPeriod",type = FieldTypeEnum.NORMAL)
    private String moneyPeriod = "T1";
    /**
     * Sent as AutoCalcType; it has no converter, so any string stored here is passed through as
     * is.
     */
    @FieldTransfer(name = "AutoCalcType",type = FieldTypeEnum.NORMAL)
    private String calcType = "RATIO";
    /**
     * Holds the same default text as payType but under its own key, so changing one does not
     * change the other.
     */
    @FieldTransfer(name = "AutoPayChannelList",type = FieldTypeEnum.NORMAL)
    private String payChannelList = "SWIPE,SCAN,PUBLIC,APPLET";

    /**
     * 使用的App支付类型
     */
    private String appPayType = "ALIPAY,WXPAY,Heli";

    /**
     * 收单协议照片
     */
    private String acquiringAgreementPhoto;

    /**
     * 运营经理id
     */
    private Long operationManagerId;

    /**
     * 法人证件类型
     */
    @FieldTransfer(name = "AutoLawyerCertType")
    private String lawyerCertType="1";


    /**
     * Always uses NORMAL and COMMIT, so FILE_URL fields are never written and the AutoOtherPhoto
     * upload skip never applies through this overload.
     */
    public void setByName(String name,Object value){
        this.setByName(name,value,FieldTypeEnum.NORMAL,UploadClientTypeEnum.COMMIT);
    }
    /**
     * 根据字段转换名赋值
     */
    public void setByName(String name,Object value,FieldTypeEnum type,UploadClientTypeEnum typeEnum){
        // Spring's Assert throws IllegalArgumentException on a blank name or null type before any
        // field is touched.
        Assert.hasText(name,"name is null");
        Assert.notNull(type,"type is null");
        // Only fields declared in this class are scanned, so nothing inherited from Entity can be
        // set by name.
        Field[] fields =  CjPayMerchantSignInfo.class.getDeclaredFields();
        for(int i=0;i<fields.length;i++){
            Field field = fields[i];
            FieldTransfer annotation = field.getAnnotation(FieldTransfer.class);
            if(null != annotation){
                // The check runs for every annotated field, so an empty string changes nothing at
                // all; a null value is not filtered here and can clear a field further down.
                if(value instanceof String){
                    String val = (String) value;
                    if(StringUtils.isEmpty(val)){
                        continue;
                    }
                }

                // The three mcc levels share the single mcc field as "level1,level2,level3"; this
                // branch replaces only the first part, e.g. mcc "a,b,c" with value "x" becomes
                // "x,b,c".
                if(name.equals("AutoMcc1")&&"AutoMcc3".equals(annotation.name())){
                    field.setAccessible(true);
                    try {
                        String mcc = getMcc();
                        if(mcc != null){
                            String[] split = mcc.split(",");
                            // Unset parts are written as a single space rather than left empty
                            // because String.split drops trailing empty strings: "x,," would split
                            // to length 1, while "x, , " splits to three parts and later updates
                            // keep their position.
                            if(split!=null&&split.length == 3){
                                field.set(this,value.toString()+","+split[1]+","+split[2]);
                            }else{
                                // An mcc that is not exactly three parts is discarded and rebuilt
                                // around the new first level, e.g. "a,b" with "x" becomes "x, , ".
                                field.set(this,value.toString()+", , ");
                            }
                        }else {
                            field.set(this,value.toString()+", , ");
                        }
                        // Skips the general match below, which would otherwise compare the name
                        // against "AutoMcc3" and do nothing, or for AutoMcc3 overwrite the whole
                        // triple.
                        continue;
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
                // Replaces the middle part: "a,b,c" with "y" becomes "a,y,c"; with no mcc yet it
                // becomes " ,y, ".
                if(name.equals("AutoMcc2")&&"AutoMcc3".equals(annotation.name())){
                    field.setAccessible(true);
                    try {
                        String mcc = getMcc();
                        if(mcc != null){
                            String[] split = mcc.split(",");
                            if(split!=null&&split.length == 3){
                                field.set(this,split[0]+","+value.toString()+","+split[2]);
                            }else{
                                field.set(this," ,"+value.toString()+", ");
                            }
                        }else {
                            field.set(this," ,"+value.toString()+", ");
                        }
                        continue;
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
                // Without this branch an AutoMcc3 value would go through the general path and
                // replace all three parts; here "a,b,c" with "z" becomes "a,b,z", and a missing
                // mcc becomes " , ,z".
                if(name.equals("AutoMcc3")&&"AutoMcc3".equals(annotation.name())){
                    field.setAccessible(true);
                    try {
                        String mcc = getMcc();
                        if(mcc != null){
                            String[] split = mcc.split(",");
                            if(split!=null&&split.length == 3){
                                field.set(this,split[0]+","+split[1]+","+value.toString());
                            }else{
                                field.set(this," , ,"+value.toString());
                            }
                        }else {
                            field.set(this," , ,"+value.toString());
                        }
                        continue;
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
                // For an UPLOAD client the other-photo field of the requested kind is left
                // untouched and the loop moves on, so nothing is set for this key.
                if(name.equals("AutoOtherPhoto")&&name.equals(annotation.name())&&type.equals(annotation.type())){
                    if(typeEnum.type.equals(UploadClientTypeEnum.UPLOAD.type)){
                        log.info("上传AutoOtherPhoto的setByName操作跳过");
                        continue;
                    }

                }
                // Both the key and the kind must match; each break below ends the scan after the
                // first field is assigned, which keeps the key and URL twins apart.
                if(name.equals(annotation.name())&&type.equals(annotation.type())){
                    // A fresh converter is built on every call, and only String values pass
                    // through toLocal; Integer, BigDecimal and other values reach the coercions
                    // below unconverted.
                    if(annotation.converterClazz()!= NullConverter.class){
                        try {
                            Converter converter = annotation.converterClazz().newInstance();
                            if(value instanceof String){
                                value = converter.toLocal((String) value);
                            }

                        } catch (InstantiationException | IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    }

                    field.setAccessible(true);
                    try {
                        // byteValue keeps the low eight bits, so 2 stays 2 but 300 becomes 44.
                        if(Byte.class.equals(field.getType())&&value instanceof Integer){
                            field.set(this,((Integer)value).byteValue());
                            break;
                        }
                        // The converter may hand back an empty string, in which case the field
                        // keeps its value; non-numeric text makes Byte.valueOf throw
                        // NumberFormatException, which is not caught.
                        if(Byte.class.equals(field.getType())&&value instanceof String){
                            String val = (String) value;
                            if(!StringUtils.isEmpty(val)){
                                field.set(this,Byte.valueOf((String) value));
                            }
                            break;
                        }
                        // The float is the nearest to the decimal, e.g. 0.38 becomes 0.38f.
                        if(Float.class.equals(field.getType())&&value instanceof BigDecimal){
                            field.set(this,((BigDecimal)value).floatValue());
                            break;
                        }
                        // Parsing through BigDecimal accepts text such as "0.6" or "6E-1"; text
                        // that is not a number throws NumberFormatException from the constructor.
                        if(Float.class.equals(field.getType())&&value instanceof String){
                            String val = (String) value;
                            if(!StringUtils.isEmpty(val)){
                                field.set(this,(new BigDecimal(val)).floatValue());
                            }
                            break;
                        }
                        // Long values are taken as milliseconds since the epoch.
                        if(Date.class.equals(field.getType())&&value instanceof Long){
                            field.set(this,new Date((Long) value));
                            break;
                        }
                        // Integer values are also read as epoch milliseconds, widened to long by
                        // the Date constructor.
                        if(Date.class.equals(field.getType())&&value instanceof Integer){
                            field.set(this,new Date(((Integer)value).intValue()));
                            break;
                        }
                        // A fresh formatter per call avoids sharing SimpleDateFormat state between
                        // calls; "2021-03-05" becomes midnight of that day in the JVM's default
                        // time zone. parse reads from the start and ignores trailing text, so
                        // "2021-03-05 10:00" gives the same date.
                        if(Date.class.equals(field.getType())&&value instanceof String){
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                            try {
                                field.set(this,format.parse((String) value));
                                break;
                            } catch (ParseException e) {
                                break;
                            }
                        }
                        // Numeric values are converted to text for String fields, e.g. Integer 12
                        // becomes "12".
                        if(String.class.equals(field.getType())&&value instanceof Integer
                                ||String.class.equals(field.getType())&&value instanceof Long
                                ||String.class.equals(field.getType())&&value instanceof Byte
                                ){
                            field.set(this,value.toString());
                            break;
                        }
                        // Any other value is assigned as it is: null clears the field, a matching
                        // type is stored, and a mismatched type throws IllegalArgumentException,
                        // which the IllegalAccessException handler does not catch.
                        field.set(this,value);
                        break;
                    } catch (IllegalAccessException e) {
                    }
                }

            }
        }
    }

    /**
     * 生成JSON给修改接口使用
     */
    public String toModifyJSON() {
        // Only fee and settlement-bank keys go into this JSON, and no converter is applied to
        // them.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("AutoAliFee", this.aliFee);
        jsonObject.put("AutoWeChatFee", this.wechatFee);
        jsonObject.put("AutoCloudPayFeeOne", this.unionpayFeeL1);
        jsonObject.put("AutoCloudPayFeeTwo", this.unionpayFeeL2);
        jsonObject.put("AutoBankCardNo", this.accountBankNo);
        // accountBank holds a code, while this key takes the bank name looked up from BranchEnum.
        jsonObject.put("AutoBranchName", BranchEnum.getNameByCode(this.accountBank));
        jsonObject.put("AutoBranchProvince", this.accountBankProvince);
        jsonObject.put("AutoBranchCity", this.accountBankCity);
        jsonObject.put("AutoBankBranchFullName", this.accountBranchBankName);
        jsonObject.put("AutoBankReservedTel", this.accountReserveMobile);
        jsonObject.put("AutoBankCardFront", this.bankCardFrontUrl);
        // JSONObject is a map, so this put replaces the line above and AutoBankCardFront carries
        // bankCardFrontKey.
        jsonObject.put("AutoBankCardFront", this.bankCardFrontKey);
        // fastjson's default serialisation leaves out null-valued entries, so unset fees or bank
        // fields are absent rather than null.
        return jsonObject.toJSONString();
    }
    /**
     * Builds the full submission JSON from every annotated field, applying each converter's
     * toAggregate and splitting mcc back into three keys.
     */
    public String toJSON(){
        JSONObject jsonObject = new JSONObject();
        Field[] fields =  CjPayMerchantSignInfo.class.getDeclaredFields();
        for(int i=0;i<fields.length;i++) {
            Field field = fields[i];
            FieldTransfer annotation = field.getAnnotation(FieldTransfer.class);
            // Skipping FILE_URL fields means each shared photo key is written once, from its
            // NORMAL twin.
            if (null != annotation&& annotation.type()!=FieldTypeEnum.FILE_URL) {
                try {
                    field.setAccessible(true);
                    Object value = field.get(this);
                    // toAggregate is called on the raw field value, including null, so the
                    // converter decides what an unset field becomes.
                    if (annotation.converterClazz() != NullConverter.class) {
                        try {
                            Converter converter = annotation.converterClazz().newInstance();
                            value = converter.toAggregate(value);
                        } catch (InstantiationException | IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    }

                    // Splits mcc so "a,b,c" yields AutoMcc1 "a", AutoMcc2 "b" and AutoMcc3 "c";
                    // space placeholders written by setByName come out as " ".
                    if("AutoMcc3".equals(annotation.name())&&value instanceof String
                            && !StringUtils.isEmpty(value)){
                        String[] split = ((String) value).split(",");
                        if(split!=null && split.length == 3){
                            jsonObject.put("AutoMcc1",split[0]);
                            jsonObject.put("AutoMcc2",split[1]);
                            value = split[2];
                        }else{
                            // A value that is not three parts is logged and sent whole under
                            // AutoMcc3, with no AutoMcc1 or AutoMcc2 keys.
                            log.info("mcc值缺失：{}",Arrays.toString(split));
                        }
                    }

                    // For a Date, StringUtils.isEmpty only tests for null.
                    if (value instanceof Date
                            && !StringUtils.isEmpty(value)) {
                        // The formatter uses the JVM's default time zone and writes 'Z' as literal
                        // text, so local midnight on 2021-03-05 becomes
                        // "2021-03-05T00:00:00.000Z".
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                        value = dateFormat.format(value);
                    }
                    // Null values are left out, so an unset field adds no key.
                    if(null!=value) {
                        jsonObject.put(annotation.name(), value);
                    }
                } catch (IllegalAccessException e) {
                }
            }
        }
        // The no-argument JSONObject is backed by an unordered map, so the keys need not follow
        // field order.
        return jsonObject.toJSONString();
    }

}
