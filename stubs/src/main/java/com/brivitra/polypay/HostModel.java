package com.brivitra.polypay;

/**
 * Stand-in for the maker's aggregated-payment (poly pay) SDK class HostModel: the platform's base
 * address. Taken from the system property poly.pay.host; its default names the in-process
 * platform stand-in that HttpsClientUtil answers.
 */
public class HostModel {

    public static final String POLYHOST = System.getProperty("poly.pay.host", "standin://polypay");
}
