/*
 * Lombok bean of six fields. The amounts are BigDecimal, so the generated equals also compares
 * scale: 1.0 is not equal to 1.00.
 */
package com.brivitra.agent.system.ddd.application.command;

import java.math.BigDecimal;
import lombok.Data;

/**
 * Changes the limits of an agent level.
 */
@Data
public class UpdateLevelConfigureCommand {
    private Long id;
    private String levelName;
    private BigDecimal prorata;
    private Integer merchantNum;
    private BigDecimal tradeAmount;
    private String description;
}
