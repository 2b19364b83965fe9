package com.brivitra.agent.openapp.ddd.dal.dto;

import lombok.Data;

/**
 * An open application shown in the app, with its picture address.
 */
@Data
public class ExtendApplicationDTO {
    private Long id;
    private String name;
    private String url;
    private Integer displayTerminal;
    private String applicationPicture;
    private Long serialNumber;
}
