/*
 * Holds the merchant sign-up data for one WeChat contract submission and fills its fields by
 * external field name through reflection. A caller passes a name such as "AutoAlias" and a value
 * to setByName, which finds the field whose FieldTransfer annotation carries that name and type,
 * converts the value to the field's Java type and assigns it. Province, city and district parts
 * and the three category parts are not assigned directly; helper methods merge them into one
 * comma-separated string held in category, cityOfAccountBank or bizAddressCode. Because each merge
 * reads the current string first, successive calls for the parts build the combined value step by
 * step. The UploadClientTypeEnum argument decides which picture names are ignored, so the same
 * name can be written during one phase and skipped in the other.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.command;

import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.model.FieldTransfer;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.model.FieldTypeEnum;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.model.UploadClientTypeEnum;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.model.convert.Converter;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.model.convert.NullConverter;
import com.alibaba.fastjson.JSON;
import lombok.Data;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;

/**
 * Lombok generates the getters used by the merge helpers (getCategory, getCityOfAccountBank,
 * getBizAddressCode), and plain setters that assign without any of the conversions in setByName.
 */
@Data
public class SubmitWXSignedInfoCommand {
    /**
     * Used only to log the skipped picture assignment during uploads.
     */
    private static final Logger log = LoggerFactory.getLogger(SubmitWXSignedInfoCommand.class);

    /**
     * Carries no FieldTransfer annotation, so setByName never writes it; only the generated setter
     * can. The same holds for the IsLong integers, merchantId, validateFlag and managerId.
     */
    private Long id;

    // 超级管理员信息
    @FieldTransfer(name = "AutoSuperAdministrator")
    private String contact;                 // 0 超级管理员姓名
    @FieldTransfer(name = "AutoIdCardNumber")
    private String idCardNumber;            // 1 超级管理员身份证
    @FieldTransfer(name = "AutoContactMobile")
    private String mobilePhone;             // 2 联系手机
    @FieldTransfer(name = "AutoEmail")
    private String email;                   // 3 联系邮箱

    @FieldTransfer(name = "AutoAlias")
    private String merchantSimpleName;      // 4 商户简称

    /**
     * Holds three comma-separated parts built by processCategory from "AutoMcc1", "AutoMcc2" and
     * "AutoMcc3". A call with "AutoMcc3" is also merged as the third part and never replaces the
     * whole string.
     */
    @FieldTransfer(name = "AutoMcc3")
    private String category;                // 5 商户分类
    /**
     * Declared with type FILE_URL, so only calls that pass FieldTypeEnum.FILE_URL can assign it.
     * The one-argument setByName passes NORMAL, and this name is also ignored in every COMMIT
     * call.
     */
    @FieldTransfer(name = "AutoQualificationPhoto", type = FieldTypeEnum.FILE_URL)
    private String specialQualification;    // 6 特殊资质
    @FieldTransfer(name = "AutoCommodityBrief")
    private String goodDescription;         // 7 商品简述
    @FieldTransfer(name = "AutoServicePhoneNo")
    private String serviceTelephone;        // 8 客服电话
    @FieldTransfer(name = "AutoCompanyWebsite")
    private String website;                 // 9 公司网址
    //传图片
    @FieldTransfer(name = "AutoWebAuthorisation")
    private String webAuthorisation;        // 10 网站授权函
    @FieldTransfer(name = "AutoSubCorpId")
    private String subCorpId;               // 11 企业ID
    // 传图片
    @FieldTransfer(name = "AutoWeworkPics")
    private String weworkPics;              // 12 企业微信号

    @FieldTransfer(name = "AutoBusinessAdditionMsg")
    private String businessAdditionMsg;     // 13 补充说明
    @FieldTransfer(name = "AutoOtherPhoto", type=FieldTypeEnum.FILE_URL)
    private String others;                  // 14 其他图片

    @FieldTransfer(name = "AutoMerchantAppId")
    private String merchantAppId;           // 15 商户APPID

    /**
     * Assigned unchanged by the general path in setByName; the Byte scene flags below are set by
     * their own names and are not derived from it there.
     */
    @FieldTransfer(name = "AutoSellSceneAll")
    private String sellSceneAll;            // 销售场景集合, String

