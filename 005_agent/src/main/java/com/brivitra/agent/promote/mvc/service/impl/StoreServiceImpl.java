/*
 * Creates a store record. storeCreate overwrites the store number, enabled status and coordinates
 * on the incoming object with fixed values. It then copies matching properties into an InStore,
 * attaches a generated API store id and inserts the row. getApiStoreId keeps generating candidate
 * ids until a lookup finds no existing store with that id.
 */
package com.brivitra.agent.promote.mvc.service.impl;

import com.brivitra.agent.promote.mvc.service.StoreService;
import com.brivitra.agent.promote.mvc.service.command.StoreCreateVo;
import com.brivitra.commons.RandomDigital;
import com.brivitra.partner.platform.dao.InStoreMapper;
import com.brivitra.partner.platform.model.InStore;
import com.brivitra.partner.platform.model.InStoreExample;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StoreServiceImpl implements StoreService {

    @Autowired
    private InStoreMapper inStoreMapper;

    @Override
    public void storeCreate(StoreCreateVo storeCreateVo) {
        // These setters change the caller's own object, so the caller sees the fixed values after
        // the call returns.
        storeCreateVo.setStoreNo("000001");
        storeCreateVo.setEnable(StoreCreateVo.Status.ENABLED.getCode());
        storeCreateVo.setLongitude("116.39");
        storeCreateVo.setLatitude("39.91");
        //生成24位API请求唯一标识Id
        String apiStoreId = this.getApiStoreId();

        InStore inStore = new InStore();
        // The fixed values must be set before this copy to reach inStore. Only properties with
        // matching names and compatible types are copied.
        BeanUtils.copyProperties(storeCreateVo, inStore);
        inStore.setApiStoreId(apiStoreId);
        inStoreMapper.insertSelective(inStore);
    }

    private String getApiStoreId() {
        String apiStoreId = null;
        // Each pass builds a new candidate from the current time plus fresh random digits, then
        // queries for rows with that id. A null or empty result ends the loop and returns the
        // candidate.
        while (true){
            //根据当前时间生成前14位 + 10位随机数
            apiStoreId = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + RandomDigital.randomOnlyNumber(10);

            InStoreExample inStoreExample = new InStoreExample();
            InStoreExample.Criteria criteria = inStoreExample.createCriteria();
            criteria.andApiStoreIdEqualTo(apiStoreId);
            List<InStore> dataList = inStoreMapper.selectByExample(inStoreExample);
            if (dataList == null || dataList.size() == 0) break;
        }
        return apiStoreId;
    }
}
