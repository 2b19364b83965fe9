/*
 * Returns every WX ISV row as a WxISVDTO, copying properties by name with Spring's BeanUtils.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.WxISVDTO;
import com.brivitra.partner.platform.dao.InWXIsvMapper;
import com.brivitra.partner.platform.model.InWXIsv;
import com.brivitra.partner.platform.model.InWXIsvExample;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class WXISVQuery {

    @Autowired
    private InWXIsvMapper inWXIsvMapper;

    public List<WxISVDTO> searchForAllList() {
        List<WxISVDTO> resultList = new ArrayList<>();
        // An example with no criteria applies no filter, so all rows are read.
        InWXIsvExample example = new InWXIsvExample();
        List<InWXIsv> dataList = inWXIsvMapper.selectByExample(example);
        for (InWXIsv inWXIsv : dataList) {
            WxISVDTO dto = new WxISVDTO();
            // Only properties with matching names and compatible types are copied; any other DTO
            // fields stay unset.
            BeanUtils.copyProperties(inWXIsv,dto);
            resultList.add(dto);
        }
        return resultList;
    }
}
