/*
 * Lists every Alipay ISV row from InAliIsvMapper, ordered by id ascending, and maps each row to an
 * AliISVDTO. The example sets no criteria, so no filter applies.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.AliISVDTO;
import com.brivitra.partner.platform.dao.InAliIsvMapper;
import com.brivitra.partner.platform.model.InAliIsv;
import com.brivitra.partner.platform.model.InAliIsvExample;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 支付宝服务商 (ISV) 查询。
 */
@Service
public class AliIsvQuery {

    @Autowired
    private InAliIsvMapper inAliIsvMapper;

    /**
     * All ISVs in id order.
     */
    public List<AliISVDTO> getISVList() {
        InAliIsvExample example = new InAliIsvExample();
        example.setOrderByClause("id asc");
        List<AliISVDTO> list = new ArrayList<>();
        // Only id and appid are copied. An empty table gives an empty list, never null, because
        // the list is created before the loop.
        for (InAliIsv in : inAliIsvMapper.selectByExample(example)) {
            AliISVDTO dto = new AliISVDTO();
            dto.setId(in.getId());
            dto.setAppid(in.getAppid());
            list.add(dto);
        }
        return list;
    }
}
