/*
 * List item for one level's settings, holding the fields of LevelConfigureInfoResponse except the
 * description.
 */
package com.brivitra.agent.system.web.response;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class LevelConfigureResponse {

    private Long id;
    private Integer level;
    private String levelName;
    private BigDecimal prorata;
    private Integer merchantNum;
    private BigDecimal tradeAmount;
    private Date updateTime;
}
