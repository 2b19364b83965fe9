package com.brivitra.partner.platform.model;

/**
 * Stand-in for the maker's partner-platform data-access library: record InCategoryDetail (table `category_detail`).
 */
public class InCategoryDetail {
    private Long id;
    private String value;
    private String name;
    private Byte isSpecial;
    private Byte isGoodDesc;
    private Byte isScene;
    private Byte isUsePlanning;
    private Byte isProjectPlanning;
    private Byte isBeginConstract;
    private Byte isUseLand;
    private Byte isHouseSaling;
    private Byte isOrganisationCodeCertificate;
    private Byte isCorporateRegistrationCertificate;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public Byte getIsSpecial() { return isSpecial; }
    public void setIsSpecial(Byte isSpecial) { this.isSpecial = isSpecial; }
    public Byte getIsGoodDesc() { return isGoodDesc; }
    public void setIsGoodDesc(Byte isGoodDesc) { this.isGoodDesc = isGoodDesc; }
    public Byte getIsScene() { return isScene; }
    public void setIsScene(Byte isScene) { this.isScene = isScene; }
    public Byte getIsUsePlanning() { return isUsePlanning; }
    public void setIsUsePlanning(Byte isUsePlanning) { this.isUsePlanning = isUsePlanning; }
    public Byte getIsProjectPlanning() { return isProjectPlanning; }
    public void setIsProjectPlanning(Byte isProjectPlanning) { this.isProjectPlanning = isProjectPlanning; }
    public Byte getIsBeginConstract() { return isBeginConstract; }
    public void setIsBeginConstract(Byte isBeginConstract) { this.isBeginConstract = isBeginConstract; }
    public Byte getIsUseLand() { return isUseLand; }
    public void setIsUseLand(Byte isUseLand) { this.isUseLand = isUseLand; }
    public Byte getIsHouseSaling() { return isHouseSaling; }
    public void setIsHouseSaling(Byte isHouseSaling) { this.isHouseSaling = isHouseSaling; }
    public Byte getIsOrganisationCodeCertificate() { return isOrganisationCodeCertificate; }
    public void setIsOrganisationCodeCertificate(Byte isOrganisationCodeCertificate) { this.isOrganisationCodeCertificate = isOrganisationCodeCertificate; }
    public Byte getIsCorporateRegistrationCertificate() { return isCorporateRegistrationCertificate; }
    public void setIsCorporateRegistrationCertificate(Byte isCorporateRegistrationCertificate) { this.isCorporateRegistrationCertificate = isCorporateRegistrationCertificate; }
}
