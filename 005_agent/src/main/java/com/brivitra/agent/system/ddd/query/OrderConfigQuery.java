/*
 * Order configuration reads. Two methods return the pay entry and pay status option lists from
 * OrderConfigMapper. A third returns a status text for one order, depending on the
 * orderExceptionSwitch property.
 */
package com.brivitra.agent.system.ddd.query;

import com.brivitra.agent.system.ddd.dal.dto.OpenPayEnterDTO;
import com.brivitra.agent.system.ddd.dal.dto.OpenPayStatusDTO;
import com.brivitra.agent.system.ddd.dal.mapper.OrderConfigMapper;
import com.brivitra.partner.platform.dao.InOrderExceptionMapper;
import com.brivitra.partner.platform.model.InOrderException;
import com.brivitra.partner.platform.model.InOrderExceptionExample;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class OrderConfigQuery {

    /**
     * Defaults to empty. Empty, "0" and null all count as off.
     */
    @Value(value = "${orderExceptionSwitch:}")
    private String orderExceptionSwitch;

    @Autowired
    private InOrderExceptionMapper inOrderExceptionMapper;

    @Autowired
    private OrderConfigMapper orderConfigMapper;

    public List<OpenPayEnterDTO> selectPayEntry(){
        List<OpenPayEnterDTO> openPayEnterDTOS = orderConfigMapper.selectPayEntry();
        return openPayEnterDTOS;
    }

    public List<OpenPayStatusDTO> selectPayStatus(){
        List<OpenPayStatusDTO> openPayStatusDTOS = orderConfigMapper.selectPayStatus();
        return openPayStatusDTOS;
    }

    public String orderIsException(long payOrderId){
        // When the switch is on, the first exception row for the order supplies the text, and no
        // row gives "请刷新". When it is off, "未支付" is returned without querying. For example, switch
        // "1" and an order with no rows gives "请刷新".
        if (orderExceptionSwitch != null && !"0".equals(orderExceptionSwitch) && !"".equals(orderExceptionSwitch)) {
            InOrderExceptionExample inOrderExceptionExample = new InOrderExceptionExample();
            InOrderExceptionExample.Criteria criteria = inOrderExceptionExample.createCriteria();
            criteria.andOrderIdEqualTo(payOrderId);
            List<InOrderException> inOrderExceptions = inOrderExceptionMapper.selectByExample(inOrderExceptionExample);
            if (inOrderExceptions.size()>0) {
                InOrderException inOrderException = inOrderExceptions.get(0);
                return inOrderException.getException();
            }else{
                return "请刷新";
            }
        }else{
            return "未支付";
        }
    }
}
