package com.brivitra.dddbase;

/** Stand-in for the maker's DDD base library class LongIdentity: an entity id wrapping a long value. */
public abstract class LongIdentity implements java.io.Serializable {

    protected Long id;

    /** For subclasses that are filled in afterwards (e.g. by data binding). */
    protected LongIdentity() {
    }

    protected LongIdentity(Long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return id == null ? ((LongIdentity) o).id == null : id.equals(((LongIdentity) o).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(id);
    }
}
