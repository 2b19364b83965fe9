package com.brivitra.agent.business.ddd.dal.condition;

import lombok.Data;

/**
 * AdvertisingCheckCondition.
 */
@Data
public class AdvertisingCheckCondition {
}
