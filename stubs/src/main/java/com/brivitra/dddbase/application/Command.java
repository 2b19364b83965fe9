package com.brivitra.dddbase.application;

/** Stand-in for the maker's DDD base library marker interface Command (inputs of application services). */
public interface Command extends java.io.Serializable {
}
