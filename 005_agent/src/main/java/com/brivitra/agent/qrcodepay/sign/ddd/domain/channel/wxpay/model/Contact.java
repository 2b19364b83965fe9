package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class Contact {

    private String mobilePhone;
    private String contact;
    private String idCardNumber;
    private String email;
    private String name;

    public Contact(String name, String idCardNumber, String mobilePhone, String email) {
        this.name = name;
        this.idCardNumber = idCardNumber;
        this.mobilePhone = mobilePhone;
        this.email = email;
    }
}
