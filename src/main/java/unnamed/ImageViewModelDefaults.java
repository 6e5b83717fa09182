package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.priverix.sportlinked.util.viewmodel.ImageViewModel;

import io.reactivex.Observable;

/**
 * Shared bodies of the ImageViewModel defaults; the short names are the ones Kotlin callers use.
 */
public final class ImageViewModelDefaults {

    /**
     * No placeholder unless the model supplies one.
     */
    public static Bitmap getDefaultImage(final ImageViewModel viewModel, final Context context) {
        return null;
    }

    /**
     * Emits the model's default image first, when it has one, and then the loaded image.
     */
    public static Observable<Bitmap> getViewModel(final ImageViewModel viewModel, final Context context) {
        // Deferred, so the default image and the task are built for each subscriber at subscribe
        // time, and the scrolling state is read then.
        return Observable.defer(() -> {
            Bitmap defaultImage = viewModel.getDefaultImage(context);
            Observable<Bitmap> imageTask = viewModel.getImageTask(context, viewModel.isScrolling());
            // startWith puts the default image ahead of anything the task emits. Without a
            // default, only the loaded image arrives.
            return defaultImage == null ? imageTask : imageTask.startWith(defaultImage);
        });
    }

    public static boolean shortCircuitEnabled(final ImageViewModel viewModel) {
        return true;
    }

    public static Observable<Bitmap> viewModel(final ImageViewModel viewModel, final Context context) {
        return getViewModel(viewModel, context);
    }

    public static boolean shortCircuit(final ImageViewModel viewModel) {
        return shortCircuitEnabled(viewModel);
    }
}
