/*
 * Loads and stores the MyBank channel merchant aggregate by combining one channel merchant row
 * with the fee rows that share its merchantId, through SignMyBankMerchant.convertToDomain. Writes
 * go the other way: the aggregate converts itself to a row for a selective insert or update, while
 * fee rows are written separately through updateFees. fromMerchantIdAndSignMerchantBaseInfo also
 * reads the merchant's registration record and copies its values into any blank fields of the
 * channel row before conversion, passing region strings through RegionDaoMapper. The read methods
 * only select; values filled in from registration data stay on the returned object and are not
 * written back.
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

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Spring bean whose four mappers are injected through the constructor and held in final fields, so
 * the repository keeps no other state between calls.
 */
@Component
public class SignMyBankMerchantRepository implements Repository<SignMyBankMerchant, SignMyBankMerchantId> {
    /**
     * Used only to log the registration record as JSON when it is merged into the channel row.
     */
    private static final Logger log = LoggerFactory.getLogger(SignMyBankMerchantRepository.class);

    /**
     * Holds the channel merchant rows; its primary key is the value wrapped by
     * SignMyBankMerchantId.
     */
    private final InSignMyBankMerchantMapper inSignMyBankMerchantMapper;

    /**
     * Fee rows are linked to a merchant by merchantId, not by the channel row's primary key.
     */
    private final InSignMyBankFeeMapper inSignMyBankFeeMapper;

    /**
     * Source of the registration record whose values fill blank channel fields.
     */
    private final InSignMerchantBaseInfoMapper inSignMerchantBaseInfoMapper;

    /**
     * Queried with each province, city or district string from the registration record; the
     * returned DTO's value is what is stored on the channel row.
     */
    private final RegionDaoMapper regionDaoMapper;




    @Autowired
    public SignMyBankMerchantRepository(InSignMyBankMerchantMapper inSignMyBankMerchantMapper, InSignMyBankFeeMapper inSignMyBankFeeMapper, InSignMerchantBaseInfoMapper inSignMerchantBaseInfoMapper, RegionDaoMapper regionDaoMapper) {
        this.inSignMyBankMerchantMapper = inSignMyBankMerchantMapper;
        this.inSignMyBankFeeMapper = inSignMyBankFeeMapper;
        this.inSignMerchantBaseInfoMapper = inSignMerchantBaseInfoMapper;
        this.regionDaoMapper = regionDaoMapper;
    }
    /**
     * Returns null when no row has that primary key. Fees are then fetched by the row's
     * merchantId, not by the id passed in, so a found row whose merchantId is null fails the
     * non-null check in listMyBankServiceFeesByMerchantId.
     */
    @Override
    public SignMyBankMerchant fromId(SignMyBankMerchantId signMyBankMerchantId) {

        Objects.requireNonNull(signMyBankMerchantId);
        InSignMyBankMerchant inMerchant = this.inSignMyBankMerchantMapper.selectByPrimaryKey(signMyBankMerchantId.getId());
        if(inMerchant == null){
            return null;
        }
        List<InSignMyBankFee> inSignMyBankFees = listMyBankServiceFeesByMerchantId(inMerchant.getMerchantId());

        return SignMyBankMerchant.convertToDomain(inMerchant, inSignMyBankFees);
    }

    /**
     * Writes only the non-null fields of the converted row. The row is keyed by the aggregate's
     * id, so an aggregate without an id fails with a NullPointerException before anything is
     * written. Afterwards the aggregate gets a new SignMyBankMerchantId holding the same value.
     * Fees are not touched; use updateFees for them.
     */
    @Override
    public void update(SignMyBankMerchant signMyBankMerchant) {
        Objects.requireNonNull(signMyBankMerchant);
        InSignMyBankMerchant inEntity = signMyBankMerchant.convertToInEntity();
        inEntity.setId(signMyBankMerchant.getId().getId());
        this.inSignMyBankMerchantMapper.updateByPrimaryKeySelective(inEntity);
        signMyBankMerchant.setId(new SignMyBankMerchantId(inEntity.getId()));

    }

