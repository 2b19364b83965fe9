/*
 * Reads Lkl poly merchant sign-up data for a paged list, a detail view and a rejection view. The
 * paged search counts first and fetches rows only when the count is positive. The detail read
 * starts from the channel's own row, or an empty DTO when there is none. It then fills every
 * still-empty field from the first matching merchant base-info record, including province, city
 * and district codes looked up by name through the region mapper. The rejection read loads the
 * domain merchant through its repository and copies out its update time and message.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.alibaba.fastjson.JSONObject;
import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.SignLklPolyMerchantDalMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.model.LklPolyMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.repository.LklPolyMerchantRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.LaklPolyMerchantQueryCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.LklPolyMerchantInfoDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.LklPolyMerchantListDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.RejectReasonDto;
import com.brivitra.agent.qrcodepay.sign.mvc.dao.RegionDaoMapper;
import com.brivitra.agent.qrcodepay.sign.mvc.dao.dto.SignedRegionDTO;
import com.brivitra.partner.platform.common.basic.PagingResult;
import com.brivitra.partner.platform.dao.InSignMerchantBaseInfoMapper;
import com.brivitra.partner.platform.model.InSignMerchantBaseInfoExample;
import com.brivitra.partner.platform.model.InSignMerchantBaseInfoWithBLOBs;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Deprecated
@Service
public class SignLklPolyMerchantQuery {

    /**
     * The logger is used only by the detail read, to record which base-info record is being
     * mapped.
     */
    private static final Logger log = LoggerFactory.getLogger(SignLklPolyMerchantQuery.class);

    /**
     * All four dependencies are set by field injection, so an instance only works once Spring, or
     * reflection, has filled them.
     */
    @Autowired
    private SignLklPolyMerchantDalMapper signLklPolyMerchantDalMapper;
    @Autowired
    private LklPolyMerchantRepository lklPolyMerchantRepository;
    @Autowired
    private InSignMerchantBaseInfoMapper inSignMerchantBaseInfoMapper;
    @Autowired
    private RegionDaoMapper            regionDaoMapper;

    public PagingResult<LklPolyMerchantListDTO> searchForPage(LaklPolyMerchantQueryCondition condition) {
        PagingResult<LklPolyMerchantListDTO> pagingResult = new PagingResult<>(condition.getPageNumber(), condition.getPageSize());
        int totalCount = this.signLklPolyMerchantDalMapper.selectLklPolyMerchantTotal(condition);

        List<LklPolyMerchantListDTO> dtoList = new ArrayList<>();
        // Both the total and the page query depend on a positive count; on zero the total is not
        // set, so it keeps whatever PagingResult holds after construction, and the items are an
        // empty list.
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            dtoList = this.signLklPolyMerchantDalMapper.selectLklPolyMerchantForPage(condition);
        }
        // Items are always set, either to the fetched page or to the empty list created above, so
        // callers never get a null item list from this method.
        pagingResult.setItems(dtoList);
        return pagingResult;
    }

    public LklPolyMerchantInfoDTO searchInfoByMerchantId(Long merchantId) {

        LklPolyMerchantInfoDTO lklPolyMerchantInfoDTO = this.signLklPolyMerchantDalMapper.selectDetailInfoByMerchantId(merchantId);
        // A missing channel row still yields a DTO, so the base-info record alone can fill the
        // detail view.
        if(lklPolyMerchantInfoDTO == null){
            lklPolyMerchantInfoDTO = new LklPolyMerchantInfoDTO();
        }

        InSignMerchantBaseInfoExample inSignMerchantBaseInfoExample = new InSignMerchantBaseInfoExample();
        inSignMerchantBaseInfoExample.createCriteria().andMerchantIdEqualTo(merchantId);
        // The generated example query filters on merchant id, and the WithBLOBs select also
        // returns the large text columns.
        List<InSignMerchantBaseInfoWithBLOBs> inSignMerchantBaseInfos = this.inSignMerchantBaseInfoMapper.selectByExampleWithBLOBs(inSignMerchantBaseInfoExample);
        // When several base-info records match, only the first in the returned order is used; a
        // null or empty list leaves the DTO exactly as the channel row produced it.
        if(inSignMerchantBaseInfos != null && inSignMerchantBaseInfos.size() > 0){
            InSignMerchantBaseInfoWithBLOBs inSignMerchantBaseInfo = inSignMerchantBaseInfos.get(0);
            // The base-info record's merchant id is logged at info level before mapping.
            log.info("进件资料库信息：merchantId="+inSignMerchantBaseInfo.getMerchantId());
            baseInfo2LklInfo(inSignMerchantBaseInfo, lklPolyMerchantInfoDTO);
        }
        return lklPolyMerchantInfoDTO;
    }


    /**
     * Fills gaps only: each DTO field is taken from base-info only when it is null, or blank for
     * strings, so non-blank channel values are kept. Blank-checked string fields are overwritten
     * even when the base-info value is itself null or blank, while non-string fields are copied
     * only when the source is non-null.
     */
    private void baseInfo2LklInfo(InSignMerchantBaseInfoWithBLOBs inSignMerchantBaseInfo, LklPolyMerchantInfoDTO lklPolyMerchantInfoDTO) {
        //主键
        if (lklPolyMerchantInfoDTO.getMerchantId() == null && inSignMerchantBaseInfo.getMerchantId() != null) {
            lklPolyMerchantInfoDTO.setMerchantId(inSignMerchantBaseInfo.getMerchantId());
        }
        //营业执照内容影像
        if (StringUtils.isBlank(lklPolyMerchantInfoDTO.getImgBusinessLicence())) {
            // Image fields take the stored base-info values as they are; unlike the LaCara detail
            // read, no key is turned into a URL here.
            lklPolyMerchantInfoDTO.setImgBusinessLicence(inSignMerchantBaseInfo.getBusinessLicenseImg());
        }
        //商户名称
        if (StringUtils.isBlank(lklPolyMerchantInfoDTO.getLakalaMerchantName())) {
            lklPolyMerchantInfoDTO.setLakalaMerchantName(inSignMerchantBaseInfo.getBusinessMerchantName());
        }
        //注册号/统一社会信用代码
        if (StringUtils.isBlank(lklPolyMerchantInfoDTO.getBusinessLicenseNumber())) {
            lklPolyMerchantInfoDTO.setBusinessLicenseNumber(inSignMerchantBaseInfo.getBusinessRegisteredNumber());
        }
        //证件类型
        if (lklPolyMerchantInfoDTO.getCertificateType() == null && inSignMerchantBaseInfo.getCertificateType() != null) {
            lklPolyMerchantInfoDTO.setCertificateType(inSignMerchantBaseInfo.getCertificateType());
        }
        //身份证正面照影像
        if (StringUtils.isBlank(lklPolyMerchantInfoDTO.getImgIdCardFront())) {
            lklPolyMerchantInfoDTO.setImgIdCardFront(inSignMerchantBaseInfo.getCertificateFrontImg());
        }
        //法人姓名
        if (StringUtils.isBlank(lklPolyMerchantInfoDTO.getLegalRepresentativeName())) {
            lklPolyMerchantInfoDTO.setLegalRepresentativeName(inSignMerchantBaseInfo.getCertificateName());
        }
        //证件号
        if (StringUtils.isBlank(lklPolyMerchantInfoDTO.getCertificateNumber())) {
            lklPolyMerchantInfoDTO.setCertificateNumber(inSignMerchantBaseInfo.getCertificateCode());
        }
        //法人身份证号
        if (StringUtils.isBlank(lklPolyMerchantInfoDTO.getIdCard())) {
            // The certificate code feeds both certificateNumber and idCard, and each is checked on
            // its own, so one can come from the channel row while the other comes from base-info.
            lklPolyMerchantInfoDTO.setIdCard(inSignMerchantBaseInfo.getCertificateCode());
        }
        //身份证反面照影像
        if (StringUtils.isBlank(lklPolyMerchantInfoDTO.getImgIdCardBehind())) {
            lklPolyMerchantInfoDTO.setImgIdCardBehind(inSignMerchantBaseInfo.getCertificateBackImg());
        }
        //是否永久有效
        if (lklPolyMerchantInfoDTO.getCertificateIsLong() == null && inSignMerchantBaseInfo.getCertificateIsLong() != null) {
            // The stored flag is reduced to its byte value and then widened to int, so a stored 1
            // becomes 1.
            lklPolyMerchantInfoDTO.setCertificateIsLong((int) inSignMerchantBaseInfo.getCertificateIsLong().byteValue());
        }
        //证件有效期开始
        if (lklPolyMerchantInfoDTO.getCertificateStart() == null && inSignMerchantBaseInfo.getCertificateBegin() != null) {
            lklPolyMerchantInfoDTO.setCertificateStart(inSignMerchantBaseInfo.getCertificateBegin());
        }
        //证件有效期结束
        if (lklPolyMerchantInfoDTO.getCertificateEnd() == null && inSignMerchantBaseInfo.getCertificateEnd() != null) {
            lklPolyMerchantInfoDTO.setCertificateEnd(inSignMerchantBaseInfo.getCertificateEnd());
        }
        //人头照影像
        if (StringUtils.isBlank(lklPolyMerchantInfoDTO.getImgPersonalPhoto())) {
            lklPolyMerchantInfoDTO.setImgPersonalPhoto(inSignMerchantBaseInfo.getPersonalPhotoImg());
        }
        //门头照影像
        if (StringUtils.isBlank(lklPolyMerchantInfoDTO.getImgLintel())) {
            lklPolyMerchantInfoDTO.setImgLintel(inSignMerchantBaseInfo.getStoreHeadImg());
        }
        //店内照影像
        if (StringUtils.isBlank(lklPolyMerchantInfoDTO.getImgStore())) {
            lklPolyMerchantInfoDTO.setImgStore(inSignMerchantBaseInfo.getStoreViewImg());
        }
        //收银台照影像
        if (StringUtils.isBlank(lklPolyMerchantInfoDTO.getImgCashier())) {
            lklPolyMerchantInfoDTO.setImgCashier(inSignMerchantBaseInfo.getStoreCashierImg());
        }
        //协议影像
        if (StringUtils.isBlank(lklPolyMerchantInfoDTO.getImgAgreement())) {
            lklPolyMerchantInfoDTO.setImgAgreement(inSignMerchantBaseInfo.getLklAgreementImg());
        }
        //银行卡影像
        if (StringUtils.isBlank(lklPolyMerchantInfoDTO.getImgBankCard())) {
            lklPolyMerchantInfoDTO.setImgBankCard(inSignMerchantBaseInfo.getBankCardFront());
        }
        //账户类型
        if (lklPolyMerchantInfoDTO.getAccountKind() == null && inSignMerchantBaseInfo.getBankAccountType() != null) {
            // Bank account type 1 maps to the byte 57 and any other non-null type maps to 58; for
            // example, type 2 becomes 58.
            lklPolyMerchantInfoDTO.setAccountKind(inSignMerchantBaseInfo.getBankAccountType() == 1 ? Byte.parseByte("57") : Byte.parseByte("58"));
        }
        //账户名称
        if (StringUtils.isBlank(lklPolyMerchantInfoDTO.getAccountName())) {
            lklPolyMerchantInfoDTO.setAccountName(inSignMerchantBaseInfo.getBankAccountName());
        }
        //账户号
        if (StringUtils.isBlank(lklPolyMerchantInfoDTO.getAccountNo())) {
            lklPolyMerchantInfoDTO.setAccountNo(inSignMerchantBaseInfo.getBankAccountNo());
        }
        //开户行名称
        if (StringUtils.isBlank(lklPolyMerchantInfoDTO.getOpenningBankName())) {
            lklPolyMerchantInfoDTO.setOpenningBankName(inSignMerchantBaseInfo.getBankName());
        }
        //开户行编号
        if (StringUtils.isBlank(lklPolyMerchantInfoDTO.getOpenningBankNo())) {
            lklPolyMerchantInfoDTO.setOpenningBankNo(inSignMerchantBaseInfo.getBankNo());
        }
        //联行行号
        if (StringUtils.isBlank(lklPolyMerchantInfoDTO.getClearingBankNo())) {
            lklPolyMerchantInfoDTO.setClearingBankNo(inSignMerchantBaseInfo.getBankClearNo());
        }
        //商户简称
        if (StringUtils.isBlank(lklPolyMerchantInfoDTO.getBizName())) {
            lklPolyMerchantInfoDTO.setBizName(inSignMerchantBaseInfo.getShortName());
        }
        //联系方式
        if (StringUtils.isBlank(lklPolyMerchantInfoDTO.getContactMobile())) {
            lklPolyMerchantInfoDTO.setContactMobile(inSignMerchantBaseInfo.getContactMobile());
        }
        //地址
        if (StringUtils.isBlank(lklPolyMerchantInfoDTO.getAddress())) {
            // The address and the business scope follow the same rule: they are filled only while
            // the channel row left them blank.
            lklPolyMerchantInfoDTO.setAddress(inSignMerchantBaseInfo.getMerchantAddress());
        }
        //经营范围
        if (StringUtils.isBlank(lklPolyMerchantInfoDTO.getBizContent())) {
            lklPolyMerchantInfoDTO.setBizContent(inSignMerchantBaseInfo.getLklBizContent());
        }
        //拉卡拉的扩展类型
        if (StringUtils.isBlank(lklPolyMerchantInfoDTO.getMccCode())) {
            lklPolyMerchantInfoDTO.setMccCode(inSignMerchantBaseInfo.getLklMccCode());
        }
        //查询进件资料库的省、市、区级数据匹配拉卡拉市别
        if(StringUtils.isBlank(lklPolyMerchantInfoDTO.getProvinceCode()) && StringUtils.isBlank(lklPolyMerchantInfoDTO.getCityCode()) &&
                StringUtils.isBlank(lklPolyMerchantInfoDTO.getCountyCode()) && StringUtils.isNotBlank(inSignMerchantBaseInfo.getMerchantProvince())
                && StringUtils.isNotBlank(inSignMerchantBaseInfo.getMerchantCity()) && StringUtils.isNotBlank(inSignMerchantBaseInfo.getMerchantDistrict())){
            //省
            String merchantProvince = inSignMerchantBaseInfo.getMerchantProvince();
            // The lookups run only when all three DTO region codes are blank and all three
            // base-info names are present, so partial region data in either source leaves the
            // codes untouched. Each name is looked up with the same second argument, 4, and a null
            // result leaves only that code blank; for example, a province that is found with a
            // city that is not sets provinceCode alone.
            SignedRegionDTO signedRegionDTOProvince = this.regionDaoMapper.switchSingedRegion(merchantProvince,4);
            if(signedRegionDTOProvince != null){
                lklPolyMerchantInfoDTO.setProvinceCode(signedRegionDTOProvince.getValue());
            }
            //市
            String merchantCity = inSignMerchantBaseInfo.getMerchantCity();
            SignedRegionDTO signedRegionDTOCity = this.regionDaoMapper.switchSingedRegion(merchantCity,4);
            if(signedRegionDTOCity != null){
                lklPolyMerchantInfoDTO.setCityCode(signedRegionDTOCity.getValue());
            }
            //区
            String merchantDistrict = inSignMerchantBaseInfo.getMerchantDistrict();
            SignedRegionDTO signedRegionDTODistrict = this.regionDaoMapper.switchSingedRegion(merchantDistrict, 4);
            if(signedRegionDTODistrict != null){
                lklPolyMerchantInfoDTO.setCountyCode(signedRegionDTODistrict.getValue());
            }
        }
    }

    public RejectReasonDto searchRejectReason(Long merchantId) {
        Objects.requireNonNull(merchantId);
        // Objects.requireNonNull throws NullPointerException on a null id before the lookup, and
        // the merchant is loaded through the domain repository rather than the DAL mapper used by
        // the other reads.
        LklPolyMerchant merchant = this.lklPolyMerchantRepository.fromMerchantId(new MerchantId(merchantId));
        RejectReasonDto rejectReasonDto = new RejectReasonDto();
        // The rejection time is the update time from the merchant's timestamp, paired with the
        // message stored on the merchant.
        rejectReasonDto.setRejectTime(merchant.getTimestamp().getUpdateTime());
        rejectReasonDto.setRejectReason(merchant.getMessage());
        return rejectReasonDto;
    }

}
