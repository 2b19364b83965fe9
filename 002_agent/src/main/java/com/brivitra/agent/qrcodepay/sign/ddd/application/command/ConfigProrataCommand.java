/*
 * Carries the configProrata endpoint's input: a record id, a new profit-share ratio held as a
 * nullable Double, and the Date it takes effect.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.command;

import com.brivitra.dddbase.application.Command;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class ConfigProrataCommand implements Command {

    private Long id;

    /**
     * 生效时间
     */
    private Date effectTime;

    /**
     * 新的分润比例
     */
    private Double newProrata;


}