    /**
     * An empty list does nothing. Fees are not checked against any merchant here, and fees missing
     * from the list are not deleted.
     */
    public void updateFees(List<MyBankServiceFee> serviceFees) {
        serviceFees.forEach(serviceFee->{
            InSignMyBankFee inFee =serviceFee.convertToInEntity();
            // A fee without an id is new. Whatever id the insert leaves on the row is copied back
            // onto the domain fee, so passing the same fee again updates it instead of inserting a
            // second row.
            if(inFee.getId()==null){
                this.inSignMyBankFeeMapper.insertSelective(inFee);
                serviceFee.setId(inFee.getId());
            }else{
                this.inSignMyBankFeeMapper.updateByPrimaryKeySelective(inFee);
            }

        });
    }

    /**
     * Inserts only the non-null columns. Unlike update, this copies no generated id back onto the
     * aggregate and saves no fees.
     */
    @Override
    public void save(SignMyBankMerchant signMyBankMerchant) {
        InSignMyBankMerchant inEntity = signMyBankMerchant.convertToInEntity();
        this.inSignMyBankMerchantMapper.insertSelective(inEntity);
    }


    //获取网商渠道商户信息
    public SignMyBankMerchant fromMerchantId(Long merchantId){
        // Zero matching rows, or a null list, gives null. More than one row throws
        // SignMyBankDuplicateException. Exactly one row is combined with the fees listed under the
        // same merchantId.
        Objects.requireNonNull(merchantId);
        InSignMyBankMerchantExample inSignMyBankMerchantExample = new InSignMyBankMerchantExample();
        InSignMyBankMerchantExample.Criteria criteria = inSignMyBankMerchantExample.createCriteria();
        criteria.andMerchantIdEqualTo(merchantId);
        List<InSignMyBankMerchant> inSignMyBankMerchants = this.inSignMyBankMerchantMapper.selectByExample(inSignMyBankMerchantExample);
        if(inSignMyBankMerchants != null && inSignMyBankMerchants.size()!=0){
            if(inSignMyBankMerchants.size()>1){
                throw new SignMyBankDuplicateException();
            }
            InSignMyBankMerchant inEntity = inSignMyBankMerchants.get(0);
            List<InSignMyBankFee> myBankFees = listMyBankServiceFeesByMerchantId(merchantId);
            return SignMyBankMerchant.convertToDomain(inEntity,myBankFees);
        }
        return null;
    }


    //获取网商渠道商户信息 (和商户注册基本信息结合)
    public SignMyBankMerchant fromMerchantIdAndSignMerchantBaseInfo(Long merchantId){

        // Unlike fromMerchantId, a missing channel row does not lead to null. The method starts
        // from an empty row, so the result can be built entirely from registration data, or left
        // blank when neither record exists. Duplicate channel rows still throw.
        Objects.requireNonNull(merchantId);

        //商户签约info
        InSignMyBankMerchantExample inSignMyBankMerchantExample = new InSignMyBankMerchantExample();
        InSignMyBankMerchantExample.Criteria criteria = inSignMyBankMerchantExample.createCriteria();
        criteria.andMerchantIdEqualTo(merchantId);
        List<InSignMyBankMerchant> inSignMyBankMerchants = this.inSignMyBankMerchantMapper.selectByExample(inSignMyBankMerchantExample);
        if(inSignMyBankMerchants != null && inSignMyBankMerchants.size()>1){
            throw new SignMyBankDuplicateException();
        }
        // The fresh row has a null merchantId, which the mapping below fills from the registration
        // record.
        InSignMyBankMerchant inEntity=new InSignMyBankMerchant();
        if (inSignMyBankMerchants != null && inSignMyBankMerchants.size()==1) {
            inEntity = inSignMyBankMerchants.get(0);
        }
        //商户注册info
        InSignMerchantBaseInfoExample inSignMerchantBaseInfoExample=new InSignMerchantBaseInfoExample();
        InSignMerchantBaseInfoExample.Criteria meeaCri=inSignMerchantBaseInfoExample.createCriteria();
        meeaCri.andMerchantIdEqualTo(merchantId);
        List<InSignMerchantBaseInfoWithBLOBs> inSignMerchantBaseInfos=this.inSignMerchantBaseInfoMapper.selectByExampleWithBLOBs(inSignMerchantBaseInfoExample);
        // If several registration records match, only the first is used. If none match, the
        // channel row is converted as it stands.
        if(inSignMerchantBaseInfos != null && inSignMerchantBaseInfos.size()>0){
            InSignMerchantBaseInfoWithBLOBs inSignMerchantBaseInfo=inSignMerchantBaseInfos.get(0);
            log.info("进件资料库信息："+ JSONObject.toJSONString(inSignMerchantBaseInfo));
            //执行映射
            baseInfo2MyBankInfo(inSignMerchantBaseInfo, inEntity);
        }
        // Fees are read by the requested merchantId, so they attach even when the channel row was
        // created empty above.
        List<InSignMyBankFee> myBankFees=listMyBankServiceFeesByMerchantId(merchantId);
        return SignMyBankMerchant.convertToDomain(inEntity,myBankFees);
    }


