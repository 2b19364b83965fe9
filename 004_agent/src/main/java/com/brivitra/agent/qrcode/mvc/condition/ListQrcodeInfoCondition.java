/*
 * Lombok data holder with only a device number, used as a lookup key.
 */
package com.brivitra.agent.qrcode.mvc.condition;

import lombok.Data;

@Data
public class ListQrcodeInfoCondition {

    private String deviceNum;
}
