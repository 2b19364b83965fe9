/*
 * Certificate holder data for WeChat signing: holder type and name, certificate type and number,
 * three photo fields and a validity Term.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model;

import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model.TypeOfCertificate;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model.Term;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model.DocumentHolderType;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class Legal {

    private DocumentHolderType typeOfCertificateHolder;
    private String nameOfCertificateHolder;
    private TypeOfCertificate typeOfCertificate;
    private String photocopyOfCertificate;
    private String photocopyOfCertificateBack;
    private String photocopy;
    private String certificateNumber;
    private Term term;

    /**
     * Argument order differs from field order at the end: term comes seventh and certificateNumber
     * last, so positional callers must pass them in that order.
     */
    public Legal(DocumentHolderType typeOfCertificateHolder, String nameOfCertificateHolder, TypeOfCertificate typeOfCertificate, String photocopyOfCertificate, String photocopyOfCertificateBack, String photocopy, Term term, String certificateNumber) {
        this.typeOfCertificateHolder = typeOfCertificateHolder;
        this.nameOfCertificateHolder = nameOfCertificateHolder;
        this.typeOfCertificate = typeOfCertificate;
        this.photocopyOfCertificate = photocopyOfCertificate;
        this.photocopyOfCertificateBack = photocopyOfCertificateBack;
        this.photocopy = photocopy;
        this.term = term;
        this.certificateNumber = certificateNumber;
    }
}
