/*
 * Declares the operations on IoT devices. Three paged list queries take the same condition and
 * page types, one each for the 服务商, 运营商 and 业务员 caller types. The interface also covers refresh
 * and detail by device attribute id, image upload that returns an upload DTO, listing of available
 * device categories, and add and edit through command objects.
 */
package com.brivitra.agent.promote.mvc.service;

import com.brivitra.agent.promote.mvc.service.command.IotLanHaiAddCommand;
import com.brivitra.agent.promote.mvc.service.command.IotLanHaiEditCommand;
import com.brivitra.agent.promote.mvc.service.condition.IotLanHaiListCondition;
import com.brivitra.agent.promote.mvc.service.dto.IotLanHaiCategoryListDTO;
import com.brivitra.agent.promote.mvc.service.dto.IotLanHaiInfoDTO;
import com.brivitra.agent.promote.mvc.service.dto.IotLanHaiListDTO;
import com.brivitra.agent.promote.mvc.service.dto.IotLanHaiUploadDTO;
import com.brivitra.commons.page.PagingResult;
import com.brivitra.commons.request.Page;
import com.brivitra.microservice.common.PageResponse;

import org.springframework.web.multipart.MultipartFile;

public interface IotService {

    /**
     * 查询物联网设备列表 - 服务商
     */
    PagingResult<IotLanHaiListDTO> queryListForFacilitator(IotLanHaiListCondition condition, Page page);

    /**
     * 查询物联网设备列表 - 运营商
     */
    PagingResult<IotLanHaiListDTO> queryListForOperator(IotLanHaiListCondition condition, Page page);

    /**
     * 查询物联网设备列表 - 业务员
     */
    PagingResult<IotLanHaiListDTO> queryListForManager(IotLanHaiListCondition condition, Page page);

    /**
     * 刷新数据
     */
    Byte refresh(Long deviceAttributeId);

    /**
     * 查询物联网设备维护Card
     */
    IotLanHaiInfoDTO detail(Long deviceAttributeId);

    /**
     * 上传图片
     */
    IotLanHaiUploadDTO upload(MultipartFile image);

    /**
     * 查询可用的物联网设备类型列表
     */
    PageResponse<IotLanHaiCategoryListDTO> getCategory();

    /**
     * 添加设备
     */
    void add(IotLanHaiAddCommand command);

    /**
     * 编辑设备
     */
    void edit(IotLanHaiEditCommand command);

}
