/*
 * Holds province, city and dis, all as text, with Lombok-generated accessors.
 */
package com.brivitra.agent.promote.mvc.service.dto;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class TransitionDTO {

    private String province;

    private String city;

    private String dis;
}
