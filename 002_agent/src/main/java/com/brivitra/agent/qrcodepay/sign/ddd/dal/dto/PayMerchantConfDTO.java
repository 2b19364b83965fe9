/*
 * Lombok data holder pairing a pay type and entry with a channel id.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.dto;

import lombok.Data;

@Data
public class PayMerchantConfDTO {

    private Byte payType;
    private Byte payEntry;
    private Integer payChannelId;

}
