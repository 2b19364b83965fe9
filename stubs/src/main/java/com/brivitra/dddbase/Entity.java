package com.brivitra.dddbase;

import com.brivitra.dddbase.domain.shared.Timestamp;

/** Stand-in for the maker's DDD base library class Entity: a domain object identified by its id, with create/update times. */
public abstract class Entity<ID> {

    protected ID id;
    protected Timestamp timestamp;

    public ID getId() {
        return id;
    }

    public void setId(ID id) {
        this.id = id;
    }

    public Timestamp getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Timestamp timestamp) {
        this.timestamp = timestamp;
    }

    /** Marks the entity as changed now: the update time of its timestamp becomes the current time. */
    protected void update() {
        this.timestamp = timestamp == null ? new Timestamp() : timestamp.update();
    }

    public boolean sameIdentityAs(Entity<ID> other) {
        return other != null && id != null && id.equals(other.id);
    }
}
