/*
 * Holds a record id and a Double limit; the all-args constructor takes id first, then
 * proraraLimit.
 */
package com.brivitra.agent.promote.ddd.application.command;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 配置商户返佣上限
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ConfigProraraLimitCommand {

    private Long id;

    private Double proraraLimit;
}
