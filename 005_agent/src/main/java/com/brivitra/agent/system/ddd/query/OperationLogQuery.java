/*
 * Paged search of operation logs, filtered by substring match on user name and IP. The total
 * counts all matches, and the page holds the newest entries first.
 */
package com.brivitra.agent.system.ddd.query;

import com.brivitra.agent.system.ddd.dal.condition.OperationLogCondition;
import com.brivitra.partner.platform.common.basic.PagingResult;
import com.brivitra.partner.platform.dao.InOperationLogMapper;
import com.brivitra.partner.platform.model.InOperationLog;
import com.brivitra.partner.platform.model.InOperationLogExample;

import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 系统操作日志管理
 *
 */
@Service
public class OperationLogQuery {
    @Autowired
    private InOperationLogMapper operationLogMapper;
    /**
     * 查询操作日志
     * @return
     */
    public PagingResult<InOperationLog> searchAllapplicationList(OperationLogCondition c) {

        InOperationLogExample example = new InOperationLogExample();
        InOperationLogExample.Criteria criteria = example.createCriteria();
        // Blank filters are skipped. Each non-blank value is wrapped in % for a contains match, so
        // "adm" becomes "%adm%". When both filters are set, both must match.
        if(StringUtils.isNotBlank(c.getUserName())) {
            criteria.andUserNameLike("%"+c.getUserName()+"%");
        }
        if(StringUtils.isNotBlank(c.getIp())) {
            criteria.andIpLike("%"+c.getIp()+"%");
        }
        // Counted before page and ordering are set on the example, so the total covers every
        // match, not one page.
        Integer totalCount = operationLogMapper.countByExample(example);
        List<InOperationLog> items = Collections.emptyList();
        // The page and the "iol.oper_time desc" order apply only to the item query. A zero count
        // skips it and keeps the empty list.
        if (totalCount > 0) {
            example.setPage(c.getPage());
            example.setOrderByClause("iol.oper_time desc");
            items = operationLogMapper.selectByExample(example);
        }
        return new PagingResult<InOperationLog>(totalCount,items);
    }
}
