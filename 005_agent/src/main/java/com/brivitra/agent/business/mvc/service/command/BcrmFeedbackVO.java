/*
 * Holds one content string, with Lombok-generated getter and setter.
 */
package com.brivitra.agent.business.mvc.service.command;

import lombok.Data;

/**
 * BcrmFeedbackVO.
 */
@Data
public class BcrmFeedbackVO {
    private String content;
}
