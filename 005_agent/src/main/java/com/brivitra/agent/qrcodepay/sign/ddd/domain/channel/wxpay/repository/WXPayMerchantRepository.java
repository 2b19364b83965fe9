/*
 * Maps WeChat Pay merchant aggregates to and from a flat database record through a generated
 * mapper, acting as the repository for WXPayMerchant keyed by WXPayMerchantId. Reads go through
 * converToDomain, which rebuilds nested value objects from columns and decrypts the mobile phone
 * and account number when the record's encrypted flag is 1. Writes go through converToIn, which
 * encrypts those two values, always marks the record encrypted, derives a settlement rule and
 * subject type from the category via CategoryQuery, and generates a business code when the
 * aggregate has none. Each call builds a fresh record or aggregate, so the two injected
 * collaborators are the only shared state.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.repository;

import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.common.AccountType;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model.AppOnlineStatus;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model.Basic;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model.BusinessLicense;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model.Contact;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model.DocumentHolderType;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model.Legal;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model.Operating;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model.OrganizationCode;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model.RegisterCertificate;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model.SaleScene;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model.SettlementAccount;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model.Term;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model.TypeOfCertificate;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model.VerifyStatus;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model.WXAppidConf;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model.WXPayMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model.WXPayMerchantId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model.WXSignStatus;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpaymini.model.WxISVId;
import com.brivitra.agent.qrcodepay.sign.ddd.query.CategoryQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.CategoryDTO;
import com.brivitra.agent.qrcodepay.sign.mvc.service.common.signnew.SubjectTypes;
import com.brivitra.commons.RSAUtils;
import com.brivitra.partner.platform.dao.InWXPayMerchantMapper;
import com.brivitra.partner.platform.model.InWXPayMerchantExample;
import com.brivitra.partner.platform.model.InWXPayMerchantWithBLOBs;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.RandomStringUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * 微信支付商户
 *
 */
@Repository
public class WXPayMerchantRepository implements com.brivitra.dddbase.Repository<WXPayMerchant, WXPayMerchantId> {

    /**
     * Generated mapper over the merchant table; every read, insert, update and delete in this
     * repository goes through it.
     */
    @Autowired
    private InWXPayMerchantMapper inWXPayMerchantMapper;

    /**
     * Used only by convertDefaultInfo, to resolve the first and last parts of the category string
     * into a subject type and a settlement rule.
     */
    @Autowired
    private CategoryQuery categoryQuery;

    /**
     * Loads by primary key and returns null when no row matches, so callers must check the result
     * rather than expect an exception.
     */
    @Override
    public WXPayMerchant fromId(WXPayMerchantId wxPayMerchantId) {
        InWXPayMerchantWithBLOBs m = inWXPayMerchantMapper.selectByPrimaryKey(wxPayMerchantId.getId());
        if (null != m) {
            return converToDomain(m);
        }
        return null;
    }

