package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.priverix.sportlinked.image.logic.Image;
import com.priverix.sportlinked.image.service.BinaryStoreService;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.util.viewmodel.BinaryStoreImageViewModel;

import io.reactivex.Observable;

/**
 * Shared bodies of the BinaryStoreImageViewModel defaults; the short names are the ones Kotlin
 * callers use.
 */
public final class BinaryStoreImageDefaults {

    /**
     * Requested size when the model names none: fits within 512 x 512.
     */
    public static final int DEFAULT_SIZE = 512;

    /**
     * The model is ignored here, so every image asks for 512 unless the model overrides width or
     * height.
     */
    public static Integer getWidth(final BinaryStoreImageViewModel viewModel) {
        return DEFAULT_SIZE;
    }

    public static Integer getHeight(final BinaryStoreImageViewModel viewModel) {
        return DEFAULT_SIZE;
    }

    public static BinaryStoreImageViewModel.ScaleType getScaleType(final BinaryStoreImageViewModel viewModel) {
        return BinaryStoreImageViewModel.ScaleType.FIT_CENTER;
    }

    /**
     * The stored image and the requested size, so views showing the same image request it once.
     */
    public static Object getTag(final BinaryStoreImageViewModel viewModel) {
        Image image = viewModel.getImage();
        if (image == null) {
            // All models without an image share this one tag.
            return BinaryStoreImageViewModel.EMPTY_TAG;
        }
        // Example: bucket "b", hash "h" at 512 x 512 gives "b/h?<scale>,512x512". Any change of
        // image, scale or size gives a new tag.
        return image.bucket + "/" + image.hash + "?" + viewModel.getScaleType().getValue() + "," + viewModel.getWidth() + "x" + viewModel.getHeight();
    }

    /**
     * Loads the image from the binary store; while scrolling only from the cache. Without an
     * image, or when loading fails, nothing is emitted, so the default image stays.
     */
    public static Observable<Bitmap> getImageTask(final BinaryStoreImageViewModel viewModel, final Context context, final boolean scrolling) {
        Image image = viewModel.getImage();
        if (image == null) {
            return Observable.empty();
        }
        // onErrorResumeNext turns any failed request into an empty stream, so subscribers never
        // see an error.
        return HttpApiCallerFactory.binary(context, scrolling)
                .create(BinaryStoreService.class)
                .getImage(image.bucket, image.hash, viewModel.getScaleType().getValue(), viewModel.getWidth(), viewModel.getHeight())
                .toObservable()
                .onErrorResumeNext(Observable.<Bitmap>empty());
    }

    /**
     * Kotlin-facing aliases that only forward, so any change of behaviour belongs in the get
     * methods.
     */
    public static Integer width(final BinaryStoreImageViewModel viewModel) {
        return getWidth(viewModel);
    }

    public static Integer height(final BinaryStoreImageViewModel viewModel) {
        return getHeight(viewModel);
    }

    public static BinaryStoreImageViewModel.ScaleType scaleType(final BinaryStoreImageViewModel viewModel) {
        return getScaleType(viewModel);
    }

    public static Object tag(final BinaryStoreImageViewModel viewModel) {
        return getTag(viewModel);
    }

    public static Observable<Bitmap> imageTask(final BinaryStoreImageViewModel viewModel, final Context context, final boolean scrolling) {
        return getImageTask(viewModel, context, scrolling);
    }
}
