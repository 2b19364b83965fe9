package com.brivitra.dddbase;

/** Stand-in for the maker's DDD base library interface Repository: load an aggregate by id, save a new one, update a loaded one. */
public interface Repository<T, ID> {

    T fromId(ID id);

    void save(T entity);

    void update(T entity);
}
