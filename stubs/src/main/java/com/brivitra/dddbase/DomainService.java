package com.brivitra.dddbase;

/** Stand-in for the maker's DDD base library marker interface DomainService. */
public interface DomainService {
}
