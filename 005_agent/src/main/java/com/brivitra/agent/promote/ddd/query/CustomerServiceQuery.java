/*
 * Customer service reads over CustomerServiceDalMapper; the list search counts matches first and
 * runs the row query only when that count is positive, while the other methods delegate directly.
 */
package com.brivitra.agent.promote.ddd.query;

import com.brivitra.agent.promote.ddd.dal.condition.CustomerServiceCondition;
import com.brivitra.agent.promote.ddd.dal.dto.CustomerServiceAllDTO;
import com.brivitra.agent.promote.ddd.dal.dto.CustomerServiceDTO;
import com.brivitra.agent.promote.ddd.dal.dto.CustomerServiceShiftListDTO;
import com.brivitra.agent.promote.ddd.dal.mapper.CustomerServiceDalMapper;
import com.brivitra.commons.page.PagingResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 客服查询
 */
@Component
public class CustomerServiceQuery {

    @Autowired
    private CustomerServiceDalMapper customerServiceDalMapper;

    public PagingResult<CustomerServiceDTO> searchCustomerList(CustomerServiceCondition condition) {
        // With a count of 0 the result is total 0 and an empty ArrayList without running the list
        // query; a count of 12 fetches the rows.
        int totalCount = customerServiceDalMapper.searchCustomerCount(condition);
        List<CustomerServiceDTO> dataList = new ArrayList<>();
        if (totalCount > 0) {
            dataList = customerServiceDalMapper.searchCustomerList(condition);
        }
        PagingResult<CustomerServiceDTO> pagingResult = new PagingResult<CustomerServiceDTO>();
        pagingResult.setTotal(totalCount);
        pagingResult.setItems(dataList);
        return pagingResult;
    }

    public CustomerServiceDTO searchCustomerInfo(Long customerId) {
        // Rejects a null id with NullPointerException before the mapper call.
        Objects.requireNonNull(customerId, "客服id不能为空");
        return customerServiceDalMapper.customerInfo(customerId);
    }

    /**
     * The two shift-list methods take the same id and differ only in the mapper method they call;
     * neither checks for null.
     */
    public List<CustomerServiceShiftListDTO> searchCustomerShiftList(Long customerId) {
        return customerServiceDalMapper.searchCustomerShiftList(customerId);
    }

    public List<CustomerServiceShiftListDTO> searchAgentShiftList(Long customerId) {
        return customerServiceDalMapper.searchAgentShiftList(customerId);
    }

    /**
     * Takes no filter and returns every row the mapper's allSearch yields.
     */
    public List<CustomerServiceAllDTO> allSearch() {
        return customerServiceDalMapper.allSearch();
    }
}
