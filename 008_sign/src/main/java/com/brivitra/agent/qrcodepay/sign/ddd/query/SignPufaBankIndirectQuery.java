/*
 * Serves read-only queries for Pufa Bank indirect merchant sign-ups: paged lists (unrestricted, by
 * agent id, or by manager id) and a single detail record. Each paged method first counts matching
 * rows through SignPufaBankIndirectDalMapper and runs the list query only when that count is
 * positive. It then packs the total and the items into a PagingResult built from the condition's
 * page number and size. The detail path loads one record, and detailInfo fills in readable names
 * for its four area codes through PufaAreaQuery and turns its four stored photo keys into URLs
 * through UploadFileService.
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

/**
 * 浦发银行交易商户查询
 *
 */
@Component
public class SignPufaBankIndirectQuery {

    /**
     * Supplies both the count and the list query for each paging method, plus the single detail
     * record.
     */
    @Autowired
    private SignPufaBankIndirectDalMapper signPufaBankIndirectDalMapper;

    /**
     * Resolves stored area codes into names for detailInfo.
     */
    @Autowired
    private PufaAreaQuery pufaAreaQuery;

    /**
     * Turns stored photo keys into URLs; only getUrl uses it.
     */
    @Autowired
    private UploadFileService uploadFileService;

    /**
     * Total and items come from the same condition. When the count is 0, the list query is skipped
     * and the result carries total 0 with an empty ArrayList, not null.
     */
    public PagingResult<SignPufaBankIndirectDTO> searchForBankList(SignPufaBankIndirectCondition condition) {
        PagingResult<SignPufaBankIndirectDTO> pagingResult = new PagingResult<>(condition.getPageNumber(), condition
            .getPageSize());
        List<SignPufaBankIndirectDTO> dtos = new ArrayList<>();
        Integer total = signPufaBankIndirectDalMapper.countPufaBankMerchantList(condition);
        if (total > 0) {
            dtos = signPufaBankIndirectDalMapper.searchForPufaBankMerchantList(condition);
        }
        pagingResult.setTotal(total);
        pagingResult.setItems(dtos);
        return pagingResult;
    }

    /**
     * Same count-then-list pattern as searchForBankList, with agentId passed to both mapper calls
     * so the total and the items are filtered the same way.
     */
    public PagingResult<SignPufaBankIndirectDTO> searchForBankListByAgent(Long agentId, SignPufaBankIndirectCondition condition) {
        PagingResult<SignPufaBankIndirectDTO> pagingResult = new PagingResult<>(condition.getPageNumber(), condition
                .getPageSize());
        List<SignPufaBankIndirectDTO> dtos = new ArrayList<>();
        Integer total = signPufaBankIndirectDalMapper.countPufaBankMerchantListByAgent(agentId, condition);
        if (total > 0) {
            dtos = signPufaBankIndirectDalMapper.searchForPufaBankMerchantListByAgent(agentId, condition);
        }
        pagingResult.setTotal(total);
        pagingResult.setItems(dtos);
        return pagingResult;
    }

    /**
     * Mirrors searchForBankListByAgent, passing managerId instead of agentId to both the count
     * query and the list query.
     */
    public PagingResult<SignPufaBankIndirectDTO> searchForBankListByManager(Long managerId, SignPufaBankIndirectCondition condition) {
        PagingResult<SignPufaBankIndirectDTO> pagingResult = new PagingResult<>(condition.getPageNumber(), condition
                .getPageSize());
        List<SignPufaBankIndirectDTO> dtos = new ArrayList<>();
        Integer total = signPufaBankIndirectDalMapper.countPufaBankMerchantListByManager(managerId, condition);
        if (total > 0) {
            dtos = signPufaBankIndirectDalMapper.searchForPufaBankMerchantListByManager(managerId, condition);
        }
        pagingResult.setTotal(total);
        pagingResult.setItems(dtos);
        return pagingResult;
    }

