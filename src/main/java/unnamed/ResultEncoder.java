/*
 * ObjectEncoder for zzls values, exposed as one shared instance. The static block builds two
 * FieldDescriptors, named result and ok, each carrying one property taken from a zzae configured
 * with 1 and 2.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzae;
import com.google.android.gms.internal.mlkit_vision_common.zzls;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ResultEncoder implements ObjectEncoder {
    /**
     * Created first in the static block, so it exists once class initialization completes.
     */
    public static final ResultEncoder instance;
    public static final FieldDescriptor okDescriptor;
    public static final FieldDescriptor resultDescriptor;

    static {
        instance = new ResultEncoder();
        // Each descriptor gets its own zzae; zzb's output becomes the descriptor property.
        FieldDescriptor.Builder resultBuilder = FieldDescriptor.builder("result");
        zzae resultProperty = new zzae();
        resultProperty.zza(1);
        resultDescriptor = resultBuilder.withProperty(resultProperty.zzb()).build();
        FieldDescriptor.Builder okBuilder = FieldDescriptor.builder("ok");
        zzae okProperty = new zzae();
        okProperty.zza(2);
        okDescriptor = okBuilder.withProperty(okProperty.zzb()).build();
    }

    @Override
    public final void encode(final Object o, final Object o2) {
        final zzls result = (zzls)o;
        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext)o2;
        throw null;
    }
}
