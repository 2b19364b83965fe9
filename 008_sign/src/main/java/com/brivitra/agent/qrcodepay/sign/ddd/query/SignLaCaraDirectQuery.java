/*
 * Reads direct-type sign-up records for three scopes: all records, those under one agent, and
 * those under one manager. The three public list methods differ only in which id they pass to the
 * shared searchList, where null means that filter is not supplied. The detail method loads one
 * record by id and then fills its URL fields from stored file keys through the upload file
 * service.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.SignLaCaraDirectDalMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.SignLaCaraQueryCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignLaCaraInfoDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignLaCaraListDTO;
import com.brivitra.commons.service.UploadFileService;
import com.brivitra.partner.platform.common.basic.PagingResult;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SignLaCaraDirectQuery {
    private SignLaCaraDirectDalMapper signLaCaraDirectDalMapper;

    private UploadFileService uploadFileService;

    /**
     * Both dependencies arrive through this constructor, so the fields are set once when Spring
     * builds the bean.
     */
    @Autowired
    public SignLaCaraDirectQuery(SignLaCaraDirectDalMapper signLaCaraDirectDalMapper,UploadFileService uploadFileService){
        this.signLaCaraDirectDalMapper = signLaCaraDirectDalMapper;
        this.uploadFileService = uploadFileService;
    }
    /**
     * 管理员端获取直连型拉卡拉签约分页列表
     * @param condition
     * @return
     */
    public PagingResult<SignLaCaraListDTO> searchAll(SignLaCaraQueryCondition condition){
        // Passing null for both ids gives the mapper no agent or manager filter.
        return searchList(condition,null,null);
    }

    /**
     * 查询某个运营商/渠道商下的直连型拉卡拉列表
     * @param condition
     * @param agentId
     * @return
     */
    public PagingResult<SignLaCaraListDTO> searchByAgent(SignLaCaraQueryCondition condition,Long agentId){
        // Validate.notNull throws NullPointerException with this message when agentId is null,
        // before any query runs.
        Validate.notNull(agentId,"运营商/渠道商id不能为空");
        return searchList(condition,agentId,null);
    }

    /**
     * 获取某个业务员下的直连型拉卡拉列表
     * @param condition
     * @param managerId
     * @return
     */
    public PagingResult<SignLaCaraListDTO> searchByManager(SignLaCaraQueryCondition condition,Long managerId){
        Validate.notNull(managerId,"业务员id不能为空");
        return searchList(condition,null,managerId);
    }

    /**
     * 获取直连型拉卡拉签约详情列表
     * @param condition
     * @param agentId
     * @param managerId
     * @return
     */
    private PagingResult<SignLaCaraListDTO> searchList(SignLaCaraQueryCondition condition,Long agentId,Long managerId){
        // Total is always set here, even to 0, and items stay an empty list unless the count is
        // positive. For example, a count of 0 skips the list query and returns total 0 with no
        // items.
        PagingResult<SignLaCaraListDTO> pagingResult = new PagingResult<SignLaCaraListDTO>(condition.getPageNumber(),condition.getPageSize());
        List<SignLaCaraListDTO> dtos = new ArrayList<>();
        // Count and list receive the same condition and ids, so the total describes the same
        // filtered set the page is cut from.
        Integer total = signLaCaraDirectDalMapper.countLaCaraDirectList(condition, agentId,managerId);
        if(total > 0){
            dtos = signLaCaraDirectDalMapper.searchLaCaraDirectList(condition, agentId, managerId);
        }
        pagingResult.setTotal(total);
        pagingResult.setItems(dtos);
        return pagingResult;
    }


    public SignLaCaraInfoDTO searchLaCaraDetailInfo(Long id) {
        Validate.notNull(id,"签约详情id不能为空");
        // A missing record does not come back as null, because addImageUrl's notNull check throws
        // NullPointerException instead.
        SignLaCaraInfoDTO caraInfo = signLaCaraDirectDalMapper.searchLaCaraInfo(id);
        addImageUrl(caraInfo);
        return caraInfo;
    }

    /**
     * Each stored file key that is not blank (null, empty or whitespace) becomes a URL on the
     * matching field. Blank keys leave that URL field as loaded.
     */
    private void addImageUrl(SignLaCaraInfoDTO dto) {
        Validate.notNull(dto);

        if (StringUtils.isNotBlank(dto.getBusinessLicenseOss())) {
            dto.setBusinessLicenseUrl(uploadFileService.getSingleUrl(dto.getBusinessLicenseOss()));
        }
        if (StringUtils.isNotBlank(dto.getTaxRegistrationOss())) {
            dto.setTaxRegistrationUrl(uploadFileService.getSingleUrl(dto.getTaxRegistrationOss()));
        }
        if (StringUtils.isNotBlank(dto.getIdCardOss())) {
            dto.setIdCardUrl(uploadFileService.getSingleUrl(dto.getIdCardOss()));
        }
        if (StringUtils.isNotBlank(dto.getBankCardOss())) {
            dto.setBankCardUrl(uploadFileService.getSingleUrl(dto.getBankCardOss()));
        }

        if (StringUtils.isNotBlank(dto.getStoreFrontOss())) {
            dto.setStoreFrontUrl(uploadFileService.getSingleUrl(dto.getStoreFrontOss()));
        }
        if (StringUtils.isNotBlank(dto.getStoreCheckstandOss())) {
            dto.setStoreCheckstandUrl(uploadFileService.getSingleUrl(dto.getStoreCheckstandOss()));
        }
        if (StringUtils.isNotBlank(dto.getStoreInfoOss())) {
            dto.setStoreInfoUrl(uploadFileService.getSingleUrl(dto.getStoreInfoOss()));
        }

        // The agreement key may hold several keys joined by semicolons, e.g. "a;b", so it goes
        // through getMultiUrl with ";" as separator.
        if (StringUtils.isNotBlank(dto.getGreementOss())) {
            dto.setGreementUrl(uploadFileService.getMultiUrl(dto.getGreementOss(), ";"));
        }
        if (StringUtils.isNotBlank(dto.getSpecialOss())) {
            dto.setSpecialUrl(uploadFileService.getSingleUrl(dto.getSpecialOss()));
        }
    }
}
