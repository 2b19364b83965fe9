/*
 * Result of the poster upload call: a picture reference and a preview link.
 */
package com.brivitra.agent.extension.ddd.application.dto;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PayPosterUploadFile {

    private String pic;

    private String previewLink;

}
