/*
 * Contact person data with Lombok accessors and equality; the explicit constructor takes contact,
 * id card number, mobile phone and email, which is not the field order.
 */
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

    public Contact(String contact, String idCardNumber, String mobilePhone, String email) {
        this.contact = contact;
        this.idCardNumber = idCardNumber;
        this.mobilePhone = mobilePhone;
        this.email = email;
    }
}