    /**
     * Looks up by the owning merchant id. An empty list yields null, and when several rows share
     * the id only the first one in the list the mapper returns is converted.
     */
    public WXPayMerchant fromByMerchantId(MerchantId merchantId){
        InWXPayMerchantExample example = new InWXPayMerchantExample();
        example.createCriteria().andMerchantIdEqualTo(merchantId.getId());
        List<InWXPayMerchantWithBLOBs> list = inWXPayMerchantMapper.selectByExampleWithBLOBs(example);
        return list.isEmpty() ? null : converToDomain(list.get(0));
    }
    /**
     * Rebuilds the aggregate column by column. The business license and the register certificate
     * both get the same certTerm built from the business-term columns, because converToIn writes
     * both terms into those columns.
     */
    private WXPayMerchant converToDomain(InWXPayMerchantWithBLOBs m) {
        Contact contact = new Contact(m.getContact(), m.getIdCardNumber(), m.getMobilePhone(), m.getEmail());
        SaleScene saleScene = new SaleScene();
        saleScene.setOfflineScene(SaleScene.Check.getByValue(m.getOfflineScene()));
        saleScene.setWxPublicNumberScene(SaleScene.Check.getByValue(m.getWxPublicNumberScene()));
        saleScene.setWebsiteScene(SaleScene.Check.getByValue(m.getWebsiteScene()));
        saleScene.setAppScene(SaleScene.Check.getByValue(m.getAppScene()));
        saleScene.setMiniProgramScene(SaleScene.Check.getByValue(m.getMiniProgramScene()));
        saleScene.setWeworkScene(SaleScene.Check.getByValue(m.getWeworkScene()));
        Operating operating = new Operating(
                m.getMerchantSimpleName(),
                m.getCategory(),
                m.getSpecialQualification(),
                m.getGoodDescription(),
                m.getServiceTelephone(),
                saleScene,
                m.getBizStoreName(),
                m.getBizAddressCode(),
                m.getStoreAddress(),
                m.getStoreEntrancePic(),
                m.getIndoorPic(),
                m.getWxPublicNumberName(),
                m.getPublicNumberScreenShot(),
                m.getMiniProgramScreenShot(),
                AppOnlineStatus.getByValue(m.getAppOnline()),
                m.getAppScreenShot(),
                m.getWebsite(),
                m.getWebAuthorisation(),
                m.getSubCorpId(),
                m.getWeworkPics(),
                m.getBusinessAdditionMsg(),
                m.getOthers(),
                m.getMerchantAppId(),
                m.getAppDownloadAddress());
        Basic basic = new Basic(m.getMerchantName(), m.getRegisteredAddress());
        // One Term instance is shared by two value objects. Since converToIn writes the
        // certificate term after the license term, a stored record holds the certificate's term
        // whenever the certificate has a number and a complete term.
        Term certTerm = new Term(m.getBusinessTerm(), m.getBusinessTermEnd(), m.getBusinessTermIsLong());
        BusinessLicense businessLicense = new BusinessLicense(m.getRegisterNumber(), m.getBusinessScope(), certTerm, m.getBusinessLicense());
        RegisterCertificate registerCertificate = new RegisterCertificate(m.getCertType(), m.getCertCopy(), m.getCertNumber(), certTerm);
        Term oterm = new Term(m.getOrganizationCodeValidityPeriodBegin(), m.getOrganizationCodeValidityPeriodEnd(), m.getOrganizationCodeValidityPeriodIsLong());
        OrganizationCode organizationCode = new OrganizationCode(m.getOrganizationCode(), m.getOrganizationCodeScanningPart(), oterm);
        Term lterm = new Term(m.getCertificateValidityPeriodBegin(), m.getCertificateValidityPeriodEnd(), m.getCertificateValidityPeriodIsLong());
        Legal legal = new Legal(DocumentHolderType.getByValue(m.getTypeOfCertificateHolder()), m.getNameOfCertificateHolder(),TypeOfCertificate.getByValue(m.getTypeOfCertificate()), m.getPhotocopyOfCertificate(), m.getPhotocopyOfCertificateBack(), m.getPhotocopy(), lterm, m.getCertificateNumber());
        SettlementAccount settlementAccount = new SettlementAccount(AccountType.getByValue(m.getAccountType()),m.getBankCardFront(), m.getAccountName(), m.getAccountBank(), m.getCityOfAccountBank(), m.getAccountBankBranch(), m.getAccountBankBranchNo(), m.getAccountNumber());
        WXSignStatus wxSignStatus = new WXSignStatus(
                WXSignStatus.Status.getByCode(m.getDataAuditStatus()),
                WXSignStatus.Status.getByCode(m.getAccountVerificationStatus()),
                WXSignStatus.Status.getByCode(m.getAgreementSignedStatus()));

        // Decryption mutates the already built contact and settlement account before they are
        // passed to the aggregate; records whose flag is not 1 keep these two values as stored.
        // The flag must be non-null, since byteValue is called on it directly.
        if (m.getEncrypted().byteValue() == 1) {
            contact.setMobilePhone(RSAUtils.defaultDecrypt(contact.getMobilePhone()));
            settlementAccount.setAccountNumber(RSAUtils.defaultDecrypt(settlementAccount.getAccountNumber()));
        }
        // The ISV id is wrapped only when its column is non-null, so a missing column gives a null
        // WxISVId rather than one holding null. The merchant app id column is passed both inside
        // Operating and as the last argument here.
        WXPayMerchant wxPayMerchant = new WXPayMerchant(
                contact,
                operating,
                basic,
                m.getSubjectType(),
                businessLicense,
                registerCertificate,
                organizationCode,
                m.getCertificateLetterCopy(),
                legal,
                settlementAccount,
                new MerchantId(m.getMerchantId()),
                WXPayMerchant.SignStatus.getByValue(m.getStatus()),
                WXPayMerchant.PlateformStasus.getByCode(m.getPlateformStatus()),
                m.getCreateTime(),
                m.getUpdateTime(),
                m.getCreator(),
                WXAppidConf.getByValue(m.getWxAppidConf()),
                VerifyStatus.getByValue(m.getVerifyStatus()),
                m.getWxIsvId() == null ? null : new WxISVId(m.getWxIsvId()),
                wxSignStatus,
                m.getPayChannelId(),
                m.getRefundApply(),
                m.getSignUrl(),
                m.getBusinessCode(),m.getApplymentId(),m.getMerchantAppId());
        // The id is not a constructor argument, so it is assigned after construction.
        wxPayMerchant.setId(new WXPayMerchantId(m.getId()));
        return wxPayMerchant;
    }

