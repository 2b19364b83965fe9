/*
 * Holds an aliImageId, a comment and two link strings for one uploaded file.
 */
package com.brivitra.agent.qrcodepay.sign.web.response;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UploadFlieReponse {

    private String aliImageId;
    private String comment;
    private String link;
    private String previewLink;
}
