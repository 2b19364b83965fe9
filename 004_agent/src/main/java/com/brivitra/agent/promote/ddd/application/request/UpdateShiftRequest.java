/*
 * Holds the manager ID and the shift list used to update shifts, with Lombok accessors.
 */
package com.brivitra.agent.promote.ddd.application.request;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 更新班次
 *
 */
@Data
@NoArgsConstructor
public class UpdateShiftRequest {

    /**
     * 班次列表
     */
    private String shiftList;

    /**
     * 管理员ID
     */
    private Long managerId;



    /**
     * The capitalised ShiftList parameter fills the shiftList field.
     */
    public UpdateShiftRequest(String ShiftList, Long managerId) {
        this.shiftList = ShiftList;
        this.managerId = managerId;
    }

}