    /**
     * Shared by all three lookups; callers pass the list straight to convertToDomain without
     * checking it for null.
     */
    private List<InSignMyBankFee> listMyBankServiceFeesByMerchantId(Long merchantId) {
        Objects.requireNonNull(merchantId);
        InSignMyBankFeeExample example = new InSignMyBankFeeExample();
        InSignMyBankFeeExample.Criteria criteria = example.createCriteria();
        criteria.andMerchantIdEqualTo(merchantId);
        return  this.inSignMyBankFeeMapper.selectByExample(example);

    }



    /**
     * 执行映射：用进件资料填充网商商户中为空的字段
     */
    private void baseInfo2MyBankInfo(InSignMerchantBaseInfo inSignMerchantBaseInfo, InSignMyBankMerchant inSignMyBankMerchant) {
        // Each copy below is guarded, so a value already on the channel row wins over the
        // registration record. Strings count as empty by StringUtils.isBlank, so a whitespace-only
        // value such as " " is overwritten too. Source values are copied as they are, including
        // nulls.
        if(inSignMyBankMerchant.getMerchantId()==null&&inSignMerchantBaseInfo.getMerchantId()!=null){
            inSignMyBankMerchant.setMerchantId(inSignMerchantBaseInfo.getMerchantId());
        }
        if(StringUtils.isBlank(inSignMyBankMerchant.getLicensePhoto())){
            inSignMyBankMerchant.setLicensePhoto(inSignMerchantBaseInfo.getBusinessLicenseImg());
        }
        if(StringUtils.isBlank(inSignMyBankMerchant.getMerchantName())){
            inSignMyBankMerchant.setMerchantName(inSignMerchantBaseInfo.getBusinessMerchantName());
        }
        if(StringUtils.isBlank(inSignMyBankMerchant.getCertHolderAddress())){
            inSignMyBankMerchant.setCertHolderAddress(inSignMerchantBaseInfo.getBusinessRegisteredAddress());
        }
        if(StringUtils.isBlank(inSignMyBankMerchant.getBussAuthNum())){
            inSignMyBankMerchant.setBussAuthNum(inSignMerchantBaseInfo.getBusinessRegisteredNumber());
        }
        if(StringUtils.isBlank(inSignMyBankMerchant.getPrgPhoto())){


            inSignMyBankMerchant.setPrgPhoto(inSignMerchantBaseInfo.getOrganizationCodeValidityPeriodImg());
        }
        if(StringUtils.isBlank(inSignMyBankMerchant.getCertOrgCode())){
            inSignMyBankMerchant.setCertOrgCode(inSignMerchantBaseInfo.getOrganizationCode());
        }
        if(StringUtils.isBlank(inSignMyBankMerchant.getCertPhotoA())){
            inSignMyBankMerchant.setCertPhotoA(inSignMerchantBaseInfo.getCertificateFrontImg());
        }
        if(StringUtils.isBlank(inSignMyBankMerchant.getPrincipalPerson())){
            inSignMyBankMerchant.setPrincipalPerson(inSignMerchantBaseInfo.getCertificateName());
        }
        if(StringUtils.isBlank(inSignMyBankMerchant.getPrincipalCertNo())){
            // certificateCode fills both principalCertNo and certNo, and each of these is checked
            // for blankness on its own.
            inSignMyBankMerchant.setPrincipalCertNo(inSignMerchantBaseInfo.getCertificateCode());
        }
        if(StringUtils.isBlank(inSignMyBankMerchant.getCertNo())){
            inSignMyBankMerchant.setCertNo(inSignMerchantBaseInfo.getCertificateCode());
        }
        if(StringUtils.isBlank(inSignMyBankMerchant.getCertPhotoB())){
            inSignMyBankMerchant.setCertPhotoB(inSignMerchantBaseInfo.getCertificateBackImg());
        }
        if(StringUtils.isBlank(inSignMyBankMerchant.getShopPhoto())){
            inSignMyBankMerchant.setShopPhoto(inSignMerchantBaseInfo.getStoreHeadImg());
        }
        //填充公私类型和商户类型
        if(StringUtils.isBlank(inSignMyBankMerchant.getAccountType()) && StringUtils.isBlank(inSignMyBankMerchant.getMerchantType()) && StringUtils.isBlank(inSignMyBankMerchant.getLegalPerson()) && StringUtils.isBlank(inSignMyBankMerchant.getBankCertName())){
            if(StringUtils.isBlank(inSignMyBankMerchant.getAccountType())
                    &&StringUtils.isBlank(inSignMyBankMerchant.getMerchantType())&&StringUtils.isBlank(inSignMyBankMerchant.getLegalPerson())&&StringUtils.isBlank(inSignMyBankMerchant.getBankCertName())){
                if(inSignMerchantBaseInfo.getBankAccountType() != null){
                    if(AccountType.PUBLIC.value.equals(inSignMerchantBaseInfo.getBankAccountType())){
                        //对公
                        inSignMyBankMerchant.setAccountType("0"+String.valueOf(AccountType.PRIVATE.value));
                        // In the branch matching AccountType.PUBLIC, the enterprise merchant type
                        // is used and the business name serves as both legal person and bank cert
                        // name.
                        inSignMyBankMerchant.setMerchantType(MerchantType.ENTERPRISE.code);
                        inSignMyBankMerchant.setLegalPerson(inSignMerchantBaseInfo.getBusinessMerchantName());
                        inSignMyBankMerchant.setBankCertName(inSignMerchantBaseInfo.getBusinessMerchantName());
                    }
                    else if(AccountType.PRIVATE.value.equals(inSignMerchantBaseInfo.getBankAccountType())){
                        //对私
                        inSignMyBankMerchant.setAccountType("0"+String.valueOf(AccountType.PUBLIC.value));
                        // In the branch matching AccountType.PRIVATE, the individual merchant type
                        // is used and the certificate holder's name fills both name fields.
                        inSignMyBankMerchant.setMerchantType(MerchantType.INDIVIDUAL.code);
                        inSignMyBankMerchant.setBankCertName(inSignMerchantBaseInfo.getCertificateName());
                        inSignMyBankMerchant.setLegalPerson(inSignMerchantBaseInfo.getCertificateName());
                    }
                }
            }
        }
        //填充银行账户
        if(StringUtils.isBlank(inSignMyBankMerchant.getBankCardNo())){
            inSignMyBankMerchant.setBankCardNo(inSignMerchantBaseInfo.getBankAccountNo());
        }
        //填充总行名称
        if(StringUtils.isBlank(inSignMyBankMerchant.getBranchName())){
            inSignMyBankMerchant.setBranchName(inSignMerchantBaseInfo.getBankName());
        }
        //填充联行号
        if(StringUtils.isBlank(inSignMyBankMerchant.getContactLine())){
            inSignMyBankMerchant.setContactLine(inSignMerchantBaseInfo.getBankNo());
        }
        //开户许可证
        if(StringUtils.isBlank(inSignMyBankMerchant.getIndustryLicensePhoto())){
            inSignMyBankMerchant.setIndustryLicensePhoto(inSignMerchantBaseInfo.getIndustryLicensePhotoImg());
        }
        //商户别名
        if(StringUtils.isBlank(inSignMyBankMerchant.getAlias())){
            inSignMyBankMerchant.setAlias(inSignMerchantBaseInfo.getShortName());
        }
        //联系人姓名
        if(StringUtils.isBlank(inSignMyBankMerchant.getContactName())){
            inSignMyBankMerchant.setContactName(inSignMerchantBaseInfo.getContactName());
        }
        if(StringUtils.isBlank(inSignMyBankMerchant.getContactMobile())){
            inSignMyBankMerchant.setContactMobile(inSignMerchantBaseInfo.getContactMobile());
        }
        // The single contact mobile on the registration record also fills the principal mobile
        // when that field is blank.
        if(StringUtils.isBlank(inSignMyBankMerchant.getPrincipalMobile())){
            inSignMyBankMerchant.setPrincipalMobile(inSignMerchantBaseInfo.getContactMobile());
        }
        //客服电话
        if(StringUtils.isBlank(inSignMyBankMerchant.getServicePhoneNo())){
            inSignMyBankMerchant.setServicePhoneNo(inSignMerchantBaseInfo.getServicePhoneNo());
        }
        //邮箱
        if(StringUtils.isBlank(inSignMyBankMerchant.getEmail())){
            inSignMyBankMerchant.setEmail(inSignMerchantBaseInfo.getContactEmail());
        }
        //商户地址
        if(StringUtils.isBlank(inSignMyBankMerchant.getAddress())){
            inSignMyBankMerchant.setAddress(inSignMerchantBaseInfo.getMerchantAddress());
        }
        //联系人微信号
        if(StringUtils.isBlank(inSignMyBankMerchant.getContactWechatNumber())){
            inSignMyBankMerchant.setContactWechatNumber(inSignMerchantBaseInfo.getContactWxNumber());
        }
        //行业
        if(StringUtils.isBlank(inSignMyBankMerchant.getMcc())){
            inSignMyBankMerchant.setMcc(inSignMerchantBaseInfo.getMyBankMccCode());
        }
        //交易方式
        if(StringUtils.isBlank(inSignMyBankMerchant.getDealType())){
            inSignMyBankMerchant.setDealType(inSignMerchantBaseInfo.getMyBankDealType());
        }
        //银行账户省市
        if(StringUtils.isBlank(inSignMyBankMerchant.getBranchProvince()) && StringUtils.isBlank(inSignMyBankMerchant.getBranchCity())){
            // Bank province and city are filled only when both are blank on the row and both
            // non-empty in the source. isNotEmpty lets whitespace-only strings reach the lookup.
            // Each value is looked up on its own, and a null result leaves only that field blank,
            // so the province can be set while the city is not.
            if(StringUtils.isNotEmpty(inSignMerchantBaseInfo.getBankProvince()) && StringUtils.isNotEmpty(inSignMerchantBaseInfo.getBankCity())){
                String bankProvince = inSignMerchantBaseInfo.getBankProvince();
                SignedRegionDTO signedRegionDTO = regionDaoMapper.switchSingedRegion(bankProvince, 5);
                if(signedRegionDTO != null){
                    inSignMyBankMerchant.setBranchProvince(signedRegionDTO.getValue());
                }
                String bankCity = inSignMerchantBaseInfo.getBankCity();
                SignedRegionDTO signedRegionDTO1 = regionDaoMapper.switchSingedRegion(bankCity, 5);
                if(signedRegionDTO1 != null){
                    inSignMyBankMerchant.setBranchCity(signedRegionDTO1.getValue());
                }
            }
        }
        //商户营业市省市区
        if(StringUtils.isBlank(inSignMyBankMerchant.getProvince()) && StringUtils.isBlank(inSignMyBankMerchant.getCity())
                &&StringUtils.isBlank(inSignMyBankMerchant.getDistrict())
        ){
            // The business address follows the same rule as the bank region, except that province,
            // city and district must all be blank on the row and all non-empty in the source. Each
            // of the three lookups can fail on its own without affecting the others.
            if(StringUtils.isNotEmpty(inSignMerchantBaseInfo.getMerchantProvince()) && StringUtils.isNotEmpty(inSignMerchantBaseInfo.getMerchantCity())
                    && StringUtils.isNotEmpty(inSignMerchantBaseInfo.getMerchantDistrict())){
                String merchantProvince = inSignMerchantBaseInfo.getMerchantProvince();
                SignedRegionDTO signedRegionDTOProvince = regionDaoMapper.switchSingedRegion(merchantProvince, 5);
                if(signedRegionDTOProvince != null){
                    inSignMyBankMerchant.setProvince(signedRegionDTOProvince.getValue());
                }
                String merchantCity = inSignMerchantBaseInfo.getMerchantCity();
                SignedRegionDTO signedRegionDTOCity = regionDaoMapper.switchSingedRegion(merchantCity, 5);
                if(signedRegionDTOCity != null){
                    inSignMyBankMerchant.setCity(signedRegionDTOCity.getValue());
                }
                String merchantDistrict = inSignMerchantBaseInfo.getMerchantDistrict();
                SignedRegionDTO signedRegionDTODistrict = regionDaoMapper.switchSingedRegion(merchantDistrict, 5);
                if(signedRegionDTODistrict != null){
                    inSignMyBankMerchant.setDistrict(signedRegionDTODistrict.getValue());
                }
            }
        }
    }


}
