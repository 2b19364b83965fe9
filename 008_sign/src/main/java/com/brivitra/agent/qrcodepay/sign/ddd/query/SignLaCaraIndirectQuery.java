/*
 * Reads indirect-type sign-up records through its own mapper, in the same way as the direct-type
 * query. Listing comes in three scopes: all records, one agent's, or one manager's. Each scope is
 * routed to searchList with null for whichever id is not filtered on. The detail lookup loads one
 * record by id, then sets URL fields from its stored file keys through the upload file service.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.SignLaCaraIndirectDalMapper;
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
public class SignLaCaraIndirectQuery {
    private SignLaCaraIndirectDalMapper signLaCaraIndirectDalMapper;

    private UploadFileService uploadFileService;

    /**
     * Constructor injection sets both collaborators once when Spring creates the bean.
     */
    @Autowired
    public SignLaCaraIndirectQuery(SignLaCaraIndirectDalMapper signLaCaraIndirectDalMapper,UploadFileService uploadFileService){
        this.signLaCaraIndirectDalMapper = signLaCaraIndirectDalMapper;
        this.uploadFileService = uploadFileService;
    }
    /**
     * 管理员端获取间连型拉卡拉签约分页列表
     * @param condition
     * @return
     */
    public PagingResult<SignLaCaraListDTO> searchAll(SignLaCaraQueryCondition condition){
        // Null for both agent and manager id means the mapper gets no scope filter.
        return searchList(condition,null,null);
    }

    /**
     * 查询某个运营商/渠道商下的间连型拉卡拉列表
     * @param condition
     * @param agentId
     * @return
     */
    public PagingResult<SignLaCaraListDTO> searchByAgent(SignLaCaraQueryCondition condition,Long agentId){
        Validate.notNull(agentId,"运营商/渠道商id不能为空");
        return searchList(condition,agentId,null);
    }

    /**
     * 获取某个业务员下的间连型拉卡拉列表
     * @param condition
     * @param managerId
     * @return
     */
    public PagingResult<SignLaCaraListDTO> searchByManager(SignLaCaraQueryCondition condition,Long managerId){
        // A null managerId makes Validate.notNull throw NullPointerException with this message, so
        // no query runs.
        Validate.notNull(managerId,"业务员id不能为空");
        return searchList(condition,null,managerId);
    }

    /**
     * 获取间连型拉卡拉签约详情列表
     * @param condition
     * @param agentId
     * @param managerId
     * @return
     */
    private PagingResult<SignLaCaraListDTO> searchList(SignLaCaraQueryCondition condition,Long agentId,Long managerId){
        // Total is set even when it is 0. Items remain an empty list unless the count is positive,
        // so a count of 0 skips the list query.
        PagingResult<SignLaCaraListDTO> pagingResult = new PagingResult<SignLaCaraListDTO>(condition.getPageNumber(),condition.getPageSize());
        List<SignLaCaraListDTO> dtos = new ArrayList<>();
        // The count and the page query get identical condition and ids, keeping the total
        // consistent with the filtered rows.
        Integer total = signLaCaraIndirectDalMapper.countLaCaraIndirectList(condition, agentId, managerId);
        if(total > 0){
            dtos = signLaCaraIndirectDalMapper.searchLaCaraIndirectList(condition, agentId, managerId);
        }
        pagingResult.setTotal(total);
        pagingResult.setItems(dtos);
        return pagingResult;
    }


    public SignLaCaraInfoDTO searchLaCaraDetailInfo(Long id) {
        Validate.notNull(id,"签约详情id不能为空");
        // When no record matches, addImageUrl's notNull check throws NullPointerException rather
        // than letting null be returned.
        SignLaCaraInfoDTO caraInfo = signLaCaraIndirectDalMapper.searchLaCaraInfo(id);
        addImageUrl(caraInfo);
        return caraInfo;
    }

    /**
     * A key that is null, empty or whitespace is skipped, leaving its URL field unchanged. Any
     * other key is turned into a URL on the paired field.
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

        // This key can carry several keys separated by semicolons, such as "a;b", so getMultiUrl
        // receives it with ";" as separator.
        if (StringUtils.isNotBlank(dto.getGreementOss())) {
            dto.setGreementUrl(uploadFileService.getMultiUrl(dto.getGreementOss(), ";"));
        }
        if (StringUtils.isNotBlank(dto.getSpecialOss())) {
            dto.setSpecialUrl(uploadFileService.getSingleUrl(dto.getSpecialOss()));
        }
    }
}
