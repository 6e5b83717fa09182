/*
 * Holds one shared Firebase `ObjectEncoder` for `zzgt` values and three field descriptors:
 * `logEventKey`, `eventCount` and `inferenceDurationStats`. They are built once, when the class
 * initializes, each with a fresh `zzfc` property.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzfc;
import com.google.android.gms.internal.mlkit_vision_barcode.zzgt;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class LogEventEncoder implements ObjectEncoder {
    public static final LogEventEncoder instance;
    public static final FieldDescriptor logEventKeyDescriptor;
    public static final FieldDescriptor eventCountDescriptor;
    public static final FieldDescriptor inferenceDurationStatsDescriptor;

    @Override
    public final void encode(Object value, Object encoderContext) {
        // Both arguments are cast first, so any other value or context type fails with
        // `ClassCastException`.
        zzgt event = (zzgt) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }

    static {
        // The shared instance is created before the descriptors are built.
        instance = new LogEventEncoder();
        // Each descriptor follows one pattern: a named builder, a new `zzfc` numbered through
        // `zza`, and its `zzb` result attached as the property. The numbers are 1 for
        // `logEventKey`, 2 for `eventCount` and 3 for `inferenceDurationStats`.
        FieldDescriptor.Builder logEventKeyBuilder = FieldDescriptor.builder("logEventKey");
        zzfc logEventKeyProperty = new zzfc();
        logEventKeyProperty.zza(1);
        logEventKeyDescriptor = logEventKeyBuilder.withProperty(logEventKeyProperty.zzb()).build();
        FieldDescriptor.Builder eventCountBuilder = FieldDescriptor.builder("eventCount");
        zzfc eventCountProperty = new zzfc();
        eventCountProperty.zza(2);
        eventCountDescriptor = eventCountBuilder.withProperty(eventCountProperty.zzb()).build();
        FieldDescriptor.Builder inferenceDurationStatsBuilder = FieldDescriptor.builder("inferenceDurationStats");
        zzfc inferenceDurationStatsProperty = new zzfc();
        inferenceDurationStatsProperty.zza(3);
        inferenceDurationStatsDescriptor = inferenceDurationStatsBuilder.withProperty(inferenceDurationStatsProperty.zzb()).build();
    }
}
