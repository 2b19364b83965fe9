/*
 * Has no fields, so the generated equals compares nothing and any two instances are equal.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dao.model;

import lombok.Data;

@Data
public class AutoBank {
}
