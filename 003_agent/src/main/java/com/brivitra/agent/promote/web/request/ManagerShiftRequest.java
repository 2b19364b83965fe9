/*
 * Request body for moving a manager's agents or merchants: the current manager id and a handover
 * string, both required.
 */
package com.brivitra.agent.promote.web.request;

import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
public class ManagerShiftRequest {

    /**
     * 修改前经理id
     */
    @NotNull(message = "{ManagerEditRequest.id.null}")
    private Long id;

    /**
     * 经纪人或商户移交流转关系
     */
    @NotNull(message = "{ManagerEditRequest.migrateArray.null}")
    private String migrateArray;

}
