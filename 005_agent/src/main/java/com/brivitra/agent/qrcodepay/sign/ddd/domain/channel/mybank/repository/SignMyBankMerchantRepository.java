/*
 * Loads and stores a merchant's MyBank channel sign-up record together with its service fee rows,
 * converting between persistence rows and the SignMyBankMerchant domain model. Readers query the
 * sign-up table by primary key, merchant id or channel merchant number, then fetch the fee rows by
 * merchant id and pass both to SignMyBankMerchant.convertToDomain. Two readers also load the
 * merchant's onboarding base-info row and copy its values into any blank field of the sign-up row
 * through baseInfo2MyBankInfo, which translates region values through RegionDaoMapper. The sign-up
 * row and the fee rows are written separately, by update/save and by updateFees.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.repository;

import com.alibaba.fastjson.JSONObject;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.exception.SignMyBankDuplicateException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model.MerchantType;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model.MyBankServiceFee;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model.SignMyBankMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model.SignMyBankMerchantId;
import com.brivitra.agent.qrcodepay.sign.mvc.dao.RegionDaoMapper;
import com.brivitra.agent.qrcodepay.sign.mvc.dao.dto.SignedRegionDTO;
import com.brivitra.agent.qrcodepay.sign.mvc.service.common.AccountType;
import com.brivitra.dddbase.Repository;
import com.brivitra.partner.platform.dao.InSignMerchantBaseInfoMapper;
import com.brivitra.partner.platform.dao.InSignMyBankFeeMapper;
import com.brivitra.partner.platform.dao.InSignMyBankMerchantMapper;
import com.brivitra.partner.platform.model.InSignMerchantBaseInfo;
import com.brivitra.partner.platform.model.InSignMerchantBaseInfoExample;
import com.brivitra.partner.platform.model.InSignMerchantBaseInfoWithBLOBs;
import com.brivitra.partner.platform.model.InSignMyBankFee;
import com.brivitra.partner.platform.model.InSignMyBankFeeExample;
import com.brivitra.partner.platform.model.InSignMyBankMerchant;
import com.brivitra.partner.platform.model.InSignMyBankMerchantExample;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 网商渠道入驻
 */
@Deprecated
@Component
public class SignMyBankMerchantRepository implements Repository<SignMyBankMerchant, SignMyBankMerchantId> {

    private static final Logger log = LoggerFactory.getLogger(SignMyBankMerchantRepository.class);
    /**
     * Reads and writes sign-up rows; the merchant-id and channel-number readers reject more than
     * one match with SignMyBankDuplicateException.
     */
    private final InSignMyBankMerchantMapper inSignMyBankMerchantMapper;

    /**
     * Fee rows, which are linked to a sign-up by merchant id rather than by the sign-up row's
     * primary key.
     */
    private final InSignMyBankFeeMapper inSignMyBankFeeMapper;

    /**
     * Source of the onboarding base info that pre-fills blank sign-up fields.
     */
    private final InSignMerchantBaseInfoMapper inSignMerchantBaseInfoMapper;

    /**
     * Translates raw region values from the base info into the values stored on the sign-up row.
     */
    private final RegionDaoMapper regionDaoMapper;


    /**
     * Spring injects all four mappers, and they are stored in final fields; the constructor does
     * not check any of them for null.
     */
    @Autowired
    public SignMyBankMerchantRepository(InSignMyBankMerchantMapper inSignMyBankMerchantMapper,
                                        InSignMyBankFeeMapper inSignMyBankFeeMapper,
                                        InSignMerchantBaseInfoMapper inSignMerchantBaseInfoMapper,
                                        RegionDaoMapper regionDaoMapper) {
        this.inSignMyBankMerchantMapper = inSignMyBankMerchantMapper;
        this.inSignMyBankFeeMapper = inSignMyBankFeeMapper;
        this.inSignMerchantBaseInfoMapper = inSignMerchantBaseInfoMapper;
        this.regionDaoMapper = regionDaoMapper;
    }

    /**
     * Returns null when no row has that primary key. Otherwise the fee rows are looked up by the
     * row's merchant id, not by the id passed in, so a row with a null merchant id makes
     * listMyBankServiceFeesByMerchantId throw NullPointerException.
     */
    @Override
    public SignMyBankMerchant fromId(SignMyBankMerchantId signMyBankMerchantId) {
        Objects.requireNonNull(signMyBankMerchantId);
        InSignMyBankMerchant inMerchant = inSignMyBankMerchantMapper.selectByPrimaryKey(signMyBankMerchantId.getId());

        if (inMerchant == null) {
            return null;
        }
        List<InSignMyBankFee> inSignMyBankFees = listMyBankServiceFeesByMerchantId(inMerchant.getMerchantId());
        return SignMyBankMerchant.convertToDomain(inMerchant, inSignMyBankFees);
    }


