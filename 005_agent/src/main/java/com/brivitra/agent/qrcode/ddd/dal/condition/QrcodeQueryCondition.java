/*
 * Adds no fields, reusing QueryCondition's members under Lombok @Data.
 */
package com.brivitra.agent.qrcode.ddd.dal.condition;

import com.brivitra.partner.platform.common.basic.QueryCondition;

import lombok.Data;

@Data
public class QrcodeQueryCondition extends QueryCondition {

}
