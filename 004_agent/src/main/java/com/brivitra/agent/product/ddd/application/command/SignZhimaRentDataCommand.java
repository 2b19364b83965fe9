/*
 * Mutable bean holding the fields of a sign-ZhimaRent-data command; Lombok's @Data generates its
 * getters, setters, equals, hashCode and toString.
 */
package com.brivitra.agent.product.ddd.application.command;

import lombok.Data;

@Data
public class SignZhimaRentDataCommand {

    private Long id;
    private Long merchantId;
    private String mcc;
    private String mccName;
    private String companyAlias;
    private String companyLogo;
    private String useScenesType;
    private String useScenesOther;
    /**
     * Three contact groups follow (conflict, service, data), each with a name, phone and mail
     * field.
     */
    private String conflictSolveName;
    private String conflictSolvePhone;
    private String conflictSolveMail;
    private String serviceSolveName;
    private String serviceSolvePhone;
    private String serviceSolveMail;
    private String dataSolveName;
    private String dataSolvePhone;
    private String dataSolveMail;
}
