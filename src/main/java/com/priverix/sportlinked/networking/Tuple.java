package com.priverix.sportlinked.networking;

import java.io.Serializable;

/**
 * An immutable pair of two values.
 */
public class Tuple<X, Y> implements Serializable {
    public final X x;
    public final Y y;

    /**
     * Either value may be null.
     */
    public Tuple(X x, Y y) {
        this.x = x;
        this.y = y;
    }
}
