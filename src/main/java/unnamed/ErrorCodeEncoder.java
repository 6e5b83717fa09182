/*
 * Holds one shared Firebase `ObjectEncoder` for `zzmi` values and a single `errorCode` field
 * descriptor. The descriptor is built once, when the class initializes.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_common.zzbk;
import com.google.android.gms.internal.mlkit_common.zzmi;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ErrorCodeEncoder implements ObjectEncoder {
    public static final ErrorCodeEncoder instance;
    public static final FieldDescriptor errorCodeDescriptor;

    @Override
    public final void encode(Object value, Object encoderContext) {
        // Both arguments are cast first, so any other value or context type fails with
        // `ClassCastException`.
        zzmi event = (zzmi) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }

    static {
        instance = new ErrorCodeEncoder();
        FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
        zzbk property = new zzbk();
        // The `errorCode` descriptor is given the number 1 through `zza`. The resulting `zzb`
        // property is attached with `withProperty`.
        property.zza(1);
        errorCodeDescriptor = builder.withProperty(property.zzb()).build();
    }
}
