package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import lombok.Data;

@Data
public class SignBestMerchantStoreDTO {

    private String careerType;
    private String storeAddress;
    private String careerTypeName;
    private String storeAddressName;
}
