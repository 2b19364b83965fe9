/*
 * Pay channel entry: id, name and code, with status and isSigned as Integer codes.
 */
package com.brivitra.agent.promote.ddd.dal.dto;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class PayChannelDTO {

    private Long id;

    private String name;

    private String code;

    private Integer status;

    private Integer isSigned;
}
