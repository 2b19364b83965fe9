package com.brivitra.customerservice.common;

/** Stand-in for the maker's customer-service library enum OperationModelEnum: the operating model a chat is opened for. */
public enum OperationModelEnum {
    CJ_PRIV
}
