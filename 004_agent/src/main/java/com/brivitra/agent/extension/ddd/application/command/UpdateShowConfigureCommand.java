package com.brivitra.agent.extension.ddd.application.command;

import lombok.Data;

/**
 * status and payEntry are Byte wrappers, so either may be null.
 */
@Data
public class UpdateShowConfigureCommand {

    /**
     * 状态  1 启用 2禁用
     */
    private Byte status;

    /**
     * 海报地址
     */
    private String posterUrl;

    /**
     * oss 地址
     */
    private String posterOss;

    /**
     * 支付入口
     */
    private Byte payEntry;
}
