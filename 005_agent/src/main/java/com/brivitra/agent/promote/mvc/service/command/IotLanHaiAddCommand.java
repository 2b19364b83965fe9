/*
 * Add request carrying exactly the fields inherited from IotLanHaiBaseCommand.
 */
package com.brivitra.agent.promote.mvc.service.command;

import lombok.Data;

@Data
public class IotLanHaiAddCommand extends IotLanHaiBaseCommand {

}
