/*
 * Carries the editable data of one merchant record keyed by id: company and contact details,
 * business site facts, turnover figures, parent company, settlement account, business products,
 * remark and a set of image references.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.command;

import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class UpdateLBFMerchantInfoCommand {

    private Long id;
    private String lbfMerchantName;
    private String corporateRepresentative;
    private String category;
    private String fax;
    private String contact;
    private String telephone;
    private String mobilePhone;
    private String email;
    private String businessAddress;
    private String registeredAddress;
    private Byte businessSiteNature;
    /**
     * leaseTime and startBusinessTime are java.util.Date, which holds a time of day as well as the
     * date.
     */
    private Date leaseTime;
    /**
     * Area, hours and the turnover figures are BigDecimal, so decimal amounts keep their exact
     * digits.
     */
    private BigDecimal businessSiteArea;
    private Date startBusinessTime;
    private BigDecimal businessHours;
    private BigDecimal bankcardTurnover;
    private BigDecimal salesslipTurnover;
    private BigDecimal lfqTurnover;
    private String parentCompanyName;
    private Byte independentStores;
    private String accountBank;
    private String accountName;
    private String accountNumber;
    private String accountBankNumber;
    private String businessProduct;
    private String remark;
    private String imgLintel;
    private String imgIndoorPanorama;
    private String imgCommodity;
    private String imgCheckstand;
    private String imgLegalpersonFront;
    private String imgLegalpersonContrary;
    private String licenseType;
    private String imgLicenseTranscript;
    private String imgPayee;
    private String imgAccount;
    private String imgOrganization;
    private String imgTaxRegistration;
    private String imgOthers;
}
