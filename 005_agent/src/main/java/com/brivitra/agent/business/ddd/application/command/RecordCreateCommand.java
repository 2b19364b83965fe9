/*
 * Input for RecordApplication.create. Its properties are copied onto a Record by matching name and
 * type.
 */
package com.brivitra.agent.business.ddd.application.command;

import lombok.Data;

/**
 * 公告备案保存命令
 */
@Data
public class RecordCreateCommand {

    private Long agentId;
    private String content;
    private String mobilePhone;
    private Long customerServiceId;

}
