package com.brivitra.agent.system.ddd.dal.dto;

import java.util.Date;
import java.math.BigDecimal;
import lombok.Data;

/**
 * An agent level with its limits, in the list.
 */
@Data
public class LevelConfigureDTO {
    private Long id;
    private Integer level;
    private String levelName;
    private BigDecimal prorata;
    private Integer merchantNum;
    private BigDecimal tradeAmount;
    private Date updateTime;
}