    /**
     * Byte flags accept an Integer, which is narrowed with byteValue, or a numeric String, which
     * is parsed with Byte.valueOf.
     */
    @FieldTransfer(name = "AutoOfflineScene")
    private Byte offlineScene;              // offline线下, Byte
    @FieldTransfer(name = "AutoWxPublicNumberScene")
    private Byte wxPublicNumberScene;       // wx_public_number微信公众号, Byte
    @FieldTransfer(name = "AutoWebsiteScene")
    private Byte websiteScene;              // website网站, Byte
    @FieldTransfer(name = "AutoAppScene")
    private Byte appScene;                  // app APP, Byte
    @FieldTransfer(name = "AutoMiniProgramScene")
    private Byte miniProgramScene;          // mini_program小程序, Byte
    @FieldTransfer(name = "AutoWeworkScene")
    private Byte weworkScene;               // wework商家企业微信, Byte

    @FieldTransfer(name = "AutoBizStoreName")
    private String bizStoreName;            // 16 门店名称

    /**
     * The annotation name matches the district input name, so a "wxAddressDistrict" call is routed
     * to processBizAddrCode and merged as the third part rather than assigned whole.
     */
    @FieldTransfer(name = "wxAddressDistrict")
    private String bizAddressCode;          // 17 门店省市区编码, 以逗号分隔

    /**
     * Declared NORMAL, but its name is in the commit skip list, so it is written only by calls
     * whose client type is not COMMIT.
     */
    @FieldTransfer(name = "AutoStoreEntrancePic")
    private String storeEntrancePic;        // 18 门店门口照片图片
    @FieldTransfer(name = "AutoIndoorPic")
    private String indoorPic;               // 19 门店内部照片图片

    @FieldTransfer(name = "AutoAddress")
    private String storeAddress;            // 20 门店街道地址

    @FieldTransfer(name = "AutoWxPublicNumberName")
    private String wxPublicNumberName;         // 21 公众号名称
    @FieldTransfer(name = "AutoScreenShotPhoto", type=FieldTypeEnum.FILE_URL)
    private String publicNumberScreenShot;     // 22 公众号截图照片
    @FieldTransfer(name = "AutoMiniProgramScreenShot", type=FieldTypeEnum.FILE_URL)
    private String miniProgramScreenShot;      // 23 小程序截图照片

    @FieldTransfer(name = "AutoAppOnline")
    private Byte appOnline;                 // 24 APP是否上线
    @FieldTransfer(name = "AutoAppScreenShot", type=FieldTypeEnum.FILE_URL)
    private String appScreenShot;           // 25 APP截图照片
    @FieldTransfer(name = "AutoAppDownloadAddress")
    private String appDownloadAddress;      // 26 APP下载地址

    // 商家主体资料
    @FieldTransfer(name = "AutoMerchantName")
    private String merchantName;            // 27 商户名称
    @FieldTransfer(name = "AutoSubjectType")
    private Byte subjectType;               // 28 主体类型
    @FieldTransfer(name = "AutoCertType")
    private String certType;                // 29 证件类型
    @FieldTransfer(name = "AutoCertCopy")
    private String certCopy;                // 30 证件复印件, 图片链接, 传图片
    @FieldTransfer(name = "AutoCertNumber")
    private String certNumber;       // 31 证件号码
    @FieldTransfer(name = "AutoCertRegisterAddress")
    private String certRegisteredAddress;           // 32 证件注册地址
    @FieldTransfer(name = "AutoCertificateLetterCopy")
    private String certificateLetterCopy;           // 33 单位证明函扫描件 图片链接

    private Integer certTermIsLong;                      // 34 证件期限是否长期
    @FieldTransfer(name = "AutoCertLongEffective")
    private Boolean certLongEffective;      // 35 证件是否长期有效
    /**
     * Date fields accept a Long or Integer taken as milliseconds since the epoch, or a String in
     * yyyy-MM-dd form.
     */
    @FieldTransfer(name = "AutoCertStartDate")
    private Date certTerm;       // 36 证件有效期开始日期
    @FieldTransfer(name = "AutoCertEndDate")
    private Date certTermEnd;    // 37 证件有效期结束日期

