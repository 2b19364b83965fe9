/*
 * Holds a shop id, audit status, apply id and result description as plain strings, with Lombok
 * generating accessors and both constructors.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.command;

import com.brivitra.dddbase.application.Command;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class AliUpdateOpenShopStatusCommand implements Command {
    String shopId;
    String auditStatus;
    String applyId;
    String resultDesc;
}
