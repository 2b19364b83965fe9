/*
 * Serves paged lists and detail views of Pufa bank direct-entry applications for three audiences:
 * overall administration, a given agent and a given manager. Each list method runs the mapper's
 * count query and fetches rows only when the count is above zero, wrapping both in a PagingResult.
 * All three detail methods end in the same lookup by detail id. After that lookup, detailInfo
 * fills in readable area names through PufaAreaQuery and turns stored OSS keys into image URLs
 * through UploadFileService.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.SignPufaBankDirectDalMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.SignPufaBankDirectCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.PufaAreaDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignPufaBankDirectDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignPufaBankDirectInfoDTO;
import com.brivitra.commons.service.UploadFileService;
import com.brivitra.partner.platform.common.basic.PagingResult;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * @Decription 浦发银行进件
 **/
@Component
@Deprecated
public class SignPufaBankDirectQuery {

    @Autowired
    private SignPufaBankDirectDalMapper signPufaBankDirectDalMapper;
    @Autowired
    private PufaAreaQuery pufaAreaQuery;
    @Autowired
    private UploadFileService uploadFileService;


    /**
     * 总管理列表
     */
    public PagingResult<SignPufaBankDirectDTO> searchForBankDirectList(
            SignPufaBankDirectCondition condition) {
        // Count before fetch: a zero total skips the row query and returns the empty list made
        // above, with total 0.
        PagingResult<SignPufaBankDirectDTO> pagingResult = new PagingResult<>(condition.getPageNumber(), condition.getPageSize());
        List<SignPufaBankDirectDTO> dtos = new ArrayList<>();
        Integer total = signPufaBankDirectDalMapper.countPufaBankDirectList(condition);
        if(total > 0){
            dtos = signPufaBankDirectDalMapper.searchForPufaBankDirectList(condition);
        }
        pagingResult.setTotal(total);
        pagingResult.setItems(dtos);
        return pagingResult;
    }

    /**
     * 代理商列表
     */
    public PagingResult<SignPufaBankDirectDTO> searchForBankDirectListByAgent(Long agentId,
                                                                            SignPufaBankDirectCondition condition) {
        PagingResult<SignPufaBankDirectDTO> pagingResult = new PagingResult<>(condition.getPageNumber(), condition.getPageSize());
        List<SignPufaBankDirectDTO> dtos = new ArrayList<>();
        // Same count-then-fetch flow, with the agent id passed to both mapper queries alongside
        // the condition.
        Integer total = signPufaBankDirectDalMapper.countPufaBankDirectListByAgent(agentId,condition);
        if(total > 0 ){
            dtos = signPufaBankDirectDalMapper.searchForPufaBankDirectListByAgent(agentId,condition);
        }
        pagingResult.setTotal(total);
        pagingResult.setItems(dtos);
        return pagingResult;
    }

    /**
     * 经理列表
     */
    public PagingResult<SignPufaBankDirectDTO> searchForBankDirectListByManager(Long managerId, SignPufaBankDirectCondition condition) {
        PagingResult<SignPufaBankDirectDTO> pagingResult = new PagingResult<>(condition.getPageNumber(), condition.getPageSize());
        List<SignPufaBankDirectDTO> dtos = new ArrayList<>();
        // Same count-then-fetch flow, with the manager id passed to both mapper queries alongside
        // the condition.
        Integer total = signPufaBankDirectDalMapper.countPufaBankDirectListByManager(managerId,condition);
        if(total > 0 ){
            dtos = signPufaBankDirectDalMapper.searchForPufaBankDirectListByManager(managerId,condition);
        }
        pagingResult.setTotal(total);
        pagingResult.setItems(dtos);
        return pagingResult;
    }

    /**
     * 总管理详情
     */
    public SignPufaBankDirectInfoDTO searchForBankDirectDetailInfo(Long detailId) {
        // A null id fails here with Validate's NullPointerException carrying the message. A detail
        // id with no row fails next in detailInfo, which also requires a non-null DTO.
        Validate.notNull(detailId,"浦发银行详情id不能为空");
        SignPufaBankDirectInfoDTO infoDto = signPufaBankDirectDalMapper.searchForPufaBankDirectDetailInfo(detailId);
        detailInfo(infoDto);
        return infoDto;
    }

    /**
     * 代理商查看详情
     */
    public  SignPufaBankDirectInfoDTO searchForBankDirectDetailInfoByAgent(Long detailId){
        // Looks up by detail id alone through the administration method; no agent id takes part.
        return  searchForBankDirectDetailInfo(detailId);
    }

    /**
     * 经理查看详情
     */
    public SignPufaBankDirectInfoDTO searchForBankDirectDetailInfoByManager(Long detailId) {
        // Looks up by detail id alone through the administration method; no manager id takes part.
        return searchForBankDirectDetailInfo(detailId);
    }

    /**
     * Fills the DTO in place. Blank codes and keys are left alone, and a code with no matching
     * area sets its name field to null. City and province codes are resolved separately with their
     * own level, for both the store address and the account address.
     */
    private void detailInfo(SignPufaBankDirectInfoDTO infoDto) {
        Validate.notNull(infoDto);
        if(StringUtils.isNotBlank(infoDto.getCity())) {
            PufaAreaDTO areaDto = pufaAreaQuery.searchForProvinceOrCityByDistrict(infoDto.getCity(), PufaAreaLevelType.CITY);
            infoDto.setCityName(areaDto == null ? null : areaDto.getName());
        }
        if(StringUtils.isNotBlank(infoDto.getProvince())){
            PufaAreaDTO areaDto = pufaAreaQuery.searchForProvinceOrCityByDistrict(infoDto.getProvince(), PufaAreaLevelType.PROVINCE );
            infoDto.setProvinceName(areaDto == null ? null : areaDto.getName() );
        }
        if(StringUtils.isNotBlank(infoDto.getAccountCity())){
            PufaAreaDTO areaDto = pufaAreaQuery.searchForProvinceOrCityByDistrict(infoDto.getAccountCity(), PufaAreaLevelType.CITY);
            infoDto.setAccountCityName(areaDto == null ? null : areaDto.getName());
        }
        if(StringUtils.isNotBlank(infoDto.getAccountProvince())){
            PufaAreaDTO areaDto = pufaAreaQuery.searchForProvinceOrCityByDistrict(infoDto.getAccountProvince(), PufaAreaLevelType.PROVINCE);
            infoDto.setAccountProvinceName(areaDto == null ? null : areaDto.getName() );
        }

        // Each photo field holds one OSS key or several separated by ';', and its URL field
        // receives the text getUrl builds.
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

    // 以";"分隔的多个oss key返回多图地址
    private String getUrl(String ossKey) {
        // String.split drops trailing empty parts, so "a;b" goes to the multi-URL call, while "a"
        // and "a;" both go to the single-URL call with the key unchanged.
        String[] split = ossKey.split(";");
        if(split.length <= 1){
            return uploadFileService.getSingleUrl(ossKey);
        }
        return  uploadFileService.getMultiUrl(ossKey, ";");
    }
}
