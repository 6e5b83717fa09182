package unnamed;

import androidx.fragment.app.Fragment;

import com.priverix.sportlinked.networking.Tuple;

import java.util.function.Function;

/**
 * Maps a (tab, fragment) tuple to its fragment.
 */
public final class TupleToFragmentMapper implements Function<Tuple<?, ? extends Fragment>, Fragment> {
    @Override
    public final Fragment apply(final Tuple<?, ? extends Fragment> tuple) {
        // Only the second component is kept. The tab in x is dropped.
        return tuple.y;
    }
}