    /**
     * Converts the aggregate and writes only the non-null columns, keyed by the aggregate's
     * current id. Fee rows are not touched here, so a caller that changes fees must also call
     * updateFees.
     */
    @Override
    public void update(SignMyBankMerchant signMyBankMerchant) {
        Objects.requireNonNull(signMyBankMerchant);
        InSignMyBankMerchant inEntity = signMyBankMerchant.convertToInEntity();
        inEntity.setId(signMyBankMerchant.getId().getId());
        inSignMyBankMerchantMapper.updateByPrimaryKeySelective(inEntity);
        signMyBankMerchant.setId(new SignMyBankMerchantId(inEntity.getId()));
    }

    /**
     * 新增或更新服务费率
     */
    public void updateFees(List<MyBankServiceFee> serviceFees) {

        // Each fee is routed by the id on its converted row: a null id means a new row to insert,
        // and any other id means an update of only the non-null columns. A null list throws
        // NullPointerException, and an empty list writes nothing.
        serviceFees.forEach(serviceFee -> {
            InSignMyBankFee inFee = serviceFee.convertToInEntity();
            if (inFee.getId() == null) {
                inSignMyBankFeeMapper.insertSelective(inFee);
                // Copies the id held by inFee after the insert back onto the domain fee. When the
                // insert fills in the key, a later updateFees call on the same object takes the
                // update branch instead of inserting a second row.
                serviceFee.setId(inFee.getId());
            } else {
                inSignMyBankFeeMapper.updateByPrimaryKeySelective(inFee);
            }
        });

    }

    /**
     * Inserts only the sign-up row and its non-null columns, without storing fee rows, which go
     * through updateFees. Unlike update, this method does not write an id back onto the aggregate.
     */
    @Override
    public void save(SignMyBankMerchant signMyBankMerchant) {
        InSignMyBankMerchant inEntity = signMyBankMerchant.convertToInEntity();
        inSignMyBankMerchantMapper.insertSelective(inEntity);
    }




    /**
     * Strict lookup: a null or empty query result gives null, two or more rows throw
     * SignMyBankDuplicateException, and no base-info pre-fill is applied, so the result holds only
     * stored values.
     */
    public SignMyBankMerchant fromMerchantId(Long merchantId) {
        Objects.requireNonNull(merchantId);
        InSignMyBankMerchantExample example = new InSignMyBankMerchantExample();
        example.createCriteria().andMerchantIdEqualTo(merchantId);
        List<InSignMyBankMerchant> myBankMerchants = inSignMyBankMerchantMapper.selectByExample(example);
        if (myBankMerchants == null || myBankMerchants.size() == 0) {
            return null;
        }
        if (myBankMerchants.size() > 1) {
            throw new SignMyBankDuplicateException();
        }
        InSignMyBankMerchant inEntity = myBankMerchants.get(0);
        List<InSignMyBankFee> myBankFees = listMyBankServiceFeesByMerchantId(merchantId);
        return SignMyBankMerchant.convertToDomain(inEntity, myBankFees);
    }

