/*
 * Serves read-only queries over LklPoly merchant signing data: a paged merchant list, a single
 * merchant's detail and its latest reject reason. The paged list runs a count query first and
 * fetches rows only when the count is positive. The detail view starts from the channel record, or
 * an empty DTO when none exists. It then fills only its blank fields from the first base intake
 * record with the same merchant id, turning region names into codes through the region mapper. The
 * reject reason is read from the domain aggregate loaded by the repository, not from the DAL
 * mapper.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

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

/**
 * Singleton Spring bean whose only fields are injected collaborators, so calls share no mutable
 * state and can run concurrently.
 */
@Service
public class SignLklPolyMerchantQuery {

    private static final Logger log = LoggerFactory.getLogger(SignLklPolyMerchantQuery.class);

    @Autowired
    private SignLklPolyMerchantDalMapper signLklPolyMerchantDalMapper;
    @Autowired
    private LklPolyMerchantRepository lklPolyMerchantRepository;
    @Autowired
    private InSignMerchantBaseInfoMapper inSignMerchantBaseInfoMapper;
    @Autowired
    private RegionDaoMapper regionDaoMapper;

    /**
     * 拉卡拉商户信息列表
     *
     * @param condition
     * @return
     */
    public PagingResult<LklPolyMerchantListDTO> searchForPage(LaklPolyMerchantQueryCondition condition) {
        // Page number and size are copied from the condition up front, so even an empty result
        // echoes the requested paging.
        PagingResult<LklPolyMerchantListDTO> pagingResult = new PagingResult<>(condition.getPageNumber(), condition.getPageSize());
        //统计拉卡拉商户总数据量
        int totalCount = signLklPolyMerchantDalMapper.selectLklPolyMerchantTotal(condition);
        // Starting from an empty list keeps items non-null when the count is zero and the page
        // query is skipped.
        List<LklPolyMerchantListDTO> dtoList = new ArrayList<>();
        // A zero count skips the page query entirely. Total is then never set, so it keeps
        // whatever default the paging result has.
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            // Receives the same condition as the count query, so both queries must apply identical
            // filters or total and items will disagree.
            dtoList = signLklPolyMerchantDalMapper.selectLklPolyMerchantForPage(condition);
        }
        // Items are always set, either to the empty list or to the mapper's page.
        pagingResult.setItems(dtoList);
        return pagingResult;
    }

    /**
     * 拉卡拉商户信息
     *
     * @param merchantId
     * @return
     */
    public LklPolyMerchantInfoDTO searchInfoByMerchantId(Long merchantId) {
        // The channel-side detail may be absent; it is replaced by an empty DTO so base info can
        // still populate it and callers never receive null.
        LklPolyMerchantInfoDTO lklPolyMerchantInfoDTO = signLklPolyMerchantDalMapper.selectDetailInfoByMerchantId(merchantId);
        if (lklPolyMerchantInfoDTO == null)
            lklPolyMerchantInfoDTO = new LklPolyMerchantInfoDTO();

        // The criteria filter on merchant id alone; with several matching rows only the first one
        // returned is used.
        InSignMerchantBaseInfoExample inSignMerchantBaseInfoExample = new InSignMerchantBaseInfoExample();
        inSignMerchantBaseInfoExample.createCriteria()
                .andMerchantIdEqualTo(merchantId);
        // The WithBLOBs variant also loads the large text columns, which the merge reads.
        List<InSignMerchantBaseInfoWithBLOBs> inSignMerchantBaseInfos= inSignMerchantBaseInfoMapper.selectByExampleWithBLOBs(inSignMerchantBaseInfoExample);
        // Without a base record the DTO is returned exactly as the channel query produced it,
        // possibly all empty.
        if (inSignMerchantBaseInfos != null && inSignMerchantBaseInfos.size()>0){
            InSignMerchantBaseInfoWithBLOBs inSignMerchantBaseInfo = inSignMerchantBaseInfos.get(0);
            log.info("进件资料库信息：merchantId=" + inSignMerchantBaseInfo.getMerchantId());
            // The merge only fills gaps, so values already stored on the channel record always
            // take precedence over base info.
            baseInfo2LklInfo(inSignMerchantBaseInfo,lklPolyMerchantInfoDTO);
        }
        return lklPolyMerchantInfoDTO;
    }

    /**
     * 如果拉卡拉存储信息没有填充，使用基础信息去拷贝信息
     * @param inSignMerchantBaseInfo
     * @param lklPolyMerchantInfoDTO
     */
    private void baseInfo2LklInfo(InSignMerchantBaseInfoWithBLOBs inSignMerchantBaseInfo, LklPolyMerchantInfoDTO lklPolyMerchantInfoDTO) {
        //基础信息
        if (lklPolyMerchantInfoDTO.getMerchantId() == null && inSignMerchantBaseInfo.getMerchantId() != null) {
            // Object fields copy only when the DTO value is null and the base value is non-null.
            // String fields below use isBlank, so an empty or whitespace DTO value is replaced,
            // even by a null base value.
            lklPolyMerchantInfoDTO.setMerchantId(inSignMerchantBaseInfo.getMerchantId());
        }
        if (StringUtils.isBlank(lklPolyMerchantInfoDTO.getImgBusinessLicence())) {
            lklPolyMerchantInfoDTO.setImgBusinessLicence(inSignMerchantBaseInfo.getBusinessLicenseImg());
        }
        if (StringUtils.isBlank(lklPolyMerchantInfoDTO.getLakalaMerchantName())) {
            lklPolyMerchantInfoDTO.setLakalaMerchantName(inSignMerchantBaseInfo.getBusinessMerchantName());
        }
        if (StringUtils.isBlank(lklPolyMerchantInfoDTO.getBusinessLicenseNumber())) {
            lklPolyMerchantInfoDTO.setBusinessLicenseNumber(inSignMerchantBaseInfo.getBusinessRegisteredNumber());
        }
        if (lklPolyMerchantInfoDTO.getCertificateType() == null && inSignMerchantBaseInfo.getCertificateType() != null) {
            lklPolyMerchantInfoDTO.setCertificateType(inSignMerchantBaseInfo.getCertificateType());
        }
        if (StringUtils.isBlank(lklPolyMerchantInfoDTO.getImgIdCardFront())) {
            lklPolyMerchantInfoDTO.setImgIdCardFront(inSignMerchantBaseInfo.getCertificateFrontImg());
        }
        if (StringUtils.isBlank(lklPolyMerchantInfoDTO.getLegalRepresentativeName())) {
            // The base certificate name becomes the legal representative name.
            lklPolyMerchantInfoDTO.setLegalRepresentativeName(inSignMerchantBaseInfo.getCertificateName());
        }
        if (StringUtils.isBlank(lklPolyMerchantInfoDTO.getCertificateNumber())) {
            // The same certificate code feeds both certificateNumber here and idCard below; each
            // is filled independently depending on which is blank.
            lklPolyMerchantInfoDTO.setCertificateNumber(inSignMerchantBaseInfo.getCertificateCode());
        }
        if (StringUtils.isBlank(lklPolyMerchantInfoDTO.getIdCard())) {
            lklPolyMerchantInfoDTO.setIdCard(inSignMerchantBaseInfo.getCertificateCode());
        }
        if (StringUtils.isBlank(lklPolyMerchantInfoDTO.getImgIdCardBehind())) {
            lklPolyMerchantInfoDTO.setImgIdCardBehind(inSignMerchantBaseInfo.getCertificateBackImg());
        }
        if (lklPolyMerchantInfoDTO.getCertificateIsLong() == null && inSignMerchantBaseInfo.getCertificateIsLong() != null) {
            // Widens the base Byte to int through byteValue, for example Byte 1 becomes Integer 1.
            lklPolyMerchantInfoDTO.setCertificateIsLong((int)inSignMerchantBaseInfo.getCertificateIsLong().byteValue());
        }
        if (lklPolyMerchantInfoDTO.getCertificateStart() == null && inSignMerchantBaseInfo.getCertificateBegin() != null) {
            lklPolyMerchantInfoDTO.setCertificateStart(inSignMerchantBaseInfo.getCertificateBegin());
        }
        if (lklPolyMerchantInfoDTO.getCertificateEnd() == null && inSignMerchantBaseInfo.getCertificateEnd() != null) {
            lklPolyMerchantInfoDTO.setCertificateEnd(inSignMerchantBaseInfo.getCertificateEnd());
        }
        if (StringUtils.isBlank(lklPolyMerchantInfoDTO.getImgPersonalPhoto())) {
            lklPolyMerchantInfoDTO.setImgPersonalPhoto(inSignMerchantBaseInfo.getPersonalPhotoImg());
        }
        if (StringUtils.isBlank(lklPolyMerchantInfoDTO.getImgLintel())) {
            lklPolyMerchantInfoDTO.setImgLintel(inSignMerchantBaseInfo.getStoreHeadImg());
        }
        if (StringUtils.isBlank(lklPolyMerchantInfoDTO.getImgStore())) {
            lklPolyMerchantInfoDTO.setImgStore(inSignMerchantBaseInfo.getStoreViewImg());
        }
        if (StringUtils.isBlank(lklPolyMerchantInfoDTO.getImgCashier())) {
            lklPolyMerchantInfoDTO.setImgCashier(inSignMerchantBaseInfo.getStoreCashierImg());
        }
        if (StringUtils.isBlank(lklPolyMerchantInfoDTO.getImgAgreement())) {
            lklPolyMerchantInfoDTO.setImgAgreement(inSignMerchantBaseInfo.getLklAgreementImg());
        }
        if (StringUtils.isBlank(lklPolyMerchantInfoDTO.getImgBankCard())) {
            lklPolyMerchantInfoDTO.setImgBankCard(inSignMerchantBaseInfo.getBankCardFront());
        }
        if (lklPolyMerchantInfoDTO.getAccountKind() == null && inSignMerchantBaseInfo.getBankAccountType() != null) {
            // Account type 1 maps to byte 57 and any other non-null type maps to 58. For example,
            // type 2 gives 58, and an existing accountKind is left untouched.
            lklPolyMerchantInfoDTO.setAccountKind(inSignMerchantBaseInfo.getBankAccountType().byteValue()==1? Byte.parseByte("57"):Byte.parseByte("58"));
        }
        if (StringUtils.isBlank(lklPolyMerchantInfoDTO.getAccountName())) {
            lklPolyMerchantInfoDTO.setAccountName(inSignMerchantBaseInfo.getBankAccountName());
        }
        if (StringUtils.isBlank(lklPolyMerchantInfoDTO.getAccountNo())) {
            lklPolyMerchantInfoDTO.setAccountNo(inSignMerchantBaseInfo.getBankAccountNo());
        }
        if (StringUtils.isBlank(lklPolyMerchantInfoDTO.getOpenningBankName())) {
            lklPolyMerchantInfoDTO.setOpenningBankName(inSignMerchantBaseInfo.getBankName());
        }
        if (StringUtils.isBlank(lklPolyMerchantInfoDTO.getOpenningBankNo())) {
            lklPolyMerchantInfoDTO.setOpenningBankNo(inSignMerchantBaseInfo.getBankNo());
        }
        if (StringUtils.isBlank(lklPolyMerchantInfoDTO.getClearingBankNo())) {
            lklPolyMerchantInfoDTO.setClearingBankNo(inSignMerchantBaseInfo.getBankClearNo());
        }
        if (StringUtils.isBlank(lklPolyMerchantInfoDTO.getBizName())) {
            // The base short name fills the business name.
            lklPolyMerchantInfoDTO.setBizName(inSignMerchantBaseInfo.getShortName());
        }
        if (StringUtils.isBlank(lklPolyMerchantInfoDTO.getContactMobile())) {
            lklPolyMerchantInfoDTO.setContactMobile(inSignMerchantBaseInfo.getContactMobile());
        }
        if (StringUtils.isBlank(lklPolyMerchantInfoDTO.getAddress())) {
            lklPolyMerchantInfoDTO.setAddress(inSignMerchantBaseInfo.getMerchantAddress());
        }
        if (StringUtils.isBlank(lklPolyMerchantInfoDTO.getBizContent())) {
            // The business content and MCC code come from the base record's Lkl-prefixed columns.
            lklPolyMerchantInfoDTO.setBizContent(inSignMerchantBaseInfo.getLklBizContent());
        }
        if (StringUtils.isBlank(lklPolyMerchantInfoDTO.getMccCode())) {
            lklPolyMerchantInfoDTO.setMccCode(inSignMerchantBaseInfo.getLklMccCode());
        }
        // Region codes are filled only when all three DTO codes are blank and all three base names
        // are present, so province, city and county never mix sources. If any one DTO code is set
        // or any base name is missing, nothing changes.
        if (StringUtils.isBlank(lklPolyMerchantInfoDTO.getProvinceCode())
                && StringUtils.isBlank(lklPolyMerchantInfoDTO.getCityCode())
                && StringUtils.isBlank(lklPolyMerchantInfoDTO.getCountyCode())
                && StringUtils.isNotBlank(inSignMerchantBaseInfo.getMerchantProvince())
                && StringUtils.isNotBlank(inSignMerchantBaseInfo.getMerchantCity())
                && StringUtils.isNotBlank(inSignMerchantBaseInfo.getMerchantDistrict())
        ) {
            String merchantProvince = inSignMerchantBaseInfo.getMerchantProvince();
            // Each name is looked up separately with the same level argument 4. A null lookup
            // result leaves that one code blank while the others may still be set.
            SignedRegionDTO signedRegionDTOProvince = regionDaoMapper.switchSingedRegion(merchantProvince, 4);
            if (signedRegionDTOProvince != null)
                lklPolyMerchantInfoDTO.setProvinceCode(signedRegionDTOProvince.getValue());
            String merchantCity = inSignMerchantBaseInfo.getMerchantCity();
            // The city lookup does not depend on the province result, so a city code can be set
            // even if the province lookup failed.
            SignedRegionDTO signedRegionDTOCity = regionDaoMapper.switchSingedRegion(merchantCity, 4);
            if (signedRegionDTOCity != null)
                lklPolyMerchantInfoDTO.setCityCode(signedRegionDTOCity.getValue());
            String merchantDistrict = inSignMerchantBaseInfo.getMerchantDistrict();
            // The district name fills countyCode, the DTO's name for the same level.
            SignedRegionDTO signedRegionDTODistrict = regionDaoMapper.switchSingedRegion(merchantDistrict, 4);
            if (signedRegionDTODistrict != null)
                lklPolyMerchantInfoDTO.setCountyCode(signedRegionDTODistrict.getValue());
        }

    }

    /**
     * 驳回原因
     *
     * @param merchantId
     * @return
     */
    public RejectReasonDto searchRejectReason(Long merchantId) {
        // A null id fails fast with NullPointerException before any repository access.
        Objects.requireNonNull(merchantId);
        // Loads the domain aggregate by wrapping the raw id in the MerchantId value type the
        // repository expects.
        LklPolyMerchant merchant = lklPolyMerchantRepository.fromMerchantId(new MerchantId(merchantId));
        RejectReasonDto rejectReasonDto = new RejectReasonDto();
        // The aggregate's last update time stands in as the reject time and its message as the
        // reason. Both therefore reflect the most recent update, whatever state it set.
        rejectReasonDto.setRejectTime(merchant.getTimestamp().getUpdateTime());
        rejectReasonDto.setRejectReason(merchant.getMessage());
        return rejectReasonDto;
    }
}
