package com.brivinia.customer.product.start;

/**
 * Stand-in for the maker's profile names (not shipped): the values spring.profiles.active may take.
 */
public enum SpringProfile {
    dev, test, prod
}
