/*
 * Pairs an open application id with the serial number it should take, as a Lombok data object.
 */
package com.brivitra.agent.openapp.ddd.application.command;

import com.brivitra.agent.openapp.ddd.domain.model.OpenApplicationId;
import lombok.Data;

@Data
public class OpenApplicationSerialNumberDTO {
    /**
     * 需要调整序列的应用id
     */
    private OpenApplicationId id;

    /**
     * 交换后的序列号
     */
    private Long newSerialNumber;

}
