/*
 * Holds a file link and its preview link, with accessors from Lombok @Data.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.service.dto;

import lombok.Data;

@Data
public class SignBestMerchantFile {

    private String link;
    private String previewLink;
}
