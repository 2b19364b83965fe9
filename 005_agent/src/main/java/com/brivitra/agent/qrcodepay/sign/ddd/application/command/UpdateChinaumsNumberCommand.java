/*
 * Sets a new number string on the record with the given id.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.command;

import lombok.Data;

@Data
public class UpdateChinaumsNumberCommand {

    private Long id;
    private String chinaumsNumber;
}