    /**
     * Unlike fromMerchantId, this never returns null. When the merchant has no sign-up row it
     * starts from an empty InSignMyBankMerchant, so a merchant who has not signed up yet gets a
     * draft built from the base info. Duplicate rows still throw SignMyBankDuplicateException.
     */
    public SignMyBankMerchant fromMerchantIdAndSignMerchantBaseInfo(Long merchantId) {
        Objects.requireNonNull(merchantId);
        InSignMyBankMerchantExample example = new InSignMyBankMerchantExample();
        example.createCriteria().andMerchantIdEqualTo(merchantId);
        List<InSignMyBankMerchant> myBankMerchants = inSignMyBankMerchantMapper.selectByExample(example);
        if (myBankMerchants != null && myBankMerchants.size() > 1) {
            throw new SignMyBankDuplicateException();
        }
        InSignMyBankMerchant inEntity = new InSignMyBankMerchant();
        if (myBankMerchants != null && myBankMerchants.size() == 1) {
            inEntity = myBankMerchants.get(0);
        }
        //1.1 获取进件资料相关的信息
        InSignMerchantBaseInfoExample inSignMerchantBaseInfoExample = new InSignMerchantBaseInfoExample();
        inSignMerchantBaseInfoExample.createCriteria().andMerchantIdEqualTo(merchantId);
        // When several base-info rows match, only the first one is used. An empty result leaves
        // the entity as it was loaded, or empty.
        List<InSignMerchantBaseInfoWithBLOBs> inSignMerchantBaseInfos = inSignMerchantBaseInfoMapper.selectByExampleWithBLOBs(inSignMerchantBaseInfoExample);
        if (inSignMerchantBaseInfos != null && inSignMerchantBaseInfos.size() > 0) {
            InSignMerchantBaseInfoWithBLOBs inSignMerchantBaseInfo = inSignMerchantBaseInfos.get(0);
            log.info("进件资料库信息："+JSONObject.toJSONString(inSignMerchantBaseInfo));
            //1.2 将进件资料相关的信息转化到入住表中表中
            baseInfo2MyBankInfo(inSignMerchantBaseInfo, inEntity);
        }
        // Fees are looked up by the argument rather than by the entity, so they are found even
        // when the sign-up row does not exist yet.
        List<InSignMyBankFee> myBankFees = listMyBankServiceFeesByMerchantId(merchantId);
        return SignMyBankMerchant.convertToDomain(inEntity, myBankFees);
    }

    /**
     * Looks up by the channel-side merchant number. A null, empty or whitespace-only number throws
     * IllegalArgumentException, and more than one match throws SignMyBankDuplicateException.
     */
    public SignMyBankMerchant fromChannelMerchantNo(String channelMerchantNo) {
        if (StringUtils.isBlank(channelMerchantNo)) {
            throw new IllegalArgumentException("channel merchant no is null!");
        }
        InSignMyBankMerchantExample example = new InSignMyBankMerchantExample();
        example.createCriteria().andMerchantNumEqualTo(channelMerchantNo);
        List<InSignMyBankMerchant> myBankMerchants = inSignMyBankMerchantMapper.selectByExample(example);
        if (myBankMerchants != null && myBankMerchants.size() > 1) {
            throw new SignMyBankDuplicateException();
        }
        InSignMyBankMerchant inEntity = new InSignMyBankMerchant();
        if (myBankMerchants != null && myBankMerchants.size() == 1) {
            inEntity = myBankMerchants.get(0);
        }
        //1.0.1 获取进件资料相关的信息
        InSignMerchantBaseInfoExample inSignMerchantBaseInfoExample = new InSignMerchantBaseInfoExample();
        List<InSignMerchantBaseInfoWithBLOBs> inSignMerchantBaseInfos = null;
        // Base info can only be found through a merchant id. When no sign-up row matched, the
        // empty entity has no merchant id, the pre-fill is skipped, and the result is built from
        // an empty row.
        if (inEntity.getMerchantId() != null) {
            inSignMerchantBaseInfoExample.createCriteria().andMerchantIdEqualTo(inEntity.getMerchantId());
            inSignMerchantBaseInfos = inSignMerchantBaseInfoMapper.selectByExampleWithBLOBs(inSignMerchantBaseInfoExample);
        }
        if (inSignMerchantBaseInfos != null && inSignMerchantBaseInfos.size() > 0) {
            InSignMerchantBaseInfoWithBLOBs inSignMerchantBaseInfo = inSignMerchantBaseInfos.get(0);
            log.info("进件资料库信息："+JSONObject.toJSONString(inSignMerchantBaseInfo));
            //1.2 将进件资料相关的信息转化到入住表中表中
            baseInfo2MyBankInfo(inSignMerchantBaseInfo, inEntity);
        }
        // Same guard for fees: listMyBankServiceFeesByMerchantId rejects a null id, so an
        // unmatched number gets an empty fee list instead of an exception.
        List<InSignMyBankFee> myBankFees = inEntity.getMerchantId() == null
                ? new ArrayList<InSignMyBankFee>()
                : listMyBankServiceFeesByMerchantId(inEntity.getMerchantId());
        return SignMyBankMerchant.convertToDomain(inEntity, myBankFees);
    }

