/*
 * Edits a component by id; besides the CreateComponentCommand fields it carries a type string but
 * no parentId.
 */
package com.brivitra.agent.promote.ddd.application.command;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class EditComponentCommand {

    private Long id;

    private String name;

    private String code;

    private String description;

    private String url;

    private String state;

    private Byte isIndex;

    private Integer menuSort;

    private String showName;

    private String type;
}
