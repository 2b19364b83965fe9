package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

/**
 * One Xingye direct application as entered: the same detail, basic and account rows as the indirect
 * one (SignPufaBankIndirectInfoDTO), read for pay channel 9.
 */
public class SignPufaBankDirectInfoDTO extends SignPufaBankIndirectInfoDTO {
}
