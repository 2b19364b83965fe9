/*
 * Serves paged list reads and a detail read of LaCara direct-sign records. The three public list
 * methods check their id argument and all funnel into one private helper. That helper passes the
 * query condition plus an agent id and a manager id, at most one of them non-null, to the mapper's
 * count query and then its page query. The detail read loads one record by id and then resolves
 * each stored file key on it into a URL through the upload file service, editing the record in
 * place before returning it.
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

/**
 * 拉卡拉【进件直签】查询类
 */
@Deprecated
@Component
public class SignLaCaraDirectQuery {

    private SignLaCaraDirectDalMapper signLaCaraDirectDalMapper;

    private UploadFileService uploadFileService;

    /**
     * Both collaborators arrive through this constructor, so the fields are set once when Spring
     * builds the component.
     */
    @Autowired
    public SignLaCaraDirectQuery(SignLaCaraDirectDalMapper signLaCaraDirectDalMapper, UploadFileService uploadFileService) {
        this.signLaCaraDirectDalMapper = signLaCaraDirectDalMapper;
        this.uploadFileService = uploadFileService;
    }

    /**
     * 获取所有拉卡拉【进件直签】列表数据
     * @param condition
     * @return
     */
    public PagingResult<SignLaCaraListDTO> searchAll(SignLaCaraQueryCondition condition) {
        return this.searchList(condition, null, null);
    }

    /**
     * 获取运营商/渠道商拉卡拉【进件直签】列表数据
     * @param condition
     * @param agentId 运营商/渠道商id
     * @return
     */
    public PagingResult<SignLaCaraListDTO> searchByAgent(SignLaCaraQueryCondition condition, Long agentId) {
        // Validate.notNull throws NullPointerException with this message when agentId is null, so
        // a missing id is rejected instead of silently running the same unscoped search as
        // searchAll.
        Validate.notNull(agentId, "运营商/渠道商id不能为空");
        return this.searchList(condition, agentId, null);
    }

    /**
     * 获取业务源拉卡拉【进件直签】列表数据
     * @param condition
     * @param managerId 业务员id
     * @return
     */
    public PagingResult<SignLaCaraListDTO> searchByManager(SignLaCaraQueryCondition condition, Long managerId) {
        Validate.notNull(managerId, "业务员id不能为空");
        return this.searchList(condition, null, managerId);
    }

    /**
     * The condition's page number and size are copied into the result first, and the same three
     * arguments go to both the count query and the page query.
     */
    private PagingResult<SignLaCaraListDTO> searchList(SignLaCaraQueryCondition condition, Long agentId, Long managerId) {
        PagingResult<SignLaCaraListDTO> pagingResult = new PagingResult<>(condition.getPageNumber(), condition.getPageSize());
        List<SignLaCaraListDTO> dtos = new ArrayList<>();
        Integer total = this.signLaCaraDirectDalMapper.countLaCaraDirectList(condition, agentId, managerId);
        // The page query runs only when the count is positive; with a count of zero the result
        // carries total 0 and an empty list, for example an agent with no records gets total 0 and
        // no items.
        if (total > 0) {
            dtos = this.signLaCaraDirectDalMapper.searchLaCaraDirectList(condition, agentId, managerId);
        }
        pagingResult.setTotal(total);
        pagingResult.setItems(dtos);
        return pagingResult;
    }

    /**
     * The row returned by the mapper is enriched in place by addImageUrl, which throws
     * NullPointerException when no row was found for the id.
     */
    public SignLaCaraInfoDTO searchLaCaraDetailInfo(Long id) {
        Validate.notNull(id, "签约详情id不能为空");
        //查询数据
        SignLaCaraInfoDTO caraInfo = this.signLaCaraDirectDalMapper.searchLaCaraInfo(id);
        //补充图片URL
        this.addImageUrl(caraInfo);
        return caraInfo;
    }

    /**
     * 拉卡拉图片添加URL
     * @param dto
     */
    private void addImageUrl(SignLaCaraInfoDTO dto) {
        Validate.notNull(dto);

        // Each image key is handled on its own: a blank key is skipped and its URL field is left
        // as the mapper set it, while a non-blank key is turned into one URL with getSingleUrl.
        if (StringUtils.isNotBlank(dto.getBusinessLicenseOss())) {
            dto.setBusinessLicenseUrl(this.uploadFileService.getSingleUrl(dto.getBusinessLicenseOss()));
        }

        if (StringUtils.isNotBlank(dto.getTaxRegistrationOss())) {
            dto.setTaxRegistrationUrl(this.uploadFileService.getSingleUrl(dto.getTaxRegistrationOss()));
        }

        if (StringUtils.isNotBlank(dto.getIdCardOss())) {
            dto.setIdCardUrl(this.uploadFileService.getSingleUrl(dto.getIdCardOss()));
        }

        if (StringUtils.isNotBlank(dto.getBankCardOss())) {
            dto.setBankCardUrl(this.uploadFileService.getSingleUrl(dto.getBankCardOss()));
        }

        if (StringUtils.isNotBlank(dto.getStoreFrontOss())) {
            dto.setStoreFrontUrl(this.uploadFileService.getSingleUrl(dto.getStoreFrontOss()));
        }

        if (StringUtils.isNotBlank(dto.getStoreCheckstandOss())) {
            dto.setStoreCheckstandUrl(this.uploadFileService.getSingleUrl(dto.getStoreCheckstandOss()));
        }

        if (StringUtils.isNotBlank(dto.getStoreInfoOss())) {
            dto.setStoreInfoUrl(this.uploadFileService.getSingleUrl(dto.getStoreInfoOss()));
        }

        // The agreement field is the only one resolved with getMultiUrl and a semicolon separator,
        // so it can hold several keys, for example "a;b" for two files.
        if (StringUtils.isNotBlank(dto.getGreementOss())) {
            dto.setGreementUrl(this.uploadFileService.getMultiUrl(dto.getGreementOss(), ";"));
        }

        if (StringUtils.isNotBlank(dto.getSpecialOss())) {
            dto.setSpecialUrl(this.uploadFileService.getSingleUrl(dto.getSpecialOss()));
        }

    }
}
