/*
 * Pairs a record id with a region value string.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import lombok.Data;

@Data
public class BestpayDirectDTO {

    private Long id;

    private String regionValue;
}
