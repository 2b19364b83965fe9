/*
 * Carries only a record id.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.dto;

import lombok.Data;

@Data
public class PufaBankDetailInfoDTO {
    private Long id;
}