    /**
     * Converts with converToIn before updating by primary key, so the sensitive fields are
     * encrypted again and a blank business code is replaced with a newly generated one on every
     * update.
     */
    @Override
    public void update(WXPayMerchant wxPayMerchant) {
        InWXPayMerchantWithBLOBs in = converToIn(wxPayMerchant);
        inWXPayMerchantMapper.updateByPrimaryKeySelective(in);
    }

    /**
     * Inserts a record built the same way as for update; an aggregate with no id leaves the
     * record's id unset.
     */
    @Override
    public void save(WXPayMerchant wxPayMerchant) {
        InWXPayMerchantWithBLOBs in = converToIn(wxPayMerchant);
        inWXPayMerchantMapper.insertSelective(in);
    }

    /**
     * Builds the record from the aggregate. Each nested object is copied only when non-null, so
     * absent parts leave their columns unset on the new record. Enum-like values are stored as
     * their code or value fields.
     */
    private InWXPayMerchantWithBLOBs converToIn(WXPayMerchant wxPayMerchant) {
        InWXPayMerchantWithBLOBs in = new InWXPayMerchantWithBLOBs();
        WXPayMerchantId id = wxPayMerchant.getId();
        if (id != null) {
            in.setId(id.getId());
        }
        Contact contact = wxPayMerchant.getContact();
        if (contact != null) {
            in.setContact(contact.getContact());
            in.setIdCardNumber(contact.getIdCardNumber());
            // The phone is encrypted here and decrypted in converToDomain, matching the encrypted
            // flag set further down; a null phone stays null instead of being encrypted.
            in.setMobilePhone(contact.getMobilePhone() == null? null : RSAUtils.defaultEncrypt(contact.getMobilePhone()));
            in.setEmail(contact.getEmail());
        }
        Operating operating = wxPayMerchant.getOperating();
        if (operating != null) {
            in.setMerchantSimpleName(operating.getMerchantSimpleName());
            in.setCategory(operating.getCategory());
            in.setServiceTelephone(operating.getServiceTelephone());
            in.setWebsite(operating.getWebsite());
            in.setSpecialQualification(operating.getSpecialQualification());
            in.setGoodDescription(operating.getGoodDescription());
            in.setOthers(operating.getOthers());
            SaleScene saleScene = operating.getSaleScene();
            if (saleScene != null) {
                // A missing scene check is stored as the UNCHECKED code through
                // transferSceneValue, so a null scene reads back as UNCHECKED rather than null.
                in.setOfflineScene(transferSceneValue(saleScene.getOfflineScene()));
                in.setWxPublicNumberScene(transferSceneValue(saleScene.getWxPublicNumberScene()));
                in.setWebsiteScene(transferSceneValue(saleScene.getWebsiteScene()));
                in.setAppScene(transferSceneValue(saleScene.getAppScene()));
                in.setMiniProgramScene(transferSceneValue(saleScene.getMiniProgramScene()));
                in.setWeworkScene(transferSceneValue(saleScene.getWeworkScene()));
            }
            in.setBizStoreName(operating.getBizStoreName());
            in.setBizAddressCode(operating.getBizAddressCode());
            in.setStoreEntrancePic(operating.getStoreEntrancePic());
            in.setIndoorPic(operating.getIndoorPic());
            in.setStoreAddress(operating.getStoreAddress());
            in.setWxPublicNumberName(operating.getWxPublicNumberName());
            in.setPublicNumberScreenShot(operating.getPublicNumberScreenShot());
            in.setMiniProgramScreenShot(operating.getMiniProgramScreenShot());
            AppOnlineStatus appOnlineStatus = operating.getAppOnline();
            if (appOnlineStatus != null) {
                in.setAppOnline(appOnlineStatus.code);
            }
            in.setAppScreenShot(operating.getAppScreenShot());
            in.setWebsite(operating.getWebsite());
            in.setWebAuthorisation(operating.getWebAuthorisation());
            in.setSubCorpId(operating.getSubCorpId());
            in.setWeworkPics(operating.getWeworkPics());
            in.setBusinessAdditionMsg(operating.getBusinessAdditionMsg());
            in.setAppDownloadAddress(operating.getAppDownloadAddress());
            in.setMerchantAppId(operating.getMerchantAppId());
            // Runs after the operating fields are copied and may set the settlement rule id and
            // the subject type from the category. The aggregate's own subject type is never copied
            // into the record, so this lookup is the only place that column is filled.
            convertDefaultInfo(in, operating.getCategory());
        }
        Basic basic = wxPayMerchant.getBasic();
        if (basic != null) {
            in.setMerchantName(basic.getMerchantName());
            in.setRegisteredAddress(basic.getRegisteredAddress());
        }
        BusinessLicense businessLicense = wxPayMerchant.getBusinessLicense();
        if (businessLicense != null) {
            in.setRegisterNumber(businessLicense.getRegisterNumber());
            in.setBusinessScope(businessLicense.getBusinessScope());
            in.setBusinessLicense(businessLicense.getBusinessLicense());
            Term businessTerm = businessLicense.getTerm();
            // The license term is written only when it has a start time and at least one of an end
            // time or the long-term flag. For example, a term with a start time but with end time
            // and isLong both null leaves the business-term columns unset.
            if (businessTerm != null && businessTerm.getStartTime() != null && (businessTerm.getEndTime() != null || businessTerm.getIsLong() != null) ) {
                in.setBusinessTerm(businessTerm.getStartTime());
                in.setBusinessTermEnd(businessTerm.getEndTime());
                in.setBusinessTermIsLong(businessTerm.getIsLong());
            }
        }
        RegisterCertificate registerCertificate = wxPayMerchant.getRegisterCertificate();
        // The certificate is copied only when its number is not blank, which skips null, empty and
        // whitespace-only numbers.
        if (registerCertificate != null && StringUtils.isNotBlank(registerCertificate.getCertNumber())) {
            in.setCertType(registerCertificate.getCertType());
            in.setCertCopy(registerCertificate.getCertCopy());
            in.setCertNumber(registerCertificate.getCertNumber());
            Term certTerm = registerCertificate.getTerm();
            // Writes into the same business-term columns as the license term above. Because this
            // block runs second, a complete certificate term replaces the license term in the
            // record.
            if (certTerm != null && certTerm.getStartTime() != null && (certTerm.getIsLong() != null || certTerm.getEndTime() != null)) {
                in.setBusinessTerm(certTerm.getStartTime());
                in.setBusinessTermEnd(certTerm.getEndTime());
                in.setBusinessTermIsLong(certTerm.getIsLong());
            }
        }
        in.setCertificateLetterCopy(wxPayMerchant.getCertificateLetterCopy());
        OrganizationCode orgCode = wxPayMerchant.getOrganizationCode();
        if (orgCode != null) {
            in.setOrganizationCode(orgCode.getOrganizationCode());
            in.setOrganizationCodeScanningPart(orgCode.getOrganizationCodeScanningPart());
            Term orgTerm = orgCode.getTerm();
            // Unlike the two terms above, the organization code term is copied whenever the Term
            // object exists, even with null start or end times; the legal term below follows the
            // same rule.
            if (orgTerm != null) {
                in.setOrganizationCodeValidityPeriodBegin(orgTerm.getStartTime());
                in.setOrganizationCodeValidityPeriodEnd(orgTerm.getEndTime());
                in.setOrganizationCodeValidityPeriodIsLong(orgTerm.getIsLong());
            }
        }
        Legal legal = wxPayMerchant.getLegal();
        if (legal != null) {

            // The holder type and the certificate type are stored only when non-null, leaving
            // their columns unset otherwise.
            DocumentHolderType documentHolderType =  legal.getTypeOfCertificateHolder();
            if(null != documentHolderType){
                in.setTypeOfCertificateHolder(documentHolderType.value);
            }
            in.setNameOfCertificateHolder(legal.getNameOfCertificateHolder());
            TypeOfCertificate typeOfCertificate = legal.getTypeOfCertificate();
            if(null != typeOfCertificate){
                in.setTypeOfCertificate(legal.getTypeOfCertificate().value);
            }
            in.setPhotocopyOfCertificate(legal.getPhotocopyOfCertificate());
            in.setPhotocopyOfCertificateBack(legal.getPhotocopyOfCertificateBack());
            in.setPhotocopy(legal.getPhotocopy());
            in.setCertificateNumber(legal.getCertificateNumber());
            Term lterm = legal.getTerm();
            if (lterm != null) {
                in.setCertificateValidityPeriodBegin(lterm.getStartTime());
                in.setCertificateValidityPeriodEnd(lterm.getEndTime());
                in.setCertificateValidityPeriodIsLong(lterm.getIsLong());
            }
        }
        SettlementAccount settlementAccount = wxPayMerchant.getSettlementAccount();  //结算账户
        if (settlementAccount != null) {

            AccountType accountType = settlementAccount.getAccountType();
            if(null != accountType){
                in.setAccountType(accountType.value);
            }
            in.setAccountName(settlementAccount.getAccountName());
            in.setAccountBank(settlementAccount.getAccountBank());
            in.setBankCardFront(settlementAccount.getBankCardFront());
            in.setCityOfAccountBank(settlementAccount.getCityOfAccountBank());
            in.setAccountBankBranch(settlementAccount.getAccountBankBranch());
            // The domain's branch id is stored in the branch-number column, which converToDomain
            // passes back as the seventh SettlementAccount argument.
            in.setAccountBankBranchNo(settlementAccount.getAccountBankBranchId());
            String accountNumber = settlementAccount.getAccountNumber();  //结算银行账户
            // The account number is encrypted the same way as the mobile phone and decrypted again
            // in converToDomain when the encrypted flag is 1.
            in.setAccountNumber(accountNumber == null ? null : RSAUtils.defaultEncrypt(accountNumber));
        }
        MerchantId merchantId = wxPayMerchant.getMerchantId();
        if (merchantId != null) {
            in.setMerchantId(merchantId.getId());
        }
        WXPayMerchant.SignStatus signedStatus = wxPayMerchant.getSignStatus();
        if (signedStatus != null) {
            in.setStatus(signedStatus.codes);
        }
        WXPayMerchant.PlateformStasus payMerchantSignStatus = wxPayMerchant.getPlateformStasus();
        if (payMerchantSignStatus != null) {
            in.setPlateformStatus(payMerchantSignStatus.getCode());
        }
        in.setCreateTime(wxPayMerchant.getCreateTime());
        in.setUpdateTime(wxPayMerchant.getUpdateTime());
        in.setCreator(wxPayMerchant.getCreator());
        in.setRefundApply(wxPayMerchant.getRefundApply());
        WXAppidConf wxAppidConf = wxPayMerchant.getWxAppidConf();
        if (wxAppidConf != null) {
            in.setWxAppidConf(wxAppidConf.value);
        }

        VerifyStatus verifyStatus = wxPayMerchant.getVerifyStatus();
        if (verifyStatus != null) {
            in.setVerifyStatus(verifyStatus.value);
        }

        WxISVId wxISVId = wxPayMerchant.getWxISVId();
        if (wxISVId != null) {
            in.setWxIsvId(wxISVId.getId());
        }

        WXSignStatus wxSignStatus = wxPayMerchant.getWxSignStatus();
        if (wxSignStatus != null) {
            // Once the status object is present, all three of its statuses must be non-null, since
            // getCode is called on each without a check.
            in.setDataAuditStatus(wxSignStatus.getDataAuditStatus().getCode());
            in.setAccountVerificationStatus(wxSignStatus.getAccountVerificationStatus().getCode());
            in.setAgreementSignedStatus(wxSignStatus.getAgreementSignedStatus().getCode());
        }

        // Set unconditionally because the phone and account number above are always encrypted when
        // present; converToDomain relies on this flag to decide whether to decrypt.
        in.setEncrypted((byte) 1);

        // A code is generated only when the domain value is blank. A non-blank business code is
        // copied into the record as it is.
        if (StringUtils.isBlank(wxPayMerchant.getBusinessCode())) {
            // The merchant id prefix is used only when the MerchantId is non-null.
            in.setBusinessCode(generateBusinessCode(merchantId == null ? null : String.valueOf(merchantId.getId())));
        } else {
            in.setBusinessCode(wxPayMerchant.getBusinessCode());
        }

        in.setApplymentId(wxPayMerchant.getApplymentId());
        in.setSignUrl(wxPayMerchant.getSignUrl());
        in.setMerchantAppId(wxPayMerchant.getMerchantAppId());
        return in;
    }

