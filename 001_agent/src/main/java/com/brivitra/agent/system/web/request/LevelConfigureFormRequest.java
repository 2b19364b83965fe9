/*
 * Level settings form with a name, prorata and tradeAmount as BigDecimal, an Integer merchantNum
 * and a description.
 */
package com.brivitra.agent.system.web.request;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class LevelConfigureFormRequest {

    private Long id;
    private String levelName;
    private BigDecimal prorata;
    private Integer merchantNum;
    private BigDecimal tradeAmount;
    private String description;
}