    /**
     * Returns every fee row for the merchant, exactly as the mapper returns them; a null id throws
     * NullPointerException.
     */
    private List<InSignMyBankFee> listMyBankServiceFeesByMerchantId(Long merchantId) {
        Objects.requireNonNull(merchantId);
        InSignMyBankFeeExample example = new InSignMyBankFeeExample();
        example.createCriteria().andMerchantIdEqualTo(merchantId);
        return inSignMyBankFeeMapper.selectByExample(example);
    }

    /**
     * 将进件资料相关的信息转化到入住表中表中
     */
    private void baseInfo2MyBankInfo(InSignMerchantBaseInfo inSignMerchantBaseInfo, InSignMyBankMerchant inSignMyBankMerchant) {
        //1.2.1 商户ID
        if (inSignMyBankMerchant.getMerchantId() == null && inSignMerchantBaseInfo.getMerchantId() != null) {
            // The merchant id is copied only when the sign-up row lacks one, so a row loaded from
            // the database keeps its own id.
            inSignMyBankMerchant.setMerchantId(inSignMerchantBaseInfo.getMerchantId());
        }
        //1.2.2 营业执照照片
        if (StringUtils.isBlank(inSignMyBankMerchant.getLicensePhoto())) {
            // Every mapping below follows the same rule. A field is taken from the base info only
            // when it is blank on the sign-up row (null, empty or whitespace per
            // StringUtils.isBlank), so stored sign-up values win, and a blank base-info value may
            // still be copied in.
            inSignMyBankMerchant.setLicensePhoto(inSignMerchantBaseInfo.getBusinessLicenseImg());
        }
        //1.2.3 营业执照名称
        if (StringUtils.isBlank(inSignMyBankMerchant.getMerchantName())) {
            inSignMyBankMerchant.setMerchantName(inSignMerchantBaseInfo.getBusinessMerchantName());
        }
        //1.2.3 营业执照住所
        if (StringUtils.isBlank(inSignMyBankMerchant.getCertHolderAddress())) {
            inSignMyBankMerchant.setCertHolderAddress(inSignMerchantBaseInfo.getBusinessRegisteredAddress());
        }
        //1.2.4 营业执照注册号
        if (StringUtils.isBlank(inSignMyBankMerchant.getBussAuthNum())) {
            inSignMyBankMerchant.setBussAuthNum(inSignMerchantBaseInfo.getBusinessRegisteredNumber());
        }
        //1.2.5 组织机构代码有效期照片
        if (StringUtils.isBlank(inSignMyBankMerchant.getPrgPhoto())) {
            inSignMyBankMerchant.setPrgPhoto(inSignMerchantBaseInfo.getOrganizationCodeValidityPeriodImg());
        }
        //1.2.6 组织机构号
        if (StringUtils.isBlank(inSignMyBankMerchant.getCertOrgCode())) {
            inSignMyBankMerchant.setCertOrgCode(inSignMerchantBaseInfo.getOrganizationCode());
        }
        //1.2.7 证照照片照面
        if (StringUtils.isBlank(inSignMyBankMerchant.getCertPhotoA())) {
            inSignMyBankMerchant.setCertPhotoA(inSignMerchantBaseInfo.getCertificateFrontImg());
        }
        //1.2.8 法人姓名
        if (StringUtils.isBlank(inSignMyBankMerchant.getPrincipalPerson())) {
            inSignMyBankMerchant.setPrincipalPerson(inSignMerchantBaseInfo.getCertificateName());
        }
        //1.2.9 法人证件号码
        if (StringUtils.isBlank(inSignMyBankMerchant.getPrincipalCertNo())) {
            inSignMyBankMerchant.setPrincipalCertNo(inSignMerchantBaseInfo.getCertificateCode());
        }
        //1.2.10 法人证件号码
        if (StringUtils.isBlank(inSignMyBankMerchant.getCertNo())) {
            // The certificate code fills both the principal certificate number and the certificate
            // number, each one independently and only when it is blank.
            inSignMyBankMerchant.setCertNo(inSignMerchantBaseInfo.getCertificateCode());
        }
        //1.2.11 证照照片照背
        if (StringUtils.isBlank(inSignMyBankMerchant.getCertPhotoB())) {
            inSignMyBankMerchant.setCertPhotoB(inSignMerchantBaseInfo.getCertificateBackImg());
        }
        //1.2.12 门店全景照片
        if (StringUtils.isBlank(inSignMyBankMerchant.getShopPhoto())) {
            inSignMyBankMerchant.setShopPhoto(inSignMerchantBaseInfo.getStoreHeadImg());
        }
        //1.2.13 账户类型
        if (StringUtils.isBlank(inSignMyBankMerchant.getAccountType()) &&
                StringUtils.isBlank(inSignMyBankMerchant.getMerchantType()) &&
                StringUtils.isBlank(inSignMyBankMerchant.getLegalPerson()) &&
                StringUtils.isBlank(inSignMyBankMerchant.getBankCertName()) &&
                StringUtils.isBlank(inSignMyBankMerchant.getAccountType()) &&
                StringUtils.isBlank(inSignMyBankMerchant.getMerchantType()) &&
                StringUtils.isBlank(inSignMyBankMerchant.getLegalPerson()) &&
                StringUtils.isBlank(inSignMyBankMerchant.getBankCertName()) &&
                inSignMerchantBaseInfo.getBankAccountType() != null) {
            // Account type, merchant type, legal person and bank account name are filled as one
            // group. This happens only when all four are blank on the sign-up row and the base
            // info has an account type. A base-info type equal to neither PUBLIC nor PRIVATE
            // leaves all four blank. For PUBLIC, both names come from the business name; for
            // PRIVATE, they come from the certificate holder's name.
            if (AccountType.PUBLIC.value.equals(inSignMerchantBaseInfo.getBankAccountType())) {
                inSignMyBankMerchant.setAccountType("0" + AccountType.PRIVATE.value);
                inSignMyBankMerchant.setMerchantType(MerchantType.ENTERPRISE.code);//经营类型企业
                inSignMyBankMerchant.setLegalPerson(inSignMerchantBaseInfo.getBusinessMerchantName());//法人姓名为商户名称
                inSignMyBankMerchant.setBankCertName(inSignMerchantBaseInfo.getBusinessMerchantName());//开户姓名为商户名称
            } else if (AccountType.PRIVATE.value.equals(inSignMerchantBaseInfo.getBankAccountType())) {
                inSignMyBankMerchant.setAccountType("0" + AccountType.PUBLIC.value);
                inSignMyBankMerchant.setMerchantType(MerchantType.INDIVIDUAL.code);//经营类型个体户
                inSignMyBankMerchant.setBankCertName(inSignMerchantBaseInfo.getCertificateName());//开户姓名为证件姓名
                inSignMyBankMerchant.setLegalPerson(inSignMerchantBaseInfo.getCertificateName());//法人姓名为证件姓名
            }
        }
        //1.2.14 银行卡号
        if (StringUtils.isBlank(inSignMyBankMerchant.getBankCardNo())) {
            // Bank card number, branch name and bank code come straight from the base info's bank
            // account fields.
            inSignMyBankMerchant.setBankCardNo(inSignMerchantBaseInfo.getBankAccountNo());
        }
        //1.2.15 支行名称
        if (StringUtils.isBlank(inSignMyBankMerchant.getBranchName())) {
            inSignMyBankMerchant.setBranchName(inSignMerchantBaseInfo.getBankName());
        }
        //1.2.16 联行号
        if (StringUtils.isBlank(inSignMyBankMerchant.getContactLine())) {
            inSignMyBankMerchant.setContactLine(inSignMerchantBaseInfo.getBankNo());
        }
        //1.2.16 行业许可证照片
        if (StringUtils.isBlank(inSignMyBankMerchant.getIndustryLicensePhoto())) {
            inSignMyBankMerchant.setIndustryLicensePhoto(inSignMerchantBaseInfo.getIndustryLicensePhotoImg());
        }

        // Alias, contact details, MCC and deal type follow the same blank-only rule and are copied
        // one to one.
        if (StringUtils.isBlank(inSignMyBankMerchant.getAlias())) {
            inSignMyBankMerchant.setAlias(inSignMerchantBaseInfo.getShortName());
        }

        if (StringUtils.isBlank(inSignMyBankMerchant.getContactName())) {
            inSignMyBankMerchant.setContactName(inSignMerchantBaseInfo.getContactName());
        }

        if (StringUtils.isBlank(inSignMyBankMerchant.getContactMobile())) {
            inSignMyBankMerchant.setContactMobile(inSignMerchantBaseInfo.getContactMobile());
        }
        if (StringUtils.isBlank(inSignMyBankMerchant.getPrincipalMobile())) {
            // The contact mobile also fills the principal mobile when that field is blank.
            inSignMyBankMerchant.setPrincipalMobile(inSignMerchantBaseInfo.getContactMobile());
        }
        if (StringUtils.isBlank(inSignMyBankMerchant.getServicePhoneNo())) {
            inSignMyBankMerchant.setServicePhoneNo(inSignMerchantBaseInfo.getServicePhoneNo());
        }

        if (StringUtils.isBlank(inSignMyBankMerchant.getEmail())) {
            inSignMyBankMerchant.setEmail(inSignMerchantBaseInfo.getContactEmail());
        }
        if (StringUtils.isBlank(inSignMyBankMerchant.getAddress())) {
            inSignMyBankMerchant.setAddress(inSignMerchantBaseInfo.getMerchantAddress());
        }
        if (StringUtils.isBlank(inSignMyBankMerchant.getContactWechatNumber())) {
            inSignMyBankMerchant.setContactWechatNumber(inSignMerchantBaseInfo.getContactWxNumber());
        }
        if (StringUtils.isBlank(inSignMyBankMerchant.getMcc())) {
            inSignMyBankMerchant.setMcc(inSignMerchantBaseInfo.getMyBankMccCode());
        }
        if (StringUtils.isBlank(inSignMyBankMerchant.getDealType())) {
            inSignMyBankMerchant.setDealType(inSignMerchantBaseInfo.getMyBankDealType());
        }
        if (StringUtils.isBlank(inSignMyBankMerchant.getBranchProvince())
                && StringUtils.isBlank(inSignMyBankMerchant.getBranchCity())
                && StringUtils.isNotEmpty(inSignMerchantBaseInfo.getBankProvince())
                && StringUtils.isNotEmpty(inSignMerchantBaseInfo.getBankCity())) {
            // Bank branch province and city are filled as a pair: only when both are blank on the
            // sign-up row and both are non-empty in the base info. Each raw value goes through
            // switchSingedRegion with the same fixed second argument. A null lookup leaves that
            // field blank, so the province can end up filled while the city stays empty.
            String bankProvince = inSignMerchantBaseInfo.getBankProvince();
            SignedRegionDTO signedRegionDTO = regionDaoMapper.switchSingedRegion(bankProvince, 5);
            if (signedRegionDTO != null) {
                inSignMyBankMerchant.setBranchProvince(signedRegionDTO.getValue());
            }
            String bankCity = inSignMerchantBaseInfo.getBankCity();
            SignedRegionDTO signedRegionDTO1 = regionDaoMapper.switchSingedRegion(bankCity, 5);
            if (signedRegionDTO1 != null) {
                inSignMyBankMerchant.setBranchCity(signedRegionDTO1.getValue());
            }
        }
        if(StringUtils.isBlank(inSignMyBankMerchant.getProvince())
                && StringUtils.isBlank(inSignMyBankMerchant.getCity())
                && StringUtils.isBlank(inSignMyBankMerchant.getDistrict())
                && StringUtils.isNotEmpty(inSignMerchantBaseInfo.getMerchantProvince())
                && StringUtils.isNotEmpty(inSignMerchantBaseInfo.getMerchantCity())
                && StringUtils.isNotEmpty(inSignMerchantBaseInfo.getMerchantDistrict())) {
            // The business address region works the same way with three parts. Province, city and
            // district must all be blank on the sign-up row and all present in the base info, and
            // each part is looked up and set separately.
            String merchantProvince = inSignMerchantBaseInfo.getMerchantProvince();
            SignedRegionDTO signedRegionDTOProvince = regionDaoMapper.switchSingedRegion(merchantProvince, 5);
            if (signedRegionDTOProvince != null) {
                inSignMyBankMerchant.setProvince(signedRegionDTOProvince.getValue());
            }
            String merchantCity = inSignMerchantBaseInfo.getMerchantCity();
            SignedRegionDTO signedRegionDTOCity = regionDaoMapper.switchSingedRegion(merchantCity, 5);
            if (signedRegionDTOCity != null) {
                inSignMyBankMerchant.setCity(signedRegionDTOCity.getValue());
            }
            String merchantDistrict = inSignMerchantBaseInfo.getMerchantDistrict();
            SignedRegionDTO signedRegionDTODistrict = regionDaoMapper.switchSingedRegion(merchantDistrict, 5);
            if (signedRegionDTODistrict != null) {
                inSignMyBankMerchant.setDistrict(signedRegionDTODistrict.getValue());
            }
        }
    }


}
