package com.brivitra.agent.qrcodepay.sign.ddd.application.command;

import lombok.Data;

@Data
public class SaveAliShopCommand {

    private Long id;
}
