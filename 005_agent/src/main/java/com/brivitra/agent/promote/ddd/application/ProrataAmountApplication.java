/*
 * Packs the import command's year and month into one integer, copies the file, file type and
 * operation type into an UploadProrataStatements, and passes it to
 * ProrataAmountDomainService.uploadProrataFile.
 */
package com.brivitra.agent.promote.ddd.application;

import com.brivitra.agent.promote.ddd.application.command.InputProrataStatementsCommand;
import com.brivitra.agent.promote.ddd.domain.service.ProrataAmountDomainService;
import com.brivitra.agent.promote.ddd.domain.service.command.UploadProrataStatements;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ProrataAmountApplication {
    @Autowired
    private ProrataAmountDomainService prorataAmountDomainService;

    /**
     * 导入返佣流水
     */
    public void inputProrataStatements(InputProrataStatementsCommand command){
        //导入条件：年 * 100 + 月
        Integer yearMonth = command.getYear() * 100 + command.getMonth();
        UploadProrataStatements uploadProrataStatements = new UploadProrataStatements();
        uploadProrataStatements.setFile(command.getFile());
        uploadProrataStatements.setFileType(command.getFileType());
        uploadProrataStatements.setOperationType(command.getOperationType());
        // Months stay ordered within a year under this packing, and month 3 gives the last two
        // digits 03. getYear and getMonth are unboxed when the value is computed, so neither may
        // be null.
        uploadProrataStatements.setYearMonth(yearMonth);
        prorataAmountDomainService.uploadProrataFile(uploadProrataStatements);
    }

}
