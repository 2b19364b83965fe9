/*
 * Packs a channel merchant configuration together with fifteen separate signing request slots into
 * one request body. No field has a default, so any slot the caller leaves unset stays null.
 * Nothing here checks which slots are filled or whether they agree with each other.
 */
package com.brivitra.agent.sign.mvc.request;

import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model.BestPayMchConfig;
import com.brivitra.bestpoly.request.SignBestPolyAuthApplyMoneyRequest;
import com.brivitra.bestpoly.request.SignBestPolyAuthApplyRequest;
import com.brivitra.bestpoly.request.SignBestPolyEnterpriseOrgSignMoneyRequest;
import com.brivitra.bestpoly.request.SignBestPolyEnterpriseOrgSignRequest;
import com.brivitra.bestpoly.request.SignBestPolyOpenAccountRequest;
import com.brivitra.bestpoly.request.SignBestPolyOrgSignProdRequest;
import com.brivitra.bestpoly.request.SignBestPolyQueryDetailRequest;
import com.brivitra.bestpoly.request.SignBestPolySignProdMoneyRequest;
import com.brivitra.bestpoly.request.SignBestPolyStatusQueryProdRequest;
import com.brivitra.bestpoly.request.SignBestPolySubmitProdRequest;
import com.brivitra.bestpoly.request.SignBestPolyUpdateServcieNoRequest;
import com.brivitra.bestpoly.request.SignBestPolyUploadFileProdRequest;
import com.brivitra.bestpoly.request.SignBestPolyUploadFileRequest;
import com.brivitra.bestpoly.request.SignBestPolyUploadMoneyFileRequest;
import com.brivitra.bestpoly.request.SignBestPolyVerifyFileRelationAggregateRequest;
import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for all sixteen fields. No
 * field is final, so only the implicit no-argument constructor exists and callers fill the object
 * field by field.
 */
@Data
public class BestpolyOutNetRequest {

    /**
     * This is the only field that is not a request type; it sits beside the request slots rather
     * than inside any of them.
     */
    private BestPayMchConfig bestPayMchConfig;
    /**
     * Plain and money variants, such as the auth-apply pair, are distinct fields, so setting one
     * leaves its counterpart null.
     */
    private SignBestPolyOpenAccountRequest signBestPolyOpenAccountRequest;
    private SignBestPolyUploadFileRequest signBestPolyUploadFileRequest;
    private SignBestPolyAuthApplyRequest signBestPolyAuthApplyRequest;
    private SignBestPolyOrgSignProdRequest signBestPolyOrgSignProdRequest;
    private SignBestPolyQueryDetailRequest signBestPolyQueryDetailRequest;
    private SignBestPolyEnterpriseOrgSignRequest signBestPolyEnterpriseOrgSignRequest;
    /**
     * The generated accessors keep the type's spelling: getSignBestPolyUpdateServcieNoRequest and
     * setSignBestPolyUpdateServcieNoRequest.
     */
    private SignBestPolyUpdateServcieNoRequest signBestPolyUpdateServcieNoRequest;
    private SignBestPolyVerifyFileRelationAggregateRequest signBestPolyVerifyFileRelationAggregateRequest;
    private SignBestPolyEnterpriseOrgSignMoneyRequest signBestPolyEnterpriseOrgSignMoneyRequest;
    private SignBestPolySignProdMoneyRequest signBestPolySignProdMoneyRequest;
    private SignBestPolyUploadMoneyFileRequest signBestPolyUploadMoneyFileRequest;
    private SignBestPolyAuthApplyMoneyRequest signBestPolyAuthApplyMoneyRequest;
    private SignBestPolyUploadFileProdRequest signBestPolyUploadFileProdRequest;
    private SignBestPolySubmitProdRequest signBestPolySubmitProdRequest;
    private SignBestPolyStatusQueryProdRequest signBestPolyStatusQueryProdRequest;
}
