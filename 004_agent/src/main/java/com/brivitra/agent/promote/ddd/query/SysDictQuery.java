/*
 * Declares lookups into system dictionary items by type. One POST route returns a list of
 * SysDictItemDTO for a type; the other narrows by type and code to a single item.
 */
package com.brivitra.agent.promote.ddd.query;

import com.brivitra.agent.promote.ddd.query.dto.SysDictItemDTO;
import com.brivitra.agent.promote.ddd.query.request.QueryItemByTypeAndCodeRequest;
import com.brivitra.agent.promote.ddd.query.request.QueryListByTypeRequest;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Prefix for both routes, for example /business-sys-dict-query/query-list-by-type.
 */
@RequestMapping(value = "/business-sys-dict-query")
public interface SysDictQuery {

    @RequestMapping(value = "/query-list-by-type", method = RequestMethod.POST)
    List<SysDictItemDTO> queryListByType(QueryListByTypeRequest request);

    @RequestMapping(value = "/query-item-by-type-and-code", method = RequestMethod.POST)
    SysDictItemDTO queryItemByTypeAndCode(QueryItemByTypeAndCodeRequest request);
}