    public SignPufaBankIndirectInfoDTO searchForBankDetailInfo(Long detailId) {
        // A null id fails here with NullPointerException, before any database access.
        Validate.notNull(detailId, "浦发银行详情id不能为空");
        SignPufaBankIndirectInfoDTO infoDto = signPufaBankIndirectDalMapper.searchForDetailInfo(detailId);
        // Mutates infoDto in place, adding names and URLs to the mapper's result; if the mapper
        // returns null, detailInfo throws.
        this.detailInfo(infoDto);
        return infoDto;
    }

    public SignPufaBankIndirectInfoDTO searchForBankDetailInfoByAgent(Long detailId) {
        // Returns exactly what searchForBankDetailInfo returns for the same id; no agent identity
        // takes part here.
        return this.searchForBankDetailInfo(detailId);
    }

    /**
     * Returns exactly what searchForBankDetailInfo returns for the same id.
     */
    public SignPufaBankIndirectInfoDTO searchForBankDetailInfoByManager(Long detailId) {
        return this.searchForBankDetailInfo(detailId);
    }

    private void detailInfo(SignPufaBankIndirectInfoDTO infoDto) {
        // Blank code or key fields are skipped, and their matching name or URL fields are left
        // untouched. When an area lookup finds nothing, the name is set to null.
        Validate.notNull(infoDto);
        if (StringUtils.isNotBlank(infoDto.getCity())) {
            // City codes are resolved at CITY level and province codes at PROVINCE level; the
            // account address pair below follows the same rule.
            PufaAreaDTO areaDto = pufaAreaQuery.searchForProvinceOrCityByDistrict(infoDto.getCity(), PufaAreaLevelType.CITY);
            infoDto.setCityName(areaDto == null ? null : areaDto.getName());
        }
        if (StringUtils.isNotBlank(infoDto.getProvince())) {
            PufaAreaDTO areaDto = pufaAreaQuery.searchForProvinceOrCityByDistrict(infoDto.getProvince(), PufaAreaLevelType.PROVINCE);
            infoDto.setProvinceName(areaDto == null ? null : areaDto.getName());
        }
        if (StringUtils.isNotBlank(infoDto.getAccountCity())) {
            PufaAreaDTO areaDto = pufaAreaQuery.searchForProvinceOrCityByDistrict(infoDto.getAccountCity(),
                PufaAreaLevelType.CITY);
            infoDto.setAccountCityName(areaDto == null ? null : areaDto.getName());
        }
        if (StringUtils.isNotBlank(infoDto.getAccountProvince())) {
            PufaAreaDTO areaDto = pufaAreaQuery.searchForProvinceOrCityByDistrict(infoDto.getAccountProvince(),
                PufaAreaLevelType.PROVINCE);
            infoDto.setAccountProvinceName(areaDto == null ? null : areaDto.getName());
        }
        // Each photo key may hold one key or several joined by semicolons, and getUrl picks the
        // matching service call.
        if (StringUtils.isNotBlank(infoDto.getIndentityPhotoOss())) {
            infoDto.setIndentityPhotoUrl(this.getUrl(infoDto.getIndentityPhotoOss()));
        }
        if (StringUtils.isNotBlank(infoDto.getLicensePhotoOss())) {
            infoDto.setLicensePhotoUrl(this.getUrl(infoDto.getLicensePhotoOss()));
        }
        if (StringUtils.isNotBlank(infoDto.getProtocolPhotoOss())) {
            infoDto.setProtocolPhotoUrl(this.getUrl(infoDto.getProtocolPhotoOss()));
        }
        if (StringUtils.isNotBlank(infoDto.getOrgPhotoOss())) {
            infoDto.setOrgPhotoUrl(this.getUrl(infoDto.getOrgPhotoOss()));
        }
    }

    private String getUrl(String ossKey) {
        // Example: "a.jpg;b.jpg" splits into 2 parts and goes to getMultiUrl with ";" as the
        // separator, while "a.jpg" gives 1 part and goes to getSingleUrl. String.split drops
        // trailing empty parts, so "a.jpg;" also gives 1 part, and the whole key, semicolon
        // included, goes to getSingleUrl.
        final String[] split = ossKey.split(";");
        if (split.length <= 1) {
            //单张
            return uploadFileService.getSingleUrl(ossKey);
        }

        //多张
        return uploadFileService.getMultiUrl(ossKey, ";");
    }
}
