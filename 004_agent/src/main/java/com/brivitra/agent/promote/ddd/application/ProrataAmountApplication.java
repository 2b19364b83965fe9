/*
 * Declares one POST endpoint that takes an InputProrataStatementsCommand to maintain details per
 * merchant statement; it returns nothing and is not marked @Transactional.
 */
package com.brivitra.agent.promote.ddd.application;

import com.brivitra.agent.promote.ddd.application.command.InputProrataStatementsCommand;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@RequestMapping("/business-prorata-amount-application")
public interface ProrataAmountApplication {

    /**
     * 按商户账单维护详情
     * @param command
     */
    @RequestMapping(value = "/input-prorata-statements", method = RequestMethod.POST)
    void inputProrataStatements(InputProrataStatementsCommand command);
}
