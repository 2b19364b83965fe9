/*
 * Lombok accessors carry the batch size and creator into generate.
 */
package com.brivitra.agent.qrcode.ddd.application.command;

import lombok.Data;

@Data
public class QrcodeGenerateCommand {

    private Long generateNumber;

    private Long creator;

}
