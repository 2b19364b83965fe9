package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpoly.model;

/**
 * 查询所有银行信息
 * */
public class queryBankInfoCommand {
}
