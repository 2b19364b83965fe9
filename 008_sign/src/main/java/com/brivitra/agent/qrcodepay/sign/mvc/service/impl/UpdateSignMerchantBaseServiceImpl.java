/*
 * Builds or refreshes a merchant's consolidated signing base-info row from the signing record of
 * one payment channel. updateSignMerchantBase first checks that the merchant exists. It then loads
 * the existing base-info row, or starts an empty one, and picks a private mapping method by
 * channel id. That method copies the channel record's fields onto the row, after which the times
 * are stamped and the row is updated or inserted. Each channel record is fetched by merchant id
 * through a lookup that throws when more than one record matches and returns null when none does.
 * The six injected mappers are the only state the service keeps.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.impl;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.SignLklPolyMerchantDalMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.model.AutoSignLklPolyMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.model.AutoSignLklPolyMerchantExample;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model.MerchantType;
import com.brivitra.agent.qrcodepay.sign.mvc.service.UpdateSignMerchantBaseService;
import com.brivitra.agent.qrcodepay.sign.mvc.service.common.AccountType;
import com.brivitra.partner.platform.dao.InAliPayMerchantMapper;
import com.brivitra.partner.platform.dao.InMerchantMapper;
import com.brivitra.partner.platform.dao.InSignMerchantBaseInfoMapper;
import com.brivitra.partner.platform.dao.InSignMyBankMerchantMapper;
import com.brivitra.partner.platform.dao.InWXPayMerchantMapper;
import com.brivitra.partner.platform.model.InAliPayMerchant;
import com.brivitra.partner.platform.model.InAliPayMerchantExample;
import com.brivitra.partner.platform.model.InMerchant;
import com.brivitra.partner.platform.model.InSignMerchantBaseInfoExample;
import com.brivitra.partner.platform.model.InSignMerchantBaseInfoWithBLOBs;
import com.brivitra.partner.platform.model.InSignMyBankMerchant;
import com.brivitra.partner.platform.model.InSignMyBankMerchantExample;
import com.brivitra.partner.platform.model.InWXPayMerchantExample;
import com.brivitra.partner.platform.model.InWXPayMerchantWithBLOBs;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UpdateSignMerchantBaseServiceImpl implements UpdateSignMerchantBaseService {

    private InSignMyBankMerchantMapper inSignMyBankMerchantMapper;

    private InWXPayMerchantMapper inWXPayMerchantMapper;

    private SignLklPolyMerchantDalMapper signLklPolyMerchantMapper;

    private InAliPayMerchantMapper inAliPayMerchantMapper;

    private InSignMerchantBaseInfoMapper inSignMerchantBaseInfoMapper;

    private InMerchantMapper inMerchantMapper;

    /**
     * Spring injects all six mappers through this constructor. They are assigned only here, so
     * every method works with the same mapper instances.
     */
    @Autowired
    public UpdateSignMerchantBaseServiceImpl(InSignMyBankMerchantMapper inSignMyBankMerchantMapper,
                                             InWXPayMerchantMapper inWXPayMerchantMapper,
                                             SignLklPolyMerchantDalMapper signLklPolyMerchantMapper,
                                             InAliPayMerchantMapper inAliPayMerchantMapper,
                                             InSignMerchantBaseInfoMapper inSignMerchantBaseInfoMapper, InMerchantMapper inMerchantMapper) {
        this.inSignMyBankMerchantMapper = inSignMyBankMerchantMapper;
        this.inWXPayMerchantMapper = inWXPayMerchantMapper;
        this.signLklPolyMerchantMapper = signLklPolyMerchantMapper;
        this.inAliPayMerchantMapper = inAliPayMerchantMapper;
        this.inSignMerchantBaseInfoMapper = inSignMerchantBaseInfoMapper;
        this.inMerchantMapper = inMerchantMapper;
    }

    @Override
    public void updateSignMerchantBase(Long merchantId, Long payChannelId) {
        // Both ids are checked before any query runs, so a null fails here with a
        // NullPointerException. payChannelId must also be non-null because the branches below call
        // equals on it.
        Objects.requireNonNull(merchantId);
        Objects.requireNonNull(payChannelId);
        // The merchant must exist in the merchant table. Otherwise an IllegalStateException
        // carrying the id is thrown, and nothing is read from or written to the base-info table.
        InMerchant inMerchant = inMerchantMapper.selectByPrimaryKey(merchantId);
        if(inMerchant == null ){
            throw new IllegalStateException("商户不存在id:"+merchantId);
        }
        // Base-info rows are matched by merchant id alone. If several rows match, only the first
        // one the mapper returns is changed and the others are left as they are.
        InSignMerchantBaseInfoExample inSignMerchantBaseInfoExample = new InSignMerchantBaseInfoExample();
        inSignMerchantBaseInfoExample.createCriteria()
                .andMerchantIdEqualTo(merchantId);
        List<InSignMerchantBaseInfoWithBLOBs> inSignMerchantBaseInfos = inSignMerchantBaseInfoMapper.selectByExampleWithBLOBs(inSignMerchantBaseInfoExample);
        // An empty object is the default so the channel mapping always has a target. It becomes a
        // new row when no existing row was found, which is decided again further down.
        InSignMerchantBaseInfoWithBLOBs inSignMerchantBaseInfoWithBLOBs = new InSignMerchantBaseInfoWithBLOBs();
        if(inSignMerchantBaseInfos != null && inSignMerchantBaseInfos.size() >0){
            inSignMerchantBaseInfoWithBLOBs = inSignMerchantBaseInfos.get(0);
        }
        // 1: 微信, 13: 拉卡拉, 14: 网商银行
        if(payChannelId.equals(1L)){
            // equals compares Long values, so 1L matches whether or not the boxed id is a cached
            // instance. The lookup throws if the merchant has two or more records for this
            // channel, and that happens before anything is written.
            InWXPayMerchantWithBLOBs inWXPayMerchant =this.findWxPayMerchantByMerchantId(merchantId);
            this.wxInfo2BaseInfo(inSignMerchantBaseInfoWithBLOBs, inWXPayMerchant);
        }
        else if(payChannelId.equals(13L)){
            // Channel 13 follows the same pattern with the AutoSignLklPolyMerchant record. Its
            // mapping also fills the bank clearing number and its own MCC column, which the other
            // two mappings do not touch.
            AutoSignLklPolyMerchant lklPolyMerchantByMerchantId = this.findSignLklPolyMerchantByMerchantId(merchantId);
            this.lklInfo2BaseInfo(inSignMerchantBaseInfoWithBLOBs,lklPolyMerchantByMerchantId);
        }
        else if(payChannelId.equals(14L)){
            // Channel 14 uses the InSignMyBankMerchant record. Any other channel id matches no
            // branch, so no fields are copied. Only the timestamps and, for a new row, the
            // merchant id are written.
            InSignMyBankMerchant inSignMyBankMerchant =this.findSignMyBankMerchantByMerchantId(merchantId);
            this.myBankInfo2BaseInfo(inSignMerchantBaseInfoWithBLOBs,inSignMyBankMerchant);
        }
        // The update time is set on every call, including for an unmatched channel id, so the
        // timestamp moves even when no content changed.
        inSignMerchantBaseInfoWithBLOBs.setUpdateTime(new Date());
        // The same emptiness test as above decides the write. A row loaded from the table is
        // updated by its primary key with the BLOB columns included. A freshly created object is
        // inserted instead.
        if(inSignMerchantBaseInfos != null && inSignMerchantBaseInfos.size() >0){
            inSignMerchantBaseInfoMapper.updateByPrimaryKeyWithBLOBs(inSignMerchantBaseInfoWithBLOBs);
        }else{
            // The create time is set only on insert, so an existing row keeps its original value.
            inSignMerchantBaseInfoWithBLOBs.setCreateTime(new Date());
            // Setting the merchant id here ties the inserted row to the merchant even when no
            // mapping ran. When a mapping did run, it already copied the same id from a channel
            // record that was looked up by this id.
            inSignMerchantBaseInfoWithBLOBs.setMerchantId(merchantId);
            // The selective insert leaves fields that are still null out of the statement.
            inSignMerchantBaseInfoMapper.insertSelective(inSignMerchantBaseInfoWithBLOBs);
        }
    }


    /**
     * description:微信信息调整
     *
     * @param baseInfo                  参数
     * @param signWxPayMerchant         参数
     */
    private void wxInfo2BaseInfo(InSignMerchantBaseInfoWithBLOBs baseInfo, InWXPayMerchantWithBLOBs signWxPayMerchant) {
        // The base row's merchantId is also copied from the channel record. The same holds for
        // the other two mappings.
        baseInfo.setMerchantId(signWxPayMerchant.getMerchantId());
        // Unguarded setters like this one copy the channel value as it is. A null in the channel
        // record therefore replaces the stored value when an existing row is updated. Only the
        // fields wrapped in null checks below keep their earlier value.
        baseInfo.setBusinessLicenseImg(signWxPayMerchant.getBusinessLicense());
        baseInfo.setBusinessMerchantName(signWxPayMerchant.getMerchantName());
        baseInfo.setBusinessRegisteredAddress(signWxPayMerchant.getRegisteredAddress());
        baseInfo.setBusinessRegisteredNumber(signWxPayMerchant.getRegisterNumber());
        baseInfo.setBusinessScope(signWxPayMerchant.getBusinessScope());
        if(signWxPayMerchant.getBusinessTermIsLong()!=null){
            // Flag values are narrowed with byteValue(), so 1 becomes byte 1. The surrounding null
            // check is needed because calling byteValue() on null would throw.
            baseInfo.setBusinessTermIsLong(signWxPayMerchant.getBusinessTermIsLong().byteValue());
        }
        // The begin and end dates are copied independently of the long-term flag above. A
        // long-term term may therefore still carry dates.
        baseInfo.setBusinessTermBegin(signWxPayMerchant.getBusinessTerm());
        baseInfo.setBusinessTermEnd(signWxPayMerchant.getBusinessTermEnd());
        baseInfo.setOrganizationCodeValidityPeriodImg(signWxPayMerchant.getOrganizationCodeScanningPart());
        baseInfo.setOrganizationCode(signWxPayMerchant.getOrganizationCode());
        if (signWxPayMerchant.getOrganizationCodeValidityPeriodIsLong() != null) {
            baseInfo.setOrganizationCodeValidityPeriodIsLong(signWxPayMerchant.getOrganizationCodeValidityPeriodIsLong().byteValue());
        }
        baseInfo.setOrganizationCodeValidityPeriodBegin(signWxPayMerchant.getOrganizationCodeValidityPeriodBegin());
        baseInfo.setOrganizationCodeValidityPeriodEnd(signWxPayMerchant.getOrganizationCodeValidityPeriodEnd());
        baseInfo.setCertificateHolderType(Byte.valueOf(signWxPayMerchant.getTypeOfCertificateHolder()));
        if(signWxPayMerchant.getTypeOfCertificate() != null){
            // The value is converted with Byte.valueOf. When it is text, it must be a decimal
            // number from -128 to 127: "2" gives 2, while anything else throws
            // NumberFormatException and aborts the whole update before the write.
            baseInfo.setCertificateType(Byte.valueOf(signWxPayMerchant.getTypeOfCertificate()));
        }
        baseInfo.setCertificateFrontImg(signWxPayMerchant.getPhotocopyOfCertificate());
        baseInfo.setCertificateName(signWxPayMerchant.getNameOfCertificateHolder());
        baseInfo.setCertificateCode(signWxPayMerchant.getCertificateNumber());
        baseInfo.setCertificateBackImg(signWxPayMerchant.getPhotocopyOfCertificateBack());
        if(signWxPayMerchant.getCertificateValidityPeriodIsLong()!=null){
            baseInfo.setCertificateIsLong(signWxPayMerchant.getCertificateValidityPeriodIsLong().byteValue());
        }
        baseInfo.setCertificateBegin(signWxPayMerchant.getCertificateValidityPeriodBegin());
        baseInfo.setCertificateEnd(signWxPayMerchant.getCertificateValidityPeriodEnd());
        // The channel category goes into a column that only this mapping fills.
        baseInfo.setWxCategory(signWxPayMerchant.getCategory());
        baseInfo.setSpecialQualificationImg(signWxPayMerchant.getSpecialQualification());
        baseInfo.setGoodDescription(signWxPayMerchant.getGoodDescription());
        // The scene flags and the app-online flag are copied only when present. An existing row
        // therefore keeps its earlier flags when the channel record leaves them null.
        if (signWxPayMerchant.getOfflineScene() != null){
            baseInfo.setOfflineScene(signWxPayMerchant.getOfflineScene());
        }
        if(signWxPayMerchant.getWxPublicNumberScene()!=null){
            baseInfo.setWxPublicNumberScene(signWxPayMerchant.getWxPublicNumberScene());
        }
        if(signWxPayMerchant.getWebsiteScene()!=null){
            baseInfo.setWebsiteScene(signWxPayMerchant.getWebsiteScene());
        }
        if(signWxPayMerchant.getAppScene()!=null){
            baseInfo.setAppScene(signWxPayMerchant.getAppScene());
        }
        baseInfo.setStoreAddress(signWxPayMerchant.getStoreAddress());
        baseInfo.setWxPublicNumberName(signWxPayMerchant.getWxPublicNumberName());
        baseInfo.setPublicNumberScreenShotImg(signWxPayMerchant.getPublicNumberScreenShot());
        baseInfo.setWebsite(signWxPayMerchant.getWebsite());
        if(signWxPayMerchant.getAppOnline()!=null){
            baseInfo.setAppOnline(signWxPayMerchant.getAppOnline());
        }
        baseInfo.setAppScreenShotImg(signWxPayMerchant.getAppScreenShot());
        baseInfo.setAppDownloadAddress(signWxPayMerchant.getAppDownloadAddress());
        baseInfo.setOthersImg(signWxPayMerchant.getOthers());
        // The account type uses the same conversion as the certificate type and is left unchanged
        // when absent.
        if(signWxPayMerchant.getAccountType() != null){
            baseInfo.setBankAccountType(Byte.valueOf(signWxPayMerchant.getAccountType()));
        }
        baseInfo.setBankAccountName(signWxPayMerchant.getAccountName());
        baseInfo.setBankAccountNo(signWxPayMerchant.getAccountNumber());
        // The channel's branch value fills the bank name column. This mapping sets no bank number
        // and no clearing number, so an existing row keeps those values.
        baseInfo.setBankName(signWxPayMerchant.getAccountBankBranch());
        baseInfo.setShortName(signWxPayMerchant.getMerchantSimpleName());
        baseInfo.setContactName(signWxPayMerchant.getContact());
        baseInfo.setContactMobile(signWxPayMerchant.getMobilePhone());
        baseInfo.setServicePhoneNo(signWxPayMerchant.getServiceTelephone());
        baseInfo.setContactEmail(signWxPayMerchant.getEmail());
    }

    /**
     * description:拉卡拉信息设置
     *
     * @param inSignMerchantBaseInfo  参数
     * @param signLklPolyMerchant     参数
     */
    private void lklInfo2BaseInfo(InSignMerchantBaseInfoWithBLOBs inSignMerchantBaseInfo, AutoSignLklPolyMerchant signLklPolyMerchant) {

        inSignMerchantBaseInfo.setMerchantId(signLklPolyMerchant.getMerchantId());
        inSignMerchantBaseInfo.setBusinessLicenseImg(signLklPolyMerchant.getImgBusinessLicence());
        // The full business name comes from the channel's merchant-name field, while the short
        // name further down comes from its business-name field.
        inSignMerchantBaseInfo.setBusinessMerchantName(signLklPolyMerchant.getLakalaMerchantName());
        inSignMerchantBaseInfo.setBusinessRegisteredNumber(signLklPolyMerchant.getBusinessLicenseNumber());
        if(signLklPolyMerchant.getCertificateType() != null){
            // The certificate type is copied without conversion, and only when present.
            inSignMerchantBaseInfo.setCertificateType(signLklPolyMerchant.getCertificateType());
        }
        inSignMerchantBaseInfo.setCertificateFrontImg(signLklPolyMerchant.getImgIdCardFront());
        inSignMerchantBaseInfo.setCertificateName(signLklPolyMerchant.getLegalRepresentativeName());
        inSignMerchantBaseInfo.setCertificateCode(signLklPolyMerchant.getIdCard());
        inSignMerchantBaseInfo.setCertificateBackImg(signLklPolyMerchant.getImgIdCardBehind());
        if(signLklPolyMerchant.getCertificateIsLong() != null) {
            // Same guarded narrowing as the other flags: a non-null value such as 1 becomes byte
            // 1, and a null keeps the stored flag.
            inSignMerchantBaseInfo.setCertificateIsLong(signLklPolyMerchant.getCertificateIsLong().byteValue());
        }
        inSignMerchantBaseInfo.setCertificateBegin(signLklPolyMerchant.getCertificateStart());
        inSignMerchantBaseInfo.setCertificateEnd(signLklPolyMerchant.getCertificateEnd());
        // The personal photo, store view, cashier and agreement images are filled only by this
        // mapping. A row last refreshed from another channel keeps whatever these columns held
        // before.
        inSignMerchantBaseInfo.setPersonalPhotoImg(signLklPolyMerchant.getImgPersonalPhoto());
        inSignMerchantBaseInfo.setStoreHeadImg(signLklPolyMerchant.getImgLintel());
        inSignMerchantBaseInfo.setStoreViewImg(signLklPolyMerchant.getImgStore());
        inSignMerchantBaseInfo.setStoreCashierImg(signLklPolyMerchant.getImgCashier());
        inSignMerchantBaseInfo.setLklAgreementImg(signLklPolyMerchant.getImgAgreement());
        // The bank card image column is filled only by this mapping.
        inSignMerchantBaseInfo.setBankCardFront(signLklPolyMerchant.getImgBankCard());
        if(signLklPolyMerchant.getAccountKind()!=null){
            // Only an account kind equal to 57 maps to base type 1, and every other non-null kind
            // maps to 2. For example, 57 gives 1 and 58 gives 2. A null kind leaves the stored
            // type unchanged.
            inSignMerchantBaseInfo.setBankAccountType(signLklPolyMerchant.getAccountKind().byteValue()== Byte.parseByte("57") ? (byte)1 : (byte)2);
        }
        inSignMerchantBaseInfo.setBankAccountName(signLklPolyMerchant.getAccountName());
        inSignMerchantBaseInfo.setBankAccountNo(signLklPolyMerchant.getAccountNo());
        // This mapping fills bank name, bank number and clearing number together from the opening
        // and clearing bank fields.
        inSignMerchantBaseInfo.setBankName(signLklPolyMerchant.getOpenningBankName());
        inSignMerchantBaseInfo.setBankNo(signLklPolyMerchant.getOpenningBankNo());
        inSignMerchantBaseInfo.setBankClearNo(signLklPolyMerchant.getClearingBankNo());
        inSignMerchantBaseInfo.setShortName(signLklPolyMerchant.getBizName());
        inSignMerchantBaseInfo.setContactMobile(signLklPolyMerchant.getContactMobile());
        inSignMerchantBaseInfo.setMerchantAddress(signLklPolyMerchant.getAddress());
        // The business content and MCC code go into columns that only this mapping writes.
        inSignMerchantBaseInfo.setLklBizContent(signLklPolyMerchant.getBizContent());
        inSignMerchantBaseInfo.setLklMccCode(signLklPolyMerchant.getMccCode());
    }



    /**
     * description:基础信息网商的调整
     *
     * @param baseInfo                  参数
     * @param signMyBankMerchantInfo    参数
     */
    private void myBankInfo2BaseInfo(InSignMerchantBaseInfoWithBLOBs baseInfo, InSignMyBankMerchant signMyBankMerchantInfo) {
        baseInfo.setMerchantId(signMyBankMerchantInfo.getMerchantId());
        baseInfo.setBusinessLicenseImg(signMyBankMerchantInfo.getLicensePhoto());
        baseInfo.setBusinessMerchantName(signMyBankMerchantInfo.getMerchantName());
        // The registered address is taken from the certificate holder's address field of this
        // record.
        baseInfo.setBusinessRegisteredAddress(signMyBankMerchantInfo.getCertHolderAddress());
        baseInfo.setBusinessRegisteredNumber(signMyBankMerchantInfo.getBussAuthNum());
        baseInfo.setOrganizationCodeValidityPeriodImg(signMyBankMerchantInfo.getPrgPhoto());
        baseInfo.setOrganizationCode(signMyBankMerchantInfo.getCertOrgCode());
        baseInfo.setCertificateFrontImg(signMyBankMerchantInfo.getCertPhotoA());
        // The certificate name is set from the principal person here and may be replaced by the
        // merchant-type block at the end.
        baseInfo.setCertificateName(signMyBankMerchantInfo.getPrincipalPerson());
        baseInfo.setCertificateCode(signMyBankMerchantInfo.getPrincipalCertNo());
        baseInfo.setCertificateBackImg(signMyBankMerchantInfo.getCertPhotoB());
        baseInfo.setStoreHeadImg(signMyBankMerchantInfo.getShopPhoto());
        if(signMyBankMerchantInfo.getCertType()!=null){
            // The certificate type is converted with Byte.valueOf as in the other mapping, and
            // only when present.
            baseInfo.setCertificateType(Byte.valueOf(signMyBankMerchantInfo.getCertType()));
        }
        // Only the two AccountType constants are handled. Any other non-null value leaves the bank
        // account type unchanged at this point, and the merchant-type block below may still
        // override it.
        if(signMyBankMerchantInfo.getAccountType()!=null){
            if(AccountType.PUBLIC.value.equals(signMyBankMerchantInfo.getAccountType())){
                baseInfo.setBankAccountType(AccountType.PRIVATE.value);
            }
            if(AccountType.PRIVATE.value.equals(signMyBankMerchantInfo.getAccountType())) {
                baseInfo.setBankAccountType(AccountType.PUBLIC.value);
            }
        }
        // This mapping copies the card number but sets no account name, so an existing row keeps
        // its previous account name.
        baseInfo.setBankAccountNo(signMyBankMerchantInfo.getBankCardNo());
        baseInfo.setBankName(signMyBankMerchantInfo.getBranchName());
        // The bank number column is filled from the record's contact line field.
        baseInfo.setBankNo(signMyBankMerchantInfo.getContactLine());
        baseInfo.setIndustryLicensePhotoImg(signMyBankMerchantInfo.getIndustryLicensePhoto());
        baseInfo.setShortName(signMyBankMerchantInfo.getAlias());
        baseInfo.setContactName(signMyBankMerchantInfo.getContactName());
        baseInfo.setContactMobile(signMyBankMerchantInfo.getContactMobile());
        baseInfo.setServicePhoneNo(signMyBankMerchantInfo.getServicePhoneNo());
        baseInfo.setContactEmail(signMyBankMerchantInfo.getEmail());
        baseInfo.setMerchantAddress(signMyBankMerchantInfo.getAddress());
        baseInfo.setContactWxNumber(signMyBankMerchantInfo.getContactWechatNumber());
        // The MCC and deal type go into columns that only this mapping writes.
        baseInfo.setMyBankMccCode(signMyBankMerchantInfo.getMcc());
        baseInfo.setMyBankDealType(signMyBankMerchantInfo.getDealType());
        // This block runs last, so it takes precedence. An individual merchant gets bank account
        // type 1 and an enterprise gets 2, replacing the value chosen from the account type above.
        // For an enterprise, the certificate name switches from the principal person to the legal
        // person. Any other merchant type code keeps the earlier values.
        if(signMyBankMerchantInfo.getMerchantType()!= null){
            if(MerchantType.INDIVIDUAL.code.equals(signMyBankMerchantInfo.getMerchantType())){
                baseInfo.setBankAccountType((byte)1);
                baseInfo.setBusinessMerchantName(signMyBankMerchantInfo.getMerchantName());
                baseInfo.setCertificateName(signMyBankMerchantInfo.getPrincipalPerson());
            }else if(MerchantType.ENTERPRISE.code.equals(signMyBankMerchantInfo.getMerchantType())){
                baseInfo.setCertificateName(signMyBankMerchantInfo.getLegalPerson());
                baseInfo.setBankAccountType((byte)2);
                baseInfo.setBusinessMerchantName(signMyBankMerchantInfo.getMerchantName());
            }
        }
    }



    /**
     * 根据商户ID查询已经签约微信商户信息
     * @param merchantId  商户ID
     */
    public InWXPayMerchantWithBLOBs findWxPayMerchantByMerchantId(Long merchantId) {

        // The query selects by merchant id and loads the BLOB columns too, since several copied
        // fields come from them. Unlike the other lookups, this method is public.
        InWXPayMerchantExample inWXPayMerchantExample = new InWXPayMerchantExample();
        inWXPayMerchantExample.createCriteria()
                .andMerchantIdEqualTo(merchantId);
        List<InWXPayMerchantWithBLOBs> inWXPayMerchants = inWXPayMerchantMapper.selectByExampleWithBLOBs(inWXPayMerchantExample);
        // More than one record for the merchant throws an IllegalStateException. Inside
        // updateSignMerchantBase this happens before any write, so the base row stays unchanged.
        if(inWXPayMerchants != null && inWXPayMerchants.size() >1 ) {
            throw new IllegalStateException( "微信签约信息重复");
        }
        // A null or empty result yields null, and exactly one row yields that row.
        InWXPayMerchantWithBLOBs inWXPayMerchant = null;
        if(inWXPayMerchants != null && inWXPayMerchants.size() == 1) {
            inWXPayMerchant = inWXPayMerchants.get(0);
        }
        return inWXPayMerchant;
    }

    /**
     * 根据商户ID获取拉卡拉签约信息
     * @param merchantId  商户ID
     * @return 拉卡拉签约信息
     */
    private AutoSignLklPolyMerchant findSignLklPolyMerchantByMerchantId(Long merchantId) {

        // Same contract as the lookup above, without BLOB columns: duplicates throw, none yields
        // null, and exactly one is returned.
        AutoSignLklPolyMerchantExample inSignLklPolyMerchantExample = new AutoSignLklPolyMerchantExample();
        inSignLklPolyMerchantExample.createCriteria()
                .andMerchantIdEqualTo(merchantId);
        List<AutoSignLklPolyMerchant> inSignLklPolyMerchants = signLklPolyMerchantMapper.selectByExample(inSignLklPolyMerchantExample);
        if(inSignLklPolyMerchants != null && inSignLklPolyMerchants.size() >1 ) {
            throw new IllegalStateException( "拉卡拉签约信息重复");
        }
        AutoSignLklPolyMerchant inSignLklPolyMerchant = null;
        if(inSignLklPolyMerchants != null && inSignLklPolyMerchants.size() == 1) {
            inSignLklPolyMerchant = inSignLklPolyMerchants.get(0);
        }
        return inSignLklPolyMerchant;
    }

    /**
     * 根据商户ID查询网商银行签约信息
     * @param merchantId 商户ID
     * @return 网商银行签约信息
     */
    private InSignMyBankMerchant findSignMyBankMerchantByMerchantId(Long merchantId){
        // Same contract as the other lookups, applied to InSignMyBankMerchant records matched by
        // merchant id.
        InSignMyBankMerchantExample example = new InSignMyBankMerchantExample();
        example.createCriteria()
                .andMerchantIdEqualTo(merchantId);
        List<InSignMyBankMerchant> myBankMerchants = inSignMyBankMerchantMapper.selectByExample(example);
        if(myBankMerchants != null && myBankMerchants.size() >1 ) {
            throw new IllegalStateException( "网商银行签约信息重复");
        }
        InSignMyBankMerchant inSignMyBankMerchant = null;
        if(myBankMerchants != null && myBankMerchants.size() == 1) {
            inSignMyBankMerchant = myBankMerchants.get(0);
        }
        return inSignMyBankMerchant;
    }


    /**
     * 根据商户ID查询支付宝签约信息
     * @param merchantId  商户ID
     */
    private InAliPayMerchant findAliPayMerchantByMerchantId(Long merchantId) {

        // Same contract for InAliPayMerchant records: two or more throw an IllegalStateException,
        // none yields null, and a single match is returned.
        InAliPayMerchantExample inAliPayMerchantExample = new InAliPayMerchantExample();
        inAliPayMerchantExample.createCriteria()
                .andMerchantIdEqualTo(merchantId);
        List<InAliPayMerchant> inAliPayMerchants = inAliPayMerchantMapper.selectByExample(inAliPayMerchantExample);
        if(inAliPayMerchants != null && inAliPayMerchants.size() >1 ) {
            throw new IllegalStateException( "支付宝进件信息重复");
        }
        InAliPayMerchant inAliPayMerchant = null;
        if(inAliPayMerchants != null && inAliPayMerchants.size() == 1) {
            inAliPayMerchant = inAliPayMerchants.get(0);
        }
        return inAliPayMerchant;
    }

}
