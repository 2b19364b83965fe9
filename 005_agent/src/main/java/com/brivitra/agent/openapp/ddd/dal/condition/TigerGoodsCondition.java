package com.brivitra.agent.openapp.ddd.dal.condition;

import lombok.Data;

/**
 * TigerGoodsCondition.
 */
@Data
public class TigerGoodsCondition {
}
