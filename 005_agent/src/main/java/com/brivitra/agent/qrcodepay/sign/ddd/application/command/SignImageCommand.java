/*
 * Links a media id and an integer type to one record id.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.command;

import lombok.Data;

@Data
public class SignImageCommand {

    private Long id;
    private String mediaId;
    private Integer type;
}
