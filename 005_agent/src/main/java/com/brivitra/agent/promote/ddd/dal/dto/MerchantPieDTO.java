package com.brivitra.agent.promote.ddd.dal.dto;

import java.util.Date;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class MerchantPieDTO {

    /** merchant type code of the merchant's onboarding record (MerchantType) */
    private String agentLevel;

    private Integer agentCount;

    private String createTime;
}
