/*
 * Combines merchant signing fields (scene, category, sign images, names, subMchId, signStatus,
 * wxAppidConf) with id, name and pId integers in one flat object.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import lombok.Data;

@Data
public class MerchantRegionInfoDTO {
    private String offlineScene;
    private String category;
    private String categoryDetail;
    private String signImageList;
    private String merchantName;
    private Long subMchId;
    private String wxMerchantName;
    private Integer signStatus;
    private String wxAppidConf;
    private Integer id;
    private String name;
    private Integer pId;
}
