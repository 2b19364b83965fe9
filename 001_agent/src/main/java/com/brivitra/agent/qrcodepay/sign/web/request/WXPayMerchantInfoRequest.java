/*
 * Carries a merchant's full onboarding data in one flat object. It covers contact and shop
 * details, sales scenes, the subject certificate, business licence, organization code,
 * certificate-holder identity and the settlement account, with uploaded images listed in
 * signImageList. Lombok generates accessors. Nothing here validates or links fields, so any
 * pairing rule between them is left to the code that reads the object.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SignImageCommand;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class WXPayMerchantInfoRequest {

    private Long id;
    private String contact;
    private String idCardNumber;
    private String mobilePhone;
    private String email;
    private String merchantSimpleName;
    private String category;
    private String specialQualification;
    private String goodDescription;
    private String serviceTelephone;
    private String website;
    private String webAuthorisation;
    private String subCorpId;
    private String weworkPics;
    private String businessAdditionMsg;
    private String others;
    private String merchantAppId;
    private String sellSceneAll;
    /**
     * Each scene is a separate Byte, so an unset scene arrives as null rather than zero.
     */
    private Byte offlineScene;
    private Byte wxPublicNumberScene;
    private Byte websiteScene;
    private Byte appScene;
    private Byte miniProgramScene;
    private Byte weworkScene;
    private String bizStoreName;
    private String bizAddressCode;
    private String storeEntrancePic;
    private String indoorPic;
    private String storeAddress;
    private String wxPublicNumberName;
    private String publicNumberScreenShot;
    private String miniProgramScreenShot;
    private Byte appOnline;
    private String appScreenShot;
    private String appDownloadAddress;
    private String merchantName;
    private Byte subjectType;
    private String certType;
    private String certCopy;
    private String certNumber;
    private String certRegisteredAddress;
    private String certificateLetterCopy;
    /**
     * Each validity period pairs an Integer IsLong field with a Boolean LongEffective field. Both
     * are stored as sent, and this class does not keep them consistent.
     */
    private Integer certTermIsLong;
    private Boolean certLongEffective;
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date certTerm;
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date certTermEnd;
    private String registerNumber;
    private String registeredAddress;
    private String businessScope;
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date businessTerm;
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date businessTermEnd;
    private Integer businessTermIsLong;
    private Boolean businessLongEffective;
    private String businessLicense;
    private String organizationCode;
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date organizationCodeValidityPeriodBegin;
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date organizationCodeValidityPeriodEnd;
    private Integer organizationCodeValidityPeriodIsLong;
    private Boolean orgLongEffective;
    private String organizationCodeScanningPart;
    private String typeOfCertificateHolder;
    private String nameOfCertificateHolder;
    private String typeOfCertificate;
    private String photocopyOfCertificate;
    private String photocopyOfCertificateBack;
    private String photocopy;
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date certificateValidityPeriodBegin;
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date certificateValidityPeriodEnd;
    private Integer certificateValidityPeriodIsLong;
    private Boolean iDcardEffective;
    private String certificateNumber;
    private String accountType;
    private String bankCardFront;
    private String accountName;
    private String accountBank;
    private String cityOfAccountBank;
    private String accountBankBranch;
    private String accountBankBranchId;
    private String accountNumber;
    private Long merchantId;
    /**
     * This is an Integer, not a primitive, so a missing value is null instead of 0.
     */
    private Integer validateFlag;
    /**
     * Holds image entries as SignImageCommand objects. When absent, the field stays null rather
     * than becoming an empty list.
     */
    private List<SignImageCommand> signImageList;
}
