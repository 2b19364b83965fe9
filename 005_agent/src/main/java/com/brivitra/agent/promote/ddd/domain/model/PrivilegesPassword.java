/*
 * Wraps a password as its MD5 hex digest and keeps the plaintext only when built from raw text.
 * Equality and hashing use the digest alone.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import org.apache.commons.codec.digest.DigestUtils;

public class PrivilegesPassword {
    private String plaintext;
    private String password;
    public PrivilegesPassword() {

    }

    /**
     * Digests the text with DigestUtils.md5Hex, so two instances built from the same text compare
     * equal.
     */
    public PrivilegesPassword(String text) {
        this.plaintext = text;
        this.password = DigestUtils.md5Hex(text);
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String encryption) {
        this.password = encryption;
    }

    public String getPlaintext(){
        return plaintext;
    }
    @Override
    public boolean equals(Object obj) {
        if(obj == null || !(obj instanceof PrivilegesPassword)) {
            return false;
        }
        return this.password.equals(((PrivilegesPassword) obj).getPassword());
    }

    @Override
    public int hashCode() {
        return this.password.hashCode();
    }

    /**
     * Rebuilds an instance from an already digested string without hashing it again, which leaves
     * plaintext null.
     */
    public static PrivilegesPassword warp(String encryption) {
        PrivilegesPassword password = new PrivilegesPassword();
        password.setPassword(encryption);
       return password;
    }
}
