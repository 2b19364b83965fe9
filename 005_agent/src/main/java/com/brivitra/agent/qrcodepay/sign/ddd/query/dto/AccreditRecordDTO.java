/*
 * Lombok @Data type with no fields, so its instances carry no properties.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import lombok.Data;

@Data
public class AccreditRecordDTO {
}
