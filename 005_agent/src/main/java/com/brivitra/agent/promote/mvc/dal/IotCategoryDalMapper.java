/*
 * Paged list queries with matching total counts for three roles: administrator, operator and
 * service provider. Each count method takes the same IotLanHaiListCondition as its list method, so
 * a caller passes one condition object to both to build a page and its total; the list methods
 * also take a Page that sets which slice is returned.
 */
package com.brivitra.agent.promote.mvc.dal;

import com.brivitra.agent.promote.mvc.service.condition.IotLanHaiListCondition;
import com.brivitra.agent.promote.mvc.service.dto.IotLanHaiListDTO;
import com.brivitra.commons.request.Page;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface IotCategoryDalMapper {

    /**
     * 查询蓝海列表（管理员）
     */
    List<IotLanHaiListDTO> queryListForManager(@Param("condition") IotLanHaiListCondition condition,
                                               @Param("page") Page page);

    /**
     * 蓝海列表总条数（管理员）
     */
    Integer countListForManager(@Param("condition") IotLanHaiListCondition condition);

    /**
     * 查询蓝海列表（运营商）
     */
    List<IotLanHaiListDTO> queryListForOperator(@Param("condition") IotLanHaiListCondition condition,
                                               @Param("page") Page page);

    /**
     * 蓝海列表总条数（运营商）
     */
    Integer countListForOperator(@Param("condition") IotLanHaiListCondition condition);



    /**
     * 查询蓝海列表（服务商）
     */
    List<IotLanHaiListDTO> queryListForFacilitator(@Param("condition") IotLanHaiListCondition condition,
                                                @Param("page") Page page);

    /**
     * 蓝海列表总条数（服务商）
     */
    Integer countListForFacilitator(@Param("condition") IotLanHaiListCondition condition);




}
