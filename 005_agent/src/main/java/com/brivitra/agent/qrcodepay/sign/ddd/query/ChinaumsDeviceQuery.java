/*
 * Fetches a page of terminal rows for a condition. It counts first and loads the page only when
 * the count is positive. The class is marked deprecated.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.ChinaumsDeviceDalMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.ChinaumsDeviceCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.ChinaumsDeviceListDTO;
import com.brivitra.partner.platform.common.basic.PagingResult;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * <p>
 * describe: 银联终端接口query
 * </p>
 */
@Deprecated
@Component
public class ChinaumsDeviceQuery {

    @Autowired
    private ChinaumsDeviceDalMapper chinaumsDeviceDalMapper;

    public PagingResult<ChinaumsDeviceListDTO> seachAll(ChinaumsDeviceCondition condition) {

        // The result is created with the requested page number and size, and it keeps them even
        // when no rows exist.
        PagingResult<ChinaumsDeviceListDTO> pagingResult = new PagingResult<>(condition.getPageNumber(), condition.getPageSize());

        Integer count = chinaumsDeviceDalMapper.countAll(condition);
        // When the count is zero, the page query is skipped, so total and items keep the values
        // PagingResult was constructed with.
        if (count > 0){
            List<ChinaumsDeviceListDTO> chinaumsDeviceListDTOS = chinaumsDeviceDalMapper.seacrhAllForPage(condition);
            pagingResult.setTotal(count);
            pagingResult.setItems(chinaumsDeviceListDTOS);
        }

        return pagingResult;
    }

}
