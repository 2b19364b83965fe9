/*
 * Serves paged lists and single detail records of indirect bank signing entries, in three scopes:
 * unfiltered, by agent id and by manager id. Each list method asks the mapper for a count and runs
 * the page query only when that count is positive, then wraps both in a PagingResult built from
 * the condition's page number and size. All three detail lookups share one path: fetch the record
 * by id, then detailInfo fills region names through PufaAreaQuery and turns stored file keys into
 * URLs through UploadFileService.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.SignPufaBankIndirectDalMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.SignPufaBankIndirectCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.PufaAreaDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignPufaBankIndirectDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignPufaBankIndirectInfoDTO;
import com.brivitra.commons.service.UploadFileService;
import com.brivitra.partner.platform.common.basic.PagingResult;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Deprecated
@Component
public class SignPufaBankIndirectQuery {

    /**
     * Supplies the count queries, the page queries and the single-record detail query.
     */
    @Autowired
    private SignPufaBankIndirectDalMapper signPufaBankIndirectDalMapper;
    /**
     * Resolves city and province codes on a detail record into display names.
     */
    @Autowired
    private PufaAreaQuery pufaAreaQuery;
    /**
     * Converts stored file keys on a detail record into URLs.
     */
    @Autowired
    private UploadFileService uploadFileService;

    public PagingResult<SignPufaBankIndirectDTO> searchForBankList(SignPufaBankIndirectCondition condition) {
        // Page number and size come straight from the condition, so the same condition drives both
        // the result's paging info and the mapper's page query.
        PagingResult<SignPufaBankIndirectDTO> pagingResult = new PagingResult(condition.getPageNumber(), condition.getPageSize());
        List<SignPufaBankIndirectDTO> dtos = new ArrayList<>();
        // The count runs first and guards the page query: a zero count skips the second query and
        // returns an empty list, not null, with total 0.
        Integer total = this.signPufaBankIndirectDalMapper.countPufaBankMerchantList(condition);
        if (total > 0) {
            dtos = this.signPufaBankIndirectDalMapper.searchForPufaBankMerchantList(condition);
        }
        pagingResult.setTotal(total);
        pagingResult.setItems(dtos);
        return pagingResult;
    }

    /**
     * Same count-then-page flow as searchForBankList, with the agent id passed to both queries so
     * the total and the page share one filter.
     */
    public PagingResult<SignPufaBankIndirectDTO> searchForBankListByAgent(Long agentId, SignPufaBankIndirectCondition condition) {
        PagingResult<SignPufaBankIndirectDTO> pagingResult = new PagingResult(condition.getPageNumber(), condition.getPageSize());
        List<SignPufaBankIndirectDTO> dtos = new ArrayList<>();
        Integer total = this.signPufaBankIndirectDalMapper.countPufaBankMerchantListByAgent(agentId, condition);
        if (total > 0) {
            dtos = this.signPufaBankIndirectDalMapper.searchForPufaBankMerchantListByAgent(agentId, condition);
        }
        pagingResult.setTotal(total);
        pagingResult.setItems(dtos);
        return pagingResult;
    }

    /**
     * Same count-then-page flow, with the manager id passed to both the count and the page query.
     */
    public PagingResult<SignPufaBankIndirectDTO> searchForBankListByManager(Long managerId, SignPufaBankIndirectCondition condition) {
        PagingResult<SignPufaBankIndirectDTO> pagingResult = new PagingResult(condition.getPageNumber(), condition.getPageSize());
        List<SignPufaBankIndirectDTO> dtos = new ArrayList<>();
        Integer total = this.signPufaBankIndirectDalMapper.countPufaBankMerchantListByManager(managerId,condition);
        if (total > 0) {
            dtos = this.signPufaBankIndirectDalMapper.searchForPufaBankMerchantListByManager(managerId, condition);
        }
        pagingResult.setTotal(total);
        pagingResult.setItems(dtos);
        return pagingResult;
    }

    /**
     * A null id fails Validate.notNull with a NullPointerException; a missing record also throws,
     * from the notNull check in detailInfo, so this never returns null.
     */
    public SignPufaBankIndirectInfoDTO searchForBankDetailInfo(Long detailId) {
        Validate.notNull(detailId, "浦发银行详情id不能为空");
        SignPufaBankIndirectInfoDTO infoDto = this.signPufaBankIndirectDalMapper.searchForDetailInfo(detailId);
        detailInfo(infoDto);
        return infoDto;
    }

    /**
     * Adds no agent filter or check; the result is the same as searchForBankDetailInfo for the
     * same id.
     */
    public SignPufaBankIndirectInfoDTO searchForBankDetailInfoByAgent(Long detailId) {
        return searchForBankDetailInfo(detailId);
    }

    public SignPufaBankIndirectInfoDTO searchForBankDetailInfoByManager(Long detailId) {
        return searchForBankDetailInfo(detailId);
    }

    /**
     * Mutates the DTO in place. Each name or URL is filled only when its source field is not
     * blank, so a blank code leaves its name field untouched, and a code with no matching area
     * sets the name to null.
     */
    private void detailInfo(SignPufaBankIndirectInfoDTO infoDto) {
        Validate.notNull(infoDto);
        if (StringUtils.isNotBlank(infoDto.getCity())) {
            // City codes are looked up at CITY level and province codes at PROVINCE level; the
            // account address pair below uses the same two levels.
            PufaAreaDTO areaDto = this.pufaAreaQuery.searchForProvinceOrCityByDistrict(infoDto.getCity(), PufaAreaLevelType.CITY);
            infoDto.setCityName(areaDto == null ? null : areaDto.getName());
        }
        if (StringUtils.isNotBlank(infoDto.getProvince())) {
            PufaAreaDTO areaDto = this.pufaAreaQuery.searchForProvinceOrCityByDistrict(infoDto.getProvince(), PufaAreaLevelType.PROVINCE);
            infoDto.setProvinceName(areaDto == null ? null : areaDto.getName());
        }

        if (StringUtils.isNotBlank(infoDto.getAccountCity())) {
            PufaAreaDTO areaDto = this.pufaAreaQuery.searchForProvinceOrCityByDistrict(infoDto.getAccountCity(), PufaAreaLevelType.CITY);
            infoDto.setAccountCityName(areaDto == null ? null : areaDto.getName());
        }
        if (StringUtils.isNotBlank(infoDto.getAccountProvince())) {
            PufaAreaDTO areaDto = this.pufaAreaQuery.searchForProvinceOrCityByDistrict(infoDto.getAccountProvince(), PufaAreaLevelType.PROVINCE);
            infoDto.setAccountProvinceName(areaDto == null ? null : areaDto.getName());
        }
        // Each of the four photo keys is converted on its own, so one blank key does not stop the
        // others.
        if (StringUtils.isNotBlank(infoDto.getIndentityPhotoOss())) {
            infoDto.setIndentityPhotoUrl(getUrl(infoDto.getIndentityPhotoOss()));
        }
        if (StringUtils.isNotBlank(infoDto.getLicensePhotoOss())) {
            infoDto.setLicensePhotoUrl(getUrl(infoDto.getLicensePhotoOss()));
        }
        if (StringUtils.isNotBlank(infoDto.getProtocolPhotoOss())) {
            infoDto.setProtocolPhotoUrl(getUrl(infoDto.getProtocolPhotoOss()));
        }
        if (StringUtils.isNotBlank(infoDto.getOrgPhotoOss())) {
            infoDto.setOrgPhotoUrl(getUrl(infoDto.getOrgPhotoOss()));
        }
    }

    /**
     * A key may hold several keys joined by ";". "a.jpg" splits into 1 part and goes to
     * getSingleUrl; "a.jpg;b.jpg" splits into 2 and goes to getMultiUrl. String.split drops
     * trailing empty parts, so "a.jpg;" also counts as 1 part and the whole string, semicolon
     * included, goes to getSingleUrl.
     */
    private String getUrl(String ossKey) {
        String[] split = ossKey.split(";");
        if (split.length <= 1) {
            return this.uploadFileService.getSingleUrl(ossKey);
        }
        return this.uploadFileService.getMultiUrl(ossKey, ";");
    }

}
