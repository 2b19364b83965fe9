/*
 * Reads application-authorization records through OpenApplicationDalMapper in three shapes: a
 * counted page, an unpaged list and one detail row by id. Each method returns the mapper result
 * directly, with no post-processing.
 */
package com.brivitra.agent.openapp.ddd.query;

import com.brivitra.agent.openapp.ddd.dal.condition.OpenApplicationCondition;
import com.brivitra.agent.openapp.ddd.dal.dto.OpenApplicationDTO;
import com.brivitra.agent.openapp.ddd.dal.mapper.OpenApplicationDalMapper;
import com.brivitra.partner.platform.common.basic.PagingResult;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OpenApplicationQuery {

    @Autowired
    private OpenApplicationDalMapper openApplicationDalMapper;

    /**
     * 分页查询应用授权信息
     * @param openApplicationCondition
     * @return
     */
    public PagingResult<OpenApplicationDTO> searchOpenApplicationPage(OpenApplicationCondition openApplicationCondition){
        PagingResult<OpenApplicationDTO> pagingResult = new PagingResult<OpenApplicationDTO>();
        // The count and the page query get the same condition, so the total matches the filter
        // behind the page items.
        Integer totalCount = openApplicationDalMapper.openApplicationCount(openApplicationCondition);
        if(totalCount > 0){
            pagingResult.setTotal(totalCount);
            List<OpenApplicationDTO> openApplicationList = openApplicationDalMapper.openApplicationPage(openApplicationCondition);
            pagingResult.setItems(openApplicationList);
        }
        // When the count is not positive, neither total nor items is set, so the result keeps the
        // defaults of a new PagingResult.
        return pagingResult;
    }

    /**
     * 查询应用授权记录列表
     * @param openApplicationCondition
     * @return
     */
    public List<OpenApplicationDTO> searchOpenApplicationList(OpenApplicationCondition openApplicationCondition){
        // Uses the same condition type as the paged search but a separate mapper query that
        // returns every match with no count step.
        List<OpenApplicationDTO> openApplicationList = openApplicationDalMapper.openApplicationList(openApplicationCondition);
        return openApplicationList;
    }

    /**
     * 查询应用授权详情
     *
     * @return
     */
    public OpenApplicationDTO searchOpenApplicationDetail(Long id){
        OpenApplicationDTO openApplicationDTO = openApplicationDalMapper.openApplicationDetail(id);
        return openApplicationDTO;
    }
}
