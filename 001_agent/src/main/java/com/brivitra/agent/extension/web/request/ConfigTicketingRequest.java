/*
 * Carries id, text, font_size, font and icon, none validated; font_size binds under that exact
 * underscored key.
 */
package com.brivitra.agent.extension.web.request;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ConfigTicketingRequest {

    private Long id;
    private String text;
    private Integer font_size;
    private String font;
    private String icon;
}
