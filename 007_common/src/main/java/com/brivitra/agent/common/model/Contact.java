package com.brivitra.agent.common.model;

/**
 * Contact person of an agent or merchant: name, mobile phone and (optional) email.
 */
public class Contact {

    private final String name;
    private final String mobilePhone;
    private final String email;

    public Contact(String name, String mobilePhone) {
        this(name, mobilePhone, null);
    }

    public Contact(String name, String mobilePhone, String email) {
        this.name = name;
        this.mobilePhone = mobilePhone;
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getEmail() {
        return email;
    }
}
