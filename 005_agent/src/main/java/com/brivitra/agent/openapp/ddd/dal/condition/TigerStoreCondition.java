package com.brivitra.agent.openapp.ddd.dal.condition;

import lombok.Data;

/**
 * TigerStoreCondition.
 */
@Data
public class TigerStoreCondition {
}
