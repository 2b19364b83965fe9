/*
 * Amounts held as BigDecimal, with both a Lombok empty constructor and a hand-written one that
 * sets only type.
 */
package com.brivitra.agent.promote.ddd.query.dto;

import java.math.BigDecimal;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class ProrataAmountDTO {

    private Integer type;

    private BigDecimal totalAmount;

    private String name;

    private Integer typeName;

    private Integer transactionNumber;

    private BigDecimal PProrataAmount;

    private BigDecimal PProrata;

    private BigDecimal prorataAmount;

    private BigDecimal subordinateProrataAmount;

    /**
     * Leaves every other field null, amounts included, until set.
     */
    public ProrataAmountDTO(Integer type) {
        this.type = type;
    }

    private BigDecimal realProrataAmount;
}
