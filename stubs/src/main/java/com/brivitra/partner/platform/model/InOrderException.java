package com.brivitra.partner.platform.model;

/**
 * Stand-in for the maker's partner-platform data-access library: record InOrderException (table `order_exception`).
 */
public class InOrderException {
    private Long id;
    private String exception;
    private Long orderId;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getException() { return exception; }
    public void setException(String exception) { this.exception = exception; }
    public Long getOrderId() { return orderId; }
    public void setOrderId(Long orderId) { this.orderId = orderId; }
}
