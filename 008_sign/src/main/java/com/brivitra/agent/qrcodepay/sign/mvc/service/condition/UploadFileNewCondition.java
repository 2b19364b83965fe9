/*
 * Upload request that bundles the multipart file, the merchant id and a type string on the
 * platform paging base.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.condition;

import org.springframework.web.multipart.MultipartFile;
import com.brivitra.partner.platform.common.basic.QueryCondition;
import lombok.Data;

@Data
public class UploadFileNewCondition extends QueryCondition {

    private MultipartFile file;
    private Long merchantId;
    private String type;
}
