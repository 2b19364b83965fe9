/*
 * Uploads one MyBank attachment image by passing its URL to the aggregated sign service, then
 * commits the returned file key as a field of the merchant's sign data. The attachment type name
 * becomes a PhotoType, and getPhotoTypeCode maps it to one field code. That code serves both as
 * the upload's file name and as the JSON key in the commit payload. The merchant is identified
 * directly by the flag id in the request, and the photo URL returned to the caller comes from the
 * upload response.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.service.adapter;

import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.service.common.PhotoType;
import com.brivitra.agent.qrcodepay.sign.ddd.enums.PayChannelEnum;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.AggregativeMerchantSignInterface;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.request.MchSignCommitRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.request.UploadFileUrlRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.response.UploadFileResponse;
import com.brivitra.polypay.mybank.request.MyBankUploadAttachmentRequest;
import com.brivitra.polypay.mybank.response.MyBankUploadAttachmentResponse;
import com.alibaba.fastjson.JSONObject;

import org.apache.commons.lang3.RandomStringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class UploadFileAdapter extends AbstractAdapter<MyBankUploadAttachmentRequest, MyBankUploadAttachmentResponse> {
    private static final Logger log = LoggerFactory.getLogger(UploadFileAdapter.class);

    @Autowired
    private AggregativeMerchantSignInterface aggregativeMerchantSignInterface;

    @Override
    MyBankUploadAttachmentResponse doAdapter0(MyBankUploadAttachmentRequest myBankUploadAttachmentRequest) {
        UploadFileUrlRequest request = new UploadFileUrlRequest();
        request.setUrl(myBankUploadAttachmentRequest.getAttachmentPath());
        request.setAppid(myBankUploadAttachmentRequest.getAppId());
        // Every upload is declared as an image file.
        request.setFileType("IMG");
        // PhotoType.valueOf throws IllegalArgumentException for a name that is not an enum
        // constant, and NullPointerException for null, before any remote call is made.
        request.setName(getPhotoTypeCode(PhotoType.valueOf(myBankUploadAttachmentRequest.getAttachmentType())));
        request.setOutMerchantNo(myBankUploadAttachmentRequest.getFlagId());
        // The upload request takes the channel as its enum name in text, while the commit request
        // below takes the enum itself.
        request.setPayChannel(PayChannelEnum.MYBANK.name());
        request.setNonceStr(RandomStringUtils.randomAlphabetic(10));
        UploadFileResponse uploadFileResponse = aggregativeMerchantSignInterface.uploadFile(request);
        MyBankUploadAttachmentResponse response = new MyBankUploadAttachmentResponse();
        response.setIsSuccess("T");
        response.setPhotoUrl(uploadFileResponse.getUrl());
        // The commit runs only after the upload returns and sends the upload's key, not its URL.
        // If the commit throws, the prepared response is never returned.
        MchSignCommitRequest mchSignCommitRequest = new MchSignCommitRequest();
        mchSignCommitRequest.setAppid(myBankUploadAttachmentRequest.getAppId());
        mchSignCommitRequest.setOutMerchantNo(myBankUploadAttachmentRequest.getFlagId());
        mchSignCommitRequest.setType(0);
        mchSignCommitRequest.setPayChannel(PayChannelEnum.MYBANK);
        mchSignCommitRequest.setNonceStr(RandomStringUtils.randomAlphabetic(10));
        mchSignCommitRequest.setData(getSubmitPhotoData(myBankUploadAttachmentRequest.getAttachmentType(), uploadFileResponse.getKey()));
        aggregativeMerchantSignInterface.commit(mchSignCommitRequest);
        return response;
    }

    /**
     * Any enum constant not among these eleven cases falls to the default and yields an empty
     * code.
     */
    private String getPhotoTypeCode(PhotoType photoType) {
        switch (photoType) {
            case PERSONAL_PHOTO:
                return "CertPhotoC";
            case ID_CARD_FRONT:
                return "CertPhotoA";
            case ID_CARD_BEHIND:
                return "CertPhotoB";
            case MERCHANT_PHOTO:
                return "ShopPhoto";
            case BUSINESS_LICENCE:
                return "LicensePhoto";
            case OPENING_ACCOUNT:
                return "IndustryLicensePhoto";
            case PRG_PHOTO:
                return "PrgPhoto";
            case OTHER_PHOTO:
                return "OtherPhoto";
            case MERCHANT_SCENERY:
                return "ShopEntrancePhoto";
            case MERCHANT_CASH:
                return "CheckstandPhoto";
            case MERCHANT_AGREEMENT:
                return "ContractPhoto";
            default:
                return "";
        }
    }

    /**
     * Builds a one-entry JSON object from field code to file key. For example, ID_CARD_FRONT with
     * key k1 gives {"CertPhotoA":"k1"}.
     */
    private String getSubmitPhotoData(String photoType, String key) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(getPhotoTypeCode(PhotoType.valueOf(photoType)), key);
        return jsonObject.toJSONString();
    }

}
