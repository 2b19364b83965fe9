package com.brivitra.agent.qrcodepay.sign.ddd.application.command;

import com.brivitra.dddbase.application.Command;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 微信服务商审核中命令
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class AuditingWXISVCommand implements Command {

    /**
     * 商户id
     */
    private Long merchantId;

    /**
     * 微信服务商id
     */
    private Long wxisvId;

}
