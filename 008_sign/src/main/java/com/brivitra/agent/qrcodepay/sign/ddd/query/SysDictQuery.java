/*
 * Maps dictionary items whose type code equals the given string into code/name DTOs, taking the
 * item code and item name from each row.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SysDictItemDTO;
import com.brivitra.partner.platform.dao.InSysDictItemMapper;
import com.brivitra.partner.platform.model.InSysDictItem;
import com.brivitra.partner.platform.model.InSysDictItemExample;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SysDictQuery {

    @Autowired
    private InSysDictItemMapper inSysDictItemMapper;

    public List<SysDictItemDTO> queryListByType(String type) {
        InSysDictItemExample example = new InSysDictItemExample();
        example.createCriteria().andTypeCodeEqualTo(type);
        List<InSysDictItem> dataList = inSysDictItemMapper.selectByExample(example);
        // Created up front, so a null or empty mapper result yields an empty mutable list, never
        // null.
        List<SysDictItemDTO> dtoList = new ArrayList<>();
        if(dataList!=null&&dataList.size()>0){
            // Order follows the mapper's result. No sorting or de-duplication happens, so a
            // repeated code appears as many times as it occurs.
            for (InSysDictItem in : dataList) {
                SysDictItemDTO dto = new SysDictItemDTO();
                dto.setCode(in.getItemCode());
                dto.setName(in.getItemName());
                dtoList.add(dto);
            }
        }
        return dtoList;
    }
}
