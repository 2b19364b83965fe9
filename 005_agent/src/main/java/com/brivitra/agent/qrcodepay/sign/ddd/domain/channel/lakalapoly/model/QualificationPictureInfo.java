/*
 * Holds the picture references for qualification documents: both sides of the identity card,
 * passport, bank card, business licence, personal photo, lintel, store, cashier and agreement.
 * Lombok generates the accessors and a no-arg constructor to go with the two explicit
 * constructors.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.model;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class QualificationPictureInfo {

    private String imgIdCardFront;
    private String imgIdCardBehind;
    private String imgPassport;
    private String imgBankCard;
    private String imgBusinessLicence;
    private String imgPersonalPhoto;
    private String imgLintel;
    private String imgStore;
    private String imgCashier;
    private String imgAgreement;

    public QualificationPictureInfo(String imgIdCardFront, String imgIdCardBehind, String imgPassport, String imgBankCard, String imgBusinessLicence, String imgPersonalPhoto, String imgLintel, String imgStore, String imgCashier, String imgAgreement) {
        this.imgIdCardFront = imgIdCardFront;
        this.imgIdCardBehind = imgIdCardBehind;
        this.imgPassport = imgPassport;
        this.imgBankCard = imgBankCard;
        this.imgBusinessLicence = imgBusinessLicence;
        this.imgPersonalPhoto = imgPersonalPhoto;
        this.imgLintel = imgLintel;
        this.imgStore = imgStore;
        this.imgCashier = imgCashier;
        this.imgAgreement = imgAgreement;
    }

    /**
     * Sets only the agreement picture and leaves the other nine fields null, for callers that have
     * nothing but the agreement.
     */
    public QualificationPictureInfo(String imgAgreement) {
        this.imgAgreement = imgAgreement;
    }
}
