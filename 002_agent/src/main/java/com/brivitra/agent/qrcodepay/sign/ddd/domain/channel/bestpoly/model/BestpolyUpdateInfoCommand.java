/*
 * Pairs a SubmitBestPolyCommand with a step label. Both are fixed by the constructor, since no
 * setters exist.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpoly.model;

import lombok.Getter;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Getter
public class BestpolyUpdateInfoCommand {
    private SubmitBestPolyCommand command;
    private String step;

    public BestpolyUpdateInfoCommand(SubmitBestPolyCommand command, String step) {
        this.command = command;
        this.step = step;
    }
}
