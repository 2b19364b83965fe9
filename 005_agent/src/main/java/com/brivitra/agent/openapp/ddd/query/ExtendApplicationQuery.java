/*
 * Reads promoted-application rows through ExtendApplicationDalMapper for paged and full listings,
 * and counts authorization records. Both listing methods first ask findCount for a row total and
 * skip the list query when it is not positive. Each returned row with a non-empty picture value
 * has that value replaced in place by the download URL from UploadFileService, so callers get URLs
 * rather than stored file references.
 */
package com.brivitra.agent.openapp.ddd.query;

import com.brivitra.agent.openapp.ddd.dal.condition.AppOpenApplicationCondition;
import com.brivitra.agent.openapp.ddd.dal.condition.ExtendApplicationCondition;
import com.brivitra.agent.openapp.ddd.dal.dto.ExtendApplicationDTO;
import com.brivitra.agent.openapp.ddd.dal.mapper.ExtendApplicationDalMapper;
import com.brivitra.agent.promote.ddd.domain.repository.MerchantUserRepository;
import com.brivitra.commons.service.UploadFileService;
import com.brivitra.partner.platform.common.basic.PagingResult;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 推广应用查询Query
 *
 */
@Component
public class ExtendApplicationQuery {
    @Autowired
    private MerchantUserRepository merchantUserRepository;
    @Autowired
    private ExtendApplicationDalMapper extendApplicationDalMapper;
    @Autowired
    private UploadFileService uploadFileService;



    /**
     * 在条件下获取指定页数的应用
     * @param extendApplicationCondition
     * @return
     */
    public PagingResult<ExtendApplicationDTO> queryByPage(ExtendApplicationCondition extendApplicationCondition){

        PagingResult<ExtendApplicationDTO> pagingResult = new PagingResult<>();
        // The total comes from findCount, which takes no argument, so the condition does not
        // narrow it even though it narrows the page query below.
        Integer count = extendApplicationDalMapper.findCount();

        if (count > 0){
            List<ExtendApplicationDTO> dtos = extendApplicationDalMapper.findAppByPage(extendApplicationCondition);
            //给获得的图片增加一个下载地址
            if(dtos != null && dtos.size()>0) {
                // The picture field is overwritten on the DTO itself; null or empty values are
                // left alone, so rows without a picture get no download URL.
                dtos.forEach(dto ->{
                    if (StringUtils.isNotEmpty(dto.getApplicationPicture())) {
                        dto.setApplicationPicture(uploadFileService.getDownloadUrl(dto.getApplicationPicture()));
                    }
                });
            }
            pagingResult.setTotal(count);
            pagingResult.setItems(dtos);
        }else {
            // When the count is zero or negative, the result gets that count and an empty list
            // instead of null items.
            List<ExtendApplicationDTO> list = new ArrayList<>();
            pagingResult.setTotal(count);
            pagingResult.setItems(list);
        }
        return pagingResult;
    }

    /**
     * 应用管理查询全部应用数据进行展示
     * @param extendApplicationCondition
     */
    public List<ExtendApplicationDTO> queryAllApp(ExtendApplicationCondition extendApplicationCondition) {
        // Every return path hands back this list, so callers never get null; it stays empty when
        // the count is not positive or findApp returns nothing.
        List<ExtendApplicationDTO> dtos = new ArrayList<>();
        Integer count = extendApplicationDalMapper.findCount();
        if (count > 0) {
            // findApp takes no argument, so the condition parameter does not filter this list.
            List<ExtendApplicationDTO> apps = extendApplicationDalMapper.findApp();
            if (apps == null || apps.size()==0){
               return dtos;
            }
            apps.forEach(app -> {
                if (StringUtils.isNotEmpty(app.getApplicationPicture())) {
                    app.setApplicationPicture(uploadFileService.getDownloadUrl(app.getApplicationPicture()));
                }
                dtos.add(app);
            });
        }
        return dtos;
    }

    /**
     * 查询唯一的运营人员应用授权记录
     * @return
     */
    public Integer queryCount(AppOpenApplicationCondition openApplicationCondition) {
        // Returns the mapper's count unchanged; which records match is decided by the mapper query
        // for the given condition.
        Integer count = extendApplicationDalMapper.findOnlyApplication(openApplicationCondition);
        return count;
    }

}
