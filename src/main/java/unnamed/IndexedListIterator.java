/*
 * Bidirectional `ListIterator` over positions 0 to `size`. Subclasses supply `elementAt`, and this
 * class only moves a cursor that sits between elements.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_common.zzaf;
import com.google.android.gms.internal.mlkit_common.zzbf;

import java.util.NoSuchElementException;

public abstract class IndexedListIterator extends zzbf {
    public final int size;
    /**
     * Gap index, from 0 to `size` inclusive. `nextIndex` returns it and `previousIndex` returns it
     * minus one.
     */
    public int cursor;

    public IndexedListIterator(int size, int position) {
        zzaf.zzb(position, size, "index");
        this.size = size;
        this.cursor = position;
    }

    public abstract Object elementAt(int index);

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object next() {
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        } else {
            // The element is read at the old cursor, and the cursor then advances. For example,
            // with cursor 0 and size 2, this returns `elementAt(0)` and leaves the cursor at 1.
            return this.elementAt(this.cursor++);
        }
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        if (!this.hasPrevious()) {
            throw new NoSuchElementException();
        } else {
            // The cursor decrements first and is then read. For example, from cursor 2 this
            // returns `elementAt(1)` and leaves the cursor at 1, so alternating `next` and
            // `previous` yields the same element.
            return this.elementAt(--this.cursor);
        }
    }

    @Override
    public final int previousIndex() {
        // At the start, where the cursor is 0, this gives -1.
        return this.cursor - 1;
    }
}
