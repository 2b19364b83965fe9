package com.brivitra.agent.business.ddd.application.command;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Publishes the notice with this id.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class PublishNoticeCommand {
    private Long id;
}
