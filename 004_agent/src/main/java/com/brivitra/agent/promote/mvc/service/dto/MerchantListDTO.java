package com.brivitra.agent.promote.mvc.service.dto;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class MerchantListDTO {

    private String categoryName;

    private Boolean canDel;

    private String cityAndDis;
}
