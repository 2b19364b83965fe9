package com.brivitra.domain.shared.model;

/** Stand-in for the maker's shared domain enum Sex: stored code 0 = male, 1 = female, with its display name. */
public enum Sex {
    MALE("男", (byte) 0),
    FEMALE("女", (byte) 1);

    public final String name;
    public final Byte value;

    Sex(String name, Byte value) {
        this.name = name;
        this.value = value;
    }

    /** Throws IllegalArgumentException for a null or unknown code. */
    public static Sex getSex(Byte value) {
        for (Sex sex : values()) {
            if (sex.value.equals(value)) {
                return sex;
            }
        }
        throw new IllegalArgumentException("unknown sex code: " + value);
    }
}
