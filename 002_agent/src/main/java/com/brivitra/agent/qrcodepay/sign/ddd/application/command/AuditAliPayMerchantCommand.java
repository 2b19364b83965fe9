/*
 * Holds merchant, manager and Alipay service-provider ids plus a flag, with Lombok generating
 * accessors and constructors.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.command;

import com.brivitra.dddbase.application.Command;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class AuditAliPayMerchantCommand implements Command {
    private Long merchantId;
    private Long managerId;
    /**
     * Unlike the Long ids, flag is a primitive byte, so a no-args instance holds 0 rather than
     * null.
     */
    private byte flag;
    private Long aliIsvId;
}
