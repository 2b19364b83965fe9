/*
 * Category list item holding an id, a name, a scene code and a value string.
 */
package com.brivitra.agent.promote.mvc.service.dto;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class IotLanHaiCategoryListDTO {

    private Long id;

    private String name;

    private Byte scene;

    private String value;
}
