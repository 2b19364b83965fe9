/*
 * Store detail for a merchant: names, grid, area, career type, operating organization, campus flag
 * and name, addresses, photo references and timestamps, plus careerTypeName and storeAddressName
 * display texts.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import java.util.Date;

import lombok.Data;

@Data
public class SignBestMerchantStoreDTO {

    private Long id;
    private Long merchantId;
    private String storeName;
    private String storeSimpleName;
    private String provinceStoreName;
    private String attributionGrid;
    private Integer storeArea;
    private String careerType;
    private String operatingOrganization;
    private Integer yesNoCampus;
    private String campusName;
    private String storeAddress;
    private String townshipVillage;
    private String businessLicenseAddress;
    /**
     * Three separate GPS address strings are kept side by side; none is derived from another here.
     */
    private String gpsAddress;
    private String baiduGpsAddress;
    private String tenxunGpsAddress;
    private String doorPhoto;
    private String interiorPhoto;
    /**
     * Four photo references, each held as a string.
     */
    private String machinePlacementPhoto;
    private String qrcodePhoto;
    private Date createTime;
    private Date updateTime;
    private String careerTypeName;
    private String storeAddressName;
}
