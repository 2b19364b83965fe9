/*
 * Declares endpoints for listing login records and their bound devices with paging, and for adding
 * and removing devices one at a time or in batches. The two searches and saveDeviceNumber all take
 * DragonflyCondition. The single delete takes a Long id, the batch delete takes several ids packed
 * in one String, and the dev batch delete takes device numbers as a List instead of ids.
 */
package com.brivitra.agent.promote.ddd.application;

import com.brivitra.agent.promote.ddd.dal.condition.DragonflyCondition;
import com.brivitra.agent.promote.ddd.dal.dto.DragonflyDeviceNumberDto;
import com.brivitra.agent.promote.ddd.dal.dto.DragonflyLoginRecordDto;
import com.brivitra.commons.page.PagingResult;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * This base path is the same as MerchantApplication's, so sub-paths added to either interface must
 * not collide.
 */
@RequestMapping("/business-merchant-application")
public interface DragonflyApplication {

    //查询所有蜻蜓APP登录用户
    @RequestMapping(value = "/search-all-dragonfly",method = RequestMethod.POST)
    PagingResult<DragonflyLoginRecordDto> searchAllDragonflyLoginRecord(DragonflyCondition dragonflyCondition);

    //查询当前所有登录用户所绑定的蜻蜓设备
    @RequestMapping(value = "/search-all-dragonfly-device",method = RequestMethod.POST)
    PagingResult<DragonflyDeviceNumberDto> searchForAllOfDeviceNumber(DragonflyCondition dragonflyCondition);

    //添加蜻蜓设备
    @RequestMapping(value = "/save-device",method = RequestMethod.POST)
    void saveDeviceNumber(DragonflyCondition dragonflyCondition);

    //删除蜻蜓设备
    @RequestMapping(value = "/delete-device",method = RequestMethod.POST)
    void deleteDeviceNumber(Long dragonflyId);

    //*****************************批量操作*****************************//

    //批量删除蜻蜓设备
    @RequestMapping(value = "/batch-delete-device",method = RequestMethod.POST)
    void batchDeleteDeviceNumber(String dragonflyIds);

    //开发接口 -- 批量删除蜻蜓设备
    @RequestMapping(value = "/batch-delete-device-dev",method = RequestMethod.POST)
    void batchDeleteDeviceNumberByDev(List<String> deviceNumbers);

}
