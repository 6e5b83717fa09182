/*
 * Holds one shared Firebase `ObjectEncoder` for `zzgi` values and the four field descriptors it
 * names: `errorCode`, `imageInfo`, `isColdCall` and `detectorOptions`. The descriptors are built
 * once, when the class initializes. Each one pairs a field name with a property made by a fresh
 * `zzfc`.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzfc;
import com.google.android.gms.internal.mlkit_vision_barcode.zzgi;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class BarcodeDetectorEncoder implements ObjectEncoder {
    public static final BarcodeDetectorEncoder instance;
    public static final FieldDescriptor errorCodeDescriptor;
    public static final FieldDescriptor imageInfoDescriptor;
    public static final FieldDescriptor isColdCallDescriptor;
    public static final FieldDescriptor detectorOptionsDescriptor;

    @Override
    public final void encode(Object value, Object encoderContext) {
        zzgi event = (zzgi) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }

    static {
        // The shared instance is created before the descriptors, so it exists even though the
        // descriptors are set in the lines that follow.
        instance = new BarcodeDetectorEncoder();
        // Every descriptor is built the same way: name the builder, give a new `zzfc` a number
        // through `zza`, then attach its `zzb` result with `withProperty`. The numbers are 1 for
        // `errorCode`, 2 for `imageInfo`, 3 for `isColdCall` and 4 for `detectorOptions`.
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        zzfc errorCodeProperty = new zzfc();
        errorCodeProperty.zza(1);
        errorCodeDescriptor = errorCodeBuilder.withProperty(errorCodeProperty.zzb()).build();
        FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
        zzfc imageInfoProperty = new zzfc();
        imageInfoProperty.zza(2);
        imageInfoDescriptor = imageInfoBuilder.withProperty(imageInfoProperty.zzb()).build();
        FieldDescriptor.Builder isColdCallBuilder = FieldDescriptor.builder("isColdCall");
        zzfc isColdCallProperty = new zzfc();
        isColdCallProperty.zza(3);
        isColdCallDescriptor = isColdCallBuilder.withProperty(isColdCallProperty.zzb()).build();
        FieldDescriptor.Builder detectorOptionsBuilder = FieldDescriptor.builder("detectorOptions");
        zzfc detectorOptionsProperty = new zzfc();
        detectorOptionsProperty.zza(4);
        detectorOptionsDescriptor = detectorOptionsBuilder.withProperty(detectorOptionsProperty.zzb()).build();
    }
}
