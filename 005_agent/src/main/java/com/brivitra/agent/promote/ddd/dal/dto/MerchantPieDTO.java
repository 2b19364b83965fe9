package com.brivitra.agent.promote.ddd.dal.dto;

import java.util.Date;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class MerchantPieDTO {

    private Integer agentLevel;

    private Integer agentCount;

    private String createTime;
}
