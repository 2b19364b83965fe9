package com.brivitra.agent.business.ddd.application.command;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Creates a material from a stored file's name and address.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class CreateMaterialCommand {
    private String name;
    private String url;
    private String description;
    private String type;
    private Long managerId;

    /** The form sends the type as a number; the material stores it as text. */
    public CreateMaterialCommand(String name, String url, String description, Integer type, Long managerId) {
        this(name, url, description, type == null ? null : String.valueOf(type), managerId);
    }
}
