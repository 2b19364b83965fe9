/*
 * Declares the POST contract for service records. Two paged searches share one condition type and
 * differ only by path: /search-all-r is described as covering all records and /search-self only
 * the caller's own. info fetches one record by id. customerServiceCancel takes a manager-id
 * request and returns an unpaged list of merchants with no service in an upcoming period.
 */
package com.brivitra.agent.business.ddd.query;

import com.brivitra.agent.business.ddd.dal.condition.RecordQueryCondition;
import com.brivitra.agent.business.ddd.dal.dto.RecordAgentListDTO;
import com.brivitra.agent.business.ddd.dal.dto.RecordDTO;
import com.brivitra.agent.business.ddd.query.request.RecordQueryIdRequest;
import com.brivitra.agent.business.ddd.query.request.RecordQueryManagerIdRequest;
import com.brivitra.commons.page.PagingResult;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Prefix joined to each method value, so info is reached at /business-record-query/info.
 */
@RequestMapping("/business-record-query")
public interface RecordQuery {

    /**
     * 查询所有的服务记录
     * @param recordQueryCondition
     * @return
     */
    @RequestMapping(value = "/search-all-r", method = RequestMethod.POST)
    PagingResult<RecordDTO> searchAllr(RecordQueryCondition recordQueryCondition);

    /**
     * 查询自己添加 的记录
     * @param recordQueryCondition
     * @return
     */
    @RequestMapping(value = "/search-self", method = RequestMethod.POST)
    PagingResult<RecordDTO> searchSelf(RecordQueryCondition recordQueryCondition);

    /**
     * 详情
     * @param idRequest
     * @return
     */
    @RequestMapping(value = "/info", method = RequestMethod.POST)
    RecordDTO info(RecordQueryIdRequest idRequest);

    /**
     * 查询当前 未来一段时间 没有服务的商户
     * @param managerIdRequest
     * @return
     */
    @RequestMapping(value = "/customer-service-cancel", method = RequestMethod.POST)
    List<RecordAgentListDTO> customerServiceCancel(RecordQueryManagerIdRequest managerIdRequest);


}