    @FieldTransfer(name = "AutoBussAuthNum")
    private String registerNumber;          // 38 营业执照注册号
    @FieldTransfer(name = "AutoBussLicenseAddress")
    private String registeredAddress;       // 39 营业执照注册地址
    @FieldTransfer(name = "AutoBusinessScope")
    private String businessScope;           // 40 经营范围
    @FieldTransfer(name = "AutoBusinessStartDate")
    private Date businessTerm;   // 41 经营期限 开始时间
    @FieldTransfer(name = "AutoBusinessEndDate")
    private Date businessTermEnd;// 42 经营期限 结束时间

    private Integer businessTermIsLong;                  // 43 是否长期有效
    @FieldTransfer(name = "AutoBusinessLongEffective")
    private Boolean businessLongEffective;       // 44 营业执照长期有效状态
    @FieldTransfer(name = "AutoLicensePhoto", type = FieldTypeEnum.FILE_URL)
    private String businessLicense;         // 45 营业执照扫描件 URL

    @FieldTransfer(name = "AutoCertOrgCode")
    private String organizationCode;        // 46 组织机构代码
    @FieldTransfer(name = "AutoOrgCertificateStartDate")
    private Date organizationCodeValidityPeriodBegin; // 47 组织机构代码证件有效期起始日
    @FieldTransfer(name = "AutoOrgCertificateEndDate")
    private Date organizationCodeValidityPeriodEnd;   // 48 组织机构代码证件有效期截止日
    private Integer organizationCodeValidityPeriodIsLong;                     // 49 组织机构代码证件有效期是否为长期
    @FieldTransfer(name = "AutoOrgLongEffective")
    private Boolean orgLongEffective;                    // 50 长期有效状态
    @FieldTransfer(name = "AutoPrgPhoto", type = FieldTypeEnum.FILE_URL )
    private String organizationCodeScanningPart;   // 51 组织机构代码证件扫描件

    // 管理员信息
    @FieldTransfer(name = "AutoContact")
    private String typeOfCertificateHolder; // 52 证件持有人类型
    @FieldTransfer(name = "AutoPrincipalPerson")
    private String nameOfCertificateHolder; // 53 证件持有人姓名
    @FieldTransfer(name = "AutoDocumentType")
    private String typeOfCertificate;       // 54 证件类型
    @FieldTransfer(name = "AutoCertPhotoA", type = FieldTypeEnum.FILE_URL)
    private String photocopyOfCertificate;  // 55 证件复印件-正面
    @FieldTransfer(name = "AutoCertPhotoB", type = FieldTypeEnum.FILE_URL)
    private String photocopyOfCertificateBack; // 56 证件复印件-背面
    @FieldTransfer(name = "AutoPhotoCopy", type = FieldTypeEnum.FILE_URL)
    private String photocopy;               // 57 手持证件照复印件
    @FieldTransfer(name = "AutoIDcardStartDate")
    private Date certificateValidityPeriodBegin; // 58 证件有效性开始日期
    @FieldTransfer(name = "AutoIDcardEndDate")
    private Date certificateValidityPeriodEnd;// 59 证件有效性结束日期

    private Integer certificateValidityPeriodIsLong;     // 60 证件有效性是否长期有效
    @FieldTransfer(name = "AutoIDcardEffective")
    private Boolean iDcardEffective;        // 61 长期有效状态
    @FieldTransfer(name = "AutoPrincipalCertNo")
    private String certificateNumber;       // 62 证件号码

    //结算账户
    @FieldTransfer(name = "AutoAccountType")
    private String accountType;             // 63 账户类型
    @FieldTransfer(name = "AutoBankCardFront", type = FieldTypeEnum.FILE_URL)
    private String bankCardFront;           // 64 银行卡图片
    @FieldTransfer(name = "AutoBankCertName")
    private String accountName;             // 65 开户名称
    @FieldTransfer(name = "AutoBranchName")
    private String accountBank;             // 66 开户银行
    /**
     * Holds province, city and district joined by commas, built by processCityOfAccountBank from
     * the branch province, city and district names. No field carries those three names.
     */
    @FieldTransfer(name = "AutoCityOfAccountBank")
    private String cityOfAccountBank;       // 67 开户省市, 省,市,区
    @FieldTransfer(name = "AutoBankBranchFullName")
    private String accountBankBranch;       // 68 开户银行支行名称
    @FieldTransfer(name = "AutoAccountBankBranchId")
    private String accountBankBranchId;     // 69 开户银行联行号
    @FieldTransfer(name = "AutoBankCardNo")
    private String accountNumber;           // 70 账号

