package com.brivitra.agent.qrcodepay.sign.ddd.sal.request;

/**
 * T is the response type. getResponseClass must return T's own Class.
 */
public interface Request<T> {

    /**
     * Returns the real {@link Class} of expected response object.
     */
    Class<T> getResponseClass();

    /**
     * Returns the server url
     */
    String getServerUrl();


}
