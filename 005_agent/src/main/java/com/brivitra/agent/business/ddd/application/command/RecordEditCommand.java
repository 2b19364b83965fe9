/*
 * Carries the fields of a work record to edit: its id, agent, content, phone and customer-service
 * id.
 */
package com.brivitra.agent.business.ddd.application.command;

import lombok.Data;

/**
 * RecordEditCommand.
 */
@Data
public class RecordEditCommand {
    private Long customerServiceId;
    private Long id;
    private Long agentId;
    private String content;
    private String mobilePhone;
}
