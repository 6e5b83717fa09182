/*
 * Striped accumulator, in the manner of `LongAdder`. Updates normally go to the base field `c`.
 * Under contention they spread over a table of `Cell`s, each updated by compare-and-swap through
 * `sun.misc.Unsafe`. Subclasses define `accumulate`. The int field `d` acts as a spin lock that
 * guards creating, filling and growing the table. Each thread picks a slot from a random hash kept
 * in `probe`, and rehashes after contention.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.Random;

import sun.misc.Unsafe;

public abstract class ThreadLocalRandomAccumulator extends Number {
    /**
     * Stores a per-thread `int[1]` holding that thread's hash. It is created in `longAccumulate`
     * when the caller passes null.
     */
    public static final ThreadLocal probe = new ThreadLocal();
    public static final Random random = new Random();
    /**
     * The table stops doubling once its length reaches this count.
     */
    public static final int NCPU = Runtime.getRuntime().availableProcessors();
    public static final Unsafe UNSAFE;
    public static final long BASE_OFFSET;
    public static final long CELLSBUSY_OFFSET;
    /**
     * Null until the first contention. After that its length is 2 and then doubles, so it is
     * always a power of two, which the `n - 1 & h` indexing requires.
     */
    public transient volatile Cell[] cells;
    // "c" (base value) and "d" (cells lock) are looked up by name in the static initializer.
    public transient volatile long c;
    public transient volatile int d;

    public static Unsafe getUnsafe() {
        return loadUnsafe();
    }

    /**
     * `Unsafe.getUnsafe` throws `SecurityException` for most callers. The fallback scans
     * `Unsafe`'s declared fields and returns the first whose value is an `Unsafe`. Checked
     * exceptions from that scan come back wrapped in `PrivilegedActionException`. The
     * `NoSuchFieldError` is an `Error`, so it propagates unwrapped.
     */
    public static Unsafe loadUnsafe() {
        Unsafe loadedUnsafe;

        try {
            loadedUnsafe = Unsafe.getUnsafe();
        } catch (SecurityException tryReflectionInstead) {
            try {
                loadedUnsafe = (Unsafe) AccessController.doPrivileged(new PrivilegedExceptionAction() {
                    @Override
                    public Unsafe run() throws IllegalAccessException {
                        Class k = Unsafe.class;
                        Field[] fields = k.getDeclaredFields();
                        int count = fields.length;

                        for (int index = 0; index < count; ++index) {
                            Field f = fields[index];
                            f.setAccessible(true);
                            Object x = f.get((Object) null);
                            if (k.isInstance(x)) {
                                return (Unsafe) k.cast(x);
                            }
                        }

                        throw new NoSuchFieldError("the Unsafe");
                    }
                });
            } catch (PrivilegedActionException e) {
                throw new RuntimeException("Could not initialize intrinsics", e.getCause());
            }
        }

        return loadedUnsafe;
    }

    public abstract long accumulate(long v, long x);

    public final boolean casBase(long cmp, long val) {
        return UNSAFE.compareAndSwapLong(this, BASE_OFFSET, cmp, val);
    }

    /**
     * Takes the lock by moving `d` from 0 to 1. Every holder resets `d` to 0 in a `finally` block.
     */
    public final boolean casCellsBusy() {
        return UNSAFE.compareAndSwapInt(this, CELLSBUSY_OFFSET, 0, 1);
    }

    /**
     * `x` is the update and `hc` is the caller's probe array, or null. `wasUncontended` is false
     * when the caller's own compare-and-swap on a cell has already failed.
     */
    public final void longAccumulate(long x, int[] hc, boolean wasUncontended) {
        int h;
        if (hc == null) {
            ThreadLocal threadProbe = probe;
            hc = new int[1];
            threadProbe.set(hc);
            h = random.nextInt();
            // The hash must not be 0, because each xorshift step keeps 0 at 0 and the thread could
            // never move to another slot.
            if (h == 0) {
                h = 1;
            }

            hc[0] = h;
        } else {
            h = hc[0];
        }

        boolean collide = false;

        while (true) {
            Cell[] as;
            int n;
            if ((as = this.cells) != null && (n = as.length) > 0) {
                Cell a;
                // For example, with `n = 4` and `h = 6`, slot `3 & 6` is 2.
                if ((a = as[n - 1 & h]) == null) {
                    if (this.d == 0) {
                        Cell r = new Cell(x);
                        if (this.d == 0 && this.casCellsBusy()) {
                            boolean created = false;

                            try {
                                Cell[] rs;
                                int m;
                                int j;
                                // The table and the slot are checked again under the lock, since
                                // another thread may have filled the slot or replaced the table.
                                if ((rs = this.cells) != null && (m = rs.length) > 0 && rs[j = m - 1 & h] == null) {
                                    rs[j] = r;
                                    created = true;
                                }
                            } finally {
                                this.d = 0;
                            }

                            if (created) {
                                return;
                            }
                            // The slot was taken meanwhile, so the loop retries with the same
                            // hash.
                            continue;
                        }
                    }

                    collide = false;
                } else if (!wasUncontended) {
                    // After the caller's failed compare-and-swap, the first pass only rehashes and
                    // does not retry the same cell.
                    wasUncontended = true;
                } else {
                    long v = a.a;
                    if (a.compareAndSetValue(v, this.accumulate(v, x))) {
                        return;
                    }

                    // The table grows only while it is below `NCPU` and no other thread has
                    // replaced it.
                    if (n < NCPU && this.cells == as) {
                        if (!collide) {
                            // The first failure only sets `collide` and rehashes. The table
                            // doubles on a later failure while `collide` is still true.
                            collide = true;
                        } else if (this.d == 0 && this.casCellsBusy()) {
                            try {
                                if (this.cells == as) {
                                    // Cells keep their indices, and the upper half starts empty.
                                    // For example, growing from 2 to 4 copies slots 0 and 1.
                                    Cell[] rs = new Cell[n << 1];

                                    for (int i = 0; i < n; ++i) {
                                        rs[i] = as[i];
                                    }

                                    this.cells = rs;
                                }
                            } finally {
                                this.d = 0;
                            }

                            collide = false;
                            // The loop retries on the larger table without rehashing.
                            continue;
                        }
                    } else {
                        collide = false;
                    }
                }

                // xorshift step to move this thread to another cell
                h ^= h << 13;
                h ^= h >>> 17;
                h ^= h << 5;
                hc[0] = h;
            } else if (this.d == 0 && this.cells == as && this.casCellsBusy()) {
                boolean init = false;

                try {
                    if (this.cells == as) {
                        Cell[] rs = new Cell[2];
                        rs[h & 1] = new Cell(x);
                        this.cells = rs;
                        init = true;
                    }
                } finally {
                    this.d = 0;
                }

                if (init) {
                    return;
                }
            } else {
                // If the lock is held elsewhere, the update falls back to the base. A failed
                // compare-and-swap loops again.
                long v = this.c;
                if (this.casBase(v, this.accumulate(v, x))) {
                    return;
                }
            }
        }
    }

    static {
        // Field offsets for `c` and `d` are resolved once. Any failure becomes an `Error`, so the
        // class fails to initialize.
        try {
            UNSAFE = loadUnsafe();
            BASE_OFFSET = UNSAFE.objectFieldOffset(ThreadLocalRandomAccumulator.class.getDeclaredField("c"));
            CELLSBUSY_OFFSET = UNSAFE.objectFieldOffset(ThreadLocalRandomAccumulator.class.getDeclaredField("d"));
        } catch (Exception e) {
            throw new Error(e);
        }
    }

    /**
     * Table slot holding a partial value, updated only by compare-and-swap on `a`.
     */
    public static final class Cell {
        public static final Unsafe UNSAFE;
        public static final long valueOffset;
        // Looked up by name in the static initializer.
        public volatile long a;

        public Cell(long x) {
            this.a = x;
        }

        public final boolean compareAndSetValue(long cmp, long val) {
            return UNSAFE.compareAndSwapLong(this, valueOffset, cmp, val);
        }

        static {
            try {
                UNSAFE = ThreadLocalRandomAccumulator.getUnsafe();
                valueOffset = UNSAFE.objectFieldOffset(Cell.class.getDeclaredField("a"));
            } catch (Exception e) {
                throw new Error(e);
            }
        }
    }
}
