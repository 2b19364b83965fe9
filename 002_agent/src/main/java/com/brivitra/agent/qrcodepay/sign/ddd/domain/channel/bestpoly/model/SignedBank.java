/*
 * Holds private id, name and value fields with no accessors declared.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpoly.model;

public class SignedBank {
    private Long id;
    private String name;
    private String value;
}
