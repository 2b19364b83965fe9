package com.brivitra.dddbase.application;

/** Stand-in for the maker's DDD base library marker interface Application (application-layer services). */
public interface Application {
}
