/*
 * Holds a single string field, pust, with a plain getter and setter.
 */
package com.brivitra.agent.sign.mvc.request;

public class CommonRequest {
    private String pust;

    public String getPust() {
        return pust;
    }

    public void setPust(String pust) {
        this.pust = pust;
    }
}