    /**
     * Values for this field pass through a JSON round trip in setByName, so a list of maps or a
     * JSON array arrives as typed SignImageCommand objects.
     */
    @FieldTransfer(name = "AutoSignImageList")
    private List<SignImageCommand> signImageList;// 71 签约附件图片

    private Long merchantId;                // 72 商户ID

    private Integer validateFlag;           // 73 验证状态
    private Long managerId;                 // 74 用户ID

    /**
     * Uses NORMAL type and the COMMIT client type. Through this overload, FILE_URL fields are
     * never assigned, and the twelve commit-skip picture names are ignored.
     */
    public void setByName(String name, Object value) {
        setByName(name, value, FieldTypeEnum.NORMAL, UploadClientTypeEnum.COMMIT);
    }

    /**
     * Walks the annotated fields and applies, in order: the empty-string filter, the three merge
     * helpers, the two picture skip rules, the list conversion, and finally typed assignment to
     * the one field whose annotation name and type both equal the arguments. A blank name or a
     * null type fails Spring's Assert with IllegalArgumentException before any field is touched.
     */
    public void setByName(String name, Object value, FieldTypeEnum type, UploadClientTypeEnum typeEnum) {
        Assert.hasText(name, "name is null");
        Assert.notNull(type, "type is null");
        // Reflection over this class only. Fields without FieldTransfer are passed over, which is
        // why unannotated fields can never be reached by name.
        Field[] fields = SubmitWXSignedInfoCommand.class.getDeclaredFields();
        for (Field field : fields) {
            FieldTransfer annotation = field.getAnnotation(FieldTransfer.class);
            if (null != annotation) {
                // 过滤空数据
                if (value instanceof String) {
                    String val = (String)value;
                    // An empty String makes every iteration continue, so the call changes nothing.
                    // A null value is not filtered here and goes on to the later steps.
                    if (StringUtils.isEmpty(val)) {
                        continue;
                    }
                }
                // 处理category
                if (processCategory(name, value, field, annotation)) {
                    // The loop continues instead of breaking, but no other field carries a merged
                    // input name such as "AutoMcc1" or "AutoBranchCity". The remaining iterations
                    // therefore write nothing more.
                    continue;
                }
                // 处理CityOfAccountBank
                if (processCityOfAccountBank(name, value, field, annotation)) {
                    continue;
                }
                // 处理BizAddrCode
                if (processBizAddrCode(name, value, field, annotation)) {
                    continue;
                }
                // 在上传的时候执行图片的setByName操作则跳过
                if (StringUtils.equalsAny(name,"AutoScreenShotPhoto", "AutoAppScreenShot", "AutoOtherPhoto", "AutoWeworkPics", "AutoMiniProgramScreenShot") && name.equals(annotation.name()) && type.equals(annotation.type())
                        && typeEnum.type.equals(UploadClientTypeEnum.UPLOAD.type)) {
                    // Reached only on the field whose annotation name and type equal the arguments
                    // during an UPLOAD call. AutoWeworkPics is declared NORMAL and the other four
                    // names are FILE_URL, so the caller's type decides whether the skip applies.
                    log.info("上传执行图片的setByName操作跳过");
                    continue;
                }
                // 在commit的时候跳过图片的setByName操作
                if (StringUtils.equalsAny(name,"AutoQualificationPhoto", "AutoLicensePhoto", "AutoPrgPhoto", "AutoCertPhotoA"
                        ,"AutoCertPhotoB", "AutoPhotoCopy", "AutoBankCardFront", "AutoWebAuthorisation",
                        "AutoStoreEntrancePic", "AutoIndoorPic", "AutoCertCopy", "AutoCertificateLetterCopy") &&
                        typeEnum.type.equals(UploadClientTypeEnum.COMMIT.type)) {
                    // This rule does not look at the current field. For any of the twelve listed
                    // names in a COMMIT call, every annotated field is skipped and the call writes
                    // nothing.
                    continue;
                }
                // signImageList特殊处理, 不应该是字符串,  而是经过JSON处理过的List<SignImageCommand>对象.
                if ("AutoSignImageList".equals(name) && name.equals(annotation.name())) {
                    // 数据转换
                    List<SignImageCommand> list =
                            JSON.parseArray(JSON.toJSONString(value), SignImageCommand.class);
                    // fastjson serializes the incoming value and parses it back as
                    // SignImageCommand elements. The replaced value then falls through to the
                    // general assignment below.
                    value = list;
                }
                // Both name and declared type must match. For example, "AutoPrgPhoto" with NORMAL
                // never reaches organizationCodeScanningPart, which is declared FILE_URL.
                if (name.equals(annotation.name()) && type.equals(annotation.type())) {
                    if (annotation.converterClazz() != NullConverter.class) {
                        try {
                            // A new converter instance is created per call. Only String values are
                            // passed to toLocal, and other value types keep their form.
                            Converter converter = annotation.converterClazz().newInstance();
                            if (value instanceof String) {
                                value = converter.toLocal((String) value);
                            }
                        } catch (InstantiationException | IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    }
                    // Needed because every target field is private.
                    field.setAccessible(true);
                    try {
                        // Narrowing keeps only the low eight bits, so for example Integer 1
                        // becomes (byte)1 while 300 becomes 44.
                        if (Byte.class.equals(field.getType()) && value instanceof Integer) {
                            field.set(this, ((Integer) value).byteValue());
                            break;
                        }
                        // A non-numeric or out-of-range string makes Byte.valueOf throw
                        // NumberFormatException. The catch below handles only
                        // IllegalAccessException, so that exception leaves this method.
                        if (Byte.class.equals(field.getType()) && value instanceof String) {
                            String val = (String)value;
                            if (!StringUtils.isEmpty(val)) {
                                field.set(this, Byte.valueOf((String)value));
                            }
                            break;
                        }
                        if (Float.class.equals(field.getType()) && value instanceof BigDecimal) {
                            field.set(this, ((BigDecimal) value).floatValue());
                            break;
                        }
                        if (Float.class.equals(field.getType()) && value instanceof String) {
                            String val = (String)value;
                            if (!StringUtils.isEmpty(val)) {
                                field.set(this, new BigDecimal(val).floatValue());
                            }
                            break;
                        }
                        // 日期类型的转化
                        if (Date.class.equals(field.getType()) && value instanceof Long) {
                            field.set(this, new Date((Long)value));
                            break;
                        }
                        // The Integer is widened to long and read as milliseconds since the epoch.
                        if (Date.class.equals(field.getType()) && value instanceof Integer) {
                            field.set(this, new Date((Integer)value));
                            break;
                        }
                        if (Date.class.equals(field.getType()) && value instanceof String) {
                            // A new formatter is built per call. It reads the string in the JVM's
                            // default time zone as midnight of the given day.
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                            try {
                                Date date = format.parse((String)value);
                                field.set(this, date);
                            } catch (ParseException e) {
                                // A string that does not parse leaves the field as it was and
                                // still ends the scan.
                                break;
                            }
                            break;
                        }
                        // String类型的转化
                        if ((String.class.equals((field.getType())) && value instanceof Integer)
                                || (String.class.equals((field.getType())) && value instanceof Long)
                                || (String.class.equals((field.getType())) && value instanceof Byte)) {
                            // Numbers and bytes are stored as their decimal text, for example
                            // Integer 5 becomes "5".
                            field.set(this, value.toString());
                            break;
                        }
                        // Any other pair is assigned unchanged. Field.set throws
                        // IllegalArgumentException when the value's type does not fit, for example
                        // a String given for a Boolean field, and that exception is not caught
                        // here.
                        field.set(this, value);
                        // Each branch breaks after assigning, so one call writes at most one field
                        // through this path.
                        break;
                    } catch (IllegalAccessException e) {

                    }
                }
            }
        }
    }

    /**
     * Keeps category as three comma-separated parts and replaces only the part the name selects.
     * The slots are first for "AutoMcc1", second for "AutoMcc2" and third for "AutoMcc3". It
     * returns true once written, so setByName skips its general assignment for these names.
     */
    private boolean processCategory(String name, Object value, Field field, FieldTransfer annotation) {
        if ("AutoMcc1".equals(name) && "AutoMcc3".equals(annotation.name())) {
            field.setAccessible(true);
            try {
                String mcc = this.getCategory();
                if (mcc != null) {
                    String[] split = mcc.split(",");
                    if (split != null && split.length == 3) {
                        // For example, existing "A,B,C" with "AutoMcc1" value "X" gives "X,B,C".
                        field.set(this, value.toString() + "," + split[1] + "," + split[2]);
                    } else {
                        // When the current value does not split into exactly three parts, for
                        // example "A,B", the old parts are dropped and two blank parts are added:
                        // "X, , ". Splitting that again gives three parts, because the blanks are
                        // spaces, not empty strings.
                        field.set(this, value.toString() + ", , ");
                    }
                } else {
                    field.set(this, value.toString() + ", , ");
                }
                return true;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // Starting from null, "AutoMcc1" "A" then "AutoMcc2" "B" gives "A, , " and then "A,B, ".
        if ("AutoMcc2".equals(name) && "AutoMcc3".equals(annotation.name())) {
            field.setAccessible(true);
            try {
                String mcc = this.getCategory();
                if (mcc != null) {
                    String[] split = mcc.split(",");
                    if (split != null && split.length == 3) {
                        field.set(this, split[0] + "," + value.toString() + "," + split[2]);
                    } else {
                        field.set(this, " ," + value.toString() + ", ");
                    }
                } else {
                    field.set(this, " ," + value.toString() + ", ");
                }
                return true;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        // Continuing that example, "AutoMcc3" "C" gives "A,B,C". A value that itself contains a
        // comma changes the part count seen by the next call.
        if ("AutoMcc3".equals(name) && "AutoMcc3".equals(annotation.name())) {
            field.setAccessible(true);
            try {
                String mcc = this.getCategory();
                if (mcc != null) {
                    String[] split = mcc.split(",");
                    if (split != null && split.length == 3) {
                        field.set(this, split[0] + "," + split[1] + "," + value.toString());
                    } else {
                        field.set(this, " , ," + value.toString());
                    }
                } else {
                    field.set(this, " , ," + value.toString());
                }
                return true;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Fills cityOfAccountBank from province, city and district parts. The province branch keeps
     * the existing city and district only when the value has three parts; otherwise it writes the
     * province followed by one blank part. The city and district branches rebuild from two or three
     * existing parts. For example, province "P" on a null value gives "P, ", and a following city
     * "C" gives "P,C, ".
     */
    private boolean processCityOfAccountBank(String name, Object value, Field field, FieldTransfer annotation) {
        if ("AutoBranchProvince".equals(name) && "AutoCityOfAccountBank".equals(annotation.name())) {
            field.setAccessible(true);
            try {
                String accountBank = this.getCityOfAccountBank();
                if (accountBank != null) {
                    String[] split = accountBank.split(",");
                    if (split != null && split.length == 3) {
                        field.set(this, value.toString() + "," + split[1] + "," + split[2]);
                    } else {
                        field.set(this, value.toString() + ", ");
                    }
                } else {
                    field.set(this, value.toString() + ", ");
                }
                return true;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // The city branch accepts two or three existing parts and keeps the last one as the
        // district slot. From "P, " (two parts) it gives "P,C, ", and from "P,C,D" it gives
        // "P,X,D".
        if ("AutoBranchCity".equals(name) && "AutoCityOfAccountBank".equals(annotation.name())) {
            field.setAccessible(true);
            try {
                String accountBank = this.getCityOfAccountBank();
                if (accountBank != null) {
                    String[] split = accountBank.split(",");
                    if (split != null && (split.length == 2 || split.length == 3)) {
                        field.set(this, split[0] + "," + value.toString() + "," + split[split.length - 1]);
                    } else {
                        // With a null value or a part count other than two or three, only a blank
                        // province and the city are written, for example " ,C". A later district
                        // call then sees two parts and gives " ,C,D".
                        field.set(this, " ," + value.toString());
                    }
                } else {
                    field.set(this, " ," + value.toString());
                }
                return true;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // The district branch keeps the first two existing parts. From "P,C, " it gives "P,C,D",
        // and from "P, " it gives "P, ,D".
        if ("AutoBranchDistrict".equals(name) && "AutoCityOfAccountBank".equals(annotation.name())) {
            field.setAccessible(true);
            try {
                String accountBank = this.getCityOfAccountBank();
                if (accountBank != null) {
                    String[] split = accountBank.split(",");
                    if (split != null && (split.length == 2 || split.length == 3)) {
                        field.set(this, split[0] + "," + split[1] + "," + value.toString());
                    } else {
                        // Without two or three existing parts, the result has only a blank first
                        // part and the district, for example " ,D".
                        field.set(this, " ," + value.toString());
                    }
                } else {
                    field.set(this, " ," + value.toString());
                }
                return true;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Builds bizAddressCode the same way processCityOfAccountBank builds the bank city. The names
     * are "wxAddressProvince", "wxAddressCity" and "wxAddressDistrict", and the target field is
     * the one annotated "wxAddressDistrict".
     */
    private boolean processBizAddrCode(String name, Object value, Field field, FieldTransfer annotation) {
        if ("wxAddressProvince".equals(name) && "wxAddressDistrict".equals(annotation.name())) {
            field.setAccessible(true);
            try {
                String bizAddrCodeR = this.getBizAddressCode();
                if (bizAddrCodeR != null) {
                    String[] split = bizAddrCodeR.split(",");
                    if (split != null && split.length == 3) {
                        // With three existing parts, the province replaces the first and keeps the
                        // rest. From null, province "P" gives "P, ", which counts as two parts.
                        field.set(this, value.toString() + "," + split[1] + "," + split[2]);
                    } else {
                        field.set(this, value.toString() + ", ");
                    }
                } else {
                    field.set(this, value.toString() + ", ");
                }
                return true;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        if ("wxAddressCity".equals(name) && "wxAddressDistrict".equals(annotation.name())) {
            field.setAccessible(true);
            try {
                String bizAddrCodeR = this.getBizAddressCode();
                if (bizAddrCodeR != null) {
                    String[] split = bizAddrCodeR.split(",");
                    if (split != null && (split.length == 2 || split.length == 3)) {
                        // From "P, " with city "C" this gives "P,C, ". A three-part value keeps
                        // its district, so "P,C,D" with city "X" gives "P,X,D".
                        field.set(this, split[0] + "," + value.toString() + "," + split[split.length - 1]);
                    } else {
                        field.set(this, " ," + value.toString());
                    }
                } else {
                    field.set(this, " ," + value.toString());
                }
                return true;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        if ("wxAddressDistrict".equals(name) && "wxAddressDistrict".equals(annotation.name())) {
            field.setAccessible(true);
            try {
                String bizAddrCodeR = this.getBizAddressCode();
                if (bizAddrCodeR != null) {
                    String[] split = bizAddrCodeR.split(",");
                    if (split != null && (split.length == 2 || split.length == 3)) {
                        // From "P,C, " with district "D" this gives "P,C,D". Without two or three
                        // parts the result is " ,D", so the province is lost until the province
                        // call is made again.
                        field.set(this, split[0] + "," + split[1] + "," + value.toString());
                    } else {
                        field.set(this, " ," + value.toString());
                    }
                } else {
                    field.set(this, " ," + value.toString());
                }
                return true;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    private boolean processSellScene(String name, Object value, Field field, FieldTransfer annotation) {
        if ("AutoSellSceneAll".equals(name) && "AutoSellSceneAll".equals(annotation.name())) {
            field.setAccessible(true);
            try {
                field.set(this, value);
                return true;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        if ("AutoOfflineScene".equals(annotation.name())) {
            field.setAccessible(true);
            try {
                String sellSceneAll = this.getSellSceneAll();
                field.set(this, (StringUtils.contains(sellSceneAll, "1"))? (byte)1 : (byte)0);
                return true;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        if ("AutoWxPublicNumberScene".equals(annotation.name())) {
            field.setAccessible(true);
            try {
                String sellSceneAll = this.getSellSceneAll();
                field.set(this, (StringUtils.contains(sellSceneAll, "2"))? (byte)1 : (byte)0);
                return true;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        if ("AutoWebsiteScene".equals(annotation.name())) {
            field.setAccessible(true);
            try {
                String sellSceneAll = this.getSellSceneAll();
                field.set(this, (StringUtils.contains(sellSceneAll, "3"))? (byte)1 : (byte)0);
                return true;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        if ("AutoAppScene".equals(annotation.name())) {
            field.setAccessible(true);
            try {
                String sellSceneAll = this.getSellSceneAll();
                field.set(this, (StringUtils.contains(sellSceneAll, "4"))? (byte)1 : (byte)0);
                return true;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

}
