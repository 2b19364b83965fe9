package com.brivitra.agent.qrcodepay.sign.ddd.application.command;

import com.brivitra.dddbase.application.Command;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 启用/停用微信签约状态命令
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class EnableWXSignStatusCommand implements Command {

    /**
     * 商户id
     */
    private Long merchantId;

    /**
     * 启用/停用类型
     */
    private Integer wxSignStatusType;
}
