/*
 * Paging condition that carries a preview link and a type string for picture recognition.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.condition;

import com.brivitra.partner.platform.common.basic.QueryCondition;
import lombok.Data;

@Data
public class PictureDiscernCondition extends QueryCondition {

    private String previewLink;
    private String type;
}
