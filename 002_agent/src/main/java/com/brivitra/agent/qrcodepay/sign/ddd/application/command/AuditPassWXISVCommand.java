/*
 * Carries the auditPassWXISV endpoint's input: the merchant, a manager id and the sub-merchant
 * number, with Lombok generating accessors and both constructors.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.command;

import com.brivitra.dddbase.application.Command;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 审核通过微信服务商命令
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class AuditPassWXISVCommand implements Command {

    /**
     * 商户id
     */
    private Long merchantId;
    private Long managerId;

    /**
     * 子商户号
     */
    private String subMchId;
}
