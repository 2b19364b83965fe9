/*
 * Collects paged order-search input and turns it into a PayOrderAllSearch for the query layer. The
 * start and end times stay strings, with no parsing here.
 */
package com.brivitra.agent.qrcodepay.orderquery.web.request;

import com.brivitra.agent.qrcodepay.orderquery.mvc.dao.condition.PayOrderAllSearch;
import com.brivitra.commons.request.PageRequest;

import lombok.Getter;
import lombok.Setter;

import org.springframework.beans.BeanUtils;

@Getter
@Setter
public class PayOrderAllForm extends PageRequest {

    private Long agentId;
    private Long managerId;
    private String merchantName;
    private String agentName;
    private Byte type;
    private String startTime;
    private String endTime;

    /**
     * 转换为查询条件, 复制两者同名的属性; 分页由调用方另行传入
     */
    public PayOrderAllSearch toPayOrderAllSearch() {
        PayOrderAllSearch search = new PayOrderAllSearch();
        // Spring copies only properties whose names match and whose types are assignable, skips
        // the rest without error, and never copies a property named page.
        BeanUtils.copyProperties(this, search, "page");
        return search;
    }

}