    /**
     * Splits a comma-separated category of level one, two and three values. For "a,b,c" the
     * level-three lookup uses "c" and the level-one lookup uses "a". For a category with no comma,
     * the level-three key is the empty string and the level-one key is the whole string. A blank
     * category skips both lookups.
     */
    private void convertDefaultInfo(InWXPayMerchantWithBLOBs in, String category) {
        if (StringUtils.isNotBlank(category)) {
            // 1/2/3级经营类目, 逗号分隔, 取3级
            CategoryDTO settlementRule = categoryQuery.findCategory(1,3, StringUtils.substringAfterLast(category, ","));
            if (settlementRule != null) {
                // NumberUtils.toInt returns 0 when the industry id is null or not a number, so an
                // unparsable id is stored as settlement rule 0.
                in.setSettlementRuleId(NumberUtils.toInt(settlementRule.getIndustryId()));
            }
            // 1/2/3级经营类目, 逗号分隔, 取1级
            CategoryDTO subjectType = categoryQuery.findCategory(1,1, StringUtils.substringBefore(category, ","));
            if (subjectType != null) {
                // The category's value is mapped through SubjectTypes, and the resulting type is
                // the subject type written to the record.
                in.setSubjectType(SubjectTypes.getByDbVal(subjectType.getValue()).getType());
            }
        }
    }

    /**
     * Produces the current date as six yyMMdd digits, an underscore and four random digits, eleven
     * characters in all. With merchant id "1024" that id is prepended, giving fifteen characters.
     * A blank id gives the bare eleven-character code.
     */
    private String generateBusinessCode(String merchantId) {
        String businessCode = DateFormatUtils.format(new Date(), "yyMMdd").concat("_").concat(RandomStringUtils.randomNumeric(4));
        return StringUtils.isNotBlank(merchantId) ? merchantId.concat(businessCode) : businessCode;
    }

    /**
     * Maps a scene check to its stored byte, treating null as UNCHECKED; it is used for all six
     * scene fields, not only the offline one.
     */
    private Byte transferSceneValue(SaleScene.Check offlineScene) {
        return offlineScene == null ? SaleScene.Check.UNCHECKED.code : offlineScene.code;
    }

    /**
     * Deletes by primary key directly, without loading or converting the aggregate first.
     */
    public void delete(WXPayMerchantId wxPayMerchantId) {
        inWXPayMerchantMapper.deleteByPrimaryKey(wxPayMerchantId.getId());
    }
}
